package o

/**
 * A transaction of the home screen's transaction section: one of the wallet's own
 * (InternalTransaction, with its record) or one reported by an outside service (ExternalTransaction).
 */
abstract class Transaction(val type: String)

class ExternalTransaction(val info: Info) : Transaction("external") {
    class Info(val id: Long)
}

class InternalTransaction(val details: Details) : Transaction("internal") {
    class Details(val record: Record?)

    /**
     * The order: its id, what the row shows as its title (merchant or counterpart), its signed amount, and a request's
     * state with the colours of the state and, while it is open, of the amount.
     */
    class Record(val id: String, val title: String? = null, val amount: String = "", val state: String? = null,
        val stateColor: Int = 0, val amountColor: Int? = null)
}
