/*
 * Runs ByteScanCoroutine inside a sequence builder and checks that it yields each element of a
 * ScatterSet once, with the cursor's slot rising at each yield.
 */
package app.flow

import androidx.collection.mutableScatterSetOf
import app.sequence.SlotIterator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ByteScanCoroutineTest {
    @Test
    fun yieldsEveryElementWithItsSlot() {
        // Twenty elements fill more than one metadata word.
        val set = mutableScatterSetOf(*(1..20).toList().toTypedArray())
        val cursor = SlotIterator()
        // cursor.current is read as each element arrives, pairing the element with its own slot.
        val seen = sequence<Any?> { ByteScanCoroutine(set, cursor) }.map { it to cursor.current }.toList()
        assertEquals((1..20).toSet(), seen.map { it.first }.toSet())
        assertEquals(20, seen.size)
        assertTrue(seen.zipWithNext().all { (a, b) -> a.second < b.second })
        // An empty set yields nothing.
        assertEquals(emptyList<Any?>(), sequence<Any?> { ByteScanCoroutine(mutableScatterSetOf<Any>(), cursor) }.toList())
    }
}
