package o

/**
 * The routes of the close-account screens under the names the activity navigates by; each route is
 * the path of its ReloadContentClickListener.CloseAccountRoute.
 */
object NavRoutes {
    object CloseAccount {
        val route = ReloadContentClickListener.CloseAccountRoute.CloseAccount.path
    }

    object CloseAccountSuccess {
        val route = ReloadContentClickListener.CloseAccountRoute.CloseAccountSuccessful.path
    }

    object CloseAccountFailedDaysToWait {
        val route = ReloadContentClickListener.CloseAccountRoute.CloseAccountFailedOpenTransactions.path
    }

    object CloseAccountFailedBalance {
        val route = ReloadContentClickListener.CloseAccountRoute.CloseAccountFailedPositiveAccountBalance.path
    }
}
