package app.quiz

/** The Json of the content files: QuizConfig's. */
val QuestJson get() = QuizConfig.json
