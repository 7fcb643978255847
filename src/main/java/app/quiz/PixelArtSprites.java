/*
 * Holds small pixel sprites as lists of strings, one string per row and one character per pixel.
 * It also holds the map from each character to the colour it stands for. Within a sprite every row
 * has the same length, but sizes differ between sprites: crown is 7 by 7, beast 8 wide and 11
 * tall, wing 6 wide. A renderer therefore has to take the width from the row strings. The
 * character '.' has no entry in the colour map.
 */
package app.quiz;

import app.compose.Graphics;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class PixelArtSprites {
    /**
     * Rows are listed top to bottom, and each is exactly 7 characters wide.
     */
    public static final List crownSprite = CollectionsKt.listOf(new String[]{"...Y...", "..YYY..", "YYYYYYY", ".YYYYY.", "..YYY..", ".YY.YY.", "Y.....Y"});
    public static final List heartSprite = CollectionsKt.listOf(new String[]{".RR.RR.", "RRRRRRR", "RRRRRRR", ".RRRRR.", "..RRR..", "...R..."});
    public static final List flameSprite = CollectionsKt.listOf(new String[]{"...O...", "..OO...", ".OOYO..", ".OYYOO.", "OOYYYO.", "OYYWYOO", ".OYWYO.", "..OOO.."});
    public static final List shieldSprite = CollectionsKt.listOf(new String[]{"..DDD..", ".D...D.", ".D...D.", "DDDDDDD", "DDD.DDD", "DDD.DDD", "DDDDDDD"});
    public static final List beastSprite = CollectionsKt.listOf(new String[]{"..MMMM..", ".MMMMMM.", ".SSSSSS.", ".SKSSKS.", ".SSSSSS.", "..SSSS..", ".CCCCCC.", "CCCYYCCC", "S.CCCC.S", "..C..C..", "..B..B.."});
    public static final List chestSprite = CollectionsKt.listOf(new String[]{"CCCCCCC.", "CWWWWWC.", "CWDDDWC.", "CWWWWWC.", "CWDDDWC.", "CWWWWWC.", "CCCCCCCC"});
    public static final List wingSprite = CollectionsKt.listOf(new String[]{".....W", "....WW", "...WW.", "Y.WW..", ".YW...", ".YY...", "Y..Y.."});
    public static final List cloudSprite = CollectionsKt.listOf(new String[]{".WWWWW.", "WWWWWWW", "WRWWWRW", "WWWWWWW", ".WW.WW.", ".W.W.W."});
    // The same sprites under the names that the screens give them
    public static final List heroSprite = beastSprite;
    /**
     * These aliases hold the same list objects as their sources, so each alias draws exactly the
     * sprite it points to.
     */
    public static final List lockIcon = shieldSprite;
    public static final List beatenIcon = crownSprite;
    public static final List lessonSprite = chestSprite;
    public static final List exerciseSprite = wingSprite;
    // sprite character -> pixel color
    public static final Map colorMap = MapsKt.mapOf(new Pair[]{new Pair('Y', Graphics.boxColor(Palette.yellow)), new Pair('R', Graphics.boxColor(Palette.red)), new Pair('O', Graphics.boxColor(Palette.orange)), new Pair('W', Graphics.boxColor(Palette.white)), new Pair('D', Graphics.boxColor(Palette.purple)), new Pair('M', Graphics.boxColor(Palette.magenta)), new Pair('S', Graphics.boxColor(ColorKt.Color(4294953104L))), new Pair('K', Graphics.boxColor(Palette.navy)), new Pair('C', Graphics.boxColor(Palette.black)), new Pair('B', Graphics.boxColor(ColorKt.Color(4286204448L))), new Pair('G', Graphics.boxColor(Palette.green))});
    /**
     * Another name for colorMap, pointing to the same map instance. In colorMap every colour goes
     * through Graphics.boxColor, and S and B use literal colour values instead of Palette entries.
     * Keys are boxed Characters, so looking up a letter that has no entry, such as '.', returns
     * null.
     */
    public static final Map iconColors = colorMap;
}
