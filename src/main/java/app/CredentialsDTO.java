/*
 * Carries a contract number and password as a Gson-serialisable pair, mapped to the JSON keys
 * "contractNumber" and "password".
 */
package app;

import com.google.gson.annotations.SerializedName;

public class CredentialsDTO {
    @SerializedName("contractNumber")
    private String contractNumber;

    @SerializedName("password")
    private String password;

    public CredentialsDTO(String contractNumber, String password) {
        this.contractNumber = contractNumber;
        this.password = password;
    }
}
