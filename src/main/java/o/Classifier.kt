package o

/** The classifier a ClassifierHolder keeps; nothing calls on it. */
interface Classifier
