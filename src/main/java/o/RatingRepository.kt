package o

/** The ratings repository (app.RatingRepository) under the name ChallengeViewModel takes. */
typealias RatingRepository = app.RatingRepository
