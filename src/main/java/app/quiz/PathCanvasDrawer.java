/*
 * Paints the level map background on a Canvas. First come 70 small squares at seeded pseudo-random
 * spots. Then, for each pair of consecutive levels, 11 dots run along the straight line between
 * their node centres. The dots are yellow when the earlier level has stars and brown otherwise.
 * Centres use the same wobble and row midpoint as LevelMapContent's nodes, so the path lines up
 * with them.
 */
package app.quiz;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import app.compose.Geometry;
import app.compose.Graphics;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.Chapter;

import java.util.Random;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * LevelMapContent remembers this instance, so its fields stay fixed until one of its keys changes.
 */
public final class PathCanvasDrawer implements Function1 {
    public final Chapter chapter;
    public final ProgressState progress;
    public final float spacing;
    public final int levelCount;

    public PathCanvasDrawer(float spacing, int levelCount, ProgressState progress, Chapter chapter) {
        this.spacing = spacing;
        this.levelCount = levelCount;
        this.progress = progress;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope canvas = (DrawScope) receiver;
        Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
        // Background stars at fixed pseudo-random positions
        Random rng = new Random(7L);
        for (int i = 0; i < 70; i++) {
            // Every fifth star, i % 5 == 0, is magenta at 0.5 alpha, which gives 14 of 70.
            long starColor = ((i % 5) == 0 ?
                    Graphics.copy(Palette.magenta, 0.5f) :
                    Graphics.copy(Palette.purple, 0.4f));
            float x = rng.nextFloat();
            float canvasWidth = Geometry.getWidth(Graphics.getSize(canvas));
            float y = rng.nextFloat();
            Graphics.drawRect(canvas, starColor,
                    OffsetKt.Offset(x * canvasWidth, y * Geometry.getHeight(Graphics.getSize(canvas))),
                    SizeKt.Size(4.0f, 4.0f), 120);
        }

        float dotSize = Graphics.toPx(canvas, 6);
        // spacing is in dp, so it is converted to px to match the canvas coordinates.
        float totalHeight = Graphics.toPx(canvas, this.spacing);
        // With 0 or 1 levels, segmentCount is at most 0 and no path is drawn.
        int segmentCount = this.levelCount - 1;
        int nextSegment;

        // Dotted path between consecutive level nodes
        for (int segment = 0; segment < segmentCount; segment = nextSegment) {
            float width = Geometry.getWidth(Graphics.getSize(canvas));
            float halfRow = totalHeight / 2;
            long start = OffsetKt.Offset(LevelScreen.wobble(segment) * width, segment * totalHeight + halfRow);
            float width2 = Geometry.getWidth(Graphics.getSize(canvas));
            nextSegment = segment + 1;
            long end = OffsetKt.Offset(LevelScreen.wobble(nextSegment) * width2, nextSegment * totalHeight + halfRow);
            // The segment colour depends on the earlier level of the pair. The chapter must hold
            // at least levelCount - 1 levels, or get() throws.
            String currentLevelId = this.chapter.getLevels().get(segment).getId();
            boolean isDone = this.progress.getStars(currentLevelId) > 0;
            // t runs from 1/12 to 11/12, so no dot sits on either end. For example, start x 90 and
            // end x 270 put dot 6 at t 0.5 and x 180.
            for (int dot = 1; dot < 12; dot++) {
                float t = (float) dot / 12;
                long segmentColor;
                if (isDone) {
                    segmentColor = Palette.yellow;
                } else {
                    segmentColor = Palette.brown;
                }

                float segmentPosX = (Geometry.getX(start) + (Geometry.getX(end) - Geometry.getX(start)) * t);
                // Half the dot is subtracted so each square is centred on its interpolated point.
                float halfDot = dotSize / 2;
                float segmentPosY = (Geometry.getY(start) + (Geometry.getY(end) - Geometry.getY(start)) * t);
                Graphics.drawRect(
                        canvas,
                        segmentColor,
                        OffsetKt.Offset((segmentPosX - halfDot), (segmentPosY - halfDot)),
                        SizeKt.Size(dotSize, dotSize),
                        120
                );
            }
        }
        return Unit.INSTANCE;
    }
}
