// Stand-in for androidx.core's ContextCompat Api30Impl under a readable name (WireUtil): attributionTag(context),
// createAttributionContext(context, tag). Not app.task.UpdateStateIdle, the update state.
package ui;

public final class UpdateStateIdle {
    public static String attributionTag(android.content.Context context) {
        return context.getAttributionTag();
    }

    public static android.content.Context createAttributionContext(android.content.Context context, String tag) {
        return context.createAttributionContext(tag);
    }
}
