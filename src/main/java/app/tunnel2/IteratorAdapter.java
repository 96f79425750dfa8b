package app.tunnel2;

import io.nekohasekai.libbox.NetworkInterface;
import io.nekohasekai.libbox.NetworkInterfaceIterator;
import io.nekohasekai.libbox.StringIterator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * Adapts a Java iterator for libbox. kind only changes the null-check message. Elements must match
 * the accessor used, or the cast in next or nextString throws. Strings wraps it as a StringIterator,
 * whose next() cannot share one class with NetworkInterfaceIterator.next().
 */
public final class IteratorAdapter implements NetworkInterfaceIterator {
    public final Iterator iterator;
    public final int kind;

    public IteratorAdapter(Iterator iterator, int arg) {
        this.kind = arg;
        switch (arg) {
            case 1:
                Intrinsics.checkNotNullParameter(iterator, "values");
                this.iterator = iterator;
                break;
            default:
                Intrinsics.checkNotNullParameter(iterator, "iterator");
                this.iterator = iterator;
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        switch(this.kind) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    public final int len() {
        // Always -1, because the adapter does not track a size.
        return -1;
    }

    public final String nextString() {
        return (String) this.iterator.next();
    }

    @Override  // io.nekohasekai.libbox.NetworkInterfaceIterator
    public final NetworkInterface next() {
        return (NetworkInterface) this.iterator.next();
    }

    public static final class Strings implements StringIterator {
        public final IteratorAdapter adapter;

        public Strings(Iterator iterator) {
            this.adapter = new IteratorAdapter(iterator, 1);
        }

        @Override
        public final boolean hasNext() {
            return this.adapter.hasNext();
        }

        @Override
        public final int len() {
            return this.adapter.len();
        }

        @Override
        public final String next() {
            return this.adapter.nextString();
        }
    }
}
