// Stand-in for Compose runtime's MutableVector (its array constructor and content are internal) under this name:
// add, size and content (a copy of the elements) hand on to it.
package collection

import androidx.compose.runtime.collection.MutableVector

class NodeVector(content: Array<out Any?>) {
    /**
     * The vector starts empty and uses content only for its capacity; Compose's
     * MutableVector(content, size) keeps that array as its storage.
     */
    @JvmField val vector = MutableVector<Any?>(content.size)

    fun add(element: Any?): Boolean = vector.add(element)

    val size: Int get() = vector.size

    val content: Array<Any?> get() = Array(vector.size) { vector[it] }
}
