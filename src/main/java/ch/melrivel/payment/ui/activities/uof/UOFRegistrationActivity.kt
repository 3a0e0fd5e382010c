/*
 * Hosts a Compose screen for registering a user on file. onCreate builds the themed content,
 * records one analytics screen view and renders RegistrationScreen. RegistrationScreen gets the
 * view model, collects its state and effects, and passes both, along with the actions and an image
 * loader, to RegistrationContent. Activate and cancel log a tracker action and then hand a
 * Runnable to the view model's executor. Result events open ResultActivity and finish this
 * activity. All four injected fields must be set before the content composes, because reading an
 * unset lateinit property throws.
 */
package ch.melrivel.payment.ui.activities.uof

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import com.google.accompanist.insets.ProvideWindowInsets
import javax.inject.Inject
import o.AnalyticsService
import o.AppTheme
import o.ClassLookup
import o.ContentFrame
import o.ImageLoaderFactory
import o.IntentFactory
import o.RegistrationActions
import o.RegistrationContent
import o.RegistrationEvent
import o.RegistrationHost
import o.ResultActivity
import o.ResultText
import o.UofIntentHelper
import o.UofRegistrationViewModel

class UOFRegistrationActivity : BaseActivity(), RegistrationHost {

    /**
     * Passed as the screen name to analyticsService.trackScreen in onCreate.
     */
    override val registrationPath: String = "/registerUserOnFile"

    override val isRegistrationEnabled: Boolean
        get() = true

    /**
     * Read by RegistrationScreen when it builds the view model; the other injected fields are read
     * there too.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var uofIntentHelper: UofIntentHelper

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                ProvideWindowInsets {
                    ContentFrame {
                        // Runs once when this content enters composition, not on every
                        // recomposition of ContentFrame.
                        LaunchedEffect(Unit) {
                            analyticsService.trackScreen(registrationPath)
                        }

                        RegistrationScreen(this)
                    }
                }
            }
        }
    }

}

@Composable
private fun RegistrationScreen(
    activity: UOFRegistrationActivity,
) {
    // Inside the activity's setContent, viewModel() scopes the instance to this activity, so it is
    // reused across recompositions and configuration changes instead of being rebuilt each time.
    val viewModel: UofRegistrationViewModel = viewModel(factory = activity.viewModelFactory)
    val imageLoader = activity.imageLoaderFactory.create(activity)
    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val effect by viewModel.effects.collectAsStateWithLifecycle()
    // The lambdas capture the activity and view model, so each callback reaches the injected
    // helpers and the executor directly.
    val actions = RegistrationActions(
        onActivate = {
            val owner: LifecycleOwner = activity
            viewModel.tracker.action("activate")
            val executor = viewModel.executor
            val task = Runnable { UofRegistrationViewModel.activate(viewModel, owner) }
            // Hands the task to the view model's executor through a reflective lookup.
            try {
                (ClassLookup.classFor(
                    (29059 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32,
                    2012 - TextUtils.getTrimmedLength(""),
                ) as Class<*>).getMethod("onNavigationEvent", Runnable::class.java).invoke(executor, task)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in an InvocationTargetException,
                // so rethrowing the cause surfaces the executor's own exception; throwables
                // without a cause are rethrown unchanged.
                throw e.cause ?: e
            }
        },
        onCancel = {
            val owner: LifecycleOwner = activity
            viewModel.tracker.action("cancel")
            val executor = viewModel.executor
            val task = Runnable { UofRegistrationViewModel.cancel(viewModel, owner) }
            // Hands the task to the view model's executor through a reflective lookup.
            try {
                (ClassLookup.classFor(
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 29060).toChar(),
                    Color.green(0) + 32,
                    2011 - TextUtils.lastIndexOf("", '0'),
                ) as Class<*>).getMethod("onNavigationEvent", Runnable::class.java).invoke(executor, task)
            } catch (e: Throwable) {
                // Unwraps in the same way as the activate path.
                throw e.cause ?: e
            }
        },
        onResult = {
            when (it) {
                is RegistrationEvent.Success -> {
                    // On success the title combines a localized message with the event's message,
                    // and the button label comes from the same string source.
                    val intentHelper = activity.uofIntentHelper
                    val intent = IntentFactory.newIntent()
                    intent.setClass(intentHelper.context, ResultActivity::class.java)
                    intent.putExtra(
                        "ResultActivityTitle",
                        ResultText.format(
                            intentHelper.strings.getString(R.string.pkapp_registerExpressCheckoutSuccessful_text_message),
                            it.message,
                        ),
                    )
                    intent.putExtra(
                        "ResultActivityButton",
                        intentHelper.strings.getString(R.string.pkapp_registerExpressCheckoutSuccessful_button_ok),
                    )
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target to
                    // ResultActivity, because this activity finishes right after starting it.
                    intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    activity.startActivity(intent)
                    // The result is set before finish() so that it is in place when the activity
                    // closes.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    // This call comes after finish(), so the new screen stays put while this one
                    // slides out toward the bottom.
                    activity.overridePendingTransition(
                        R.anim.stay,
                        R.anim.slide_out_bottom,
                    )
                }

                RegistrationEvent.Closed -> {
                    // callingActivity is null when this activity was launched without a result
                    // request; both branches start ResultActivity through intentHelper.prepare and
                    // then finish.
                    if (activity.callingActivity == null) {
                        val intentHelper = activity.uofIntentHelper
                        val intent = IntentFactory.newIntent()
                        intent.setClass(intentHelper.context, ResultActivity::class.java)
                        activity.startActivity(intentHelper.prepare(intent))
                        activity.finish()
                    } else {
                        val intentHelper = activity.uofIntentHelper
                        val intent = IntentFactory.newIntent()
                        intent.setClass(intentHelper.context, ResultActivity::class.java)
                        // Only the branch with a caller waiting for a result adds this extra.
                        intent.putExtra("ResultActivityExtraAutoClose", true)
                        activity.startActivity(intentHelper.prepare(intent))
                        activity.finish()
                    }
                }
            }
        },
    )

    // The state, effect, actions and image loader gathered above are handed to
    // RegistrationContent, which draws the screen.
    RegistrationContent(state, effect, actions, imageLoader)
}
