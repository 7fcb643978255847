package scroll;

import N.n_2;

import j0.m_2;

import v1.c_2;

/**
 * Holds one c_2 for horizontal and one for vertical scrolling; both start null.
 */
public final class ScrollNode extends n_2 implements m_2 {

    public c_2 horizontalScroll;

    public c_2 verticalScroll;
}
