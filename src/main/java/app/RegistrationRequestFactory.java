/*
 * Builds a customer registration data request from the current state holder, the name from the
 * name provider and two certificates. Each certificate comes from calling a no-argument method,
 * onTransact and then asInterface, reflectively on the certificate provider, through a class that
 * ClassResolver returns for computed arguments. Any failure, checked or not, leaves createRequest
 * unwrapped.
 */
package app;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.issuing.walletapp.model.Certificate;
import ch.melrivel.payment.business.registration.CustomerRegistrationDataRequest;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import javax.inject.Inject;

public class RegistrationRequestFactory implements RegistrationRequestSource {
    private final CertificateProvider owners;
    private final NameProvider nameProvider;
    private final StateHolderSource stateHolderSource;

    @Inject
    public RegistrationRequestFactory(CertificateProvider certificateProvider, StateHolderSource source, NameProvider provider, RegistrationRequestBuilder requestBuilder) {
        this.owners = certificateProvider;
        this.stateHolderSource = source;
        this.nameProvider = provider;
    }

    public final CustomerRegistrationDataRequest createRequest() throws SecCoreException {
        try {
            StateHolder stateHolder = this.stateHolderSource.getStateHolder();
            String name = this.nameProvider.getName();
            CertificateProvider provider = this.owners;
            Certificate certificate;
            try {
                certificate = (Certificate) ((Class) ClassResolver.resolve((char) (ViewConfiguration.getEdgeSlop() >> 16), 51 - TextUtils.indexOf("", ""), ExpandableListView.getPackedPositionChild(0) + 3041)).getMethod("onTransact", new Class[0]).invoke(provider, new Object[0]);
            } catch (Throwable e) {
                // A reflective call reports the invoked method's own exception as the cause, so
                // the cause is rethrown to surface the original; failures without a cause are
                // rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CertificateProvider provider2 = this.owners;
            Certificate certificate2;
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                certificate2 = (Certificate) ((Class) ClassResolver.resolve((char) (ViewConfiguration.getPressedStateDuration() >> 16), 52 + TextUtils.indexOf("", '0'), 3040 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).getMethod("asInterface", new Class[0]).invoke(provider2, new Object[0]);
            } catch (Throwable e2) {
                Throwable cause2 = e2.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw e2;
            }
            return RegistrationRequestBuilder.build(stateHolder, name, certificate, certificate2);
        } catch (Throwable thrown) {
            // Everything caught, including the unwrapped causes, is rethrown unchanged through
            // sneakyThrow; writing the call as a throw tells the compiler this path never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
