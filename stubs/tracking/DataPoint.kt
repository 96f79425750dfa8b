// Stand-in for Compose UI's DataPointAtTime under a readable name.
package tracking

class DataPoint(@JvmField var time: Long, @JvmField var dataPoint: Float)
