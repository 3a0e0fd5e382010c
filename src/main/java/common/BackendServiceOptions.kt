package common

import o.BackendService
import javax.inject.Inject

/**
 * What the scheme backend services are built on: the backend service that makes the clients.
 */
class BackendServiceOptions @Inject constructor(val backendService: BackendService)
