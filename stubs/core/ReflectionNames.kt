// Stand-in for kotlin's Reflection under a readable name: kotlinClass(javaClass) = getOrCreateKotlinClass.
package core

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

object ReflectionNames {
    @JvmStatic fun kotlinClass(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)
}
