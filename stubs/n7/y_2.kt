// Stand-in for kotlinx.coroutines' SharingStarted under its shrunk name.
package n7

typealias y_2 = kotlinx.coroutines.flow.SharingStarted
