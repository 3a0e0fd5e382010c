/*
 * Builds and shows a loyalty card as a single barcode picture with its number printed beneath it
 * in three groups. The card arrives through the fragment arguments, and the base class hands it to
 * the presenter in onAttach. After the view is bound, onViewCreated reads the program and
 * subscription back from the presenter and encodes the program number. It then draws a wider
 * bitmap holding the barcode and the three text groups. The presenter callbacks that fill in
 * number, logo and validity fields are left empty here because the only content is that image.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.details;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;
import ch.melrivel.scheme.sdk.model.LoyaltyProgramType;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import com.google.zxing.WriterException;

import javax.inject.Inject;

import common.BarcodeBitmapHelper;
import o.ContentLayout;
import common.TextSplitter;
import o.AppLog;

@ContentLayout(R.layout.fragment_wallet_card_barcode_detail)
public class WalletDetailCardBarcodeFragment extends WalletDetailCardBaseFragment {
    @Inject
    public BarcodeBitmapHelper barcodeBitmapHelper;

    /**
     * Assigned by the matching view binding; used only once the barcode bitmap has been composed.
     */
    @BindView(R.id.loyalty_card_barcode_image)
    ImageView barcodeImage;

    /**
     * Empty on purpose: the card number is shown only as text drawn into the barcode image, so
     * there is no field to fill.
     */
    @Override
    public final void setCardNumber(final String cardNumber) {
    }

    @Override
    public final void loadLogo(final String logoUrl) {
    }

    @Override
    public final void showLogoPlaceholder() {
    }

    @Override
    public final void setValidThru(final String date) {
    }

    /**
     * Stores the card under ARG_LOYALTY; the base onAttach reads it back from the arguments and
     * passes it to presenter.init.
     */
    public static WalletDetailCardBarcodeFragment newInstance(final Loyalty loyalty) {
        final WalletDetailCardBarcodeFragment fragment = new WalletDetailCardBarcodeFragment();

        final Bundle args = new Bundle();
        args.putSerializable(ARG_LOYALTY, loyalty);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Must run first: the base call attaches this view to the presenter, which already holds
        // the program and subscription from onAttach.
        super.onViewCreated(view, savedInstanceState);

        final MerchantLoyaltyResponse program = presenter.getLoyaltyProgram();
        final MerchantLoyaltyResponse subscription = presenter.getLoyaltySubscription();
        final LoyaltyProgramType programType = program.programType;
        final String programNumber = subscription.programNumber;

        try {
            final int barcodeHeight = ((int) getResources().getDimension(R.dimen.wallet_loyalty_barcode_image_height));
            final int barcodeWidth = ((int) getResources().getDimension(R.dimen.wallet_loyalty_barcode_image_width));
            // encodeBarcode may throw WriterException, which the catch below handles; a null
            // bitmap from toBitmap is handled by the check further down.
            final Bitmap barcode = BarcodeBitmapHelper.toBitmap(BarcodeBitmapHelper.encodeBarcode(programNumber, barcodeWidth, barcodeHeight));
            // For BARCODE programs a number that is not exactly 13 characters long is replaced by
            // the placeholder text, so a 12-digit number prints as INVALID BARCODE. The bars above
            // are still encoded from the raw programNumber.
            final String validNumberPart = LoyaltyProgramType.BARCODE.equals(programType) &&
                    (programNumber == null || programNumber.length() != 13) ? "INVALID BARCODE" : programNumber;
            // The drawing code below reads parts[0], parts[1] and parts[2], so the split has to
            // yield at least three entries.
            final String[] parts = TextSplitter.splitNumber(validNumberPart);

            if (barcode != null) {
                // Space for the middle text group, kept at 96 percent. With width 400, left 20 and
                // helper width 40: (200 - (20 + 20)) * 0.96 = 153.6.
                final float textCenterXstart = barcode.getWidth() * 0.5f;
                final float textCenterXwidth = (textCenterXstart - (BarcodeBitmapHelper.getBarcodeLeft(barcode) + BarcodeBitmapHelper.getBarcodeWidth(barcode) * 0.5f)) * 0.96f;
                // The text band is 22 percent of the barcode height, so a 100 px barcode gets a 22
                // px band.
                final float barcodeHeightPart = barcode.getHeight() * 0.22f;
                final float textSize = BarcodeBitmapHelper.fitTextSize(textCenterXwidth, barcodeHeightPart, parts[1]);

                final TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(textSize);

                final String text = parts[1];
                final float letterSpacing;
                // Spreads the leftover width evenly over the characters. setLetterSpacing takes em
                // units, so the gap is divided by the text size. Example: width 153.6, text 120, 8
                // chars, size 20 gives (33.6 / 8) / 20 = 0.21 em. A single character, or text that
                // already fills the space, gets no spacing.
                if (text.length() > 1) {
                    final float textWidth = BarcodeBitmapHelper.measureText(textPaint, text);
                    if (textWidth >= textCenterXwidth) {
                        letterSpacing = 0.0f;
                    } else {
                        letterSpacing = ((textCenterXwidth - textWidth) / (float) text.length() / textPaint.getTextSize());
                    }
                } else {
                    letterSpacing = 0.0f;
                }

                // One paint draws all three groups, so they share this spacing and size. CENTER
                // alignment makes every x passed to drawText a centre point.
                textPaint.setLetterSpacing(letterSpacing);
                textPaint.setColor(Color.BLACK);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

                // Left margin is 1.4 times the first group's width, measured with the final
                // spacing, so that group fits left of the shifted barcode.
                final int textPaddingLeftRight = (int) (BarcodeBitmapHelper.measureText(textPaint, parts[0]) * 1.4f);
                final Bitmap combined = Bitmap.createBitmap(barcode.getWidth() + textPaddingLeftRight, barcode.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(combined);
                final Paint bmpPaint = new Paint();
                bmpPaint.setAntiAlias(true);
                bmpPaint.setFilterBitmap(true);
                bmpPaint.setDither(true);
                final Rect src = new Rect(0, 0, barcode.getWidth(), barcode.getHeight());
                // Copies the barcode unscaled, offset right by the margin; the margin strip stays
                // transparent.
                final Rect dst = new Rect(textPaddingLeftRight, 0, barcode.getWidth() + textPaddingLeftRight, barcode.getHeight());
                canvas.drawBitmap(barcode, src, dst, bmpPaint);

                // Baseline centres the text size inside the bottom band, then lifts it by 1
                // percent of the height. Height 100, band 22, size 18 gives 100 - 2 - 1 = 97.
                final float textBottom = barcode.getHeight() - (barcodeHeightPart - textSize) * 0.5f - barcode.getHeight() * 0.01f;
                // Half the group's width, so the centred first group starts at the left edge.
                final float left = BarcodeBitmapHelper.measureText(textPaint, parts[0]) * 0.5f;
                // Example: margin 30, left 20, width 400, helper width 40 gives 30 + 20 + (200 -
                // 40) / 2 = 130.
                final float middleContent = textPaddingLeftRight + BarcodeBitmapHelper.getBarcodeLeft(barcode) + (barcode.getWidth() * 0.5f - (BarcodeBitmapHelper.getBarcodeLeft(barcode) + BarcodeBitmapHelper.getBarcodeWidth(barcode) * 0.5f)) * 0.5f;
                // Mirrors the middle position about the combined width: 430 - (130 - 30) = 330.
                final float right = (barcode.getWidth() + textPaddingLeftRight) - (middleContent - textPaddingLeftRight);
                canvas.drawText(parts[0], left, textBottom, textPaint);
                canvas.drawText(parts[1], middleContent, textBottom, textPaint);
                canvas.drawText(parts[2], right, textBottom, textPaint);

                barcodeImage.setImageBitmap(BarcodeBitmapHelper.toDisplayBitmap(combined));
            }
        } catch (WriterException e) {
            // the number could not be encoded as a barcode
            AppLog.error("UI", e, "Could not encode program number as barcode");
        }
    }

    @Override
    public void onPause() {
        // Called before super.onPause so the host releases its resources while the fragment is
        // still active; other hosts are left alone.
        if (getActivity() instanceof NavigationBaseActivity) {
            ((NavigationBaseActivity) getActivity()).releaseResources();
        }

        super.onPause();
    }

    @Override
    public final void showNavigation() {
        if (getActivity() instanceof NavigationBaseActivity) {
            ((NavigationBaseActivity) getActivity()).setNavigationEnabled(true);
        }
    }
}
