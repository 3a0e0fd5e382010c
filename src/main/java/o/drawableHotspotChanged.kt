/*
 * Declares an empty subclass of getThumbTextPadding with a no-argument constructor, adding no
 * members.
 */
package o

class drawableHotspotChanged() : getThumbTextPadding() {
}
