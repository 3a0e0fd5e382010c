/*
 * Resolves a code to a string, and processes a code's resolution with its origin, amount and
 * currency, reporting through a CodeResolutionListener; processing can throw
 * CodeResolverModuleException.
 */
package o;

import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException;

import java.math.BigDecimal;

public interface CodeResolver extends BaseCallback, BlockingSource {
    String resolve(String code);

    void processResolution(String code, StartingOrigin origin, CodeResolutionListener resolutionHandler, boolean isFromWallet, Object obj, BigDecimal amount, String currency, boolean flag) throws CodeResolverModuleException;
}
