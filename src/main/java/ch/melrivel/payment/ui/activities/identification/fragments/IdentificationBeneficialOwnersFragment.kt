/*
 * Puts a Compose screen into the fragment's layout-bound view: a header, then a component that
 * gets the view model's readyState and calls back with a value that the fragment writes into both
 * selection holders. Separately, the view model's continueEnabled flow switches the inherited
 * continueButtons' primary button on or off. initializeViews reads the lateinit mainContent, so it
 * must run only after view binding has set it.
 */
package ch.melrivel.payment.ui.activities.identification.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import ch.melrivel.payment.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.AppTheme
import o.BaseIdentificationFragment as BaseFragment
import o.BeneficialOwnersContent as BeneficialOwnersHeader
import o.ContentLayout
import o.BeneficialOwnerCheckBox as ContinueButtonEffect
import common.IdentificationBeneficialOwnersViewModel

@ContentLayout(layoutRes = R.layout.fragment_identification_beneficial_owner)
class IdentificationBeneficialOwnersFragment : BaseFragment() {
    @BindView(R.id.mainContent)
    lateinit var mainContent: ComposeView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily and scoped to this fragment, so viewModelFactory must already be injected
     * when initializeViews first reads viewModel.
     */
    private val viewModel: IdentificationBeneficialOwnersViewModel by viewModels { viewModelFactory }

    override fun initializeViews() {
        mainContent.setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        BeneficialOwnersHeader()

                        // The State object itself is passed on, not its value, so the child
                        // recomposes as readyState changes; collection pauses while the lifecycle
                        // is below STARTED.
                        val isReady = viewModel.readyState.collectAsStateWithLifecycle()

                        ContinueButtonEffect(isReady) { enableButtons ->
                            viewModel.firstSelection.update(enableButtons)
                            // The same callback value goes to both selections, which keeps them in
                            // step.
                            viewModel.secondSelection.update(enableButtons)
                        }
                    }
                }
            }
        }
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed;
        // the safe call leaves continueButtons untouched while it is null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.continueEnabled.collect { enable ->
                if (enable) {
                    continueButtons?.setPrimaryButtonEnabled()
                } else {
                    continueButtons?.setPrimaryButtonDisabled()
                }
            }
        }
    }

    /**
     * Forwards straight to the base's onContinue; continueEnabled is not checked again here.
     */
    override fun notifyContinue() {
        onContinue()
    }
}
