/*
 * Holds one account entry that Gson fills from JSON through the SerializedName keys, and lets it
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the seven fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Account implements Parcelable {
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public final Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public final Account[] newArray(int size) {
            return new Account[size];
        }
    };
    @SerializedName(value = "amount")
    private Integer amount;
    @SerializedName(value = "bcnr")
    private Integer bcnr;
    @SerializedName(value = "currency")
    private String currency;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "accountId")
    public String accountId;
    @SerializedName(value = "ibanMasked")
    public String ibanMasked;
    @SerializedName(value = "lockStatus")
    public String lockStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel layout: accountId, then amount and bcnr, then the four
        // strings. The Parcel constructor reads them back in exactly this order, so reordering one
        // side alone shifts every later field.
        dest.writeString(this.accountId);
        // writeValue is used instead of writeInt so that a null Integer survives the round trip;
        // readValue in the constructor returns it as null again.
        dest.writeValue(this.amount);
        dest.writeValue(this.bcnr);
        dest.writeString(this.currency);
        dest.writeString(this.description);
        dest.writeString(this.ibanMasked);
        dest.writeString(this.lockStatus);
    }

    protected Account(Parcel in) {
        this.accountId = in.readString();
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bcnr = (Integer) in.readValue(Integer.class.getClassLoader());
        this.currency = in.readString();
        this.description = in.readString();
        this.ibanMasked = in.readString();
        this.lockStatus = in.readString();
    }

    /**
     * No-argument constructor that leaves every field null until Gson or a caller fills it.
     */
    public Account() {
    }
}
