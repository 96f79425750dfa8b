// Stand-in for kotlin.coroutines.Continuation under a readable name in the shrunk package.
package r6

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
