/*
 * Gson-mapped object carrying one account id, read and written under the JSON key accountId.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class onPrepareSupportNavigateUpTaskStack {
    @SerializedName("accountId")
    private String onNavigationEvent;

    public onPrepareSupportNavigateUpTaskStack(String str) {
        this.onNavigationEvent = str;
    }
}
