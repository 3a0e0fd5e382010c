/*
 * Time-based tip screen with one button: showButton sets its label and click listener, and openTip
 * passes a tip id to the hosting context.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.widget.Button;

import butterknife.BindView;

import ch.melrivel.payment.R;

import javax.inject.Inject;

import core.DetailsContract;
import o.ContentLayout;
import o.ToolbarTitleRes;
import o.TimebasedTipClickListener;
import common.TimebasedTipContract;
import common.TipHost;

@ContentLayout(layoutRes = R.layout.fragment_details_tip_timebased)
@ToolbarTitleRes(R.string.pkapp_melrivelTipDetail_header)
public class MarketingTipTimebasedDetailsFragment extends MarketingDetailsFragment implements TimebasedTipContract.View {

    @Inject public TimebasedTipContract.Presenter timebasedTipPresenter;

    @BindView(R.id.button)  Button button;

    @Override
    public final void showButton(String text) {
        // Calling again replaces both the label and the listener.
        button.setText(text);
        button.setOnClickListener(new TimebasedTipClickListener(this));
    }

    @Override
    public final void openTip(String tipId) {
        // Ignored unless the context implements TipHost.Listener; a detached fragment has a null
        // context and so does nothing.
        if (getContext() instanceof TipHost.Listener) {
            ((TipHost.Listener) getContext()).showTip(tipId);
        }
    }

    @Override
    protected final DetailsContract.Presenter getPresenter() {
        // Supplies timebasedTipPresenter as this screen's presenter.
        return timebasedTipPresenter;
    }
}
