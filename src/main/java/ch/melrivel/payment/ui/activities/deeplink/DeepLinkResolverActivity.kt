/*
 * Activity that passes its launch intent to an injected presenter and then performs whatever
 * navigation the presenter chooses. The create, resume and destroy callbacks and visual updates
 * are forwarded to the presenter. The presenter calls back into the view methods to open the start
 * screen, an app link or home, or to close the task. Opening an app link or home also finishes
 * this activity.
 */
package ch.melrivel.payment.ui.activities.deeplink

import android.content.Intent
import android.os.Bundle

import ch.melrivel.payment.R
import ch.melrivel.payment.business.inapplinks.AppLink
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.home.HomeActivity

import javax.inject.Inject

import common.AppLogger
import common.DeepLinkResolverContract
import common.IntentFactory
import common.BaseIntentHelper as IntentHelper

public class DeepLinkResolverActivity : BaseActivity(), DeepLinkResolverContract.View {
    @Inject
    public lateinit var presenter: DeepLinkResolverContract.Presenter
    @Inject
    public lateinit var intentHelper: IntentHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets both the view and the launch intent here, so it decides the
        // navigation target.
        presenter.onViewCreated(this, intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    public override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }

    override fun updateVisuals() {
        presenter.onUpdateVisuals()
    }

    override fun openStartScreen() {
        startActivity(
            Intent(this, activityRegistry.startActivityClass()))
    }

    override fun openAppLink(link: AppLink) {
        val intent = appLinkProcessorLazy.get()
            .createIntent(this, link.newLink)
        // A missing intent, or one no installed activity can handle, is only logged; finish below
        // still runs, so this activity closes either way.
        if (intent == null || intent.resolveActivity(packageManager) == null) {
            AppLogger.log("UI", "Can't resolve activity or intent for AppLink " + link.name)
        } else {
            intent.putExtra("NavigationBaseActivity.intentExtraForceBackToHome", true)
            startActivity(intent)
        }
        finish()
    }

    override fun openHome() {
        val intent = IntentFactory.newIntent()
        intent.setClass(intentHelper.context, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun closeTask() {
        // A result code of 0 is RESULT_CANCELED. After that, the task is removed and the screen
        // slides out toward the bottom.
        setResult(0)
        finishAndRemoveTask()
        moveTaskToBack(true)
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }
}
