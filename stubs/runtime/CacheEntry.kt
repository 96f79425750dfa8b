// Stand-in for Compose runtime's MutableState under a readable name; the same type as q1.s0_2.
package runtime

interface CacheEntry : q1.s0_2
