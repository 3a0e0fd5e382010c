/*
 * Joins the fragment provider and authentication starter contracts into one type, adding no
 * members of its own.
 */
package o;

public interface FragmentAuthenticationStarter extends FragmentProvider, AuthenticationStarter{}
