package app.ui

/** The result screen's names for the level's fight and its result. */
typealias LevelSession = app.quiz.BossFight
typealias LevelResult = app.quiz.RewardResult
