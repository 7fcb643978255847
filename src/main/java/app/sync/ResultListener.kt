package app.sync

/** A listener registered on a PendingResult. */
class ResultListener
