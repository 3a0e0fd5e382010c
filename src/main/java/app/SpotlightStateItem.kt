package app

/**
 * One item of the spotlight carousel.
 */
class SpotlightStateItem
