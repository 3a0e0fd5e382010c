package o

import java.time.ZonedDateTime

/** The time that registration requests are signed at (o.CurrentTimeProvider: the device's clock). */
interface TimeSource {
  fun now(): ZonedDateTime
}
