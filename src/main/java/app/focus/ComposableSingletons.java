/*
 * Holds one shared y1.a_2 instance, built once at class load around DefaultContentLambda.INSTANCE.
 */
package app.focus;

public abstract class ComposableSingletons {
    public static final y1.a_2 DEFAULT;

    static {
        DefaultContentLambda contentLambda = DefaultContentLambda.INSTANCE;
        DEFAULT = new y1.a_2(-1759434350, contentLambda, false);
    }
}
