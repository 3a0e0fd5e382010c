package core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A contact a split request went to, with the share requested: the P2P result screen lists them.
 */
@Parcelize
data class ReceiverContact(
    val name: String?,
    val phoneNumber: String?,
    val amount: BigDecimal
) : Parcelable
