/*
 * Launches MainActivity through the rule and waits for idle. It then prints the unmerged semantics
 * tree in full, draws the window's decor view into a bitmap and saves that bitmap as a PNG. Native
 * graphics mode gives the drawing real pixels.
 */
package fr.calrinex.eleve

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches MainActivity as a user does, prints the texts on screen
 * and writes a PNG of it to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        app.waitForIdle()
        // Int.MAX_VALUE as the depth prints every level of the tree.
        println(app.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the run's working directory, and mkdirs creates the folder on
        // the first run.
        val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + png.absolutePath)
    }
}
