// Stand-in for a boxed kotlin.Result (Result.box-impl, not reachable from Java) under this name: the value it wraps.
package app.result;

public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
