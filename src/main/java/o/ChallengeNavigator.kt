package o

/** A bank login step that opens the bank's challenge page for the code challenge fetched. */
interface ChallengeNavigator : ViewHost.Navigator {
  fun showChallenge(challengeId: String, challengeUrl: String)
}
