/*
 * Shows a month and year picker dialog for an expiry date, limited to dates from the current month
 * through ten years ahead, and hands the chosen pair to the hosting activity when OK is pressed.
 * onCreate reads a "month/year" string from the saved state or the arguments, and onCreateDialog
 * uses it to preset the pickers. The year picker's change listener and updateMinMonth keep the
 * month range valid. This means January is allowed in later years but not past months of the
 * current year.
 */
package app

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import ch.melrivel.payment.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.LocalDate
import java.time.Month

class ExpirationDateDialogFragment : BaseDialogFragment() {

    interface OnExpirationDateSetListener{
        fun onExpirationDateSet(monthOfYear: Int, year: Int)
    }

    private lateinit var monthPicker : NumberPicker
    private lateinit var yearPicker : NumberPicker
    private var month : Int = 0
    private var year : Int = 0
    private var expirationDate : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence, so after recreation the arguments are ignored. On first
        // creation savedInstanceState is null and the arguments supply the string.
        val bundle = savedInstanceState ?: arguments
        expirationDate = bundle?.getString("expiration date")
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            when(which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val monthOfYear = monthPicker.value
                    val year = yearPicker.value
                    val parent = activity
                    // If the activity does not implement the listener, the choice is dropped but
                    // the dialog still closes.
                    if (parent is OnExpirationDateSetListener) {
                        parent.onExpirationDateSet(monthOfYear, year)
                    }
                }
                DialogInterface.BUTTON_NEGATIVE -> onCancel(dialog)
            }
            // Runs after either button, so both OK and Cancel close the dialog.
            dismiss()
        }

        val contentView = View.inflate(activity, R.layout.fragment_dialog_expiration_date, null)
        monthPicker = contentView.findViewById(R.id.month)
        yearPicker = contentView.findViewById(R.id.year)

        val today = LocalDate.now()
        month = today.monthValue
        year = today.year

        monthPicker.maxValue = Month.DECEMBER.value
        // The year picker starts at the current year, so initially only the remaining months are
        // offered, for example 4 to 12 in April.
        monthPicker.minValue = month

        yearPicker.minValue = year
        yearPicker.maxValue = year + 10
        yearPicker.setOnValueChangedListener { _, _, newYear -> updateMinMonth(newYear) }

        expirationDate?.let {
            val date = it.split("/")
            if (date.size == 2) {
                val savedMonth = Integer.valueOf(date[0])
                val savedYear = Integer.valueOf(date[1])

                // A later saved year lowers the minimum to January first. For example, a saved
                // month 2 when the current month is 6 would otherwise fall below the minimum of 6.
                if (savedYear > year) {
                    updateMinMonth(savedYear)
                }

                monthPicker.value = savedMonth
                yearPicker.value = savedYear
            }
        } ?: run {
            monthPicker.value = month
            yearPicker.value = year
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setView(contentView)
            .setPositiveButton(ch.bcv.melrivel.R.string.registration_button_ok, listener)
            .setNegativeButton(ch.bcv.melrivel.R.string.common_button_cancel, listener)
            .create()
    }

    companion object {
        @JvmStatic
        fun updateMinMonth(picker: ExpirationDateDialogFragment, year: Int) {
            picker.updateMinMonth(year)
        }
    }

    // In the current year only the remaining months can be picked.
    private fun updateMinMonth(year: Int) {
        // month and this.year are the values captured in onCreateDialog. Calling this before then
        // touches the uninitialised lateinit monthPicker and throws.
        monthPicker.minValue = if (year == this.year) month else Month.JANUARY.value
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the string originally received, not the current picker values.
        outState.putString("expiration date", expirationDate)
    }
}
