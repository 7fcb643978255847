package app.quiz;

import U.F_2;
import w1.i_2;

/**
 * Colour palette.
 */
public abstract class Palette {
    /**
     * Each colour is computed once, through F_2.c, when the class is initialised. The accessor
     * methods below return these same fields.
     */
    public static final long navy     = F_2.c(4278913822L);
    public static final long blue     = F_2.c(4279703354L);
    public static final long darkBlue = F_2.c(4280427087L);
    public static final long cyan     = F_2.c(4278248959L);
    public static final long magenta  = F_2.c(4294912982L);
    public static final long yellow   = F_2.c(4294960640L);
    public static final long green    = F_2.c(4281990932L);
    public static final long red      = F_2.c(4294914901L);
    public static final long orange   = F_2.c(4294940928L);
    public static final long white    = F_2.c(4294111999L);
    public static final long purple   = F_2.c(4286611640L);
    public static final long black    = F_2.c(4278519055L);
    public static final long slate    = F_2.c(4282006108L);
    public static final int zero      = 0;

    public static long magenta() { return magenta; }
    public static long red()     { return red;     }
    public static long white()   { return white;   }
    public static long yellow()  { return yellow;  }

    /** Maps a colour token name to a colour; unknown names give cyan. */
    public static long colorByName(String n) {
        i_2.e(n, "n");
        switch (n) {
            case "orange":  return orange;
            case "yellow":  return yellow;
            case "red":     return red;
            case "green":   return green;
            case "white":   return white;
            case "magenta": return magenta;
            default:        return cyan;
        }
    }

}
