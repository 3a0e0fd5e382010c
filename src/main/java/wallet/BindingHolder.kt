/*
 * Adds report success and failure callbacks to the drawer-toggle contract.
 */
package wallet

interface BindingHolder : DrawerToggleDelegate {
    fun onReportSucceeded()
    fun onReportFailed()
}
