/*
 * Tracks the ordered list of registration screens for the chosen registration type and the index
 * of the current one. setRegistrationType builds that list from fixed screens plus a group
 * supplied by resultSteps, whose base version throws, so a subclass must override it.
 * addResultSteps records where that group begins and ends. refreshResultSteps can later swap the
 * group for a fresh resultSteps list while the user has not gone past its start. saveState and
 * restoreState keep the index and type across a Bundle.
 */
package common;

import android.os.Bundle;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.sc.business.helpers.RegistrationType;
import ch.melrivel.payment.sc.ui.fragments.registration.KnownUserFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.OptInDisclaimerFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneEntryFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneNumberChangeFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.PinDefinitionEntryFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.PinEntryFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.ReboardingPinResetFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment;

import o.ConfirmRegistrationFragment;
import o.SmsCodeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.inject.Inject;

@ApplicationScoped
public class RegistrationNavigator {

  /**
   * Read-only set holding only RegistrationFinishedFragment; LinkedHashSet keeps insertion order
   * and the wrapper throws on modification.
   */
  public static final Set<Class<? extends RegistrationFragment>> signInExtras = Collections.unmodifiableSet(
          new LinkedHashSet<>(Arrays.asList(RegistrationFinishedFragment.class)));

  /**
   * Read-only, insertion-ordered set of six screen classes; any attempt to modify it throws.
   */
  public static final Set<Class<? extends RegistrationFragment>> resultExtras = Collections.unmodifiableSet(
          new LinkedHashSet<>(Arrays.asList(
              ConfirmRegistrationFragment.class,
              PhoneEntryFragment.class,
              KnownUserFragment.class,
              SmsCodeFragment.class,
              OptInDisclaimerFragment.class,
              RegistrationResultFragment.class)));

  /**
   * Empty until setRegistrationType fills it, and goToStep rejects every index while it is empty.
   */
  public List<Class<? extends RegistrationFragment>> steps = new ArrayList<>();
  public int currentStep;

  /**
   * Index in steps of the first result-group screen, set by addResultSteps.
   */
  private int groupStart;

  /**
   * Index of the last result-group screen, inclusive; it equals groupStart - 1 when resultSteps
   * returned an empty list.
   */
  private int groupEnd;

  /**
   * Defaults to SIGN_IN, but steps stays empty until setRegistrationType is called; saveState
   * writes this value's name.
   */
  public RegistrationType registrationType = RegistrationType.SIGN_IN;

  @Inject
  public RegistrationNavigator() {
  }

  /**
   * Four fixed screens come first, then the result group, then the summary, finished and opt-in
   * screens. With a three-screen group, the group spans indexes 4 to 6 and the list has 10
   * entries.
   */
  private List<Class<? extends RegistrationFragment>> signUpSteps() {
    final List<Class<? extends RegistrationFragment>> classes = new ArrayList<>();
    classes.add(ConfirmRegistrationFragment.class);
    classes.add(PhoneEntryFragment.class);
    classes.add(SmsCodeFragment.class);
    classes.add(PinDefinitionEntryFragment.class);
    addResultSteps(classes);
    classes.add(RegistrationSummaryFragment.class);
    classes.add(RegistrationFinishedFragment.class);
    classes.add(OptInDisclaimerFragment.class);

    return classes;
  }

  /**
   * The consumer inserts the authentication screen after the SMS code screen and before the result
   * group, so groupStart is 5 here; nothing follows the group.
   */
  private List<Class<? extends RegistrationFragment>> signInSteps(Consumer<List<Class<? extends RegistrationFragment>>> authenticationTypeConsumer) {
    final List<Class<? extends RegistrationFragment>> classes = new ArrayList<>();
    classes.add(ConfirmRegistrationFragment.class);
    classes.add(PhoneEntryFragment.class);
    classes.add(KnownUserFragment.class);
    classes.add(SmsCodeFragment.class);
    authenticationTypeConsumer.accept(classes);
    addResultSteps(classes);
    return classes;
  }

  /**
   * Like the sign-up flow, but with the known-user and phone-change screens before SMS entry,
   * which puts groupStart at 6.
   */
  private List<Class<? extends RegistrationFragment>> signUpNewPhoneSteps() {
    final List<Class<? extends RegistrationFragment>> classes = new ArrayList<>();
    classes.add(ConfirmRegistrationFragment.class);
    classes.add(PhoneEntryFragment.class);
    classes.add(KnownUserFragment.class);
    classes.add(PhoneNumberChangeFragment.class);
    classes.add(SmsCodeFragment.class);
    classes.add(PinDefinitionEntryFragment.class);
    addResultSteps(classes);
    classes.add(RegistrationSummaryFragment.class);
    classes.add(RegistrationFinishedFragment.class);
    classes.add(OptInDisclaimerFragment.class);
    return classes;
  }

  /**
   * Records the group bounds as a side effect, so it must run on the list that becomes steps; the
   * last call wins.
   */
  private void addResultSteps(List<Class<? extends RegistrationFragment>> classes) {
    groupStart = classes.size();
    classes.addAll(resultSteps());
    groupEnd = classes.size() - 1;
  }

  /**
   * Throws unless overridden, and every flow calls it while building, so setRegistrationType and
   * restoreState throw on this base class.
   */
  protected List<Class<? extends RegistrationFragment>> resultSteps() {
    throw new RuntimeException("You need implement getAuthenticationTypeSpecificClasses in NavigationProvider");
  }

  /**
   * Set the fragment which which should be shown next
   *
   * @param step position of next step
   */
  public final void goToStep(int step) {
    // Valid indexes run from 0 to steps.size()-1; the message reports the old and requested
    // positions.
    if (step < 0 || step >= steps.size()) {
      throw new RuntimeException(String.format("Invalid step. Trying to go from %s to %s", currentStep, step));
    }
    currentStep = step;
  }

  public final void refreshResultSteps() {
    // A currentStep equal to groupStart still refreshes, so the first result screen can be
    // replaced while it is the current one.
    if (currentStep > groupStart) {
      // Already past the start of the result group, nothing to refresh
      return;
    }

    // Removing at groupStart each time shifts the next old entry into that slot; for example,
    // bounds 4..6 remove three entries at index 4.
    for (int i = 0; i < groupEnd - groupStart + 1; i++) {
      // Remove all the old result steps
      steps.remove(groupStart);
    }

    final List<Class<? extends RegistrationFragment>> newResultSteps = resultSteps();
    // groupStart stays put because the screens before it are unchanged, while groupEnd is
    // recomputed from the new group's size.
    groupEnd = groupStart + newResultSteps.size() - 1;

    steps.addAll(groupStart, newResultSteps);
  }

  public final void setRegistrationType(RegistrationType registrationType) {
    this.registrationType = registrationType;

    // Any other value keeps the previous steps list while still storing the new type.
    switch (registrationType) {
      case SIGN_UP:
        steps = signUpSteps();
        break;
      case SIGN_UP_NEW_PHONE_NR:
        steps = signUpNewPhoneSteps();
        break;
      case SIGN_IN:
        // Sign-in puts the PIN entry screen before the result group; the PIN-reset variant puts
        // the reboarding reset screen there instead.
        steps = signInSteps(list -> list.add(PinEntryFragment.class));
        break;
      case SIGN_IN_WITH_PIN_RESET:
        steps = signInSteps(list -> list.add(ReboardingPinResetFragment.class));
        break;
      default:
        break;
    }
  }

  public void restoreState(Bundle savedInstanceState) {
    int currentPosition = 0;
    RegistrationType registrationType;
    // Missing keys fall back to index 0 and SIGN_UP; a stored name that matches no constant makes
    // valueOf throw IllegalArgumentException.
    if (savedInstanceState != null) {
      currentPosition = savedInstanceState.getInt("currentPosition", 0);
      registrationType = RegistrationType.valueOf(savedInstanceState.getString("registrationType", RegistrationType.SIGN_UP.name()));
    } else {
      registrationType = RegistrationType.SIGN_UP;
    }

    // The type must be set first, because goToStep validates the index against the list this call
    // builds.
    this.setRegistrationType(registrationType);
    this.goToStep(currentPosition);
  }

  /**
   * Writes the two keys that restoreState reads; the Bundle must not be null.
   */
  public void saveState(Bundle savedInstanceState) {
    savedInstanceState.putInt("currentPosition", this.currentStep);
    savedInstanceState.putString("registrationType", this.registrationType.name());
  }

}
