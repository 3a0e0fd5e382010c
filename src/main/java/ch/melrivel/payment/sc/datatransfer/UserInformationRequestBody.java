/*
 * User information request that fills only agbVersion, inherited from UserInformation, and marks
 * itself as authentication related. All other inherited fields remain null.
 */
package ch.melrivel.payment.sc.datatransfer;

import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest;

import java.math.BigDecimal;

public class UserInformationRequestBody extends UserInformation implements AuthenticationRelatedRequest
{

    private static final long serialVersionUID = -8234852821949762551L;

    public UserInformationRequestBody(BigDecimal agbVersion)
    {
        this.agbVersion = agbVersion;
    }

}
