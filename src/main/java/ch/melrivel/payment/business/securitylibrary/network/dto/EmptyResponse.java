/*
 * Serializable class with no fields, so an instance carries no data.
 */
package ch.melrivel.payment.business.securitylibrary.network.dto;

import java.io.Serializable;

public class EmptyResponse implements Serializable {

    private static final long serialVersionUID = 1884291370308361335L;

    public EmptyResponse() {
    }
}
