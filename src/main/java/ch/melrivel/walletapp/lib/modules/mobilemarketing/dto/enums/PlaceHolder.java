/*
 * Text placeholders whose key wraps the constant name in @ signs, so CUR_BAL gives @CUR_BAL@.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums;

public enum PlaceHolder {

    date, DATE, EXT_MSG_ID, INDV_DSC, CUR_BAL, STMP_CUR, STMP_MISS, STMP_TOT, P2P_PHONE_NO, P2P_TRX_VAL, MSG_VALID_DATE, MSG_TEXT;

    private static final String AT_SIGN = "@";

    private String key;

    PlaceHolder() {
        this.key = AT_SIGN + this.name() + AT_SIGN;
    }

    public final String getKey() {
        return this.key;
    }
}
