package app;

/**
 * One request method of the chain that ConfigHolder links.
 */
final class RequestMethod {
}
