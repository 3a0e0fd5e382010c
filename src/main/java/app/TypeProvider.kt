/*
 * Adds getType, which exposes a reflective Type, to a TypedElement.
 */
package app

import java.lang.reflect.Type

interface TypeProvider : TypedElement {
    fun getType(): Type
}
