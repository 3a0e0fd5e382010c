/*
 * Abstract base for legal screens that takes its layout from the ContentLayout annotation and
 * makes links in legalText clickable once created. Both the bound view and the injected helper
 * must be ready by the time onCreate reaches the linkify call.
 */
package ch.melrivel.payment.sc.ui.activities

import android.os.Bundle
import android.widget.TextView

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity

import javax.inject.Inject

import o.ContentLayout
import common.LinkHelper

@ContentLayout(R.layout.activity_legal)
abstract class LegalActivity : NavigationBaseActivity() {

    @BindView(R.id.legalText)
    lateinit var legalText: TextView

    @Inject
    lateinit var linkHelper: LinkHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linkHelper.linkify(legalText)
    }
}
