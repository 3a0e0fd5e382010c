package o

import java.time.ZonedDateTime

/** Signs a registration request with the security core: the message, its time and the session. */
interface SigningService {
  fun sign(secCore: SecCoreContext, message: String, date: ZonedDateTime, sessionId: String): String
}
