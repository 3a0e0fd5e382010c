/*
 * Base presenter for a person-to-person amount screen. It tracks the selected contact and the
 * entered amount and tells the view whether together they allow the action. Sending, emoji
 * handling and module errors are left to subclasses. Contact changes pass through an observable
 * delegate, so validity is recomputed on each real change. setAmount recomputes validity right
 * after updating the amount.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.scheme.sdk.model.Name
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import java.math.BigDecimal
import java.util.UUID
import kotlin.properties.Delegates

abstract class P2PPresenterBase<T : P2PScreen.P2PView> constructor(
    val am: AccountManager,
    val hm: Handler,
    protected val helper: Session,
    protected val interactorProvider: InteractorProvider,
    ordersSyncHandler: OrdersSyncHandler,
    accountStorage: AccountStorage,
    spamService: SpamService,
    balanceWatchers: BalanceWatchers,
    paymentConfig: PaymentConfig,
    transferSettings: TransferSettings,
    userInfoRepository: UserInfoRepository,
    displayMessageProcessor: DisplayMessageProcessor,
    magiclinkCache: MagiclinkCache,
    context: Context,
    registeredContactDetailsManager: RegisteredContactDetailsManager,
) : BaseAmountPresenter<T>(
    accountStorage,
    spamService,
    userInfoRepository,
    displayMessageProcessor,
    magiclinkCache,
    am,
    context,
    balanceWatchers,
    registeredContactDetailsManager,
    ordersSyncHandler,
    paymentConfig,
    transferSettings
), P2PScreen.P2PContract {
    /**
     * Set once an emoji is chosen; nothing in this class resets it, and it is reported through
     * getTrackingParams.
     */
    private var didUseEmoji: Boolean = false

    /**
     * The observer fires only when the new value is not equal to the old one, so assigning an
     * equal contact does not call the view.
     */
    private var selectedContact: ContactDetailsDto? by Delegates.observable<ContactDetailsDto?>(null) { _, oldValue, newValue ->
        if (newValue != oldValue) updateAmountValid()
    }

    private fun updateAmountValid() {
        // Valid only with a contact and a strictly positive amount; a null amount, or 0.00
        // (compareTo gives 0), yields false.
        val amountValid = selectedContact != null
                && getAmount()?.compareTo(BigDecimal.ZERO)?.let { it > 0 } == true
        view?.onAmountValid(amountValid)
    }

    final override fun setAmount(amount: BigDecimal) {
        updateAmount(amount)
        updateAmountValid()
    }

    final override fun onContactRemoved() {
        Analytics.log("P2PPresenter", "Removed unknown contact details from selected contact")
        selectedContact = null
    }

    final override fun onDeleteContact() {
        tracker().trackAction("deleteContact", view)
        selectedContact = null
        view?.onContactDeleted()
    }

    final override fun onContactUpdated(username: String, name: Name) {
        Analytics.log("P2PPresenter", "Updated selected contact with unknown contact details")
        selectedContact = ContactDetailsDto(ContactNames.displayName(name), PhoneNumbers.normalize(username))
    }

    final override fun onReceiverMissing() {
        // The action is disabled first. Without a contact it is only logged and stays disabled.
        // Otherwise each call sends with a fresh random key.
        view?.onAmountValid(false)
        val tmpSelectedContact = selectedContact
            ?: return Analytics.logError("P2PPresenter", "Trying to perform p2p request action but receiver is missing!")
        val key = UUID.randomUUID()
        sendRequest(key, getAmount(), tmpSelectedContact, isNewContact = false)
    }

    final override fun onRequestSuccess(
        key: UUID,
        amount: BigDecimal,
        contact: ContactDetailsDto,
    ) {
        // The caller's key is reused, and the contact is flagged as new.
        sendRequest(key, amount, contact, isNewContact = true)
    }

    fun onRequestFailure(
        throwable: Throwable,
        key: UUID,
        amount: BigDecimal,
        contact: ContactDetailsDto,
    ) {
        // The action is re-enabled for every error type. ModuleError goes to the subclass, and
        // anything else shows a generic alert built from three strings.
        view?.onAmountValid(true)
        when (throwable) {
            is ModuleError ->
                onModuleError(throwable, key, amount, contact)
            else -> {
                val title = helper.string(R.string.pkapp_Notifications_inapp_systemalert_02_79)
                val message = helper.string(R.string.pkapp_Notifications_inapp_systemalert_02_80)
                val button = helper.string(R.string.pkapp_Notifications_inapp_systemalert_02_81)
                view?.showError(title, message, button)
            }
        }
    }

    @Suppress("MagicNumber")
    protected fun onEmojiSelected(emoji: String) {
        // The emoji is resolved through interactorProvider and sent without a deeplink.
        val unicode = interactorProvider.resolve(emoji)
        sendEmoji(unicode, null)
    }

    fun showP2PConfirmation() {
        view?.showConfirmation(
            helper.string(R.string.pkapp_p2pConfirmationBadConnectivity_text),
            helper.string(R.string.pkapp_p2pConfirmationFailure_button),
            null
        )
        // The confirmation is shown with no third argument, then the action is re-enabled.
        view?.onAmountValid(true)
    }

    final override fun onContactSelected(contact: ContactDetailsDto) {
        // The view gets the contact before the field changes, so the validity callback from the
        // observer arrives after onContact.
        view?.onContact(contact)
        selectedContact = contact
    }

    override fun onDetach() {
        super.onDetach()
        // The parent's detach runs before the subclass hook.
        onViewDetached()
    }

    final override fun onEmojiChosen(emoji: String) {
        didUseEmoji = true
        tracker().trackEvent("addEmoji", mapOf("emoji" to emoji))
    }

    /**
     * Adds didUseEmoji as "true" or "false" to the map returned by the parent.
     */
    final override fun getTrackingParams(): MutableMap<String, String> = super.getTrackingParams().apply {
        put("didUseEmoji", didUseEmoji.toString())
    }

    abstract fun sendEmoji(unicode: String, deeplinkUrl: String?)

    abstract fun sendRequest(
        key: UUID,
        amount: BigDecimal?,
        contact: ContactDetailsDto,
        isNewContact: Boolean,
    )

    abstract fun onViewDetached()

    abstract fun onModuleError(
        moduleError: ModuleError,
        key: UUID,
        amount: BigDecimal?,
        contact: ContactDetailsDto,
    )

    /**
     * Always returns false, so no text input is handled at this level.
     */
    final override fun handleText(text: String): Boolean = false
}
