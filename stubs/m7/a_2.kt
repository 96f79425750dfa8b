// Stand-in for kotlinx.coroutines' BufferOverflow under its shrunk name.
package m7

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
