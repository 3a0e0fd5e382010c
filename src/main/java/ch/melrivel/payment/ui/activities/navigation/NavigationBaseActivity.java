/*
 * Base activity for screens with a toolbar. setContentView wraps each screen's layout in a shared
 * navigation layout, and onCreate sets up either a menu/back arrow icon or a cancel action, using
 * the isRootScreen and shouldShowCancelAction hooks that subclasses override. A back-stack
 * listener keeps the toolbar title in step with whatever fragment sits in the fragment container.
 * Back presses and the toolbar's home button both go through onBackPressed. onBackPressed picks
 * between forcing home, replaying a pending intent, finishing, or opening HomeActivity.
 */
package ch.melrivel.payment.ui.activities.navigation;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.home.HomeActivity;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;

import javax.inject.Inject;

import common.AnalyticsService;
import common.BalanceContract;
import common.IntentFactory;
import common.LoadingActivity;
import ch.melrivel.payment.ui.fragments.BaseFragment;
import o.CancelClickListener;
import o.FileService;
import o.NavigationClickListener;
import o.ProgressAnimationListener;
import o.DrawerArrowColorUpdateListener;

public abstract class NavigationBaseActivity extends NotificationBaseActivity implements BalanceContract.Screen {

    /**
     * The views are looked up as optional, so any of them can be null when a layout lacks that id;
     * every use below checks for null first.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarCurrencyText) TextView toolbarCurrencyText;
    @BindView(R.id.toolbarAmountText) TextView toolbarAmountText;
    @BindView(R.id.toolbarAmount) ViewGroup toolbarAmount;
    @BindView(R.id.toolbarTopUp) ImageView toolbarTopUp;
    @BindView(R.id.toolbarTopUpClickable) View toolbarTopUpClickable;
    @BindView(R.id.toolbarActionText) public TextView toolbarActionText;

    /**
     * Created only when the cancel action is not shown, so it stays null on cancel-action screens.
     */
    public DrawerArrowDrawable drawerArrowDrawable;
    /**
     * When set, a back press starts this intent through launchWithResult instead of simply
     * finishing.
     */
    private Intent pendingNavigationIntent = null;
    private boolean navigationEnabled = true;

    @Inject public AnalyticsService analyticsService;
    @Inject public FileService fileService;

    private int fragmentContainerId = R.id.fragmentContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().getBooleanExtra("NavigationBaseActivity.isNav", false);

        // The container lookup runs after super.onCreate, so it only finds the container if the
        // layout is in place by then; with no container, no back-stack listener is registered.
        super.onCreate(savedInstanceState);

        if (findViewById(fragmentContainerId) != null) {
            // The listener follows later fragment changes, while the next lines set the title for
            // a fragment already present, such as one restored from saved state.
            getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);
            Fragment fragment = getSupportFragmentManager().findFragmentById(fragmentContainerId);
            if (fragment instanceof BaseFragment) {
                updateTitle((BaseFragment) fragment);
            }
        }

        boolean isRootScreen = isRootScreen();
        boolean cancelAction = shouldShowCancelAction();

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The title shows in the toolbar's toolbarTitleText, not as the action bar's own title.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (!cancelAction) {
                drawerArrowDrawable = new DrawerArrowDrawable(this);
                // On the drawer arrow, progress 0 draws the menu icon and 1 draws the back arrow:
                // a root screen gets a black menu icon and other screens get a back arrow in the
                // interactive colour, each with a matching content description.
                drawerArrowDrawable.setProgress(isRootScreen ? 0 : 1);
                drawerArrowDrawable.setColor(isRootScreen ?
                        ResourcesCompat.getColor(getResources(), R.color.melrivel_black, null) :
                        ResourcesCompat.getColor(getResources(), R.color.toolbarInteractiveIconColor, null)
                );
                toolbar.setNavigationIcon(drawerArrowDrawable);
                toolbar.setNavigationContentDescription(isRootScreen ? getString(R.string.pkapp_home_menu) :
                        getString(R.string.pkapp_appSwitchBackArrow));
            } else {
                // The same content margin is used as the toolbar's start and end inset, so the
                // cancel text lines up with the page content.
                float marginSize = contextWrapper.getDimension(R.dimen.content_margin);
                toolbar.setContentInsetsAbsolute((int) marginSize, (int) marginSize);
                toolbarActionText.setText(R.string.button_cancel);
                toolbarActionText.setOnClickListener(new CancelClickListener(this));
                toolbarActionText.setVisibility(View.VISIBLE);
                toolbarActionText.setOnClickListener(new NavigationClickListener(this));
            }
            updateToolbar();
        }
        // The light status bar flag makes the status bar icons dark, to suit the white bar set in
        // applyStatusBarStyle.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  
    }

    public final void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(fragmentContainerId);
        // A fragment in the container that gives no toolbar title (a BaseFragment or a content
        // loader) leaves the title as it is; a null fragment clears the title.
        if (fragment == null || fragment instanceof core.ToolbarHost) {
            core.ToolbarHost baseFragment = (core.ToolbarHost) fragment;
            updateTitle(baseFragment);
        }
        if (fragment != null) {
            updateToolbarVisibility(true);
        } 
    }

    /**
     * A positive string resource id takes precedence; otherwise the string title is used, and a
     * null string title leaves the current title unchanged. Example: id 0 and string "Pay" gives
     * the title "Pay". A null host clears both the toolbar text and the activity title.
     */
    protected final void updateTitle(final core.ToolbarHost baseFragment) {
        if (baseFragment == null) {
            TextView toolBarTitleView = (TextView) findViewById(R.id.toolbarTitleText);
            if (toolBarTitleView != null) {
                toolBarTitleView.setText("");
            }
            setTitle("");
            return;
        }
        int title = baseFragment.getToolBarTitle();
        if (title > 0) {
            final String newTitle = resolveString(title);
            TextView toolBarTitleView = (TextView) findViewById(R.id.toolbarTitleText);
            if (toolBarTitleView != null) {
                toolBarTitleView.setText(newTitle);
            }
            setTitle(newTitle);
        } else {
            String stringTitle = baseFragment.getStringToolBarTitle();
            if (stringTitle != null) {
                TextView toolBarTitleView = (TextView) findViewById(R.id.toolbarTitleText);
                if (toolBarTitleView != null) {
                    toolBarTitleView.setText(stringTitle);
                }
                setTitle(stringTitle);
            }
        }
    }

    @Override
    public void showLoading() {
        // The loading screen is a separate activity started on top of this one, not a view inside
        // it.
        Intent intent = IntentFactory.create();
        intent.setClass(baseIntentHelper.context, LoadingActivity.class);
        startActivity(intent);
    }

    /** Closes the loading screen that showLoading started. */
    public void hideLoading() {
        LoadingActivity.close();
    }

    /** Called as a page or screen goes away: the loading screen it may have started is closed. */
    public void releaseResources() {
        hideLoading();
    }

    @Override
    public final void updateBalance(final String balance, final String currency) {
        if (toolbarCurrencyText != null) {
            toolbarCurrencyText.setText(currency);
        }
        if (toolbarAmountText != null) {
            toolbarAmountText.setText(balance);
        }
        if (toolbarAmount != null) {
            // Currency comes before amount in the spoken text: balance "12.50" with currency "CHF"
            // gives the label text followed by " CHF 12.50".
            toolbarAmount.setContentDescription(
                    getString(R.string.pkapp_home_text_accessibilityBalance).concat(" ").concat(currency)
                            .concat(" ").concat(balance));
        }
    }

    @Override
    public final void updateToolbar() { 
        Fragment fragment = getSupportFragmentManager().findFragmentById(fragmentContainerId);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).showsBalance()) {
            updateToolbarVisibility(true);
        } else {
            updateToolbarVisibility(true);
        }
    }

    /**
     * Hides the balance amount and both top-up views, and shows the title text view if the layout
     * has one.
     */
    public final void updateToolbarVisibility(boolean visible) {
        if (toolbarAmount != null) {
            toolbarAmount.setVisibility(View.GONE);
        }
        if (toolbarTopUp != null) {
            toolbarTopUp.setVisibility(View.GONE);
        }

        if (toolbarTopUpClickable != null) {
            toolbarTopUpClickable.setVisibility(View.GONE);
        }

        TextView toolBarTitleView = (TextView) findViewById(R.id.toolbarTitleText);
        if (toolBarTitleView != null) {
            toolBarTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void applyStatusBarStyle() {
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, which is why both flags are set first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.WHITE);
    }

    /**
     * The checks run in a fixed order. The force-back-to-home extra wins over a pending intent. A
     * pending intent wins over a plain finish. A screen is finished only when it is neither a root
     * screen nor the task root, so back on the last activity of the task opens HomeActivity
     * instead of ending the task.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("NavigationBaseActivity.intentExtraForceBackToHome", false)) {
            openHome();
        } else if (pendingNavigationIntent != null) {
            launchWithResult(pendingNavigationIntent);
        } else if (!isRootScreen() && !isTaskRoot()) {
            finish();
            // Sets the transition for this finish: the previous screen slides in from the left and
            // this one slides out to the right.
            overridePendingTransition(R.anim.slide_in_left_half, R.anim.slide_out_right_complete);
        } else {
            goToHome();
        }
    }

    protected void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // Home is started before this activity finishes, so the task never runs out of activities
        // in between.
        finish();
        overridePendingTransition(R.anim.slide_in_left_half, R.anim.slide_out_right_complete);
    }

    @OnClick(R.id.toolbarTopUpClickable)
    @Optional
    public void onTopUpClicked(View view) {
    }

    /**
     * If the activity was started with the force-back extra, the pending intent is dropped
     * straight away, so back presses fall through to the later cases in onBackPressed.
     */
    public final void setPendingIntent(Intent pendingNavigationIntent) {
        this.pendingNavigationIntent = pendingNavigationIntent;

        Intent intent = getIntent();
        boolean forceBack = intent != null && intent.getBooleanExtra("NavigationBaseActivity.intentExtraForceBack", false);
        if (forceBack) {
            this.pendingNavigationIntent = null;
        }
    }

    public void launchWithResult(Intent intent) {
        intent.putExtra("isBack", true);
        // With CLEAR_TOP and SINGLE_TOP, an instance of the target already in the task is brought
        // forward, and the activities above it are removed. The running instance then gets the
        // intent, carrying the "isBack" marker, through onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left_half, R.anim.slide_out_right_complete);
    }

    public boolean shouldShowCancelAction() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is handled only while navigation is enabled. On a non-root screen it acts
        // as back. On a root screen it records the "more" action and opens MoreMenuActivity, which
        // slides up from the bottom. Either way, focus first moves to the content view if it is
        // found.
        if (item.getItemId() == android.R.id.home && isNavigationEnabled()) {
            View view = findViewById(R.id.baseContentViewStub);
            if (view != null) {
                view.requestFocus();
            }

            if (!isRootScreen()) {
                onBackPressed();
                return true;
            }

            analyticsService.trackAction("more");
            Intent intent = IntentFactory.create();
            intent.setClass(baseIntentHelper.context, MoreMenuActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The screen's layout is inflated into the ViewStub inside navigation_base_content, so
        // each subclass layout gets the shared toolbar around it. Returning false from
        // hasNavigationLayout uses the layout as it is.
        if (hasNavigationLayout()) {
            View contentView = getLayoutInflater().inflate(R.layout.navigation_base_content, null, false);
            ViewStub baseContentViewStub = contentView.findViewById(R.id.baseContentViewStub);
            baseContentViewStub.setLayoutResource(layoutResID);
            baseContentViewStub.inflate();
            super.setContentView(contentView);
        } else {
            super.setContentView(layoutResID);
        }
    }

    protected boolean hasNavigationLayout() {
        return true;
    }

    public void finishWithAnimation() {
        // The transition set here replaces the one chosen in onBackPressed, so the screen slides
        // out downward. This mirrors the slide-up entry used for the more menu.
        onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
        // Forward navigation, whether started from a fragment or for a result, slides the new
        // screen in from the right and pushes this one half out to the left.
        overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half);
    }

    @Override
    public final int getStepCount() {
        // Bottom edge of the toolbar on screen, unless a dialog fragment is showing
        if (toolbar != null) {
            boolean hasDialog = false;
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    hasDialog = true;
                    break;
                }

                if (fragment.isAdded()) {
                    for (Fragment childFragment : fragment.getChildFragmentManager().getFragments()) {
                        if (childFragment instanceof DialogFragment) {
                            hasDialog = true;
                            break;
                        }
                    }
                }
            }

            if (!hasDialog) {
                int[] toolbarLocation = new int[2];
                toolbar.getLocationOnScreen(toolbarLocation);
                return Math.max(toolbarLocation[1], getStatusBarHeight()) +
                        Math.max(toolbar.getMinimumHeight(), toolbar.getMeasuredHeight());
            }
        }
        return super.getStepCount();
    }

    protected final void setToolbarTitle(int resId) {
        final String newTitle = resolveString(resId);
        TextView toolBarTitleView = (TextView) findViewById(R.id.toolbarTitleText);
        if (toolBarTitleView != null) {
            toolBarTitleView.setText(newTitle);
        }
        setTitle(newTitle);
    }

    /**
     * Defaults to a non-root screen. Subclasses that return true get the menu icon, and the home
     * button opens the more menu instead of going back.
     */
    public boolean isRootScreen() {
        return false;
    }

    /** Whether the toolbar's home button navigates; an overlay or a full-screen code turns it off. */
    public boolean isNavigationEnabled() {
        return navigationEnabled;
    }

    public final void setNavigationEnabled(boolean navigationEnabled) {
        this.navigationEnabled = navigationEnabled;
    }

    /**
     * When toLoading is true, the colour goes from black to the interactive colour and the drawer
     * progress goes from 0 to 1, turning the menu icon into the arrow. When it is false, both run
     * in reverse. Both animators last 350 ms and start together, so colour and shape change in
     * step.
     */
    protected final void animateToolbarColor(boolean toLoading) {
        final int colorBlack = resolveColor(R.color.melrivel_black);
        final int colorInteractive = resolveColor(R.color.toolbarInteractiveIconColor);

        ValueAnimator colorAnim;
        if (toLoading) {
            colorAnim = ValueAnimator.ofArgb(colorBlack, colorInteractive);
        } else {
            colorAnim = ValueAnimator.ofArgb(colorInteractive, colorBlack);
        }
        colorAnim.addUpdateListener(new DrawerArrowColorUpdateListener(this));
        colorAnim.setDuration(350);

        ValueAnimator progressAnim;
        if (toLoading) {
            progressAnim = ValueAnimator.ofFloat(0, 1);
        } else {
            progressAnim = ValueAnimator.ofFloat(1, 0);
        }
        progressAnim.setInterpolator(new DecelerateInterpolator());
        progressAnim.addUpdateListener(new ProgressAnimationListener(this));
        progressAnim.setDuration(350);


        progressAnim.start();
        colorAnim.start();
    }
}
