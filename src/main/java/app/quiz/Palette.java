/*
 * Fixed set of Compose colours, each stored as a packed long and then exposed again under role
 * names, short accessors and a string lookup. The base colours are built once when the class is
 * initialised. Role names and accessors only copy or return those values, so editing one base
 * colour changes every role and accessor tied to it.
 */
package app.quiz;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Colour palette.
 */
public abstract class Palette {
    /**
     * Each colour is computed once, through ColorKt.Color, when the class is initialised. The accessor
     * methods below return these same fields.
     */
    public static final long navy     = ColorKt.Color(4278913822L);
    public static final long blue     = ColorKt.Color(4279703354L);
    public static final long darkBlue = ColorKt.Color(4280427087L);
    public static final long cyan     = ColorKt.Color(4278248959L);
    public static final long magenta  = ColorKt.Color(4294912982L);
    public static final long yellow   = ColorKt.Color(4294960640L);
    public static final long green    = ColorKt.Color(4281990932L);
    public static final long red      = ColorKt.Color(4294914901L);
    public static final long orange   = ColorKt.Color(4294940928L);
    public static final long white    = ColorKt.Color(4294111999L);
    public static final long purple   = ColorKt.Color(4286611640L);
    public static final long black    = ColorKt.Color(4278519055L);
    public static final long slate    = ColorKt.Color(4282006108L);

    /** The same colours under the names that the screens give them by their role. */
    public static final long background       = navy;
    /**
     * These role fields copy base fields by simple name, so they must stay below them. A static
     * initialiser that reads a later field this way does not compile.
     */
    public static final long surface          = blue;
    public static final long surfaceDark      = black;
    public static final long shadow           = black;
    public static final long ink              = navy;
    public static final long text             = white;
    public static final long textMuted        = purple;
    public static final long muted            = purple;
    public static final long brown            = slate;
    public static final long locked           = slate;
    public static final long primary          = yellow;
    public static final long secondary        = magenta;
    public static final long accent           = magenta;
    public static final long highlight        = cyan;
    public static final long action           = cyan;
    public static final long success          = green;
    public static final long danger           = red;
    public static final long alert            = red;
    public static final long warning          = orange;
    public static final long flash            = white;
    public static final long star             = white;
    public static final long sparkle          = yellow;
    public static final long labelColor       = white;
    public static final long gridColor        = purple;
    public static final long pointColor       = white;
    public static final long pointCenterColor = red;

    /**
     * Each accessor returns a stored field. hurt, spark, glow and burst reuse red, orange, yellow
     * and magenta.
     */
    public static long magenta() { return magenta; }
    public static long red()     { return red;     }
    public static long white()   { return white;   }
    public static long yellow()  { return yellow;  }
    public static long hurt()    { return red;     }
    public static long spark()   { return orange;  }
    public static long glow()    { return yellow;  }
    public static long burst()   { return magenta; }

    /** Maps a colour token name to a colour; unknown names give cyan. */
    public static long colorByName(String name) {
        // A null name throws here, before the switch runs.
        Intrinsics.checkNotNullParameter(name, "n");
        // Matching is exact and case sensitive: "yellow" returns yellow, but "YELLOW", "cyan" and
        // "blue" all fall to the default and return cyan.
        switch (name) {
            case "orange":  return orange;
            case "yellow":  return yellow;
            case "red":     return red;
            case "green":   return green;
            case "white":   return white;
            case "magenta": return magenta;
            default:        return cyan;
        }
    }

    /**
     * Gives the same result as colorByName for every name, including the null check.
     */
    public static long colorOf(String name) { return colorByName(name); }

}
