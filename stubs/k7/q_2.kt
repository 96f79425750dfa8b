// Stand-in for two small lambdas merged under this shrunk name, picked by kind: 2 = a lazy list's item key
// ({ item -> item }), 1 = its content type ({ null }).
package k7

class q_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind == 2) item else null
}
