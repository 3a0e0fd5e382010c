package o;

/**
 * The onboarding service the registration and identification steps are given.
 */
public interface OnboardingService {
}
