/*
 * Decodes a raw little-endian byte buffer into signed 16-bit samples when first needed and reports
 * its peak values. Assigning rawBytes clears every cached result, so decoding and the peak scan
 * rerun against the new bytes. getMaxAmplitude calls getPeakRange, which decodes first if needed.
 */
package app.audio

class SessionTracker {

    var rawBytes: ByteArray? = null
        set(value){
            field = value
            shortSamples = null
            doubleSamples = null
            mean = 0.0
            maxAmplitude = 0
            variance = 0.0
        }

    private var shortSamples: IntArray? = null

    private var doubleSamples: DoubleArray? = null

    private var mean: Double = 0.0

    private var maxAmplitude: Int = 0

    private var variance: Double = 0.0



    fun getMaxAmplitude(): Int {
        // Zero also marks "not yet computed", so a silent buffer is rescanned on every call.
        if (maxAmplitude == 0)
            getPeakRange()
        return maxAmplitude
    }

    // Returns the highest and lowest sample; the larger magnitude is kept as maxAmplitude
    fun getPeakRange(): IntArray{
        if (shortSamples == null)
            getShortSamples()
        // Starting both at 0 keeps max at or above 0 and mni at or below 0.
        var max = 0
        var mni = 0
        shortSamples!!.forEach {
            if (it>max)max = it
            if (it<mni)mni = it
        }
        // For example, max 300 and min -500 give 500.
        maxAmplitude = mni.times(-1).coerceAtLeast(max)
        return intArrayOf(max, mni)
    }

    private fun getShortSamples(): IntArray?{
        if (shortSamples == null)
            shortSamples = rawBytes?.let { toShortArray(it) }
        return shortSamples
    }

    // Decodes little-endian signed 16-bit samples
    private fun toShortArray(bytes: ByteArray): IntArray {

        val short = ShortArray(bytes.size / 2)

        for (i in bytes.indices step 2) {
            // The high byte comes second, so bytes 0x34, 0x12 give 0x1234.
            short[i/2] = ((bytes[i + 1].toInt() and 0xFF shl 8) or (bytes[i].toInt() and 0xFF)).toShort()
        }
        val aSamples = IntArray(short.size)
        short.forEachIndexed { index, value ->
            aSamples[index] = value.toInt()
        }
        return aSamples
    }
}
