// Stand-in for Compose foundation's draggable/scrollable node state under its shrunk name: a0 = the finish signal
// (e complete, b complete with a cause), f0 = running, d0 = flinging, Y = the mutator (e = mutate with priority).
package y0;

import kotlin.coroutines.Continuation;

public abstract class i_2 {
    public Signal a0;
    public boolean f0;
    public boolean d0;
    public Mutator Y;

    public interface Signal {
        void e();

        void b(Throwable cause);
    }

    public interface Mutator {
        Object e(Object priority, Object block, Continuation<?> continuation);
    }
}
