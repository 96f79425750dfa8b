/*
 * Successful result of a sync that carries a list of files. Equality and hash delegate to the
 * list, so two results are equal when their lists hold equal elements in the same order.
 */
package app.rules;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Updated extends SyncResult {
    public final List files;

    public Updated(List files) {
        super();
        // A null list throws here, before it can reach equals or hashCode.
        Intrinsics.checkNotNullParameter(files, "files");
        this.files = files;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Updated)) {
            return false;
        }
        return Intrinsics.areEqual(this.files, ((Updated) obj).files);
    }

    @Override
    public final int hashCode() {
        return this.files.hashCode();
    }

    @Override
    public final String toString() {
        return "Updated(files=" + this.files + ")";
    }
}
