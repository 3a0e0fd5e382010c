package wallet

/**
 * What the report listeners (BindingHolder, StubPaymentLauncher.ReportRequestListener) extend; no
 * caller calls a member of it.
 */
interface DrawerToggleDelegate
