package shared

import app.NavIds

/** Destinations of the MELRIVEL ID's navigation graph (`ObneVanActivity`) that its address page leaves to. */
internal object ObneVanDestinations {
    enum class Screens(val route: String) {
        /** The overview, showing the changed address. */
        addressUpdated(NavIds.NEXT_DESTINATION.route),
    }
}
