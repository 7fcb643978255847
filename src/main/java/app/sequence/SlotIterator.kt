package app.sequence

/**
 * Position of a set iterator: the slot index of the element it returned last, -1 before the first.
 */
class SlotIterator {
    var current: Int = -1
}
