// Stand-in for kotlinx.coroutines' CompletableDeferredImpl under its shrunk name, built as (active): P = initParentJob,
// only ever given null (no parent to attach).
package k7

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class m_2(active: Boolean) : CompletableDeferred<Any?> by CompletableDeferred() {
    fun P(parent: Job?) {}
}
