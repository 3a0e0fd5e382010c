/*
 * The two coupon pages; each ordinal is the pager position of its page.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments;

public enum CouponsTab {
  AVAILABLE,
  ACTIVATED
}
