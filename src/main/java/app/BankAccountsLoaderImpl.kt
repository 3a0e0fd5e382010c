/*
 * Loads the current user's valid funding bank accounts and passes them to a listener. load sends a
 * request tagged with BankAccountsKey, the same key dataKey returns, through a method on the
 * fundingsApi client that is looked up by reflection. onDataLoaded receives the result, lets the
 * base class handle it, then calls the listener. setListener must be called before any data
 * arrives.
 */
package app

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import ch.melrivel.payment.sc.datatransfer.financialaccount.BankAccountsResponseBody
import javax.inject.Inject

/**
 * The implementation of [BankAccountsContract.Loader]
 */
class BankAccountsLoaderImpl @Inject constructor(
    repository: DataRepository,
    scheduler: SchedulerProvider,
    converter: ResponseConverter,
    private val fundingsApi: FundingsApi,
    accountsProvider: AccountsProvider,
) : BaseAccountsLoader(repository, scheduler, converter),
    BankAccountsContract.Loader {

    /**
     * Stays null until setListener runs, so a delivery before that throws a NullPointerException
     * at the listener call in onDataLoaded.
     */
    private var listener: BankAccountsContract.Listener? = null

    override fun dataKey(): DataKey<Outcome<BankAccountsResponseBody, Throwable>> = BankAccountsKey

    private var selectedAccountId: String? = null

    /**
     * Load the bank accounts list.
     */
    override fun reload() = load(
        forceReload = false
    )

    /**
     * Load the bank accounts list.
     *
     * @param forceReload not used, the accounts are always requested.
     */
    override fun load(forceReload: Boolean) {
        val client = fundingsApi.client
        // Uses the same key object that dataKey returns.
        val request: ApiRequest = fundingsApi.KeyedRequest(BankAccountsKey)
        try {
            // The request method and its first parameter type are resolved at runtime.
            (ClassDecoder.decode(
                (TextUtils.indexOf("", "") + 25724).toChar(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 21,
                -16775225 - Color.rgb(0, 0, 0),
            ) as Class<*>).getMethod(
                "onNavigationEvent",
                ClassDecoder.decode(
                    (TextUtils.indexOf("", "") + 51024).toChar(),
                    22 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    1848 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                ) as Class<*>,
                ApiRequest::class.java,
                String::class.java,
                Class::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
            ).invoke(
                client,
                null,
                request,
                "external/users/current/validfundings",
                BankAccountsResponseBody::class.java,
                true,
                false,
            )
        } catch (e: Throwable) {
            // Reflection wraps an exception thrown inside the invoked method in an
            // InvocationTargetException, so rethrowing its cause surfaces the original error.
            // Lookup failures have no cause and are rethrown unchanged.
            throw e.cause ?: e
        }
    }

    override fun onDataLoaded(
        value: Any,
        force: Boolean,
    ) {
        // The cast throws ClassCastException for any other type. After the cast, value is
        // smart-cast, so accounts can be read below.
        super.onDataLoaded(value as BankAccountsResponseBody, force)

        listener!!.onBankAccountsLoaded(
            value.accounts,
            selectedAccountId,
        )
    }

    override fun setListener(listener: BankAccountsContract.Listener) {
        this.listener = listener
    }

    object BankAccountsKey : DataKey<Outcome<BankAccountsResponseBody, Throwable>>
}
