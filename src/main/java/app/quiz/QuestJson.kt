package app.quiz

import kotlinx.serialization.json.Json

/** The Json of the content files and of the saved progress: lenient, and writing default values. */
val QuestJson = Json {
    isLenient = true
    encodeDefaults = true
}
