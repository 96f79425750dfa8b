// Stand-in for androidx.lifecycle's MutableLiveData under its shrunk name.
package androidx.lifecycle

open class b0_2 : MutableLiveData<Any?>()
