package shared

import o.AddressRecord

/**
 * The MELRIVEL ID's addresses as its address page edits them: the one on the page, all of them
 * (a changed one may not repeat another) and the default shipping address.
 */
internal class ObneVanDetails(
    var address: AddressRecord?,
    val addresses: List<AddressRecord>,
    val shippingAddress: AddressRecord?,
)
