package o

/** The challenges' data source that ChallengeViewModel is given; nothing is called on it. */
interface ChallengeRepository
