/*
 * Stores wallet data in SharedPreferences: UUIDs as strings, objects as Gson JSON, customer
 * registration fields, loyalty programs and a timestamp. The constructor sets only the converter,
 * so preferences must be assigned before any method is called. Each write opens its own editor and
 * applies it in the background.
 */
package o;

import android.content.SharedPreferences;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.issuing.walletapp.model.CreatePrivateCustomerResponse;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

@ApplicationScoped
public class WalletPreferences {
    public final DataConverter converter;
    public SharedPreferences preferences;

    @Inject
    public WalletPreferences(DataConverter converter) {
        this.converter = converter;
    }

    public final UUID getUuid(PreferenceKey<String> key) {
        String string = this.preferences.getString(key.key, key.defaultValue);
        // A null or empty stored string gives null; any other string is parsed, and one that is
        // not a UUID makes UUID.fromString throw IllegalArgumentException.
        if ((string == null || string.isEmpty()) ? false : true) {
            return UUID.fromString(string);
        }
        return null;
    }

    private void putUuid(PreferenceKey<String> key, UUID uuid) {
        // A null UUID is written as a null string value.
        String value = uuid == null ? null : uuid.toString();
        this.preferences.edit().putString(key.key, value).apply();
    }

    public final <T> T getObject(PreferenceKey<String> key, Type type) {
        return GsonProvider.getGson().fromJson(this.preferences.getString(key.key, key.defaultValue), type);
    }

    public final <T> void putObject(PreferenceKey<String> key, T t) {
        this.preferences.edit().putString(key.key, GsonProvider.getGson().toJson(t)).apply();
    }

    /**
     * The four fields are written through separate editors, so each is applied on its own rather
     * than as one batch.
     */
    public final void saveCustomer(CreatePrivateCustomerResponse createPrivateCustomerResponse) {
        UUID uuid = createPrivateCustomerResponse.privateCustomerUuid;
        PreferenceKey customerKey = PreferenceKey.PrivateCustomerUuid.INSTANCE;
        putUuid(customerKey, uuid);
        this.preferences.edit().putString(PreferenceKey.FinancialAccountId.INSTANCE.key, createPrivateCustomerResponse.financialAccountId).apply();
        this.preferences.edit().putString(PreferenceKey.DevicePassword.INSTANCE.key, createPrivateCustomerResponse.devicePassword).apply();
        putUuid(PreferenceKey.DeviceUuid.INSTANCE, createPrivateCustomerResponse.deviceUuid);
    }

    public final void saveLoyaltyPrograms(List<MerchantLoyaltyResponse> list) {
        // A null list removes the key instead of storing JSON for null.
        if (list == null) {
            this.preferences.edit().remove(PreferenceKey.LoyaltyPrograms.INSTANCE.key).apply();
        } else {
            putObject(PreferenceKey.LoyaltyPrograms.INSTANCE, list);
        }
    }

    /**
     * Always writes to the Timestamp key, whatever the value means to the caller.
     */
    public final void putLong(long value) {
        this.preferences.edit().putLong(PreferenceKey.Timestamp.INSTANCE.key, value).apply();
    }
}
