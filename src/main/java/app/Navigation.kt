package app

/** The app's navigation as [SettingsContract]'s view is one of its destinations. */
interface Navigation {
    /** A screen the navigation can open: whether it is available and its route. */
    interface Destination {
        fun isAvailable(): Boolean

        fun getRoute(): String
    }
}

/** A screen that navigation targets ([SettingsContract]); no members named. */
interface NavigationTarget

/** The cell layout a settings view ([SettingsContract]) holds; no members named. */
interface CellLayout
