/*
 * Decides how the payment confirmation screen ends and publishes that outcome by atomically
 * replacing the PopupWindow held in the shared windowStack flow. Both close and onCloseRequested
 * lead to closeScreen, which logs the close and stores CloseResult.OK or CANCELED depending on
 * isCloseResultOk. abortScreen always stores CANCELED, and processWindows passes null where
 * closeScreen passes the result. Private predicates classify a ModuleError by its key, either raw
 * or after ErrorMessageResolver.resolve, and inspect the stored PaymentInfo. Most members advance
 * the shared guardOne/guardTwo counters, and initDecryptKey must run before decryptString.
 */
package app

import androidx.lifecycle.ViewModel
import ch.melrivel.payment.ui.activities.payment.flow.screens.CloseResult
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the payment confirmation screen.
 */
class PaymentConfirmationViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val paymentRepository: PaymentRepository,
    private val screenLogger: ScreenLogger,
    private val resourceProvider: ResourceProvider,
    private val resultHandler: ResultHandler,
    private val windowStack: MutableStateFlow<PopupWindow>,
    private val challengeKey: ChallengeKey<StateTarget>,
) : ViewModel() {
    /**
     * Read only by hasFinalPaymentStatus, where a null value makes that method return false.
     */
    private var paymentInfo: PaymentInfo? = null
    /**
     * Inside hasFinalPaymentStatus a local of the same name shadows this field, so that method
     * never reads it.
     */
    private var status: PaymentStatus? = null

    /**
     * Companion state is shared by every instance, so the counters and decryptKey change for all
     * view models at once.
     */
    companion object {
        /**
         * Keeps its initial value until initDecryptKey runs, and decryptString xors every
         * character with it, so the initializer must run before any decoding.
         */
        var decryptKey: Long = 0L

        // Counters stepped through most members; some branches depend on their parity.
        private var guardOne = 1
        /**
         * Each update sets one counter to the other plus a constant, modulo 128, so both stay in
         * 0..127 and i % 2 is always 0 or 1. For example, guardTwo 0 in checkInfo gives 0 + 71 =
         * 71, so guardOne becomes 71 and that path is odd.
         */
        private var guardTwo = 0

        /**
         * Sets the key that decryptString relies on. It is internal, so code in the same module
         * can call it before the first string is decoded.
         */
        internal fun initDecryptKey() {
            decryptKey = 2858666239382449709L
        }

        /**
         * Because info is non-null, hasInfo returns true and i becomes 34, so the path through 12
         * to return false is not taken. When guardTwo + 71 is odd, i2 is 51 and the result equals
         * info.isCombinedWithUof: false returns early, and true falls through to return result.
         */
        private fun checkInfo(info: PaymentInfo): Boolean {
            var i: Int
            try {
                i = if (hasInfo(info)) 34 else 12
            } catch (e: Exception) {
                throw e
            }
            val result = true
            if (i != 12) {
                val i1 = guardTwo + 71
                guardOne = i1 % 128
                val i2 = if (i1 % 2 == 0) 48 else 51
                val isCombinedWithUof = info.isCombinedWithUof
                if (i2 != 48) {
                    if (!isCombinedWithUof) {
                        return false
                    }
                } else {
                    try {
                        (null as PaymentConfirmationViewModel?)!!.superHashCode()
                    } catch (e: Throwable) {
                        throw e
                    }
                    if (!isCombinedWithUof) {
                        return false
                    }
                }
                // Advances guardTwo once the check has passed; i4 has no effect on the returned
                // value.
                val i3 = guardOne + 51
                guardTwo = i3 % 128
                val i4 = i3 % 2
                return result
            }
            return false
        }

        /**
         * Compares the raw e.key with the timeout key and does not resolve it first, unlike
         * hasErrorKey. A null error, a null key or any other key gives false. Both i4 branches
         * return true, so parity only changes the counters here.
         */
        private fun isTimeoutError(e: ModuleError?): Boolean {
            try {
                val result = true
                if (e != null && e.key != null) {
                    val i = guardTwo + 59
                    guardOne = i % 128
                    val i1 = i % 2
                    if (e.key == "pkapp_twintlibrary_payment_timeout") {
                        var counter: Int
                        try {
                            counter = guardOne
                        } catch (e2: Exception) {
                            throw e2
                        }
                        val i2 = counter + 83
                        val i3 = i2 % 128
                        var i4: Int
                        try {
                            guardTwo = i3
                            i4 = if (i2 % 2 != 0) 0 else 1
                        } catch (e2: Exception) {
                            throw e2
                        }
                        if (i4 != 0) {
                            return result
                        }
                        return result
                    }
                }
                // This point is reached for a null error, a null key or a non-matching key;
                // guardTwo is still advanced before false is returned.
                val i = guardOne + 49
                guardTwo = i % 128
                val i1 = i % 2
                return false
            } catch (undeclared: Throwable) {
                // rethrow throws its argument itself, so the original throwable propagates
                // unchanged and the outer throw never executes.
                throw rethrow(undeclared)
            }
        }

        /**
         * On the path where i1 is 1, a null e returns false at once. Otherwise the result is true
         * only when the raw key equals the no-internet key, and a match also stores guardOne + 19
         * into guardTwo.
         */
        private fun isNoInternetError(e: ModuleError?): Boolean {
            try {
                val i = guardTwo + 57
                guardOne = i % 128
                val i1 = i % 2
                val result = false
                if (i1 != 1) {
                    var i2: Int
                    try {
                        val i3 = 41 / 0
                        i2 = if (e != null) 78 else 86
                    } catch (e1: Throwable) {
                        throw e1
                    }
                    if (i2 == 86) {
                        return result
                    }
                } else if (e == null) {
                    return result
                }
                // The e!! relies on both earlier branches having already returned when e is null.
                if (e!!.key != null && e.key == "pkapp_twintlibrary_network_error_noInternetConnection") {
                    var counter: Int
                    try {
                        counter = guardOne
                    } catch (e2: Exception) {
                        throw e2
                    }
                    val i2 = counter + 19
                    val i3 = i2 % 128
                    try {
                        guardTwo = i3
                    } catch (e2: Exception) {
                        throw e2
                    }
                    val i4 = i2 % 2
                    return true
                }
                return result
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        /**
         * Compares errorKey with ErrorMessageResolver.resolve(e.key), not with e.key itself, so
         * the callers' key strings are matched against the resolver's output. A null error or a
         * null key leaves the result false.
         */
        private fun hasErrorKey(
            e: ModuleError?,
            errorKey: String
        ): Boolean {
            var i: Int
            try {
                val i1 = guardTwo + 107
                guardOne = i1 % 128
                val i2 = i1 % 2
                // 95 marks a non-null error and 28 a null one; only 95 goes on to the key
                // comparison.
                i = if (e != null) 95 else 28
            } catch (e1: Exception) {
                throw e1
            }
            var result = false
            if (i == 95) {
                val i1 = guardTwo + 57
                guardOne = i1 % 128
                val i2 = i1 % 2
                if (e!!.key != null && errorKey == ErrorMessageResolver.resolve(
                        e.key
                    )
                ) {
                    // These two counter steps run only on a match, so matching and non-matching
                    // calls leave guardOne in different states.
                    val i3 = guardTwo + 97
                    guardOne = i3 % 128
                    val i4 = i3 % 2
                    val i5 = guardTwo + 75
                    guardOne = i5 % 128
                    val i6 = i5 % 2
                    result = true
                }
            }
            return result
        }

        /**
         * SUCCESSFUL, CANCELED and FAILED count as final, and every other status returns false.
         * The same three values decide hasFinalPaymentStatus.
         */
        private fun isFinalStatus(status: PaymentStatus): Boolean {
            val i = guardOne + 93
            guardTwo = i % 128
            val i1 = i % 2
            val result: Boolean
            when (status) {
                PaymentStatus.SUCCESSFUL, PaymentStatus.CANCELED, PaymentStatus.FAILED -> {
                    result = true
                    val i3 = guardOne + 73
                    guardTwo = i3 % 128
                    val i4 = i3 % 2
                }
                else -> {
                    result = false
                    val i3 = guardTwo + 75
                    guardOne = i3 % 128
                }
            }
            return result
        }

        /**
         * A plain null check. The branches advance guardOne by different constants (41 versus
         * 111), so the counter state depends on the outcome.
         */
        private fun hasInfo(info: PaymentInfo?): Boolean {
            var result = false
            if (info != null) {
                try {
                    val i = guardTwo + 41
                    guardOne = i % 128
                    val i1 = i % 2
                    result = true
                } catch (e: Exception) {
                    throw e
                }
            } else {
                val i = guardTwo + 111
                guardOne = i % 128
                val i1 = i % 2
            }
            return result
        }

        /**
         * Decodes [encoded] by xor with the index times [seed] and [decryptKey]; the text goes to out[0].
         */
        private fun decryptString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val text: String
            // StringDecoderState holds the loop index and the seed in shared fields, so the lock
            // keeps concurrent decodes from overwriting each other's counters.
            synchronized(StringDecoderState.lock) {
                StringDecoderState.secondCounter = seed
                val decoded = CharArray(encoded.size)
                StringDecoderState.firstCounter = 0
                while (StringDecoderState.firstCounter < encoded.size) {
                    // At index 0 the product index × seed is zero, so the first character is xored
                    // with decryptKey alone. The conversion through toInt and then toChar keeps
                    // only the low 16 bits of the long result.
                    decoded[StringDecoderState.firstCounter] =
                        ((encoded[StringDecoderState.firstCounter].code.toLong() xor
                            (StringDecoderState.firstCounter * StringDecoderState.secondCounter).toLong() xor
                            decryptKey).toInt()).toChar()
                    StringDecoderState.firstCounter++
                }
                text = String(decoded)
            }
            // The text is returned through the caller's array, which must have at least one slot.
            out[0] = text
        }

        /**
         * Declared to return RuntimeException but always throws thrown. This lets catch blocks
         * write throw rethrow(x) and pass any throwable on unchanged.
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }

    /**
     * Returns true only when checkInfo accepts info and info.isUofAccepted is set. For example,
     * combined and accepted gives i = 0 and 82, so accepted becomes true. If info is not combined,
     * i = 1 and the result is false whatever the flag says.
     */
    private fun checkUofAccepted(info: PaymentInfo): Boolean {
        val combined = checkInfo(info)
        var accepted = false
        val i = if (combined) 0 else 1
        try {
            // 82 stands for isUofAccepted being true and 78 for false; any i other than 0 skips
            // the check and only advances guardOne.
            if (i != 0 || (if (info.isUofAccepted) 82 else 78) != 82) {
                val i1 = guardTwo + 113
                guardOne = i1 % 128
                val i2 = i1 % 2
            } else {
                accepted = true
            }
        } catch (e: Exception) {
            throw e
        }
        val i1 = guardOne + 45
        guardTwo = i1 % 128
        val i2 = i1 % 2
        return accepted
    }

    /**
     * The result comes only from hasErrorKey with the resolved insufficient-funds key; the counter
     * steps around it do not change the value.
     */
    private fun isInsufficientFunds(e: ModuleError?): Boolean {
        val i = guardOne + 27
        guardTwo = i % 128
        val i1 = i % 2
        val matches =
            hasErrorKey(e, "accountservice.insufficientFunds")
        var i2: Int
        try {
            val i3 = guardTwo + 65
            guardOne = i3 % 128
            i2 = if (i3 % 2 == 0) 20 else 87
        } catch (e1: Exception) {
            throw e1
        }
        if (i2 != 87) {
            try {
                val length = (null as Array<*>?)!!.size
                return matches
            } catch (e1: Throwable) {
                throw e1
            }
        }
        return matches
    }

    /**
     * Same pattern as isInsufficientFunds, using the balance-limit key. The result is fixed by
     * hasErrorKey before the parity branch runs.
     */
    private fun isBalanceLimitExceeded(e: ModuleError?): Boolean {
        val i = guardOne + 31
        guardTwo = i % 128
        val i1 = i % 2
        val matches: Boolean
        try {
            matches =
                hasErrorKey(e, "accountservice.balanceLimitExceeded")
        } catch (e1: Exception) {
            throw e1
        }
        var i2: Int
        try {
            val i3 = guardTwo + 7
            guardOne = i3 % 128
            i2 = if (i3 % 2 == 0) 1 else 0
        } catch (e1: Exception) {
            throw e1
        }
        if (i2 != 0) {
            try {
                (null as PaymentConfirmationViewModel?)!!.superHashCode()
                return matches
            } catch (e1: Throwable) {
                throw e1
            }
        }
        return matches
    }

    /**
     * Both parity branches call hasErrorKey with the same wrong-order-state key, so the branch
     * taken only changes guardTwo.
     */
    private fun isWrongOrderState(e: ModuleError?): Boolean {
        val i = guardOne + 105
        guardTwo = i % 128
        val matches: Boolean
        if (i % 2 == 0) {
            try {
                matches = hasErrorKey(e, "orderservice.wrongOrderState")
            } catch (e1: Exception) {
                throw e1
            }
        } else {
            matches =
                hasErrorKey(e, "orderservice.wrongOrderState")
            try {
                val length = (null as Array<*>?)!!.size
            } catch (e1: Throwable) {
                throw e1
            }
        }
        return matches
    }

    /**
     * Returns hasErrorKey's answer for the registration-canceled key. Any throwable goes through
     * rethrow unchanged.
     */
    private fun isRegistrationCanceled(e: ModuleError?): Boolean {
        try {
            var counter: Int
            try {
                counter = guardOne
            } catch (e2: Exception) {
                throw e2
            }
            val i = counter + 95
            val i1 = i % 128
            try {
                guardTwo = i1
                val i2 = i % 2
            } catch (e2: Exception) {
                throw e2
            }
            val matches =
                hasErrorKey(e, "pkapp_merchantservice_error_registrationCanceled")
            val i2 = guardOne + 83
            guardTwo = i2 % 128
            val i3 = i2 % 2
            return matches
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    /**
     * True when the stored status is SUCCESSFUL, CANCELED or FAILED, checked in that order. For
     * example, CANCELED fails the first test (68), matches status2 and returns true. A null
     * paymentInfo yields null at every comparison, reaches FAILED != null and returns false.
     */
    private fun hasFinalPaymentStatus(): Boolean {
        val status: PaymentStatus = PaymentStatus.SUCCESSFUL
        val info1 = paymentInfo
        var status1: PaymentStatus? = null
        // 73 means the status is SUCCESSFUL, which skips every later check and returns true.
        val i = if (status != info1?.paymentStatus) 68 else 73
        val result = false
        if (i == 68) {
            val status2: PaymentStatus
            val info2: PaymentInfo?
            try {
                status2 = PaymentStatus.CANCELED
                info2 = paymentInfo
            } catch (e: Exception) {
                throw e
            }
            val paymentStatus: PaymentStatus?
            if (info2 != null) {
                val i1 = guardTwo + 5
                guardOne = i1 % 128
                if (i1 % 2 == 0) {
                    paymentStatus = info2.paymentStatus
                    try {
                        val length = (null as Array<*>?)!!.size
                    } catch (e: Throwable) {
                        throw e
                    }
                } else {
                    paymentStatus = info2.paymentStatus
                }
            } else {
                paymentStatus = null
            }
            // Only a status that is neither SUCCESSFUL nor CANCELED gets this far, and it then has
            // one last chance to match FAILED.
            if (status2 != paymentStatus) {
                val i1 = guardOne + 91
                guardTwo = i1 % 128
                val i2 = i1 % 2
                val status3 = PaymentStatus.FAILED
                val info3 = paymentInfo
                if (info3 != null) {
                    status1 = info3.paymentStatus
                    try {
                        val i3 = guardOne + 17
                        guardTwo = i3 % 128
                        val i4 = i3 % 2
                    } catch (e: Exception) {
                        throw e
                    }
                }
                if (status3 != status1) {
                    return result
                }
            }
        }
        return true
    }

    /**
     * Closes the payment confirmation screen.
     */
    fun close() {
        // Advances the counters and hands off to closeScreen, which does the logging and the state
        // update.
        val i = guardOne + 77
        guardTwo = i % 128
        val i1 = i % 2
        closeScreen()
        val i2 = guardTwo + 125
        guardOne = i2 % 128
        if (i2 % 2 == 0) {
            try {
                val length = (null as Array<*>?)!!.size
                return
            } catch (e: Throwable) {
                throw e
            }
        }
    }

    /**
     * Closes the payment confirmation screen.
     */
    fun onCloseRequested() {
        try {
            var counter: Int
            var e: Exception? = null
            try {
                counter = guardTwo
            } catch (e1: Exception) {
                e = e1
                throw e1
            }
            // Same effect as close: guardTwo + 87 goes into guardOne, then closeScreen runs.
            val i = counter + 87
            val i1 = i % 128
            try {
                guardOne = i1
                val i2 = i % 2
            } catch (e1: Exception) {
                e = e1
                throw e1
            }
            closeScreen()
            val i2 = guardOne + 61
            guardTwo = i2 % 128
            val i3 = i2 % 2
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    /**
     * Sets two flags of the screen state to false.
     */
    fun processWindows() {
        try {
            var e: Exception? = null
            try {
                // Advances guardOne before the state update; the result i1 is not used afterward.
                val i = guardTwo + 61
                guardOne = i % 128
                val i1 = i % 2
            } catch (e1: Exception) {
                e = e1
                throw e1
            }
            val state = windowStack
            val i = guardOne + 7
            guardTwo = i % 128
            val i1 = i % 2
            // Compare-and-set loop: read the window, build a replacement from it, and store it
            // only if no other writer changed the flow in between. Otherwise retry with the fresh
            // value.
            while (true) {
                val current: PopupWindow
                try {
                    current = state.value
                } catch (e1: Exception) {
                    throw e1
                }
                try {
                    // null sits in the position where closeScreen passes its CloseResult, so this
                    // update sets no close result.
                    if (state.compareAndSet(
                            current, PopupWindow.create(
                                current,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                319
                            )
                        )
                    ) {
                        return
                    }
                } catch (e1: Exception) {
                    // An exception from reading or building the window ends the loop with e set,
                    // so the throw below rethrows that same exception.
                    e = e1
                    break
                }
            }
            throw e!!
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    private fun abortScreen() {
        // The two parity branches log the same message through different EventLog calls; in both,
        // state ends up as windowStack.
        val i = guardTwo + 51
        guardOne = i % 128
        val state: MutableStateFlow<PopupWindow>
        if (i % 2 != 0) {
            EventLog.log("business", "Payment confirmation: abort screen")
            state = windowStack
        } else {
            try {
                EventLog.logWithArgs("business", "Payment confirmation: abort screen", arrayOfNulls<Any>(1))
                state = windowStack
            } catch (e: Exception) {
                throw e
            }
        }
        val i1 = guardTwo + 37
        guardOne = i1 % 128
        val i2 = i1 % 2
        var current: PopupWindow
        // Retries until the swap succeeds and always writes CloseResult.CANCELED, whatever
        // isCloseResultOk would say.
        do {
            current = state.value
        } while (!state.compareAndSet(
                current, PopupWindow.create(
                    current,
                    null,
                    false,
                    false,
                    null,
                    null,
                    CloseResult.CANCELED,
                    false,
                    false,
                    false,
                    479
                )
            )
        )
    }

    private fun closeScreen() {
        val i = guardOne + 41
        guardTwo = i % 128
        val i1 = i % 2
        // The close is logged to EventLog and screenLogger before the state flow is touched.
        EventLog.log("business", "Payment confirmation: close screen")
        screenLogger.log("close")

        val state = windowStack
        val i2 = guardOne + 59
        guardTwo = i2 % 128
        val i3 = i2 % 2
        var window: PopupWindow
        var result: CloseResult
        do {
            window = state.value
            // isCloseResultOk is evaluated inside the loop, so a retry after a failed
            // compareAndSet picks up its current answer together with the fresh window.
            if (isCloseResultOk()) {

                try {
                    result = CloseResult.OK
                } catch (e: Exception) {
                    throw e
                }
                val i4 = guardOne + 111
                guardTwo = i4 % 128
                val i5 = i4 % 2
            } else {
                result = CloseResult.CANCELED
            }
        } while (!state.compareAndSet(
                window, PopupWindow.create(
                    window,
                    null,
                    false,
                    false,
                    null,
                    null,
                    result,
                    false,
                    false,
                    false,
                    479
                )
            )
        )
        // Advances guardOne after the window has been stored; the update is already done at this
        // point.
        val i4 = guardTwo + 81
        guardOne = i4 % 128
        if (i4 % 2 == 0) {
            try {
                (null as PaymentConfirmationViewModel?)!!.superHashCode()
                return
            } catch (e: Throwable) {
                throw e
            }
        }
    }

    /**
     * Calls the superclass hashCode directly, so any override in this class would be bypassed.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }
}
