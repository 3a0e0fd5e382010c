/*
 * Gson data holder for a bank hash, key and token under the JSON names bankHash, bankKey and
 * bankToken. The no-argument constructor leaves all three null.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class BankInfo {
    @SerializedName("bankHash")
    private String bankHash;
    @SerializedName("bankKey")
    private String bankKey;
    @SerializedName("bankToken")
    private String bankToken;

    public BankInfo() {
    }

    public BankInfo(String str, String str2, String str3) {
        this.bankHash = str;
        this.bankKey = str2;
        this.bankToken = str3;
    }
}
