package app

import android.os.Bundle
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse
import ch.melrivel.issuing.walletapp.retrofit.api.FileNetworkService
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.BankConnectionRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.DocTypeInfo
import ch.melrivel.issuing.walletapp.retrofit.model.LsvDataRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PrivateCustomerRequestInfo
import o.BankConnectionService
import o.LsvLightRegistrationContract
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.util.Locale
import java.util.UUID

/**
 * The LSV light registration (direct debit from the partner bank chosen in the bank list): it keeps
 * what the steps gather (the customer's details, the IBAN and the photos of the bank card) and leads
 * through them in order: personal details, bank card, conditions. The last step sends the
 * registration, and the flow ends on the bank verification result.
 */
class LsvLightRegistrationCoordinatorPresenter(
    private val issuer: SmartphoneNetworkService,
    private val files: FileNetworkService,
    private val bankConnectionService: BankConnectionService,
) : LsvLightRegistrationContract.Presenter {

    private var view: LsvLightRegistrationContract.View? = null
    var customer: PrivateCustomerRequestInfo? = null
        private set
    var iban: String = ""
        private set
    var frontImage: ByteArray = ByteArray(0)
        private set
    var backImage: ByteArray = ByteArray(0)
        private set

    val partnerBank: PartnerBankResponse?
        get() = bankConnectionService.partnerBank

    override fun attach(view: LsvLightRegistrationContract.View, savedInstanceState: Bundle?) {
        this.view = view
        // The bank name is shown uppercased only when the partner bank has one.
        partnerBank?.merchantName?.let { view.showTitle(it.uppercase(Locale.getDefault())) }
        // The first step is shown only on a fresh start, not when restoring saved state.
        if (savedInstanceState == null) view.showPersonalDetails()
    }

    override fun detach() {
        view = null
    }

    fun onPersonalDetailsDone(customer: PrivateCustomerRequestInfo) {
        this.customer = customer
        view?.showCardForm()
    }

    fun setFrontImage(bytes: ByteArray) {
        frontImage = bytes
    }

    fun setBackImage(bytes: ByteArray) {
        backImage = bytes
    }

    fun onCardFormDone(iban: String) {
        this.iban = iban
        view?.showConditions()
    }

    /**
     * Uploads the two photos of the bank card, then sends the bank connection: the IBAN at the
     * partner bank with the photos' documents, and the customer's details.
     */
    suspend fun register(): Response<Unit> {
        val front = upload(DocTypeInfo.BANK_CARD_FRONT, frontImage)
        val back = upload(DocTypeInfo.BANK_CARD_BACK, backImage)
        val connection = LsvDataRequestInfo(iban, documentBackUuid = back, documentFaceUuid = front,
            merchantUuid = partnerBank?.merchantUuid)
        return issuer.createSecureBankConnection(BankConnectionRequestInfo(connection, customer!!))
    }

    fun onRegistered() {
        // With no partner bank, the path becomes
        // "/topUpCredit/lsvLight/BANK_NOT_FOUND/registrationConfirmation".
        view?.showResult(String.format("/topUpCredit/lsvLight/%s/registrationConfirmation",
            partnerBank?.merchantName ?: "BANK_NOT_FOUND"))
    }

    private suspend fun upload(type: DocTypeInfo, image: ByteArray): UUID? {
        val name = "$type.jpg"
        val part = MultipartBody.Part.createFormData("file", name, image.toRequestBody("image/jpeg".toMediaType()))
        return files.uploadDocument(type, part, name, "image/jpeg").body()?.uuid
    }
}
