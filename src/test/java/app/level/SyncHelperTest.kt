/*
 * Checks a SyncHelper subclass that performs each atomic update under a lock on the PendingResult.
 * Each compare-and-set writes only when the current field is the expected object by identity, and
 * it reports whether it wrote. The waiter setters write plainly, and the test links and fills a
 * new waiter before publishing it with compareAndSetWaiters.
 */
package app.level

import app.sync.PendingResult
import app.sync.ResultListener
import app.sync.ResultWaiter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncHelperTest {
    class LockedSync : SyncHelper(15) {
        /**
         * Sets the listener only if none is set yet, under the same lock, and returns whether it
         * did.
         */
        override fun setListener(future: PendingResult, listener: ResultListener) =
            synchronized(future) { (future.listeners == null).also { if (it) future.listeners = listener } }

        override fun compareAndSetValue(future: PendingResult, expect: Any?, update: Any?) =
            synchronized(future) { (future.value === expect).also { if (it) future.value = update } }

        override fun compareAndSetWaiters(future: PendingResult, expect: ResultWaiter, update: ResultWaiter) =
            synchronized(future) { (future.waiters === expect).also { if (it) future.waiters = update } }

        override fun setNextWaiter(waiter: ResultWaiter, next: ResultWaiter) { waiter.next = next }

        override fun setWaiterThread(waiter: ResultWaiter, thread: Thread) { waiter.thread = thread }
    }

    @Test
    fun resultIsSetOnceAndWaitersAreLinked() {
        val sync = LockedSync()
        val future = PendingResult()
        // Only the first set from null succeeds. The second finds "done" and leaves it in place.
        assertTrue(sync.compareAndSetValue(future, null, "done"))
        assertFalse(sync.compareAndSetValue(future, null, "again"))
        assertEquals("done", future.value)
        val first = ResultWaiter().also { future.waiters = it }
        val second = ResultWaiter()
        // The new waiter points to the current head before it replaces that head, so the old head
        // stays reachable through next.
        sync.setNextWaiter(second, first)
        sync.setWaiterThread(second, Thread.currentThread())
        assertTrue(sync.compareAndSetWaiters(future, first, second))
        assertSame(first, future.waiters!!.next)
        // toString gives the simple class name, and hashCode is the same across instances of the
        // class.
        assertEquals("LockedSync", sync.toString())
        assertEquals(LockedSync().hashCode(), sync.hashCode())
    }
}
