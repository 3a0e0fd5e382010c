/*
 * Declares an empty class whose instances compare only by identity.
 */
package app

class Marker
