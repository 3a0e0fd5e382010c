package ch.melrivel.payment.injection.contextscoped.modules;

import o.DialogFactory;
import o.SecurityDialogFactory;

/**
 * Binds DialogFactory to SecurityDialogFactory for issuer-specific UI.
 */
public abstract class IssuerUIModule { public abstract DialogFactory bindSecurityDialogFactory(SecurityDialogFactory securityDialogFactory); }
