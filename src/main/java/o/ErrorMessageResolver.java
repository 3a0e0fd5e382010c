/*
 * Turns message keys into localized text through StringResources, and pulls module errors out of
 * throwables. resolve removes the issuer-error prefix if it is present, looks up the remaining key
 * as a resource id, and falls back to a fixed no-message-key string when the lookup fails or gives
 * blank text.
 */
package o;

import android.content.res.Resources;

import ch.bcv.melrivel.R;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import javax.inject.Inject;

public class ErrorMessageResolver {
    public final StringResources stringResolver;

    @Inject
    public ErrorMessageResolver(StringResources stringResources) {
        this.stringResolver = stringResources;
    }

    /**
     * replaceAll reads its argument as a regular expression, so each dot matches any character,
     * and it removes every occurrence, not only a leading one. For example,
     * "common.error.issuerError.cardBlocked" becomes "cardBlocked". A null or empty input is
     * returned unchanged.
     */
    public static String stripPrefix(String str) {
        return (str == null || str.isEmpty()) ? str : str.replaceAll("common.error.issuerError.", "");
    }

    private String resolveKey(String str) {
        int id = this.stringResolver.lookupId(str);
        // An id of 0 is treated as an unknown key and returns null, which makes resolve use its
        // fallback.
        if (id == 0) {
            return null;
        }
        try {
            return this.stringResolver.getString(id);
        } catch (Resources.NotFoundException unused) {
            Integer.valueOf(id);
            return null;
        }
    }

    @Deprecated
    public final String resolve(String str) {
        String resolveKey = str != null ? str.startsWith("common.error.issuerError.") ? resolveKey(stripPrefix(str)) : resolveKey(str) : null;
        // Text that is only whitespace, such as "  ", also leads to the fallback string.
        return (resolveKey == null || resolveKey.trim().isEmpty()) ? this.stringResolver.getString(R.string.appfunctionality_messagemanagement_noMessageKey) : resolveKey;
    }

    /**
     * Checks in order: the throwable itself as a BackendModuleBusinessError, then its direct cause
     * only, then the throwable as any ModuleError. So a business-error cause wins over an outer
     * generic ModuleError. A null input returns null.
     */
    public static ModuleError toModuleError(Throwable th) {
        if (th instanceof BackendModuleBusinessError) {
            return (BackendModuleBusinessError) th;
        }
        if (th != null && (th.getCause() instanceof BackendModuleBusinessError)) {
            return (BackendModuleBusinessError) th.getCause();
        }
        if (th instanceof ModuleError) {
            return (ModuleError) th;
        }
        return null;
    }
}
