// Stand-in for Compose ui's AndroidContentCaptureManager.ViewTranslationHelperMethods.doTranslation (private there)
// under this name: hands on to the manager's translation-response entry, which runs it on the main thread.
package app.cache;

import android.util.LongSparseArray;
import android.view.translation.ViewTranslationResponse;

public final class SparseCacheUpdater {
    private SparseCacheUpdater() {
    }

    @SuppressWarnings("unchecked")
    public static void update(CacheHolder holder, LongSparseArray<?> responses) {
        holder.manager.onVirtualViewTranslationResponses$ui_release(holder.manager, (LongSparseArray<ViewTranslationResponse>) responses);
    }
}
