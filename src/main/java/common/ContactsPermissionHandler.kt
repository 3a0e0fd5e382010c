package common

import android.Manifest
import javax.inject.Inject

/** Asks for the permission to read the contacts. */
class ContactsPermissionHandler @Inject constructor() : PermissionHandler(Manifest.permission.READ_CONTACTS)
