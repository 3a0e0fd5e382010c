/*
 * Keeps a Classifier given at construction in a package-visible final field.
 */
package o;

public final class ClassifierHolder {

    final Classifier classifier;

    ClassifierHolder(Classifier textClassifier, TintInfo tintInfo) {
        classifier = textClassifier;
    }
}
