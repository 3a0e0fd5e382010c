package o

/** An address as the MELRIVEL ID's address form ([AddressModel]) edits it; each field may still be empty. */
data class AddressRecord(
    var firstName: String?,
    var lastName: String?,
    var street: String?,
    var postalCode: String?,
    var city: String?,
    var country: String?,
)
