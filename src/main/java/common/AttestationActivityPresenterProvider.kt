package common

/** The dial helper registration injects to call the help desk. */
interface AttestationActivityPresenterProvider
