package o

/** The settings provider's name for the app's amount formatting. */
typealias AmountFormat = AmountFormatter
