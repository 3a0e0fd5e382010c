package o

/** ChallengeViewModel's screen state; it starts from the default one and holds nothing more. */
class ChallengeState
