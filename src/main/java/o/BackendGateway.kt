package o

/** The backend gateway that BackendGatewayFactory builds from its two dependencies; nothing calls on it. */
class BackendGateway(first: Any, second: Any)
