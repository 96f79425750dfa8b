// Stand-in for kotlin.Result.Failure under its shrunk name: the tree's n6.Failure.
package n6

typealias i_2 = Failure
