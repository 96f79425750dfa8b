// Stand-in for the core's io.nekohasekai.libbox.StringIterator (not served).
package io.nekohasekai.libbox;

public interface StringIterator {
    int len();

    boolean hasNext();

    String next();
}
