package app

/**
 * A badge that the user can click in the badge overview.
 */
class Badge
