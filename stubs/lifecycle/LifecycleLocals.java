// Stand-in for lifecycle-runtime-compose's LocalLifecycleOwner under a readable name: localLifecycleOwner, read through
// the composer adapter, gives the owner as androidx.lifecycle.t_2.
package lifecycle;

public final class LifecycleLocals {
    public static final q1.c2_2 localLifecycleOwner = new q1.c2_2(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner(),
            value -> androidx.lifecycle.t_2.of((androidx.lifecycle.LifecycleOwner) value));
}
