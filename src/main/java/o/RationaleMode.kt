package o

import javax.inject.Inject

/** The rationale dialogs' mode, handed to each RationaleDialogBuilder; nothing in the tree reads a member of it. */
class RationaleMode @Inject constructor()
