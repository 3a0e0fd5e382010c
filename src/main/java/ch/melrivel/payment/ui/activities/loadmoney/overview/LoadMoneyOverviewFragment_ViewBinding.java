/*
 * Binds the fragment's view fields and click handlers to the inflated layout, and releases them
 * again. The constructor looks up three required views by id. It stores two of them in the
 * fragment's fields and keeps all three locally so their listeners can be removed later. Every
 * click goes through a debouncing listener to the fragment handler. unbind clears the fields and
 * listeners, and it can run only once.
 */
package ch.melrivel.payment.ui.activities.loadmoney.overview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine;

public class LoadMoneyOverviewFragment_ViewBinding implements Unbinder {
  private LoadMoneyOverviewFragment target;

  private View bankConnectionOptionView;
  private View eVoucherView;
  private View loadMoneyByIbanView;

  public LoadMoneyOverviewFragment_ViewBinding(final LoadMoneyOverviewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.bankConnectionOption, "field 'bankConnectionOption' and method 'onBankConnectionOptionClicked'");
    target.bankConnectionOption = Utils.castView(view, R.id.bankConnectionOption, "field 'bankConnectionOption'", ListRowSubLine.class);
    bankConnectionOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankConnectionOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadMoneyEvoucher, "field 'eVoucher' and method 'onEVoucherClicked'");
    target.eVoucher = Utils.castView(view, R.id.loadMoneyEvoucher, "field 'eVoucher'", ListRowSubLine.class);
    eVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEVoucherClicked(p0);
      }
    });
    // The IBAN row has no field, only a click handler, so unbind has nothing to null on the
    // fragment for it.
    view = Utils.findRequiredView(source, R.id.loadMoneyByIban, "method 'onLoadMoneyByIbanClicked'");
    loadMoneyByIbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadMoneyByIbanClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoadMoneyOverviewFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankConnectionOption = null;
    target.eVoucher = null;

    bankConnectionOptionView.setOnClickListener(null);
    bankConnectionOptionView = null;
    eVoucherView.setOnClickListener(null);
    eVoucherView = null;
    loadMoneyByIbanView.setOnClickListener(null);
    loadMoneyByIbanView = null;
  }
}
