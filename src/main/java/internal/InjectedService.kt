package internal

import android.os.Handler
import o.Completion
import o.ErrorMessageResolver

/** The service InjectedService_Factory builds from its seven dependencies; nothing calls on it. */
class InjectedService(
    comparisonService: ComparisonService,
    errorMessageResolver: ErrorMessageResolver,
    completion: Completion,
    modeService: ModeService,
    handler: Handler,
    ratingService: RatingService,
    longValueStore: LongValueStore,
)

/** InjectedService's comparison service; nothing calls on it. */
interface ComparisonService

/** InjectedService's mode service; nothing calls on it. */
interface ModeService

/** InjectedService's rating service; nothing calls on it. */
interface RatingService

/** InjectedService's store of a long value; nothing calls on it. */
interface LongValueStore
