/*
 * Exposes ViewParent.getParent as a one-argument function object through the single INSTANCE, so
 * callers can step from a parent to its own parent. invoke throws ClassCastException when given a
 * non-ViewParent argument.
 */
package app.insets;

import android.view.ViewParent;

import app.functions.ComposeFunction1;
import app.runtime.MethodReference;

public final class ViewParentGetParent extends MethodReference implements ComposeFunction1 {

    public static final ViewParentGetParent INSTANCE = new ViewParentGetParent(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object invoke(Object obj) {
        return ((ViewParent) obj).getParent();
    }

    public ViewParentGetParent(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
