package o

import java.time.ZonedDateTime
import javax.inject.Inject

/** The time that registration requests are signed at. */
open class TimeSource @Inject constructor() {
  open fun now(): ZonedDateTime = ZonedDateTime.now()
}
