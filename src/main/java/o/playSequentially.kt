package o

/**
 * The source ViewPropertyAnimatorCompatSet builds its items for; it calls no member of it.
 */
interface playSequentially
