// Stand-in for androidx.lifecycle's view-tree owners under its shrunk name: d = ViewTreeLifecycleOwner.get,
// h = ViewTreeLifecycleOwner.set, e = ViewTreeViewModelStoreOwner.get.
package androidx.lifecycle

import android.view.View

object o0_2 {
    @JvmStatic fun d(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    @JvmStatic fun h(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
    @JvmStatic fun e(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
