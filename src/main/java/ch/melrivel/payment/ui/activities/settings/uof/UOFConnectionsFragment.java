/*
 * Lists connection items in a RecyclerView, driven by a presenter through the view contract. Once
 * the base layout is inflated, the fragment attaches itself to the presenter. The presenter then
 * pushes the list, asks for refreshes, asks for a cancel confirmation and shows or hides a note
 * about expired entries. The same presenter is also given to the base loader class and passed into
 * the adapter.
 */
package ch.melrivel.payment.ui.activities.settings.uof;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

import java.util.List;

import javax.inject.Inject;

import o.ConnectionRemover;
import o.ContentLoaderContract;
import o.ContentLayout;
import o.ExpirationInfoFormatter;
import o.ImageLoader;
import o.ImageLoaderFactory;
import o.StringFormatter;
import o.UofConnectionsAdapter;
import o.UOFConnectionsContract;

@ContentLayout(R.layout.fragment_uof_connections)
public class UOFConnectionsFragment extends BaseContentLoaderFragment
        implements UOFConnectionsContract.UOFConnectionsView {

    @Inject
    public ImageLoaderFactory imageLoaderFactory;
    @Inject
    public UOFConnectionsContract.UOFConnectionsPresenter presenter;
    @Inject
    public ExpirationInfoFormatter expirationInfoFormatter;

    @BindView(R.id.connections)
    RecyclerView connections;
    @BindView(R.id.infoExpiredExplanation)
    TextView expiredExplanationText;
    private UofConnectionsAdapter adapter;

    @Override
    public final ContentLoaderContract.PresenterProvider getPresenter() {
        return presenter;
    }

    @Override
    public final void onBaseLayoutInflated() {
        // Attaching only after the base layout is inflated means the bound views exist before the
        // presenter calls back.
        presenter.attachView(this);
    }

    @Override
    public final void showConnections(List<UOFConnectionListItem> connectionsList) {
        ImageLoader imageLoader = imageLoaderFactory.imageLoaderFor(this);
        // A new adapter and layout manager are built on every call, replacing the previous list
        // wholesale.
        adapter = new UofConnectionsAdapter(LayoutInflater.from(getContext()), presenter, imageLoader,
                contextWrapper, connectionsList, expirationInfoFormatter);
        connections.setAdapter(adapter);
        connections.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void notifyConnectionsChanged() {
        // This works only after showConnections has run, because the adapter is created there and
        // is null before that.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showCancelDialog(UofConnectionResponse connectionToCancel) {
        // The connection's merchant name is inserted into the localized cancel text.
        String messageText = StringFormatter.format(contextWrapper.getString(R.string.pkapp_moreOverviewRegisteredMerchant_alertCancel_text),
                connectionToCancel.merchantName);

        // Passes the title, the message and two button labels, then a ConnectionRemover built for
        // this connection, and null as the last argument.
        dialogHelperLazy.get().showDialog(
                getContext(),
                contextWrapper.getString(R.string.pkapp_moreOverviewRegisteredMerchant_alertCancel_title),
                messageText,
                contextWrapper.getString(R.string.pkapp_moreOverviewRegisteredMerchant_alertCancel_buttonOk),
                contextWrapper.getString(R.string.pkapp_moreOverviewRegisteredMerchant_alertCancel_buttonCancel),
                new ConnectionRemover(this, connectionToCancel), null);
    }

    @Override
    public final void showExpiredExplanation() {
        expiredExplanationText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideExpiredExplanation() {
        // GONE rather than INVISIBLE frees the text's space in the layout.
        expiredExplanationText.setVisibility(View.GONE);
    }
}
