/*
 * Payment card account that Gson fills through its SerializedName keys and that Android passes
 * between components as a Parcelable. It adds a description, expiry month and year, a masked
 * number, a type and a holder name to the fields inherited from FinancialAccount. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR uses that
 * constructor to rebuild instances.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardAccount extends FinancialAccount implements Parcelable {

    /**
     * Android looks up this public static CREATOR to recreate CardAccount objects; newArray
     * allocates typed arrays of the requested size.
     */
    public static final Parcelable.Creator<CardAccount> CREATOR = new Parcelable.Creator<CardAccount>() {
        @Override
        public CardAccount createFromParcel(Parcel source) {
            return new CardAccount(source);
        }

        @Override
        public CardAccount[] newArray(int size) {
            return new CardAccount[size];
        }
    };
    @SerializedName("description")
    private String description;
    @SerializedName("expMonth")
    public Integer expMonth;
    @SerializedName("expYear")
    public Integer expYear;
    @SerializedName("numberMasked")
    public String numberMasked;
    @SerializedName("type")
    public String type;
    @SerializedName("holderName")
    public String holderName;

    public CardAccount() {
        // Empty constructor
    }

    /**
     * The read order must match writeToParcel field for field, so a new field needs the same
     * position in both methods. A flag byte of 0 reads back as false, and any other value reads
     * back as true.
     */
    protected CardAccount(Parcel in) {
        this.defaultDepositAccountFlag = in.readByte() != 0;
        this.defaultWithdrawalAccountFlag = in.readByte() != 0;
        // readInt returns a primitive that is boxed into id, so an id read back from a parcel is
        // never null.
        this.id = in.readInt();
        this.melrivelFinancialAccountId = in.readString();
        this.description = in.readString();
        // readValue with Integer's class loader restores a boxed value, and a null written by
        // writeValue comes back as null.
        this.expMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expYear = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberMasked = in.readString();
        this.type = in.readString();
        this.holderName = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.defaultDepositAccountFlag.booleanValue() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultWithdrawalAccountFlag.booleanValue() ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.melrivelFinancialAccountId);
        dest.writeString(this.description);
        // writeValue is used instead of writeInt so the expiry month and year stay nullable across
        // the parcel.
        dest.writeValue(this.expMonth);
        dest.writeValue(this.expYear);
        dest.writeString(this.numberMasked);
        dest.writeString(this.type);
        dest.writeString(this.holderName);
    }
}
