/*
 * A no-op callback, passed as the third handler to ChallengeDetailContent.
 */
package o

@JvmField
val ChallengeDetailEmptyLambda3: () -> Unit = { }
