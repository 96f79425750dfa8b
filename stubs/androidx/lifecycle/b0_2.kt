// Stand-in for androidx.lifecycle's MutableLiveData under its shrunk name: f = removeObserver.
package androidx.lifecycle

open class b0_2 : MutableLiveData<Any?>() {
    fun f(observer: Observer<in Any?>) = removeObserver(observer)
}
