package ch.melrivel.payment.ui.components.styleguide.list;

import androidx.annotation.ColorRes;

import ch.melrivel.payment.R;

/**
 * State of a ListRowSubLine's description line; each state has its own text colour.
 */
public enum ListRowSubLineDescriptionState {
    NEUTRAL(R.color.mainTextColor),
    SUCCESSFUL(R.color.successTextColor),
    WARNING(R.color.warningTextColor),
    ERROR(R.color.errorTextColor),
    LINK(R.color.linkTextColor);

    @ColorRes
    public final int textColor;

    ListRowSubLineDescriptionState(@ColorRes int textColor) {
        this.textColor = textColor;
    }
}
