/*
 * Splits an amount into the given number of two-decimal shares that add up exactly to the amount.
 * It starts from equal shares rounded down, may skew them at random by ratio, and then restores
 * the rounding loss. With zero splits it throws ArithmeticException on the residual division.
 */
package o

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.random.Random

internal class AmountSplitter : Splitter {
    /**
     * At zero, the blend leaves each share at its equal value. At one, each share becomes a random
     * value between zero and twice its equal value.
     */
    private var ratio = BigDecimal(0)

    override fun split(amount: BigDecimal, splits: Int): List<BigDecimal> {
        val bigDecimal = BigDecimal(splits)
        val arrayList = ArrayList<BigDecimal>(splits)
        for (i in 0 until splits) {
            arrayList.add(amount.divide(bigDecimal, 2, RoundingMode.DOWN))
        }
        // Blend each equal share with a random part weighted by the ratio.
        for (i2 in 0 until splits) {
            var splitAmount = BigDecimal(2).multiply(ratio).multiply(arrayList.get(i2)).multiply(BigDecimal(Random.nextDouble())).setScale(2, RoundingMode.DOWN)
            arrayList.set(i2, arrayList.get(i2).multiply(BigDecimal.ONE.subtract(ratio)).add(splitAmount).setScale(2, RoundingMode.DOWN))
        }
        var bigdec = BigDecimal.valueOf(0L)
        val it = arrayList.iterator()
        while (it.hasNext()) {
            bigdec = bigdec.add(it.next())
        }
        // Spread the remainder evenly over all shares.
        val residual = amount.subtract(bigdec).divide(bigDecimal, 2, RoundingMode.DOWN)
        for (i3 in arrayList.indices) {
            arrayList.set(i3, arrayList.get(i3).add(residual))
        }
        var bigDecimall = BigDecimal.valueOf(0L)
        val it2 = arrayList.iterator()
        while (it2.hasNext()) {
            bigDecimall = bigDecimall.add(it2.next())
        }
        // Whatever is still left goes to one randomly chosen share.
        val residual2 = amount.subtract(bigDecimall)
        // For 10.00 in 3 shares, each share is 3.33 and the sum is 9.99. The even residual, 0.01
        // divided by 3, rounds down to 0.00, so the final 0.01 lands on one random share.
        val index = Random.nextInt(arrayList.size)
        arrayList.set(index, arrayList.get(index).add(residual2))
        return arrayList
    }
}
