/*
 * Holds one shared composable lambda that wraps EmptyComposable, for content slots that should
 * show nothing.
 */
package app.quiz;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LessonComposables {
    public static final ComposableLambdaImpl EMPTY_CONTENT = new ComposableLambdaImpl(-734373186, false, EmptyComposable.INSTANCE);
}
