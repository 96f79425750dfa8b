// Stand-in for Compose foundation's LazyLayoutItemContentFactory (internal) under this name: contentTypeOf = getContentType.
package lazylist

interface ItemContentProvider {
    fun contentTypeOf(slotId: Any?): Any?
}
