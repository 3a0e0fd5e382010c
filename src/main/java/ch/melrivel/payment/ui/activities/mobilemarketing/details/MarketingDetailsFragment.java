/*
 * Base screen for showing one marketing item in detail; the presenter fills in the content.
 * newInstance creates the concrete subclass chosen by the item's type and stores the item wrapper
 * in the arguments. onAttach gives the view to the presenter, onCreateView keeps the layout
 * invisible, and onViewCreated reads the wrapper back and starts the presenter. The presenter then
 * calls the setters here, and showContent makes the screen visible. onDestroyView detaches the
 * view and onDestroy destroys the presenter. Dialogs, progress and errors are passed on to the
 * host activity only when it is a BaseActivity.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.components.DelayedWebView;
import ch.melrivel.payment.ui.components.MelrivelHighlightedTextView;
import ch.melrivel.payment.ui.fragments.BaseFragment;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import com.airbnb.lottie.LottieAnimationView;

import javax.inject.Inject;

import core.DetailsContract;
import core.DetailWebViewClient;
import core.ImageLoaderFactory;
import core.ImageRequest;
import core.ImageUtils;
import core.PresenterCallback;
import core.TextHelper;
import app.WebViewSetup;

public abstract class MarketingDetailsFragment extends BaseFragment implements DetailsContract.View {

    /**
     * Bound by MarketingDetailsFragment_ViewBinding; views looked up there as optional stay null
     * when a subclass layout lacks them, which is why most setters below check for null first.
     */
    @BindView(R.id.iv_content) ImageView backgroundImage;
    @BindView(R.id.iv_vendorIcon) ImageView merchantLogoImageView;
    @BindView(R.id.prominentText) TextView prominentText;
    @BindView(R.id.prominentInfoText) TextView prominentInfoText;
    @BindView(R.id.prominentTextContainer) View prominentTextContainer;
    @BindView(R.id.textWebView) DelayedWebView bodyWebView;
    @BindView(R.id.subTitleText) TextView subTitleTv;
    @BindView(R.id.tv_messageTitle) MelrivelHighlightedTextView headerTitle;
    @BindView(R.id.summaryText) TextView summaryText;
    @BindView(R.id.messageCard) View messageCard;
    @BindView(R.id.iv_animation) LottieAnimationView animationView;
    @BindView(R.id.infoContainer) View infoContainer;
    @BindView(R.id.infoText) TextView infoText;
    @BindView(R.id.infoIcon) AppCompatImageView infoIcon;
    @BindView(R.id.tv_couponRedemptionCounterLimit) TextView textViewCouponRedemptionCounterLimit;
    @BindView(R.id.bottomTextMask) View bottomTextMask;

    @Inject public TextHelper textViewHelper;
    @Inject public DetailWebViewClient detailWebViewClient;

    @Inject public ImageLoaderFactory imageLoaderFactory;

    private PresenterCallback presenterCallback;

    /**
     * Subclasses supply the presenter; it is called from onAttach through onDestroy, so it must be
     * available before the fragment attaches.
     */
    abstract DetailsContract.Presenter getPresenter();

    public static MarketingDetailsFragment newInstance(MarketingItemAndMessageWrapper messageAndItem) {
        // Passing null args makes the private overload create a Bundle holding the wrapper.
        return newInstance(messageAndItem, null);
    }

    private static MarketingDetailsFragment newInstance(MarketingItemAndMessageWrapper messageAndItem, Bundle args) {
        MarketingDetailsFragment detailFragment;
        // The concrete fragment type is chosen by the marketing item
        try {
            // Reflection needs a public no-argument constructor; any failure, including a class
            // that is not a MarketingDetailsFragment, is caught and gives null, so callers must
            // handle a null result.
            detailFragment = (MarketingDetailsFragment) messageAndItem.getType().getDetailFragmentClass().newInstance();
        } catch (Exception ex) {
            detailFragment = null;
        }
        if (detailFragment != null) {
            // Caller-supplied args are used as they are; only a fresh Bundle gets the wrapper
            // stored under "jalleriaMessageObject", which onViewCreated reads back.
            if (args == null) {
                args = new Bundle();
                args.putSerializable("jalleriaMessageObject", messageAndItem);
            }
            detailFragment.setArguments(args);
        }
        return detailFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The view is attached before any views exist; the presenter keeps this reference until
        // onDestroyView detaches it.
        getPresenter().attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout is inherited from BaseFragment; it stays INVISIBLE until showContent, so the
        // screen is not seen while it is only partly filled.
        layout = super.onCreateView(inflater, container, savedInstanceState);
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (bodyWebView != null) {
            // Only layouts that contain the web view get the setup callback; otherwise setBody
            // falls back to subTitleTv.
            bodyWebView.setWebViewSetupCallback(new WebViewSetup(this));
        }
        // The listener is added without a null check, so any layout used with this class needs the
        // iv_animation view.
        animationView.addAnimatorListener(animatorListener);
        // Missing arguments or a missing key give a null wrapper, which is still passed to start.
        MarketingItemAndMessageWrapper messageAndItem = getArguments() == null ? null : (MarketingItemAndMessageWrapper) getArguments().getSerializable("jalleriaMessageObject");
        // Start runs after view binding so the presenter can call the setters straight away.
        getPresenter().start(this, messageAndItem, presenterCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    public void onDestroyView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
        // Detaching happens while the bound views still exist, and the animator listener is
        // removed to match the add in onViewCreated.
        getPresenter().detachView();
        animationView.removeAnimatorListener(animatorListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView, so the view is already detached when the presenter is
        // destroyed.
        getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public final void showDialog(Dialog dialog) {
        // Does nothing when the fragment is detached (getActivity is null) or the host is not a
        // BaseActivity; showProgress and hideProgress behave the same way.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).presentDialog(dialog);
        }
    }

    @Override
    public final void showProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress();
        }
    }

    @Override
    public final void hideProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    @Override
    public final void setSummary(String summary, int color) {
        summaryText.setText(summary);
        summaryText.setTextColor(color);
        summaryText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideSummary() {
        summaryText.setVisibility(View.GONE);
    }

    @Override
    public final void setHeaderTitle(String headerTitleText) {
        if (headerTitle != null) {
            // Lifts any earlier line limit before new text is set.
            headerTitle.setMaxLines(Integer.MAX_VALUE);
            headerTitle.setHighlightedText(headerTitleText);
        }
    }

    @Override
    public final void hideHeaderTitle() {
        if (headerTitle != null) {
            headerTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public final void playAnimation(final String jsonString, final String jsonCache) {
        if (animationView == null) {
            return;
        }
        // The cache key is the fixed prefix plus jsonCache, so jsonCache "7" gives
        // "lottie_spotlight_animation7"; the same key lets Lottie reuse an animation it has
        // already parsed.
        animationView.setAnimationFromJson(jsonString, "lottie_spotlight_animation" + jsonCache);
        animationView.setVisibility(View.VISIBLE);
        // The animation and the message card replace each other; showBackgroundImage switches them
        // back.
        messageCard.setVisibility(View.GONE);
        animationView.playAnimation();
    }

    @Override
    public final String getTitle() {
        return getPresenter().getTitle();
    }

    @Override
    public final void setExpirationInfo(String expirationInfo) {
        if (infoIcon != null) {
            infoIcon.setImageResource(R.drawable.ic_expiration);
            infoIcon.setVisibility(View.VISIBLE);
        }
        if (infoText != null) {
            // infoIcon and infoText are shared with setRedemptionLimitInfo, so whichever of the
            // two is called last decides the icon, style and text.
            infoText.setTextAppearance(R.style.font_expiration_info);
            infoText.setText(expirationInfo);
            infoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setRedemptionLimitInfo(String redemptionLimit, String expirationInfo) {
        if (textViewCouponRedemptionCounterLimit != null) {
            textViewCouponRedemptionCounterLimit.setText(redemptionLimit);
            textViewCouponRedemptionCounterLimit.setVisibility(View.VISIBLE);
        }
        if (infoIcon != null) {
            infoIcon.setImageResource(R.drawable.ic_redemption_limit_info);
            infoIcon.setVisibility(View.VISIBLE);
        }
        if (infoText != null) {
            infoText.setTextAppearance(R.style.font_redemption_counter_limit_info);
            // The second argument, not redemptionLimit, goes into the shared infoText;
            // redemptionLimit goes only into the counter view.
            infoText.setText(expirationInfo);
            infoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideInfoContainer() {
        if (infoContainer != null) {
            infoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showBackgroundImage(String background) {
        animationView.setVisibility(View.GONE);
        messageCard.setVisibility(View.VISIBLE);
        loadImage(backgroundImage, background);
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        if (backgroundImage != null) {
            backgroundImage.setImageDrawable(drawable);
        }
    }

    protected void loadImage(ImageView imageView, String url) {
        // Each call builds a new request with animation turned off; the tag is reset to an empty
        // string before the view is passed to the request.
        ImageRequest imageRequest = imageLoaderFactory.createRequest(this);
        imageRequest.options.dontAnimate = true;
        ImageUtils.setTag(imageView, "");
        // A null url becomes a null Uri instead of failing in Uri.parse; the view is made visible
        // in either case.
        imageRequest.into(url != null ? Uri.parse(url) : null, imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showProminentText() {
        if (prominentTextContainer != null) {
            prominentTextContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setProminentInfoText(int infoText) {
        if (prominentInfoText != null) {
            // infoText is a string resource id here.
            prominentInfoText.setText(infoText);
        }
    }

    @Override
    public final void setProminentText(String amount) {
        if (prominentText != null) {
            // Only the text view is shown; the surrounding container needs showProminentText as
            // well.
            prominentText.setText(amount);
            prominentText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideProminentText() {
       if (prominentTextContainer != null) {
           prominentTextContainer.setVisibility(View.GONE);
       }
    }

    @Override
    public final void setMerchantLogo(String src, String description) {
        if (merchantLogoImageView != null) {
            loadImage(merchantLogoImageView, src);
            merchantLogoImageView.setContentDescription(description);
        }
    }

    @Override
    public final void hideMerchantLogo() {
        if (merchantLogoImageView != null) {
            merchantLogoImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showContent() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
        // Reveals the layout hidden in onCreateView, and hides any progress still showing.
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(ModuleError error, Runnable retryAction) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).handleModuleError(error, retryAction, null);
        }
    }

    @Override
    public final void setBody(String body) {
        if (bodyWebView != null) {
            String header = getResources().getString(R.string.html_header_jalleria_detail);
            String footer = getResources().getString(R.string.html_footer_jalleria_detail);

            // The body is wrapped in the header and footer string resources; for example
            // "<p>Hi</p>" becomes header + "<p>Hi</p>" + footer before it is loaded as UTF-8 HTML.
            String bodyData = header + body + footer;

            bodyWebView.startLoadData(bodyData, "text/html", "UTF-8");
            subTitleTv.setVisibility(View.GONE);
        } else {
            // Without a web view the HTML is rendered into subTitleTv, and LinkMovementMethod
            // makes its links clickable.
            subTitleTv.setText(TextHelper.fromHtml(body));
            subTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final boolean hasTitle() {
        // Any non-null title counts, including an empty string.
        return getPresenter().getTitle() != null;
    }

    /**
     * Only the end of the animation is passed to the presenter; the start, cancel and repeat
     * callbacks are ignored.
     */
    private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) { }

        @Override
        public void onAnimationEnd(Animator animator) {
            getPresenter().onAnimationEnd();
        }

        @Override
        public void onAnimationCancel(Animator animator) { }

        @Override
        public void onAnimationRepeat(Animator animator) { }
    };
}
