// Stand-in for Compose foundation's BoxScopeInstance under a shrunk name: a.a(modifier, alignment) = align.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final Scope a = new Scope();

    public static final class Scope {
        public Modifier a(Modifier modifier, Alignment alignment) {
            return BoxScopeInstance.INSTANCE.align(modifier, alignment);
        }
    }
}
