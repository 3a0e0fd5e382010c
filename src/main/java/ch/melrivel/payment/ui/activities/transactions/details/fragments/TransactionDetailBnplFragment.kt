/*
 * Shows a buy-now-pay-later transaction detail screen as a Compose UI inside a Dagger-injected
 * fragment. The view model is built from an injected factory and the fragment's arguments. Its UI
 * state is rendered by BnplDetailContent, and user actions go back to view model handlers.
 * Navigation targets from the view model's flow become app-link strings that are passed to the
 * hosting activity.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ch.melrivel.payment.business.inapplinks.AppLink
import ch.melrivel.payment.injection.GenericSavedStateViewModelFactory
import ch.melrivel.payment.injection.TransactionDetailBnplViewModelFactory
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.AppTheme
import o.TransactionDetailBnplEvents
import common.BnplDetailContent
import common.NavigationTarget
import common.ScreenTracked
import common.TransactionDetailBnplViewModel

class TransactionDetailBnplFragment : DaggerFragment(), ScreenTracked {

    @Inject
    lateinit var transactionDetailBnplViewModelFactory: TransactionDetailBnplViewModelFactory

    /**
     * The view model is created lazily on first access and scoped to this fragment. The injected
     * factory, this fragment and its arguments are handed to GenericSavedStateViewModelFactory, so
     * the factory must be injected before viewModel is first read.
     */
    private val viewModel: TransactionDetailBnplViewModel by viewModels {
        GenericSavedStateViewModelFactory(transactionDetailBnplViewModelFactory, this, arguments)
    }

    override val screenName = "/transHist/detail"
    override val isTracked: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition's disposal to the fragment's view lifecycle rather than to window
        // detachment, so the composition is torn down when the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // Each new uiState value triggers recomposition, and collection pauses while the
                // lifecycle is below STARTED.
                val state by viewModel.uiState.collectAsStateWithLifecycle()

                // Observe one-time navigation events and route them to the hosting
                // activity's app-link handler while the view is at least started.
                LaunchedEffect(viewModel.navigationFlow) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            viewModel.navigationFlow.collect { target ->
                                val link = when (target) {
                                    is NavigationTarget.Direct -> target.link
                                    // This target carries no payload, so its link comes from the
                                    // fixed AppLink constant.
                                    NavigationTarget.UofConnections -> AppLink.UOF_CONNECTIONS.newLink
                                    is NavigationTarget.Url -> target.url
                                }
                                onNavigationEvent(link)
                            }
                        }
                    }
                }

                // The portal and automated-payment actions forward the clicked link string
                // unchanged to the view model. The other actions are plain method references.
                BnplDetailContent(
                    state = state,
                    actions = TransactionDetailBnplEvents(
                        onMoreDetailsClicked = viewModel::onMoreDetailsClicked,
                        onUOFLearnMoreClicked = viewModel::onUOFLearnMoreClicked,
                        onGoToPortalClicked = { link ->
                            viewModel.onRepayPortalClicked(link)
                        },
                        onManageAutomatedPaymentsClicked = { link ->
                            viewModel.onManageAutomatedPaymentsClicked(link)
                        },
                        onActionFailedDismissClicked = viewModel::deactivateErrorState
                    )
                )
            }
        }
    }

    /**
     * If the host activity is not a NavigationBaseActivity, the safe cast yields null and the link
     * is dropped without any error.
     */
    private fun onNavigationEvent(link: String) {
        (activity as? NavigationBaseActivity)?.handleAppLink(link)
    }
}
