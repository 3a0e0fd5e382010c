package o

import ch.melrivel.payment.sc.business.helpers.RegistrationType
import java.util.UUID
import javax.inject.Inject

/** The registration session of a bank login: the flow chosen and the session's id. */
class ListOwner @Inject constructor() {
  var current: RegistrationType = RegistrationType.SIGN_UP

  private val id: String = UUID.randomUUID().toString()

  fun sessionId(): String = id
}
