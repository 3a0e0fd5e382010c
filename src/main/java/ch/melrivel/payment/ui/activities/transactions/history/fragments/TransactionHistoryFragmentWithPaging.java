package ch.melrivel.payment.ui.activities.transactions.history.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.TransactionHistoryViewModel;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionHistoryAdapter;

import com.google.android.material.button.MaterialButton;

import dagger.android.support.DaggerFragment;

import java.util.UUID;

import o.ExclusiveCheckedListener;
import o.TrackedFragment;
import o.TransactionHistoryActivity;
import o.TransactionHistoryCheckedListener;

/**
 * The paged transaction history: the list with pull-to-refresh, an empty view, and two exclusive
 * buttons that switch between the whole history and the open transactions. Started with a group
 * id, that group is the one to show expanded. The rows come from app.TransactionHistoryViewModel
 * (made by viewModelFactory); a tapped row opens its group's detail.
 */
public class TransactionHistoryFragmentWithPaging extends DaggerFragment implements TrackedFragment {
    static final String KEY_EXPANDED_GROUP_ID = "key_expanded_group_id";

    RecyclerView transactionsView;
    SwipeRefreshLayout swipeContainer;
    LinearLayout emptyView;
    MaterialButton transactionsHistoryButton;
    MaterialButton openTransactionsButton;

    public ViewModelProvider.Factory viewModelFactory;

    private Unbinder unbinder;
    private boolean openTransactionsSelected;
    private boolean followingOpenCount;
    private TransactionHistoryViewModel viewModel;
    private TransactionHistoryAdapter adapter;

    public static TransactionHistoryFragmentWithPaging newInstance(UUID expandedGroupId) {
        TransactionHistoryFragmentWithPaging fragment = new TransactionHistoryFragmentWithPaging();
        Bundle args = new Bundle();
        args.putSerializable(KEY_EXPANDED_GROUP_ID, expandedGroupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        transactionsView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TransactionHistoryViewModel.class);
        adapter = new TransactionHistoryAdapter((item, holder) -> startActivity(TransactionHistoryActivity.newIntentForGroup(
                requireContext(), ((app.TransactionRow) item).getGroupId().toString())));
        adapter.addOnPagesUpdatedListener(() -> {
            showEmptyView(adapter.getItemCount() == 0);
            return kotlin.Unit.INSTANCE;
        });
        transactionsView.setAdapter(adapter);
        transactionsHistoryButton.setCheckable(true);
        openTransactionsButton.setCheckable(true);
        transactionsHistoryButton.setChecked(!openTransactionsSelected);
        openTransactionsButton.setChecked(openTransactionsSelected);
        transactionsHistoryButton.addOnCheckedChangeListener(new TransactionHistoryCheckedListener(this));
        openTransactionsButton.addOnCheckedChangeListener(new ExclusiveCheckedListener(this));
        swipeContainer.setOnRefreshListener(() -> {
            adapter.refresh();
            swipeContainer.setRefreshing(false);
        });
        showEmptyView(transactionsView.getAdapter() == null || transactionsView.getAdapter().getItemCount() == 0);
        TransactionHistoryObserver.observe(getViewLifecycleOwner(), viewModel, adapter, open -> {
            // The list follows the open count until the user picks a button; these checks are not a pick.
            followingOpenCount = true;
            transactionsHistoryButton.setChecked(!open);
            openTransactionsButton.setChecked(open);
            followingOpenCount = false;
        });
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** The expanded group the screen was started with, or null. */
    public final UUID getExpandedGroupId() {
        Bundle args = getArguments();
        return args == null ? null : (UUID) args.getSerializable(KEY_EXPANDED_GROUP_ID);
    }

    /** Whether the open transactions are shown rather than the whole history. */
    public final boolean isOpenTransactionsSelected() {
        return openTransactionsSelected;
    }

    private void showEmptyView(boolean empty) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        transactionsView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** The history button: checking it shows the whole history and unchecks the other button. */
    public static void onButtonCheckedChanged(TransactionHistoryFragmentWithPaging fragment, boolean isChecked) {
        if (isChecked) {
            fragment.openTransactionsSelected = false;
            fragment.openTransactionsButton.setChecked(false);
            if (!fragment.followingOpenCount) fragment.viewModel.setSkipInitialLoad(false);
        }
    }

    /** The open-transactions button: checking it shows the open ones and unchecks the other button. */
    public static void onToggleChecked(TransactionHistoryFragmentWithPaging fragment, boolean isChecked) {
        if (isChecked) {
            fragment.openTransactionsSelected = true;
            fragment.transactionsHistoryButton.setChecked(false);
            if (!fragment.followingOpenCount) fragment.viewModel.setSkipInitialLoad(true);
        }
    }
}
