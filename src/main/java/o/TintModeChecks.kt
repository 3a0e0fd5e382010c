/*
 * True when no entry is compact and at least one is expanded; an empty list gives false.
 */
package o

fun List<TintMode>.hasTintMode(
) = !any { it.isCompact } && any { it.isExpanded }
