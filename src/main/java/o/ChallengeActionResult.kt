package o

/**
 * Result of joining or leaving a challenge (MarketingApi.joinChallenge and leaveChallenge).
 */
class ChallengeActionResult
