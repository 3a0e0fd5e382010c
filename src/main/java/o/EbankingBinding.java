/*
 * View binding for the fragment_ebanking layout. inflate loads the layout without attaching it to
 * a parent and looks up the required child views by id. It then wraps the root LinearLayout
 * together with the contract number field, its layout and the password field. If any lookup
 * returns null, the failing id is turned into its resource name and reported in a
 * NullPointerException.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EbankingBinding implements ViewBinding {
  public final TextInputEditText contractNumber;

  public final TextInputLayout contractNumberLayout;

  public final TextInputEditText password;

  public final LinearLayout rootView;

  private EbankingBinding(LinearLayout rootView,
      TextInputEditText contractNumber, TextInputLayout contractNumberLayout,
      TextInputEditText password) {
    this.rootView = rootView;
    this.contractNumber = contractNumber;
    this.contractNumberLayout = contractNumberLayout;
    this.password = password;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static EbankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot set to false, the caller must add getRoot to the hierarchy. The root is
    // later cast to LinearLayout, so the layout's top element has to be one.
    View root = inflater.inflate(R.layout.fragment_ebanking, parent, false);
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // and the code after the block reports it.
    missingId: {
      id = R.id.contractNumber;
      TextInputEditText contractNumber = ViewBindings.findChildViewById(root, id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.contractNumberLayout;
      TextInputLayout contractNumberLayout = ViewBindings.findChildViewById(root, id);
      if (contractNumberLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(root, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(root, id);
      if (passwordLayout == null) {
        break missingId;
      }

      return new EbankingBinding((LinearLayout) root, contractNumber, contractNumberLayout,
          password);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
