// Stand-in for androidx.core's OneShotPreDrawListener under a readable name, built as (view, runnable): runs the
// runnable before the next draw (or not at all once the view is detached) and removes itself.
package app.insets

import android.view.View
import android.view.ViewTreeObserver

/**
 * Construction registers nothing; it acts only once added as both listeners, as
 * OneShotPreDrawListener.add does.
 */
class PreDrawRunner(private val view: View, private val runnable: Runnable) :
    ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private var observer: ViewTreeObserver = view.viewTreeObserver

    private fun removeListener() {
        if (observer.isAlive) observer.removeOnPreDrawListener(this) else view.viewTreeObserver.removeOnPreDrawListener(this)
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onPreDraw(): Boolean {
        removeListener()
        runnable.run()
        return true
    }

    override fun onViewAttachedToWindow(v: View) {
        observer = v.viewTreeObserver
    }

    override fun onViewDetachedFromWindow(v: View) = removeListener()
}
