/*
 * Contract for peer-to-peer money operations. Each method takes its inputs plus a Callback typed
 * to the matching scheme SDK response, returns nothing itself, and may throw P2PModuleException.
 * Transfers and status changes are keyed by a UUID, while settings have three no-key methods.
 */
package o;

import ch.melrivel.scheme.sdk.model.ContentReference;
import ch.melrivel.scheme.sdk.model.CurrencyAmount;
import ch.melrivel.scheme.sdk.model.Name;
import ch.melrivel.scheme.sdk.model.P2PAcceptRequestMoneyRequest;
import ch.melrivel.scheme.sdk.model.P2PAcceptRequestMoneyResponse;
import ch.melrivel.scheme.sdk.model.P2PGroupRequestMoneyResponse;
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyBaseType;
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyResponse;
import ch.melrivel.scheme.sdk.model.P2PSendMoneyRequest;
import ch.melrivel.scheme.sdk.model.P2PSendMoneyResponse;
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

import java.util.List;
import java.util.UUID;

public interface P2PModuleService {
    /**
     * Accepts the money request identified by the UUID, supplying an amount, a name, extra data, a
     * message and a reference.
     */
    void acceptRequestMoney(UUID uuid, P2PAcceptRequestMoneyRequest p2PAcceptRequestMoneyRequest, CurrencyAmount currencyAmount, Name name, Object data, String message, String reference, Callback<P2PAcceptRequestMoneyResponse> callback) throws P2PModuleException;

    void cancelStatus(UUID uuid, Callback<P2PUpdateStatusResponse> callback) throws P2PModuleException;

    /**
     * fetchSettings, getSettings and loadSettings share the same parameters and response type, so
     * the signatures alone do not tell them apart.
     */
    void fetchSettings(Callback<P2PSettingsResponse> callback) throws P2PModuleException;

    void getSettings(Callback<P2PSettingsResponse> callback) throws P2PModuleException;

    void getStatus(UUID uuid, Callback<P2PUpdateStatusResponse> callback) throws P2PModuleException;

    void loadSettings(Callback<P2PSettingsResponse> callback) throws P2PModuleException;

    @Deprecated
    void requestMoney(UUID uuid, P2PRequestMoneyBaseType p2PRequestMoneyBaseType, Name name, String message, RequestDetails requestDetails, ContentReference contentReference, boolean flag, Callback<P2PRequestMoneyResponse> callback) throws P2PModuleException;

    /**
     * Group variant: it takes a list of request entries and one CurrencyAmount, and its answer is
     * a P2PGroupRequestMoneyResponse.
     */
    void requestMoneyGroup(UUID uuid, List<P2PRequestMoneyBaseType> list, Name name, CurrencyAmount currencyAmount, String message, RequestDetails requestDetails, ContentReference contentReference, Callback<P2PGroupRequestMoneyResponse> callback) throws P2PModuleException;

    @Deprecated
    void sendMoney(UUID uuid, P2PSendMoneyRequest p2PSendMoneyRequest, Name name, Object data, String message, String reference, RequestDetails requestDetails, ContentReference contentReference, boolean flag, Callback<P2PSendMoneyResponse> callback) throws P2PModuleException;

    /**
     * The status methods all answer with P2PUpdateStatusResponse and differ only in carrying a
     * message or a reason string.
     */
    void updateStatus(UUID uuid, Callback<P2PUpdateStatusResponse> callback) throws P2PModuleException;

    void updateStatusMessage(UUID uuid, String message, Callback<P2PUpdateStatusResponse> callback) throws P2PModuleException;

    void updateStatusWithReason(UUID uuid, String reason, Callback<P2PUpdateStatusResponse> callback) throws P2PModuleException;
}
