package app

/** Routes of the MELRIVEL ID's navigation graph (`ObneVanActivity`) that its e-mail page leaves to. */
internal enum class NavIds(val route: String) {
    /** The overview, shown once the e-mail page is done or discarded. */
    NEXT_DESTINATION("obneVanOverview"),
}
