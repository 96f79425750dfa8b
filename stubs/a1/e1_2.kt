// Stand-in for the by-index lambdas of LazyListScope.items(list, key, contentType) under their shrunk name
// (kinds 23 key, 24 content type): { index -> function(list[index]) }.
package a1

class e1_2(private val function: (Any?) -> Any?, private val kind: Int, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = function(list[index])
}
