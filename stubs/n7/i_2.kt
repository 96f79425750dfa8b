// Stand-in for kotlinx.coroutines' transformLatest lambda (internal in the library) under its shrunk name, built as
// (block, continuation); a type only here.
package n7

class i_2(@JvmField val block: Any?, @JvmField val continuation: Any?)
