/*
 * Declares the two sides of a loyalty screen. The Presenter receives lifecycle, text input, scan,
 * confirm, cancel, delete, retry and back events, and it exposes the current input. The View is
 * what it drives: loading and success states, titles, hints, card number and barcode text, input
 * type and filters, save and delete controls, errors, dialogs, and closing or finishing with a
 * result. The View is also a LifecycleOwner and a DialogContract.Host, so a presenter can observe
 * its lifecycle and open dialogs through it.
 */
package o;

import android.text.InputFilter;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.payment.business.wallet.Loyalty;

import common.ScreenView;

public interface LoyaltyContract {

    public interface Presenter {
        void onViewReady();

        void selectLoyalty(Loyalty loyalty);

        void bind(Loyalty loyalty, View view);

        void onInputChanged(String text);

        String currentInput();

        void onConfirm();

        void onCancel();

        void onDelete();

        void onCodeEntered(String text);

        void onRetry();

        void onScanRequested();

        void onScanResult(String text);

        void onBackPressed();

        void onNameChanged(String text);

        void onDestroy();
    }

    public interface View extends ScreenView, DialogContract.Host, LifecycleOwner {
        void showLoading();

        void showMessage(int messageId);

        void setTitle(String text);

        void setInputFilters(InputFilter[] inputFilters);

        void hideLoading();

        void setCardNumber(String text);

        void showScanner();

        void setProgramName(String text);

        void setDescription(String text);

        void setHint(String text);

        void close();

        void showLoyalty(Loyalty loyalty);

        void showError(String text);

        void setSaveEnabled(boolean enabled);

        void showDeleteConfirmation();

        void setInputType(int inputType);

        void setDeleteVisible(boolean visible);

        void setBarcode(String text);

        void clearErrors();

        void setInputText(CharSequence text);

        void setLabel(String text);

        void showDialog(String title, String message);

        void setInputEnabled(boolean enabled);

        void finishWithResult();

        void setSubtitle(String text);

        void showSuccess();

        void setNumberText(String text);
    }
}
