package o;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the app's in-app alert dialogs (o.InAppAlertDialogFragment).
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
}
