/*
 * Supplies the activated-coupons page of the shared coupon list: the injected presenter drives the
 * list, and this class only contributes the log tag, the empty-list message and the presenter that
 * CouponsFragment reaches through getPresenter.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments;

import ch.melrivel.payment.R;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import javax.inject.Inject;

import common.ActivatedCoupons;
import common.ActivatedCouponsView;
import common.CouponsContract;
import common.Mvp;
import o.ToolbarTitleRes;

/**
 * The fragment showing all activated coupons.
 */
@ToolbarTitleRes(R.string.pkapp_couponsActivated_header)
public class ActivatedCouponsFragment extends CouponsFragment<WalletItem>
    implements ActivatedCouponsView {

  @Inject
  public ActivatedCoupons.Presenter presenter;

  @Override
  public final String getLogTag() {
    return "/coupons/activated";
  }

  @Override
  protected final CouponsContract.Presenter<WalletItem> getPresenter() {
    return presenter;
  }

  @Override
  protected final int getEmptyTextResId() {
    return R.string.pkapp_couponActivatedEmpty_text;
  }

  /**
   * Returns the same injected presenter as getPresenter, typed as the base Mvp.Presenter.
   */
  public final Mvp.Presenter getBasePresenter() {
    return presenter;
  }
}
