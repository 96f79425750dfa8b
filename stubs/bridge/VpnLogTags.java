// Stand-in for androidx.core's ContextCompat Api34Impl under a readable name (WireUtil): deviceId(context) =
// getDeviceId, createDeviceContext(context, id).
package bridge;

public final class VpnLogTags {
    public static int deviceId(android.content.Context context) {
        return context.getDeviceId();
    }

    public static android.content.Context createDeviceContext(android.content.Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
