// Stand-in for Compose foundation's IntervalList.Interval under a readable name: start (startIndex), size, value.
package intervals

class IntervalEntry(@JvmField val start: Int, @JvmField val size: Int, @JvmField val value: Any?)
