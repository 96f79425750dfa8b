// Stand-in for kotlinx.coroutines' launchSharing command-source lambda (internal in the library) under its shrunk
// name, built as (started, continuation); a type only here.
package n7

class x_2(@JvmField val started: Any?, @JvmField val continuation: Any?)
