// Stand-in for kotlinx.coroutines' Flow under its shrunk name here.
package app.bridge

typealias u1_2 = kotlinx.coroutines.flow.Flow<Any?>
