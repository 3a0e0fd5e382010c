package app

/**
 * A screen's presenter and view as the scanner contract (app.ScannerContract) names them; the
 * presenter is typed by the view it drives. No members named.
 */
interface MvpContract {

    interface Presenter<V : View>

    interface View
}
