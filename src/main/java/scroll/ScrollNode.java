package scroll;

import N.n_2;

import j0.m_2;

import kotlin.jvm.functions.Function1;
/**
 * Holds one Function1 for horizontal and one for vertical scrolling; both start null.
 */
public final class ScrollNode extends n_2 implements m_2 {

    public Function1 horizontalScroll;

    public Function1 verticalScroll;
}
