// Stand-in for Compose UI's AndroidCompositionLocals_androidKt under its class name with a shrunk member (WireUtil):
// b = LocalContext, read through the composer adapter.
package platform;

public final class AndroidCompositionLocals_androidKt {
    public static final q1.c2_2 b = new q1.c2_2(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext(), value -> value);
}
