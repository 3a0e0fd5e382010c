/*
 * Extends FeatureContract without adding members, giving the same contract a distinct type.
 */
package o;

public interface ExtendedFeatureContract extends FeatureContract {
    
}
