package o

/**
 * The panel menu's listener contracts that PanelCallbacks extends.
 */
interface PanelMenuCallbacks {

    interface ResultListener

    interface Callback
}
