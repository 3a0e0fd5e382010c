package o;

/**
 * An OTP hint that a Notifiable takes; no caller calls a member of it.
 */
public interface OtpHint {
}
