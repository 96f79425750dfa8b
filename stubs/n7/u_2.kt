// Stand-in for kotlinx.coroutines' SharingCommand under its shrunk name.
package n7

typealias u_2 = kotlinx.coroutines.flow.SharingCommand
