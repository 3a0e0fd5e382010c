/*
 * Base for alert dialogs that share one layout: onCreateView inflates it, stores the icon, title,
 * body and button views in public fields, then calls onContextAvailable so a subclass can fill
 * them in. The shared dialog style and fade animation are applied here, and setIconTint recolours
 * the stored icon.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

public abstract class InAppAlertDialogFragment extends BaseDialogFragment {

    public LinearLayout iconBackground;
    public ImageView icon;
    public TextView title;
    public TextView body;
    public TwoButtons twoButtons;
    public Button button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate rather than onCreateView.
        setStyle(1, R.style.CustomDialogInApp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_fragment_in_app_alert, container, false);

        LinearLayout content = view.findViewById(R.id.contentContainer);
        // Clipping to the outline keeps child views inside the outline of the container's
        // background.
        content.setClipToOutline(true);

        twoButtons = view.findViewById(R.id.inAppAlertDialogFragmentTwoButtons);
        button = view.findViewById(R.id.inAppAlertDialogFragmentButton);

        iconBackground = view.findViewById(R.id.inAppAlertDialogFragmentIconBackground);
        icon = view.findViewById(R.id.inAppAlertDialogFragmentIcon);
        title = view.findViewById(R.id.inAppAlertDialogFragmentTitle);
        body = view.findViewById(R.id.inAppAlertDialogFragmentBody);

        // getDialog() is null when the fragment is not shown as a dialog, so the animation is set
        // only when a window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogFadeInAnimation);
        }
        // Called last so every view field above is already assigned when the subclass reads it.
        onContextAvailable(view.getContext());
        return view;
    }

    /**
     * Works only after onCreateView has bound the icon and while it holds a drawable; the wrapped
     * drawable is tinted with the colour resource and set back on the view.
     */
    protected final void setIconTint(Context context, int id) {
        Drawable drawable = DrawableCompat.wrap(icon.getDrawable());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, id));
        icon.setImageDrawable(drawable);
    }

    public abstract void onContextAvailable(Context context);
}
