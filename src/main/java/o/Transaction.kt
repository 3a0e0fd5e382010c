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

    class Record(val id: String)
}
