package common;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

/**
 * The added-value service part of the white-label user information (UserInformation's
 * addedValueServiceUserInformation). Its JSON fields are not in the tree: nothing reads them.
 */
public class AddedValueServiceUserInformation implements MelrivelHttpClientObject {
    private static final long serialVersionUID = 1L;
}
