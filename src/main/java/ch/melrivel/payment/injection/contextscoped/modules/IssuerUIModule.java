package ch.melrivel.payment.injection.contextscoped.modules;

import app.SecurityDialogFactory;
import app.SecurityDialogFactoryImpl;

/**
 * Binds SecurityDialogFactory to SecurityDialogFactoryImpl for issuer-specific UI.
 */
public abstract class IssuerUIModule { public abstract SecurityDialogFactory bindSecurityDialogFactory(SecurityDialogFactoryImpl securityDialogFactory); }
