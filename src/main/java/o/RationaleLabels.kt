package o

import javax.inject.Inject

/** The rationale dialogs' labels, handed to each RationaleDialogBuilder; nothing in the tree reads a member of it. */
class RationaleLabels @Inject constructor()
