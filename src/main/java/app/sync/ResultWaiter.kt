package app.sync

/** A thread waiting for a PendingResult, linked to the next waiter. */
class ResultWaiter {
    @Volatile @JvmField var thread: Thread? = null
    @Volatile @JvmField var next: ResultWaiter? = null
}
