// Stand-in for kotlin.reflect.KClass under its shrunk name.
package h7

typealias b_2<T> = kotlin.reflect.KClass<T>
