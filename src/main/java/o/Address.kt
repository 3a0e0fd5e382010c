package o

/** An address as the update-address form holds it ([UpdateAddressUiState]); each field may still be empty. */
data class Address(
    val firstName: String? = null,
    val lastName: String? = null,
    val street: String? = null,
    val zip: String? = null,
    val city: String? = null,
)
