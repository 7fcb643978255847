package fr.calrinex.eleve

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.quiz.QuizConfig
import org.robolectric.Shadows.shadowOf

private val launched = mutableListOf<ActivityScenario<MainActivity>>()

/** Saves the given progress (none: a fresh player), then starts MainActivity as a user does. */
fun launchApp(progress: Progress? = null): ActivityScenario<MainActivity> {
    val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("quest", Context.MODE_PRIVATE)
    val editor = prefs.edit().clear()
    if (progress != null) editor.putString("progress", QuizConfig.json.encodeToString(Progress.serializer(), progress))
    editor.commit()
    return ActivityScenario.launch(MainActivity::class.java).also { launched += it }
}

/**
 * Runs what is left for the main looper, so that no state write is lost with the test, then closes
 * every MainActivity that launchApp started: one left open would keep the next test's screen from
 * getting idle.
 */
fun closeApp() {
    shadowOf(Looper.getMainLooper()).idle()
    launched.forEach { it.close() }
    launched.clear()
}

/** The progress saved by the app. */
fun savedProgress(): Progress {
    val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("quest", Context.MODE_PRIVATE)
    return QuizConfig.json.decodeFromString(Progress.serializer(), prefs.getString("progress", null)!!)
}

/** Whole days since the epoch, as MainActivity counts them for the streak. */
fun today(): Long = System.currentTimeMillis() / 86400000L
