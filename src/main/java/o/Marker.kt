/*
 * An empty interface that types can implement as a tag.
 */
package o

interface Marker
