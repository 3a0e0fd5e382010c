/*
 * Hosts a screen whose content comes from MelrivelMoreFragment, which the FragmentScreen
 * annotation names. On creation it sets the toolbar title, makes the disclaimer icon visible and
 * gives it a click listener built from this activity. openMoreDetail starts the detail activity on
 * top of a given instance.
 */
package ch.melrivel.payment.ui.activities.twintmore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.twintmore.fragment.MelrivelMoreFragment
import javax.inject.Inject
import app.MoreDisclaimerActivity as MoreDetailActivity
import o.ContentFragmentActivity
import o.FragmentScreen
import o.MelrivelMoreClickListener
import o.MelrivelMoreContract

@FragmentScreen(getFragmentClass = MelrivelMoreFragment::class)
open class MelrivelMoreActivity : ContentFragmentActivity() {

    @Inject
    lateinit var presenter: MelrivelMoreContract.Presenter

    @BindView(R.id.toolbarDisclaimer)
    lateinit var toolbarDisclaimer: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.pkapp_melrivelMoreOverview_header)
        toolbarDisclaimer.visibility = View.VISIBLE
        toolbarDisclaimer.setOnClickListener(MelrivelMoreClickListener(this))
    }

    /**
     * The activity finishes after delegating, whatever the base call returns, so this screen
     * closes once a link has been handed off.
     */
    final override fun openUri(uri: Uri): Boolean {
        val result = super.openUri(uri)
        finish()
        return result
    }

    final override fun getScreenPath(): String = "/melrivelMore"

    companion object {

        @JvmStatic
        fun openMoreDetail(activity: MelrivelMoreActivity) {
            activity.startActivity(Intent(activity, MoreDetailActivity::class.java))
        }
    }
}
