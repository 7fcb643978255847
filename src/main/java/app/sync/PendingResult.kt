package app.sync

/** A result set once from any thread; a SyncHelper changes its fields atomically. */
class PendingResult {
    @Volatile @JvmField var value: Any? = null
    @Volatile @JvmField var listeners: ResultListener? = null
    @Volatile @JvmField var waiters: ResultWaiter? = null
}
