// Stand-in for Compose UI's VelocityTracker1D under a readable name: samples (a ring of 20), index, addDataPoint.
package tracking

class VelocityState {
    @JvmField val samples = arrayOfNulls<DataPoint>(20)
    @JvmField var index = 0

    /**
     * The value comes first here, whereas Compose's addDataPoint takes the time first.
     */
    fun addDataPoint(dataPoint: Float, timeMillis: Long) {
        index = (index + 1) % samples.size
        val sample = samples[index]
        if (sample == null) samples[index] = DataPoint(timeMillis, dataPoint) else { sample.time = timeMillis; sample.dataPoint = dataPoint }
    }
}
