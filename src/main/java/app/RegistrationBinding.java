/*
 * View binding for a registration layout: it looks up the title and description TextViews under a
 * root view and exposes them as fields.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

public final class RegistrationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView registrationDescription;

  @NonNull
  public final TextView registrationTitle;

  private RegistrationBinding(@NonNull View rootView,
      @NonNull TextView registrationDescription, @NonNull TextView registrationTitle) {
    this.rootView = rootView;
    this.registrationDescription = registrationDescription;
    this.registrationTitle = registrationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first required view
    // that was not found.
    int id;
    // Leaving the labeled block early skips the constructor and falls through to the error below.
    missingId: {
      id = R.id.registrationDescription;
      TextView registrationDescription = ViewBindings.findChildViewById(rootView, id);
      if (registrationDescription == null) {
        break missingId;
      }

      id = R.id.registrationTitle;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      return new RegistrationBinding(rootView, registrationDescription, registrationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name, so the NullPointerException
    // message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
