/*
 * Entry screen that forwards its lifecycle and intents to an injected presenter, which steers it
 * through the StartContract.View callbacks to a single destination screen. Each open method starts
 * its target, finishes this activity and sets a transition, so the start screen leaves the task
 * once the route is chosen. The back button is ignored here. The injected fields are lateinit, so
 * they must be filled before onCreate hands the intent and the task-root flag to the presenter.
 */
package ch.melrivel.payment.ui.activities.start

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Bundle

import androidx.fragment.app.Fragment

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior

import dagger.Lazy

import javax.inject.Inject

import o.AppLog
import o.ContentLayout
import app.MaintenanceService
import ch.melrivel.payment.ui.activities.home.HomeActivity as NavigationActivity
import o.NavigationIntents
import o.PushNotificationHandler
import o.ShortcutsController
import o.StartContract

@ContentLayout(R.layout.activity_start)
open class StartActivity : BaseActivity(), StartContract.View {
  @Inject
  lateinit var presenter: StartContract.Presenter

  @Inject
  lateinit var maintenanceService: MaintenanceService

  @Inject
  lateinit var shortcutsServiceLazy: Lazy<ShortcutsController>

  @Inject
  lateinit var notificationReceiverLazy: Lazy<PushNotificationHandler>

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The presenter gets the launching intent and whether this activity is the task root, so it
    // can base the route on both.
    presenter.onCreate(this, intent, isTaskRoot)
  }

  public override fun onResume() {
    super.onResume()
    presenter.onResume()
  }

  public override fun onDestroy() {
    // The presenter is released before the base class tears the activity down.
    presenter.onDestroy()
    super.onDestroy()
  }

  final override fun warmup(): Boolean {
    return true
  }

  final override fun closeView() {
    this.finish()
  }

  final override fun setPinDialogBehavior(behaviour: PinDialogOnFinishedBehavior) {
    securityDialogHelper.pinDialogBehavior = behaviour
  }

  final override fun onNotificationReceived(notificationData: Map<String, String>) {
    // The handler is created only on the first notification, and the data map goes to it
    // unchanged.
    notificationReceiverLazy.get().handleBackgroundNotification(notificationData)
  }

  final override fun hasBackStackEntries(): Boolean {
    // The injected service and the fragment manager are only touched; no back stack is reported
    maintenanceService
    supportFragmentManager
    return false
  }

  final override fun isSecurityDialogVisible(): Boolean {
    val dialog: Fragment? = securityDialogHelper.dialogFragment
    // A missing fragment counts as not visible, so this is true only when the helper holds a
    // fragment that reports itself visible.
    return dialog != null && dialog.isVisible()
  }

  final override fun setupWindow() {
    // The white background is set on the decor view before the base window setup runs.
    window.decorView.setBackgroundColor( /* backgroundColor = */getColor(R.color.white))
    super.setupWindow()
  }

  final override fun openNextActivity() {
    val nextClass: Class<*> = activityRegistry.nextActivityClass()
    val intent = Intent(this, nextClass)
    startActivity(intent)
    // Passing zero for both animations switches to the next screen with no transition.
    overridePendingTransition(0, 0)
    finish()
  }

  // Registers the dynamic shortcuts once if supported, then continues with the restart handling
  final override fun onActivityStarted() {
    val shortcutsService = shortcutsServiceLazy.get()
    if (shortcutsService.canAddShortcuts()) {
      val shortcutManager = shortcutsService.context
          .getSystemService(ShortcutManager::class.java)

      // When the system returns no ShortcutManager, the failure is logged and shortcut setup is
      // skipped, but startup still goes on.
      if (shortcutManager == null) {
        AppLog.error("business", "Settings shortcuts failed")
      } else {
        // Checking for existing dynamic shortcuts keeps later starts from setting them again.
        if (shortcutManager.getDynamicShortcuts().isEmpty()) {
          shortcutsService.setShortcuts(shortcutManager)
        }
      }
    }

    super.onActivityRestarted()
  }

  final override fun onActivityRestarted() {
    // The current intent goes back to the presenter, the same path that showStart takes.
    presenter.onNewIntent(intent)
  }

  override fun onBackPressed() {
    // Do not react on back button
  }

  final override fun openBeaconPage() {
    startActivity(baseIntentHelper.createIntent(PaymentTypePage.BEACON_PAGE))
    finish()
    // The fade_in and stay animation pair is applied to the switch after this activity has
    // finished.
    overridePendingTransition(R.anim.fade_in, R.anim.stay)
  }

  final override fun openQrCodePage() {
    startActivity(baseIntentHelper.createIntent(PaymentTypePage.QRCODE_PAGE))
    finish()
    overridePendingTransition(R.anim.fade_in, R.anim.stay)
  }

  final override fun openNavigation() {
    shortcutsServiceLazy.get()

    val intent = NavigationIntents.create()
    intent.setClass( /* packageContext = */this, NavigationActivity::class.java)
    // This extra marks the intent as opened through navigation, and its key must match the one the
    // receiving activity reads.
    intent.putExtra("NavigationBaseActivity.isNav", /* value = */true)

    startActivity(intent)
    finish()
    overridePendingTransition(R.anim.fade_in, R.anim.stay)
  }

  final override fun openP2PRequest() {
    startActivity(P2PRequestActivity
        .newIntent(baseIntentHelper.context, null, null))
    finish()
    overridePendingTransition(R.anim.fade_in, R.anim.stay)
  }

  final override fun showStart() {
    presenter.onNewIntent(intent)
  }
}
