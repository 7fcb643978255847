package app.level

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quiz.PixelArtSprites
import app.quiz.PixelComposables
import app.quiz.PixelComposables.pixelBorderWithDefaults
import app.quiz.Palette

// The pseudonym entry page: the name field, its length hint and the confirm button.
abstract class LevelScreen(@JvmField val id: Int) {

    companion object {

        @JvmStatic
        @Composable
        fun PseudoEntryScreen(
            initial: String,
            needsIntro: Boolean,
            onBack: () -> Unit,
            onDone: (String) -> Unit,
        ) {
            // The state is seeded from initial only on first composition, so a later change to
            // initial does not reset what the user has typed.
            var pseudo by remember { mutableStateOf(initial) }
            val clean = pseudo.trim()
            // Length is checked after trimming: "  ab " counts as 2 and is valid, and 17 visible
            // characters are invalid. The field itself accepts any length.
            val valid = clean.length in 2..16
            Column(
                modifier = Modifier.fillMaxSize().background(Palette.darkBlue),
                verticalArrangement = Arrangement.Top,
            ) {
                // The back header appears only when renaming. The intro flow has no way back from
                // this page.
                if (!needsIntro) showHeaderWithBack("CHANGER DE PSEUDO", Palette.magenta, onBack)
                // weight(1f) gives this scrolling column the leftover height, which keeps the
                // button bar below it pinned to the bottom.
                Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(24.dp),  horizontalAlignment = Alignment.CenterHorizontally) {
                    // Extra top space is added on the intro to make room for the title block.
                    Spacer(Modifier.height(if (needsIntro) 40.dp else 16.dp))
                    if (needsIntro) {
                        PixelComposables.title( "CALRINEX", Palette.black, toSpUnit(18),)
                        Spacer(Modifier.height(8.dp))
                        PixelComposables.title( "QUEST", Palette.magenta, toSpUnit(26),)
                        Spacer(Modifier.height(32.dp))
                    }
                    Box(
                        modifier = Modifier.pixelBorderWithDefaults(borderColor = Palette.magenta, bgColor = Palette.navy).padding(14.dp),contentAlignment = Alignment.Center,
                    ) {
                        PixelComposables.colorTable(PixelArtSprites.beastSprite, PixelArtSprites.colorMap, null, cellSize = 8f)
                    }
                    Spacer(Modifier.height(28.dp))
                    PixelComposables.title("ENTRE TON PSEUDO", Palette.yellow, toSpUnit(14), lineHeight = 3)
                    Spacer(Modifier.height(16.dp))
                    // The keyboard Done key submits only when valid and passes the trimmed text,
                    // so surrounding spaces are never kept.
                    BasicTextField(
                        value = pseudo,
                        onValueChange = { pseudo = it },
                        modifier = Modifier.fillMaxWidth().pixelBorderWithDefaults(borderColor = Palette.yellow, bgColor = Palette.navy).padding(horizontal = 12.dp, vertical = 16.dp),
                        singleLine = true,
                        textStyle = TextStyle(color = Palette.yellow, fontSize = toSpUnit(18), fontFamily = PixelComposables.pixelFont, textAlign = TextAlign.Center),
                        cursorBrush = SolidColor(Palette.yellow),
                        keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { if (valid) onDone(pseudo.trim()) }),
                        decorationBox = { innerTextField -> innerTextField() },
                    )
                    Spacer(Modifier.height(8.dp))
                    // The counter shows the trimmed length. It turns orange only when something is
                    // typed and the name is invalid, so an empty field is not flagged.
                    PixelComposables.bodyText("${clean.length}/16  ·  2 caractères minimum",
                        if (!valid && pseudo.isNotEmpty()) Palette.orange else Palette.purple, toSpUnit(18),)
                    Spacer(Modifier.height(10.dp))
                    PixelComposables.bodyText("Ton pseudo reste sur ce téléphone : il n'est envoyé nulle part.", Palette.purple, toSpUnit(18), lineHeight = 3)
                }
                Box(modifier = Modifier.fillMaxWidth().background(Palette.blue).padding(8.dp), contentAlignment = Alignment.Center) {
                PixelComposables.pixelButton(
                    text = if (needsIntro) "C'EST PARTI ►" else "VALIDER",
                    modifier = Modifier.fillMaxWidth(), accent = Palette.green, glow = valid, onClick = { onDone(pseudo.trim()) },)
            }
            }
        }
    }

}
