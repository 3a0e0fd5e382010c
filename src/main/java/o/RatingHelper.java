/*
 * Carries no state or behavior; its only member is a no-argument constructor marked for injection.
 */
package o;

import javax.inject.Inject;

public final class RatingHelper {
  @Inject
  public RatingHelper() {}
}
