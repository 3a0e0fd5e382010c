/*
 * Builds canned API responses for a demo user, pairing each endpoint path with an optional body
 * through create. Some bodies depend on others: the default account id comes from
 * FinancialAccountsRoute, and the deposit limit's current amount is summed from
 * OrderOverviewRoute's debit entries. Currency strings are produced at runtime by two char-array
 * decoders that keep their working index in shared state, guarded by a lock.
 */
package o

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.issuing.walletapp.model.DeviceConfigResponse
import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.sc.datatransfer.AuthenticationLevel
import ch.melrivel.payment.sc.datatransfer.UserInformation
import ch.melrivel.payment.sc.datatransfer.financialaccount.AccountLimitsResponseBody
import ch.melrivel.payment.sc.datatransfer.financialaccount.BankAccountsResponseBody
import ch.melrivel.payment.sc.datatransfer.financialaccount.FinancialAccountDefaultResponseBody
import ch.melrivel.payment.sc.datatransfer.financialaccount.GetAccountsAndCardsResponseBody
import ch.melrivel.scheme.sdk.model.TransactionSide
import java.math.BigDecimal

/**
 * Four 16-bit key chars for decodeBlockString's rounds; A and C mix into the second char of each
 * pair, D and B into the first.
 */
private const val BLOCK_KEY_A = '\u6c3f'
private const val BLOCK_KEY_B = '\u9035'
private const val BLOCK_KEY_C = '\ufef2'
private const val BLOCK_KEY_D = '\u0bf9'
private const val XOR_KEY = -8050288184364052314L

/**
 * Decodes an obfuscated string literal stored as pairs of enciphered chars.
 */
private fun decodeBlockString(length: Int, chars: CharArray): String =
    synchronized(BlockCipherState.lock) {
        val decoded = CharArray(chars.size)
        // The loop index lives in shared BlockCipherState, so the lock stops concurrent callers
        // from overwriting each other's position.
        BlockCipherState.index = 0
        val block = CharArray(2)
        // Consumes chars two at a time, so the input size must be even; an odd size reads past the
        // end at index + 1.
        while (BlockCipherState.index < chars.size) {
            block[0] = chars[BlockCipherState.index]
            block[1] = chars[BlockCipherState.index + 1]
            // Each of the 16 rounds subtracts a key-mixed value from one half using the other
            // half. sum starts at 58224 and drops by 40503 per round, and toChar keeps only the
            // low 16 bits, so the arithmetic wraps.
            var sum = 58224
            for (round in 0 until 16) {
                val first = block[0].code
                block[1] =
                    (block[1].code - ((first + sum) xor ((first shl 4) + BLOCK_KEY_A.code) xor ((first ushr 5) + BLOCK_KEY_C.code))).toChar()
                val second = block[1].code
                block[0] =
                    (block[0].code - ((second + sum) xor ((second shl 4) + BLOCK_KEY_D.code) xor ((second ushr 5) + BLOCK_KEY_B.code))).toChar()
                sum -= 40503
            }
            decoded[BlockCipherState.index] = block[0]
            decoded[BlockCipherState.index + 1] = block[1]
            BlockCipherState.index += 2
        }
        // Returns only the first length decoded chars, so length must not exceed the input size.
        String(decoded, 0, length)
    }

/**
 * Decodes an obfuscated string literal enciphered with a position-dependent xor.
 */
private fun decodeXorString(key: Int, chars: CharArray): String =
    synchronized(XorCipherState.lock) {
        // Key and index are stored in shared XorCipherState and read back inside the loop, so the
        // lock keeps concurrent calls from mixing keys.
        XorCipherState.key = key
        val decoded = CharArray(chars.size)
        XorCipherState.index = 0
        while (XorCipherState.index < chars.size) {
            // Each char is xored with its position times the key, then with XOR_KEY, and truncated
            // back to 16 bits. At position 0 the position term is zero, so only XOR_KEY's low bits
            // change the first char.
            decoded[XorCipherState.index] =
                ((chars[XorCipherState.index].code xor (XorCipherState.index * XorCipherState.key)).toLong() xor XOR_KEY).toInt().toChar()
            XorCipherState.index++
        }
        String(decoded)
    }

/**
 * Properties initialize once, in declaration order, on first access to Routes. A route can
 * therefore read an earlier route's body, but computed values such as the user path stay fixed
 * from then on.
 */
@Suppress("LargeClass")
object Routes {
    val BnplEligibilityRoute =
        create<GetBnplEligibilityResponseInfo> {
            path = "external/users/current/bnpl-eligibility"
            body =
                GetBnplEligibilityResponseInfo(
                    false,
                )
        }

    val DeviceConfigRoute =
        create<DeviceConfigResponse> {
            // A template with five %s slots, for OS, OS version, phone model, phone family and
            // client version, that a format call must fill; no body is set.
            path = "external/melrivel-issuer/v3/devices/configurations?os=%s&osVersion=%s&phoneModel=%s&phoneFamily=%s&clientVersion=%s"
        }

    val DevicesRoute =
        create<Unit> {
            path = "external/devices/current"
        }

    val FinancialAccountsRoute =
        create<GetAccountsAndCardsResponseBody> {
            path = "external/users/current/financialaccounts"
            body =
                GetAccountsAndCardsResponseBody().apply {
                    this.accounts =
                        listOf(
                            *arrayOf(
                                FinancialAccountEntry().apply {
                                    code = 74
                                    id = "ff320b2abecb11e6a4a6cec0c932ce03"
                                    iban = "CH39 xxxx xxxx xxxx 4916 6"
                                    name = "Demo account"
                                    isEnabled = true
                                    isPrimary = true
                                },
                            ),
                        )
                }
        }

    val ValidFundingsRoute =
        create<BankAccountsResponseBody> {
            path = "external/users/current/validfundings"
            body =
                BankAccountsResponseBody().apply {
                    // An empty list, so the demo user has no valid funding accounts.
                    this.accounts = emptyList()
                }
        }

    val FinancialAccountDefaultsRoute =
        create<FinancialAccountDefaultResponseBody> {
            path = "external/users/current/financialaccounts/defaults"
            body =
                FinancialAccountDefaultResponseBody().apply {
                    // Requires FinancialAccountsRoute, declared above, to have a non-null body
                    // with at least one account; otherwise !! or [0] throws while Routes
                    // initializes. Here it yields the demo account's id.
                    melrivelFinancialAccountId =
                        FinancialAccountsRoute.body!!
                            .accounts[0]
                            .id
                }
        }

    val AccountLimitsRoute =
        create<AccountLimitsResponseBody> {
            path = "external/users/current/limits"

            body =
                AccountLimitsResponseBody().apply {
                    weakLimits =
                        WeakLimit().apply {
                            amount = BigDecimal.valueOf(100)
                            currency =
                                decodeBlockString(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 3,
                                    charArrayOf('\u04c4', '\u9a49', '\ub77c', '\u97fe'),
                                ).intern()
                        }
                    depositLimits =
                        DepositLimit().apply {
                            maxAmount = BigDecimal.valueOf(200)
                            currency =
                                decodeBlockString(
                                    TextUtils.getOffsetAfter("", 0) + 3,
                                    charArrayOf('\u04c4', '\u9a49', '\ub77c', '\u97fe'),
                                ).intern()
                            val scan =
                                OrderOverviewRoute.body!!
                                    .entries
                                    .filter { it.transactionSide == TransactionSide.DEBIT }
                            // Sums requestedAmount over debit entries only; reduce throws if
                            // OrderOverviewRoute has no debit entries.
                            currentAmount = scan.map { it.requestedAmount }.reduce { a, b -> a.add(b) }
                        }
                }
        }

    val CurrentUserRoute =
        create<UserInformation> {
            path = "external/users/current"

            body =
                UserInformation().apply {
                    addedValueServiceUserInformation = AddedValueUserInformation(1, "Demo Weg", "1", "8000", "city", "CHE", "demo@email.com")
                    addedValueServicesEnabled = false
                    agbVersion = BigDecimal("5.00")
                    authenticationLevel = AuthenticationLevel.STRONG
                    birthdate = "2000-01-01"
                    firstName = "Demo"
                    lastName = "Mode"
                    paymentConfirmationLimitAmount = BigDecimal.valueOf(20)
                    paymentConfirmationLimitCurrency =
                        decodeXorString(
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 17628,
                            charArrayOf('\ud0e5', '\u9435', '\u5956'),
                        ).intern()
                    registrationDate = "2022-03-08T08:48:29.000Z"
                    melrivelFinancialAccountId = "df50e94ce67b4740849c28d1b4b589e9"
                }
        }

    val UserRoute =
        create<EmptyResponse> {
            // Formatted once during initialization, so the path keeps whatever id UserIdProvider
            // returned at that moment.
            path = String.format("v1/users/%s/", UserIdProvider.userId())
            body = EmptyResponse()
        }
}
