// Stand-in for a boxed kotlin.Result (Result.box-impl, not reachable from Java) under this name: the value it wraps.
package app.core;

public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
