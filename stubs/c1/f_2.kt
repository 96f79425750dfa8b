// Stand-in for Compose foundation's IntervalList.Interval under its shrunk name: (a start index, b size, c value).
package c1

class f_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?)
