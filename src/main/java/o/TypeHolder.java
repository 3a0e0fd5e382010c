/*
 * Package-private marker interface extending java.lang.reflect.Type without adding members.
 */
package o;

import java.lang.reflect.Type;

interface TypeHolder extends Type {
}
