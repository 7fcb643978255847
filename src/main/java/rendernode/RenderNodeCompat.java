/*
 * Static wrappers that each make a single platform call on a RenderNode, Canvas or View. The two
 * factories differ only in the debug name given to the new node.
 */
package rendernode;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.view.View;

public abstract class RenderNodeCompat {

    public static void drawWithBlendMode(Canvas canvas, BlendMode blendMode) {
        // Colour 0 is fully transparent, so the visible effect comes only from the blend mode
        // applied over the whole canvas.
        canvas.drawColor(0, blendMode);
    }

    public static void offsetHorizontally(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        // Places the node at the origin, so 100 by 50 gives bounds (0, 0, 100, 50).
        renderNode.setPosition(0, 0, width, height);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        // Returns true only if the stored value actually changed.
        return renderNode.setHasOverlappingRendering(true);
    }

    public static void offsetVertically(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    public static RenderNode createEdgeEffectRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }
}
