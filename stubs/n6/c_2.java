// Stand-in for kotlin.Function (the marker of every function type) under its shrunk name.
package n6;

public interface c_2 extends kotlin.Function<Object> {
}
