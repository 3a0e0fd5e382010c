package o

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

public class ExtraBinder @Inject constructor() {

    public companion object {

        @JvmStatic
        public fun create(value: Double): BundleValue {
            // Both 0.0 and -0.0 produce EmptyValue.
            return if (value == 0.0) {
                EmptyValue()
            } else {
                AmountSplitter().apply {
                    // BigDecimal.valueOf uses the shortest decimal form and DOWN truncates, so
                    // 19.999 becomes 19.99 and 0.1 becomes 0.10.
                    amount = BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN)
                }
            }
        }
    }
}
