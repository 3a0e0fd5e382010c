/*
 * Lists three swipe modes: uninhibited, inhibited and disabled.
 */
package ch.melrivel.payment.ui.components.enums;

public enum ViewPagerBehaviour {

    SWIPE_UNINHIBITED,

    SWIPE_INHIBITED,

    SWIPE_DISABLED

}
