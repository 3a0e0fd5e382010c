/*
 * Empty open root class of the SetOptimizer and SetOperations hierarchy.
 */
package o

public open class SetBase
