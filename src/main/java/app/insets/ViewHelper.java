/*
 * Static view helpers. One installs an accessibility delegate on a ViewGroup across API levels.
 * The other installs a window insets animation callback: natively from API 30, and otherwise
 * through an InsetsApplyListener kept in a view tag. The cached reflective Field and the failure
 * flag are static state used only by the accessibility helper.
 */
package app.insets;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import com.sollavel.android.R;

import app.animation.InsetsAnimationCallback;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public abstract class ViewHelper {
    public static Field mAccessibilityDelegateField;
    public static boolean sAccessibilityDelegateCheckFailed;

    static {
        new WeakHashMap<>();
    }

    /**
     * With a null wrapper, a current AccessibilityDelegateAdapter is replaced by a fresh
     * AccessibilityDelegateWrapper instead of being removed. Any other current delegate, or none,
     * is cleared.
     */
    public static void setAccessibilityDelegateCompat(ViewGroup viewGroup, AccessibilityDelegateWrapper wrapper) {

        View.AccessibilityDelegate delegate = null;
        if (wrapper == null) {
            if (Build.VERSION.SDK_INT >= 29) {
                delegate = AccessibilityApi29.getAccessibilityDelegate(viewGroup);
            } else if (!sAccessibilityDelegateCheckFailed) {
                // Below API 29 the current delegate is only reachable through reflection.
                try {
                    // The Field is looked up once and cached. Any Throwable sets
                    // sAccessibilityDelegateCheckFailed, which skips the lookup for every later
                    // call in the process.
                    if (mAccessibilityDelegateField == null) {
                        Field declaredField = View.class.getDeclaredField("mAccessibilityDelegate");
                        mAccessibilityDelegateField = declaredField;
                        declaredField.setAccessible(true);
                    }
                    Object obj = mAccessibilityDelegateField.get(viewGroup);
                    if (obj instanceof View.AccessibilityDelegate) {
                        delegate = (View.AccessibilityDelegate) obj;
                    }
                } catch (Throwable unused) {
                    sAccessibilityDelegateCheckFailed = true;
                }
            }
            if (delegate instanceof AccessibilityDelegateAdapter) {
                wrapper = new AccessibilityDelegateWrapper();
            }
        }
        // 0 is the automatic importance; make the group important (1).
        if (viewGroup.getImportantForAccessibility() == 0) {
            viewGroup.setImportantForAccessibility(1);
        }
        viewGroup.setAccessibilityDelegate(wrapper != null ? wrapper.platformDelegate : null);
    }

    /**
     * Below API 30 a listener already stored under tag_on_apply_window_listener is never replaced
     * or cleared. In that case the InsetsApplyListener is only kept in the callback tag.
     */
    public static void setWindowInsetsAnimationCallback(View view, InsetsAnimationCallback callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(callback != null ? new InsetsAnimationCallbackApi30(callback) : null);
            return;
        }
        PathInterpolator pathInterpolator = InsetsAnimationDispatcher.imeShowInterpolator;
        Object tag = view.getTag(R.id.tag_on_apply_window_listener);
        if (callback == null) {
            view.setTag(R.id.tag_window_insets_animation_callback, null);
            if (tag == null) {
                view.setOnApplyWindowInsetsListener(null);
                return;
            }
            return;
        }
        InsetsApplyListener insetsApplyListener = new InsetsApplyListener(view, callback);
        view.setTag(R.id.tag_window_insets_animation_callback, insetsApplyListener);
        if (tag == null) {
            view.setOnApplyWindowInsetsListener(insetsApplyListener);
        }
    }
}
