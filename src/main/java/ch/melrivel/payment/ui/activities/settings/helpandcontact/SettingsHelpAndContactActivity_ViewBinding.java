/*
 * Binds the help-and-contact screen's hotline, lock hotline, email, FAQ and bank-description
 * views, plus their section titles, into a SettingsHelpAndContactActivity. On unbind it nulls them
 * before handing over to the NavigationBaseActivity binding. Section titles are taken as plain
 * View, and the other views must be TextView.
 */
package ch.melrivel.payment.ui.activities.settings.helpandcontact;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public final class SettingsHelpAndContactActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  private SettingsHelpAndContactActivity target;

  public SettingsHelpAndContactActivity_ViewBinding(SettingsHelpAndContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsHelpAndContactActivity_ViewBinding(SettingsHelpAndContactActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.melrivelHotline = Utils.findRequiredViewAsType(source, R.id.melrivelHotline, "field 'melrivelHotline'", TextView.class);
    // findRequiredView only checks that the id exists and applies no cast, so a section title may
    // be any view type.
    target.melrivelHotlineSectionTitle = Utils.findRequiredView(source, R.id.melrivelHotlineSectionTitle, "field 'melrivelHotlineSectionTitle'");
    target.melrivelHotlineLock = Utils.findRequiredViewAsType(source, R.id.melrivelHotlineLock, "field 'melrivelHotlineLock'", TextView.class);
    target.melrivelHotlineLockSectionTitle = Utils.findRequiredView(source, R.id.melrivelHotlineLockSectionTitle, "field 'melrivelHotlineLockSectionTitle'");
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.melrivelEmailSectionTitle = Utils.findRequiredView(source, R.id.melrivelEmailSectionTitle, "field 'melrivelEmailSectionTitle'");
    target.faq = Utils.findRequiredViewAsType(source, R.id.faq, "field 'faq'", TextView.class);
    target.faqSectionTitle = Utils.findRequiredView(source, R.id.faqSectionTitle, "field 'faqSectionTitle'");
    target.contactBankDescription = Utils.findRequiredViewAsType(source, R.id.contactBankDescription, "field 'contactBankDescription'", TextView.class);
  }

  @Override
  public final void unbind() {
    SettingsHelpAndContactActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first. Target is cleared
    // before the views, so this check guards the whole method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.melrivelHotline = null;
    target.melrivelHotlineSectionTitle = null;
    target.melrivelHotlineLock = null;
    target.melrivelHotlineLockSectionTitle = null;
    target.email = null;
    target.melrivelEmailSectionTitle = null;
    target.faq = null;
    target.faqSectionTitle = null;
    target.contactBankDescription = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
