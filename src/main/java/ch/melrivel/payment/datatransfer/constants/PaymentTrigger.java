package ch.melrivel.payment.datatransfer.constants;

public enum PaymentTrigger {

    /**
     * Payment was triggered by scanning some token.
     */
    TOKEN,

    /**
     * Payment was triggered because of threshold configurations
     */
    THRESHOLD,

    /**
     * Payment was triggered by the button in payment section footer
     */
    BUTTON_GENERAL,

    /**
     * Payment was triggered by the sticky payment button
     */
    BUTTON_STICKY,

    /**
     * Payment was triggered by the payment button on the menu drawer
     */
    BUTTON_MENU,

    /**
     * Payment was triggered by scanning a card
     */
    RFID,

    /**
     * Payment was triggered by showing the offline screen
     */
    OFFLINE;

}
