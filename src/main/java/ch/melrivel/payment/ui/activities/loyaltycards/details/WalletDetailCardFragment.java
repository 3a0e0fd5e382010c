/*
 * Shows a loyalty card as editable fields: card number, validity date and a logo loaded from a
 * URL. The presenter calls the setters after the base class has initialised it from the arguments.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.details;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.wallet.Loyalty;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import o.ErrorMessageResolver;
import o.ContentLayout;
import common.ImageLoaderFactory;
import common.ImageRequest;
import common.ImageViewUtils;

import org.joda.time.LocalDate;

@ContentLayout(R.layout.fragment_wallet_card_detail)
public class WalletDetailCardFragment extends WalletDetailCardBaseFragment {
    @BindView(R.id.portemonnaie_detail_image)
    ImageView loyaltyLogoView;

    @BindView(R.id.portemonnaie_detail_tv_valid_thru)
    TextView tvValidThru;

    @BindView(R.id.validThruInputContainer)
    View validThruInputContainer;

    @BindView(R.id.validThruInput)
    TextInputLayout validThruInput;

    @BindView(R.id.detailNumberInput)
    TextInputLayout detailNumberInput;

    @Inject
    public ImageLoaderFactory imageLoaderFactory;

    @Inject
    public ErrorMessageResolver errorMessageResolver;

    public static WalletDetailCardFragment newInstance(final Loyalty loyalty) {
        final WalletDetailCardFragment fragment = new WalletDetailCardFragment();

        final Bundle args = new Bundle();
        args.putSerializable(ARG_LOYALTY, loyalty);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void setCardNumber(final String cardNumberResult) {
        // Empty or null input leaves the field's current text as it is.
        if (!TextUtils.isEmpty(cardNumberResult)) {
            detailNumberInput.getEditText().setText(cardNumberResult);
        }
    }

    @Override
    public final void setValidThru(final String debitValidThruResult) {
        // Both views are hidden first, so an empty or null date leaves them hidden; only a
        // non-empty value shows them again.
        tvValidThru.setVisibility(View.GONE);
        validThruInputContainer.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(debitValidThruResult)) {
            tvValidThru.setVisibility(View.VISIBLE);
            validThruInputContainer.setVisibility(View.VISIBLE);
            validThruInput.getEditText().setText(formatExpiry(debitValidThruResult));
        }
    }

    @Override
    public final void loadLogo(final String logoUrl) {
        // Does nothing when the URL is null or the view is not bound; showLogoPlaceholder is the
        // separate path for the placeholder image.
        if (loyaltyLogoView != null && logoUrl != null) {
            ImageRequest request = imageLoaderFactory.createRequest(this);

            final ImageView imageView = loyaltyLogoView;
            ImageViewUtils.setContentDescription(imageView, "");
            request.load(logoUrl != null ? Uri.parse(logoUrl) : null, imageView);
        }
    }

    @Override
    public final void showLogoPlaceholder() {
        loyaltyLogoView.setImageResource(R.drawable.tw_img_placeholder);
    }

    /**
     * Parses an ISO date, moves it back one month and formats it as MM/yy, so a date in January
     * shows as 12 of the year before. Null returns null, and text that fails to parse is returned
     * unchanged.
     */
    private static String formatExpiry(final String debitValidThruResult) {
        try {
            return debitValidThruResult != null ? LocalDate.parse(debitValidThruResult).minusMonths(1).toString("MM/yy") : null;
        } catch (final Exception ignore) {
            return debitValidThruResult;
        }
    }
}
