/*
 * Lets the user pick the payment confirmation threshold from fixed buttons or a custom amount,
 * while an injected presenter owns the choice. A click maps the button id to a
 * PaymentConfirmThreshold value and sends it to onThresholdSelected. The presenter answers with
 * showThreshold, disableThreshold, showError or showCustomDialog, and the custom dialog's numeric
 * input goes back through onCustomValueEntered. Ids and values are mapped both ways, from id to
 * value in onButtonClicked and from value to id through ThresholdButtonId.buttonIdFor, so both
 * mappings must stay in step.
 */
package ch.melrivel.payment.ui.activities.settings.threshold

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import butterknife.BindViews
import butterknife.OnClick
import ch.melrivel.payment.R
import ch.melrivel.payment.business.settings.threshold.PaymentConfirmThreshold
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import o.AmountFormatter
import o.ContentLayout
import o.DialogHelper
import o.InputListener as InputCallback
import o.HintFormatter as LabelFormatter
import o.MvpContract
import o.ConfirmThresholdButtons as ThresholdButtonId
import o.ThresholdContract
import o.DialogDismissListener as ThresholdDialogCancelListener
import o.DialogInputClickListener as ThresholdDialogListener
import o.StringFormatter as ThresholdLabels

@ContentLayout(R.layout.fragment_settings_payment_confirm_threshold)
class SettingsPaymentConfirmThresholdFragment : BaseContentLoaderFragment(), ThresholdContract.ThresholdView {

    @Inject
    lateinit var presenter: ThresholdContract.ThresholdPresenter

    /**
     * The eight threshold buttons in the listed id order; showThreshold and disableThreshold find
     * entries in this list by view id.
     */
    @BindViews(R.id.buttonConfirmThresholdNever, R.id.buttonConfirmThreshold10, R.id.buttonConfirmThreshold20, R.id.buttonConfirmThreshold30, R.id.buttonConfirmThreshold40, R.id.buttonConfirmThreshold50, R.id.buttonConfirmThresholdAuto, R.id.buttonConfirmThresholdCustom)
    lateinit var buttons: List<@JvmSuppressWildcards TextView>

    override fun showThreshold(threshold: PaymentConfirmThreshold) {
        // Every button is first reset to enabled and unselected with no drawable, and the custom
        // button gets its default label back, so only one button stays marked after the call.
        buttons.forEach { button ->
            button.setCompoundDrawables(null, null, null, null)
            button.isEnabled = true
            button.isSelected = false
            if (button.id == R.id.buttonConfirmThresholdCustom) {
                button.setText(R.string.pkapp_limitierung_mit_ok_11)
            }
        }
        // The matching button gets the activated drawable at its end and a description made of its
        // label plus the selected text; it is then marked selected and disabled so it cannot be
        // picked again. If no button matches, nothing is marked.
        buttons.find { view -> view.id == ThresholdButtonId.buttonIdFor(threshold) }?.apply {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.tw_settings_ico_language_activated)
            drawable?.setBounds(0, 0, 30, 30)
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            // The description uses the label as it stands here, before the custom case below
            // replaces the text.
            setContentDescription(text.toString() + " " + this@SettingsPaymentConfirmThresholdFragment.getString(R.string.pkapp_commonRadioButton_button_selected))
            isSelected = true
            isEnabled = false

            // For a custom threshold, the button shows the formatted amount inside its label and
            // stays enabled, so it can be tapped again to enter a new amount.
            if (threshold == PaymentConfirmThreshold.CUSTOM) {
                text = ThresholdLabels.format(this@SettingsPaymentConfirmThresholdFragment.getString(R.string.pkapp_limitierung_mit_ok_11b), AmountFormatter.format(threshold.value))
                isEnabled = true
            }
        }
    }

    override fun showCustomDialog() {
        val dialogHelper = dialogHelperLazy.get()
        val context = this.context
        val title = getString(R.string.pkapp_limitierung_mit_ok_12)
        val message = getString(R.string.pkapp_limitierung_mit_ok_13)
        val confirmLabel = getString(R.string.pkapp_limitierung_mit_ok_14)
        val cancelLabel = getString(R.string.pkapp_limitierung_mit_ok_15)
        val inputCallback = InputCallback { value -> presenter.onCustomValueEntered(value) }
        // The dialog is built only while the context's activity is alive; otherwise the call does
        // nothing.
        if (DialogHelper.isActivityAlive(context)) {
            val group = LayoutInflater.from(context).inflate(R.layout.dialog_base, null, false) as ViewGroup
            val dialog = DialogHelper.createDialog(context, group, title, message, 0)
            // The input and a horizontal button pair are inflated straight into the base layout's
            // vertical button container.
            val container = group.findViewById<LinearLayout>(R.id.sysalert_vertical_btns_container)
            val input = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_base_email_edittext, container, true)
                    .findViewById<EditText>(R.id.sysalert_edit_input)
            // The input starts empty and takes digits only, at most three of them, so the largest
            // value that can be typed is 999.
            input.setText(null)
            input.inputType = InputType.TYPE_CLASS_NUMBER
            input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            val buttonsView = LayoutInflater.from(context).inflate(R.layout.dialog_base_button_horizontal, container, true)
            val confirmButton = buttonsView.findViewById<MaterialButton>(R.id.dialogButton0)
            confirmButton.text = LabelFormatter.toSpanned(confirmLabel)
            // The confirm listener gets the helper, the input, the dialog and the callback; that
            // callback sends the entered value to onCustomValueEntered.
            confirmButton.setOnClickListener(ThresholdDialogListener(dialogHelper, inputCallback, input, dialog))
            val cancelButton = buttonsView.findViewById<MaterialButton>(R.id.dialogButton1)
            cancelButton.text = LabelFormatter.toSpanned(cancelLabel)
            cancelButton.setOnClickListener(ThresholdDialogCancelListener(dialogHelper, dialog))
            // Requests that the soft keyboard be visible while the dialog window is shown.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialogHelper.showAsCurrent(dialog)
        }
    }

    override fun showError(message: String) {
        dialogHelperLazy.get().showAlert(context, getString(R.string.pkapp_limitierung_mit_ok_Alert_1), message, getString(R.string.pkapp_limitierung_mit_ok_Alert_3), null)
    }

    override fun disableThreshold(threshold: PaymentConfirmThreshold) {
        // Disables only the matching button and leaves selection and labels unchanged; a threshold
        // with no matching button is ignored.
        buttons.find { view -> view.id == ThresholdButtonId.buttonIdFor(threshold) }?.isEnabled = false
    }

    @OnClick(R.id.buttonConfirmThreshold10, R.id.buttonConfirmThreshold20, R.id.buttonConfirmThreshold30, R.id.buttonConfirmThreshold40, R.id.buttonConfirmThreshold50, R.id.buttonConfirmThresholdNever, R.id.buttonConfirmThresholdAuto, R.id.buttonConfirmThresholdCustom)
    fun onButtonClicked(button: Button) {
        // The Never button maps to NEVER and the Auto button to ALWAYS; any id outside the eight
        // handled here throws IllegalArgumentException.
        presenter.onThresholdSelected(
                when (button.id) {
                    R.id.buttonConfirmThreshold10 -> PaymentConfirmThreshold.LEVEL_10
                    R.id.buttonConfirmThreshold20 -> PaymentConfirmThreshold.LEVEL_20
                    R.id.buttonConfirmThreshold30 -> PaymentConfirmThreshold.LEVEL_30
                    R.id.buttonConfirmThreshold40 -> PaymentConfirmThreshold.LEVEL_40
                    R.id.buttonConfirmThreshold50 -> PaymentConfirmThreshold.LEVEL_50
                    R.id.buttonConfirmThresholdNever -> PaymentConfirmThreshold.NEVER
                    R.id.buttonConfirmThresholdAuto -> PaymentConfirmThreshold.ALWAYS
                    R.id.buttonConfirmThresholdCustom -> PaymentConfirmThreshold.CUSTOM
                    else -> throw IllegalArgumentException("Wrong button id. This should never happen")
                }
        )
    }

    override fun onBaseLayoutInflated() {
        // Attaches this fragment as the presenter's view once the base layout is inflated.
        presenter.attachView(this)
    }

    override fun getPresenter(): MvpContract.MvpPresenter {
        return presenter as MvpContract.MvpPresenter
    }
}
