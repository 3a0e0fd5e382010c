package o

/** The details of a P2P money request or payment (o.P2PModuleService); nothing calls on them. */
interface RequestDetails
