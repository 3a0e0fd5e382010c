/*
 * Abstract TypeClassifierExecutor base that adds no members of its own.
 */
package o;

public abstract class ClassifierBase implements TypeClassifierExecutor {
}
