package app.quiz;

import lambdas.ComposableBlock;

public abstract class LessonComposables {
    /**
     * Shared block around EmptyComposable, for slots with nothing to show.
     */
    public static final ComposableBlock EMPTY_CONTENT = new ComposableBlock(-734373186, EmptyComposable.INSTANCE, false);
}
