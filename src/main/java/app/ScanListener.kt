package app

/**
 * Receives the scanner's results (app.ScannerContract.Presenter); no members named.
 */
interface ScanListener
