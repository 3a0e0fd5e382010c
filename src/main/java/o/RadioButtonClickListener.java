/*
 * Click listener that sends every click to the static OptionSelector.onOptionClicked. It passes
 * the selector, the option and the radio button given at construction, so the handler knows which
 * option that button stands for.
 */
package o;

import android.view.View;
import android.widget.RadioButton;

public final class RadioButtonClickListener implements View.OnClickListener {

    private OptionSelector subDecor;
    private SelectableOption progressBar;
    private RadioButton radioButton;

    public RadioButtonClickListener(OptionSelector subDecor, SelectableOption progressBar, RadioButton radioButton) {
        this.subDecor = subDecor;
        this.progressBar = progressBar;
        this.radioButton = radioButton;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view parameter is ignored; the radio button stored at construction is passed
        // instead.
        OptionSelector.onOptionClicked(subDecor, progressBar, radioButton);
    }
}
