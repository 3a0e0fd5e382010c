package o

/** The registration screens' other name for the phone number entry view model. */
typealias EnterPhoneNumberViewModel = common.PhoneNumberViewModel
