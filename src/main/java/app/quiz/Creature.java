package app.quiz;

import java.util.List;
import java.util.Map;

/**
 * A creature drawn in pixels: its name, the rows of its 16×16 sprite, the colour of each sprite
 * letter, and the background colour behind it.
 */
public final class Creature {
    public final String name;
    public final List pixels;
    public final Map colors;
    public final long backgroundColor;

    public Creature(String name, List pixels, Map colors, long backgroundColor) {
        this.name = name;
        this.pixels = pixels;
        this.colors = colors;
        this.backgroundColor = backgroundColor;
    }
}
