package app.quiz

import app.ui.Palette

// The colours of app.ui.Palette and its sprites under the names that the Kotlin screens import from app.quiz
val Background = Palette.background
val ScreenBackground = Palette.background
val Black = Palette.black
val Blue = Palette.blue
val DarkBlue = Palette.darkBlue
val Green = Palette.green
val LightBlue = Palette.lightBlue
val Navy = Palette.navy
val Orange = Palette.orange
val White = Palette.white
val Yellow = Palette.yellow

typealias SpriteData = app.ui.Sprites
