package o

/**
 * The coupon loader the merchant header builder is built with.
 */
interface CouponTransformer : CouponLoading
