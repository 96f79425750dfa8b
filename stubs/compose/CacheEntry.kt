// Stand-in for Compose runtime's MutableState under a readable name (WireUtil): the same type as q1.s0_2.
package compose

interface CacheEntry : q1.s0_2
