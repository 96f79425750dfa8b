// Stand-in for kotlinx.coroutines' ScopeCoroutine under its shrunk name (a type test only).
package p7

abstract class p_2 : k7.u0_2
