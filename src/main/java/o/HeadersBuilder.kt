package o

/**
 * The headers of a mock route (o.Response) while they are filled in: changes go straight into the
 * route's own map.
 */
class HeadersBuilder(val headers: MutableMap<String, String>)
