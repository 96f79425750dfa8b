/*
 * Tells the input method which stylus handwriting gestures an editor accepts, through the platform
 * EditorInfo setters. Seven gesture types are declared as supported, and four of them can also be
 * previewed. Callers use the shared instance.
 */
package app.subscription;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

public final class HandwritingConfig {

    public static final HandwritingConfig instance = new HandwritingConfig();

    public final void applySupportedGestures(EditorInfo info) {
        info.setSupportedHandwritingGestures(ArraysKt.asList(new Class[]{SelectGesture.class, DeleteGesture.class,
                SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class,
                RemoveSpaceGesture.class}));
        // The preview set is a subset of the supported list: the select and delete gestures, in
        // both single and range form.
        info.setSupportedHandwritingGesturePreviews(SetsKt.setOf(new Class[]{SelectGesture.class, DeleteGesture.class,
                SelectRangeGesture.class, DeleteRangeGesture.class}));
    }
}
