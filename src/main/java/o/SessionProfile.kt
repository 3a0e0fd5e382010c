/*
 * Holds a user's session data and carries it between Android components as a Parcelable.
 * SessionSettings reads the fields through the accessor overrides. toCreatePrivateCustomerResponse
 * copies the device and account identifiers into a new response object. writeToParcel and the
 * private Parcel constructor must write and read the same fields in the same order and with the
 * same types; CREATOR calls that constructor when unparcelling.
 */
package o

import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import ch.melrivel.issuing.walletapp.model.CreatePrivateCustomerResponse
import ch.melrivel.issuing.walletapp.model.TrackingEnabled
import java.util.UUID
import org.joda.time.LocalDate

class SessionProfile : SessionSettings, Parcelable {
    @JvmField var birthDate: LocalDate? = null
    @JvmField var privateCustomerUuid: UUID? = null
    @JvmField var financialAccountId: String? = null
    @JvmField var deviceUuid: UUID? = null
    @JvmField var devicePassword: String? = null
    @JvmField var reference: String? = null
    @JvmField var trackingEnabled: TrackingEnabled? = null
    @JvmField var secondaryReference: String? = null
    @JvmField var primaryFlag: Boolean = false
    @JvmField var secondaryFlag: Boolean = false
    @JvmField var tertiaryFlag: Boolean = false

    constructor()

    override fun trackingEnabled(): TrackingEnabled? = trackingEnabled

    /**
     * Copies only the password, the two UUIDs and the account id; birth date, tracking, references
     * and flags are not carried into the response.
     */
    override fun toCreatePrivateCustomerResponse(): CreatePrivateCustomerResponse {
        val response = CreatePrivateCustomerResponse()
        response.devicePassword = this.devicePassword
        response.deviceUuid = this.deviceUuid
        response.financialAccountId = this.financialAccountId
        response.privateCustomerUuid = this.privateCustomerUuid
        return response
    }

    /**
     * Never returns null, because the backing fields are non-nullable Booleans.
     */
    override fun primaryFlag(): Boolean? = primaryFlag

    override fun secondaryFlag(): Boolean? = secondaryFlag

    override fun tertiaryFlag(): Boolean? = tertiaryFlag

    override fun reference(): String? = reference

    override fun secondaryReference(): String? = secondaryReference

    /**
     * The read order must mirror writeToParcel exactly, since a mismatch shifts every later read
     * onto the wrong field.
     */
    private constructor(inParcel: Parcel) : this() {
        financialAccountId = inParcel.readString()
        devicePassword = inParcel.readString()

        // A null UUID was written as a null parcelable, so it reads back as null and the field
        // stays null.
        val parcelDeviceUuid = inParcel.readParcelable<ParcelUuid>(ParcelUuid::class.java.classLoader)
        if (parcelDeviceUuid != null) {
            deviceUuid = parcelDeviceUuid.uuid
        }

        val parcelPrivateCustomerUuid = inParcel.readParcelable<ParcelUuid>(ParcelUuid::class.java.classLoader)
        if (parcelPrivateCustomerUuid != null) {
            privateCustomerUuid = parcelPrivateCustomerUuid.uuid
        }

        // When trackingEnabled was null on write, a null string is passed here.
        trackingEnabled = TrackingEnabled.fromValue(inParcel.readString())

        val birthDateString = inParcel.readString()
        // The date is written as LocalDate.toString, an ISO date such as 2000-01-31, and parsed
        // back here; null leaves birthDate unset.
        if (birthDateString != null) birthDate = LocalDate.parse(birthDateString)

        reference = inParcel.readString()
        secondaryReference = inParcel.readString()

        // Each flag takes one byte, written as 1 or 0; any non-zero byte reads back as true.
        primaryFlag = inParcel.readByte() != 0.toByte()
        secondaryFlag = inParcel.readByte() != 0.toByte()
        tertiaryFlag = inParcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(financialAccountId)
        dest.writeString(devicePassword)
        // UUIDs are wrapped in ParcelUuid so they can be written as parcelables; a null UUID is
        // written as a null parcelable.
        dest.writeParcelable(deviceUuid?.let { ParcelUuid(it) }, flags)
        dest.writeParcelable(privateCustomerUuid?.let { ParcelUuid(it) }, flags)
        dest.writeString(trackingEnabled?.value)
        dest.writeString(birthDate?.toString())
        dest.writeString(reference)
        dest.writeString(secondaryReference)
        dest.writeByte((if (primaryFlag) 1 else 0).toByte())
        dest.writeByte((if (secondaryFlag) 1 else 0).toByte())
        dest.writeByte((if (tertiaryFlag) 1 else 0).toByte())
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the required static Parcelable.Creator field when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SessionProfile> {
        override fun createFromParcel(parcel: Parcel): SessionProfile {
            return SessionProfile(parcel)
        }

        override fun newArray(size: Int): Array<SessionProfile?> {
            return arrayOfNulls(size)
        }
    }
}
