package common;

/**
 * One coupon redeemed with a transaction, as its detail lists it.
 */
public class CouponItem {
    public String merchantName;
    public String title;
    public String code;
    public String logoUri;
}
