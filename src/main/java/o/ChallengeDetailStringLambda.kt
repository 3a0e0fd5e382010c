/*
 * Ignores its String argument; passed as ChallengeDetailContent's last callback.
 */
package o

@JvmField
val ChallengeDetailStringLambda: (String) -> Unit = { _ -> }
