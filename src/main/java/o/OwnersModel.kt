package o

/** What OwnersModelFactory makes over the owner registry; no caller reads a member of it. */
class OwnersModel(val ownerRegistry: OwnerRegistry)
