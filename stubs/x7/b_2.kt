// Stand-in for kotlinx.serialization's Json under its shrunk name: a = its configuration.
package x7

import kotlinx.serialization.json.Json

class b_2(@JvmField val real: Json) {
    @JvmField val a = real.configuration
}
