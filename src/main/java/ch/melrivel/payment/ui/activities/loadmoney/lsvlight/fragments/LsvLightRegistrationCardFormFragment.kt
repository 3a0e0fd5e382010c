/*
 * Kotlin view of the bank card step: it passes user input to the injected CardFormPresenter and
 * shows what the presenter sends back. The presenter is attached once the layout is inflated. From
 * then on, IBAN edits, delete taps and the continue tap become presenter calls. A tap on either
 * card field starts the card capture activity with its own request code. onActivityResult uses
 * that code to send the returned photo bytes to the front or back handler. The presenter in turn
 * calls the show and clear methods, which switch each side between its entry field and its photo
 * preview.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import app.CardCaptureActivity
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.business.banks.lsvlight.registration.enums.CardCaptureMode
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import ch.melrivel.scheme.sdk.model.AssetType
import com.google.android.material.textfield.TextInputLayout
import common.BaseContract.BasePresenter
import common.TextWatcherAdapter
import java.util.UUID
import javax.inject.Inject
import o.ContentLayout
import o.ImageLoaderFactory
import o.LsvLightRegistrationContract.CardFormPresenter
import o.LsvLightRegistrationContract.CardFormView

/**
 * The bank card step of the LSV light registration: the IBAN and a photo of each side of the bank
 * card, taken on the card capture screen; a photo taken shows in its preview with a button that deletes it.
 */
@ContentLayout(R.layout.fragment_load_money_lsv_light_card_form)
class LsvLightRegistrationCardFormFragment : BaseContentLoaderFragment(), CardFormView {

    @BindView(R.id.lsv_light_ll_photo_preview_front) lateinit var llFrontPreview: RelativeLayout
    @BindView(R.id.lsv_light_ll_photo_preview_back) lateinit var llBackPreview: RelativeLayout
    @BindView(R.id.lsv_light_et_card_back) lateinit var etCardBack: EditText
    @BindView(R.id.lsv_light_et_card_front) lateinit var etCardFront: EditText
    @BindView(R.id.ibanInput) lateinit var ibanInput: TextInputLayout
    @BindView(R.id.lsv_light_iv_card_front) lateinit var cardFrontView: ImageView
    @BindView(R.id.lsv_light_iv_card_back) lateinit var cardBackView: ImageView
    @BindView(R.id.lsv_light_bt_delete_photo) lateinit var btnDeletePhotoFront: ImageButton
    @BindView(R.id.lsv_light_bt_delete_photo_back) lateinit var btnDeletePhotoBack: ImageButton
    @BindView(R.id.lsv_light_bt_card_form_continue) lateinit var btnContinue: Button
    @BindView(R.id.iv_lsv_light_bank_banner) lateinit var bankBanner: ImageView

    @Inject lateinit var presenter: CardFormPresenter
    @Inject lateinit var imageLoaderFactory: ImageLoaderFactory

    override fun getPresenter(): BasePresenter = presenter

    override fun onBaseLayoutInflated() {
        // Attaching first means the presenter already holds this view when the listeners set below
        // start calling it.
        presenter.attachView(this)
        ibanInput.editText?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty string, so the presenter always
                // receives a non-null IBAN text.
                presenter.onIbanChanged(s?.toString().orEmpty())
            }
        })
        // Front and back use distinct request codes, 21 and 22, so onActivityResult can tell which
        // side a returned photo belongs to.
        etCardFront.setOnClickListener { startActivityForResult(cardCapture(CardCaptureMode.BANK_CARD_FRONT), REQUEST_FRONT) }
        etCardBack.setOnClickListener { startActivityForResult(cardCapture(CardCaptureMode.BANK_CARD_BACK), REQUEST_BACK) }
        btnDeletePhotoFront.setOnClickListener { presenter.onFrontCleared() }
        btnDeletePhotoBack.setOnClickListener { presenter.onBackCleared() }
        btnContinue.setOnClickListener { presenter.onContinueClicked() }
    }

    /**
     * The mode goes to the capture screen as the enum constant's name string under "CAPTURE_MODE",
     * e.g. "BANK_CARD_FRONT" for the front tap.
     */
    private fun cardCapture(mode: CardCaptureMode) =
        Intent(requireContext(), CardCaptureActivity::class.java).putExtra("CAPTURE_MODE", mode.name)

    /** The capture screen returns the photo's bytes as its result's "CAPTURE_PHOTO_DATA" extra. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bytes = data?.getByteArrayExtra("CAPTURE_PHOTO_DATA")
        // A cancelled capture, or a result without photo bytes, calls nothing, so whatever photo
        // was shown before stays.
        if (resultCode != Activity.RESULT_OK || bytes == null) return
        // Results for any other request code fall through without effect.
        when (requestCode) {
            REQUEST_FRONT -> presenter.onFrontImage(bytes)
            REQUEST_BACK -> presenter.onBackImage(bytes)
        }
    }

    override fun showBankBanner(logoUuid: UUID) {
        imageLoaderFactory.create(this).load(AssetType.BANNER, logoUuid, bankBanner, HideStrategy.GONE)
    }

    /**
     * All four show and clear methods go through showCardSide. The clear variants pass null, which
     * empties the image and brings the entry field back.
     */
    override fun showFrontImage(image: ByteArray) = showCardSide(cardFrontView, llFrontPreview, etCardFront, image)

    override fun clearFrontImage() = showCardSide(cardFrontView, llFrontPreview, etCardFront, null)

    override fun showBackImage(image: ByteArray) = showCardSide(cardBackView, llBackPreview, etCardBack, image)

    override fun clearBackImage() = showCardSide(cardBackView, llBackPreview, etCardBack, null)

    /** A card side's photo in its preview in place of its field; without a photo the field again. */
    private fun showCardSide(imageView: ImageView, preview: View, field: View, image: ByteArray?) {
        if (image == null) {
            imageView.setImageDrawable(null)
        } else {
            // If the bytes do not decode, decodeByteArray returns null, so the preview is made
            // visible but holds no image.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.size))
        }
        // Preview and field always have opposite visibility: with a photo the preview is VISIBLE
        // and the field GONE, and with null it is the reverse.
        preview.visibility = if (image == null) View.GONE else View.VISIBLE
        field.visibility = if (image == null) View.VISIBLE else View.GONE
    }

    override fun setContinueEnabled(enabled: Boolean) {
        btnContinue.isEnabled = enabled
    }

    override fun showIbanError(message: String?) {
        ibanInput.error = message
        // A non-null message enables the error display through setError. Null clears the text and
        // also switches the error display off.
        if (message == null) ibanInput.isErrorEnabled = false
    }

    override fun showError(e: Throwable) {
        // Errors go through the base fragment's dialogHelperLazy, shown against the hosting
        // activity.
        dialogHelperLazy.get().showError(activity, e)
    }

    /**
     * Request codes that link a capture result to its card side; onActivityResult matches on them.
     */
    private companion object {
        const val REQUEST_FRONT = 21
        const val REQUEST_BACK = 22
    }
}
