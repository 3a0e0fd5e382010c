/*
 * Holds one Classifier, set at construction and never reassigned.
 */
package o;

public final class ClassifierHolder {
    final Classifier classifier;

    ClassifierHolder(Classifier classifier) {
        this.classifier = classifier;
    }
}
