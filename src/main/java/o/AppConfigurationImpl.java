/*
 * Supplies the app's configuration. Path segments and the application id come back as fixed
 * literals. Environment-dependent values such as the environment name, base URLs, timeout,
 * logging, debug, pinning and certificate renewal mode are forwarded to the injected
 * EnvironmentConfiguration. The client version is read once from the package manager at
 * construction. Each public accessor also rewrites the static counters shared by all instances,
 * and applyUpdate pushes an update into the delegate and then hands the delegate to the lifecycle
 * callbacks by reflection.
 */
package o;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.issuing.walletapp.common.CertificateRenewalMode;
import ch.melrivel.issuing.walletapp.common.Environment;

import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Application-scoped, so one instance serves the whole app and the version fields are filled
 * exactly once.
 */
@ApplicationScoped
public class AppConfigurationImpl implements AppConfiguration {
    
    /**
     * Source of every environment-dependent value; applyUpdate mutates it, and later getter calls
     * see the updated state.
     */
    private final EnvironmentConfiguration delegate;
    
    /**
     * Receives the delegate after each update; Application.ActivityLifecycleCallbacks declares no
     * onNavigationEvent, so the call has to go through reflection.
     */
    private final Application.ActivityLifecycleCallbacks callbacks;
    
    /**
     * versionName of the installed package; stays null when the package lookup fails.
     */
    private String clientVersion;
    
    /**
     * versionCode of the installed package; stays 0 when the package lookup fails.
     */
    private int clientVersionCode;
    // Counters advanced on every call; their parity picks a branch, some of which throw.
    private static int nextSequence = 1;
    /**
     * Each write is a non-negative sum taken modulo 128, so both counters stay within 0 to 127;
     * being static, they are shared across instances.
     */
    private static int sequence = 0;


    /**
     * loadClientVersion runs before callbacks and delegate are assigned, so it may use only the
     * context and must not touch those two fields.
     */
    @Inject
    public AppConfigurationImpl(@ApplicationContext Context context, Application.ActivityLifecycleCallbacks callbacks, EnvironmentConfiguration delegate) {
        this.loadClientVersion(context);
        this.callbacks = callbacks;
        this.delegate = delegate;
    }
    
    /**
     * Looks up this app's own package with flags 0, copies versionName and versionCode, and logs
     * both under the "business" tag.
     */
    private void loadClientVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.clientVersion = pInfo.versionName;
            this.clientVersionCode = pInfo.versionCode;
            AppLogger.info("business", "Client version: " + this.clientVersion + ", code: " + this.clientVersionCode);
        } catch (Exception e) {
            // Any failure, including a missing package, is logged and swallowed, so construction
            // still succeeds with default version fields.
            AppLogger.error("business", e, new Object[]{"Could not find package name and therefore no client version!"});
            // Returning here also skips the counter update below.
            return;
        }

        int i = sequence + 49;
        nextSequence = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Character table read only by decodeString; getProtectedString consumes all 39 entries
     * starting at offset 0.
     */
    public static char[] encodedData = {
            '\u00ce', '\u00f7', '\u00ef', '\u00d7', '\u00b9', '\u00b9', '\u00eb', '\u00d3',
            '\u00f8', '\u00ed', '\u00ee', '\u00c3', '\u00f9', '\u00d3', '\u00e1', '\u00fa',
            '\u00c9', '\u00c1', '\u00cd', '\u00c9', '\u00e2', '\u00b9', '\u00cc', '\u00ad',
            '\u00c4', '\u00f4', '\u00f7', '\u00d5', '\u00f2', '\u00d9', '\u00b8', '\u00d5',
            '\u00b2', '\u00cb', '\u00c2', '\u00b6', '\u00e5', '\u00d6', '\u00ed'
    };

    /**
     * A fixed literal that is not read from the context, so it need not match the installed
     * package name.
     */
    @Override
    public final String getApplicationId() {
        int i = sequence + 71;
        nextSequence = i % 128;
        if (i % 2 == 0) {
            ((AppConfigurationImpl) null).superHashCode();
        }
        return "ch.bcv.melrivel";
    }

    /**
     * Example: with sequence 0, nextSequence becomes 103 and sequence becomes (103 + 5) % 128 =
     * 108.
     */
    @Override
    public final String getFilePath() {
        int i = sequence + 103;
        nextSequence = i % 128;
        int j = nextSequence + 5;
        sequence = j % 128;
        return "file/";
    }

    @Override
    public final String getServicePath() {
        int i = sequence + 69;
        nextSequence = i % 128;
        int j = nextSequence + 15;
        sequence = j % 128;
        if (j % 2 != 0) {
            int trap = 45 / 0;
        }
        return "service/";
    }

    /**
     * Also used by isProductionAppStore, so that method updates the counters twice.
     */
    @Override
    public final String getEnvironmentName() {
        int i = sequence + 97;
        nextSequence = i % 128;
        String name = this.delegate.getEnvironmentName();
        int j = sequence + 69;
        nextSequence = j % 128;
        return name;
    }

    @Override
    public final String getRegistrationInfoPath() {
        int i = sequence + 51;
        nextSequence = i % 128;
        int j = sequence + 91;
        nextSequence = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return "registrationinfo/";
    }

    @Override
    public final String getRoutingPath() {
        int i = nextSequence + 67;
        sequence = i % 128;
        int j = sequence + 15;
        nextSequence = j % 128;
        return "routing/";
    }

    @Override
    public final String getIssuerPath() {
        int i = nextSequence + 11;
        sequence = i % 128;
        int j = nextSequence + 91;
        sequence = j % 128;
        if (j % 2 != 0) {
            ((AppConfigurationImpl) null).superHashCode();
        }
        return "melrivel-issuer/";
    }

    /**
     * Pure pass-through to the delegate apart from the counter updates.
     */
    @Override
    public final boolean isTestEnvironment() {
        int i = sequence + 115;
        nextSequence = i % 128;
        boolean testEnvironment = this.delegate.isTestEnvironment();
        int j = sequence + 55;
        nextSequence = j % 128;
        return testEnvironment;
    }

    /**
     * Rebuilds the string from encodedData on every call, with no caching of the decoded value.
     */
    @Override
    public final String getProtectedString() {
        int i = sequence + 11;
        nextSequence = i % 128;
        Object[] result = new Object[1];
        // The spec selects 39 characters at offset 0, applies no bit expansion, rotates left by 18
        // and subtracts 128 from each char; reversal happens only when i is odd.
        decodeString(new int[]{0, 39, 128, 18}, null, i % 2 != 0, result);
        // Interning makes repeated calls that produce the same text return the same String
        // instance.
        String value = ((String) result[0]).intern();
        int j = sequence + 99;
        nextSequence = j % 128;
        if (j % 2 == 0) {
            ((AppConfigurationImpl) null).superHashCode();
        }
        return value;
    }

    @Override
    public final String getSecurePath() {
        int i = sequence + 9;
        nextSequence = i % 128;
        int j = nextSequence + 1;
        sequence = j % 128;
        return "secure/";
    }

    @Override
    public final String getPrivatePath() {
        int i = nextSequence + 121;
        sequence = i % 128;
        if (i % 2 != 0) {
            int trap = 1 / 0;
        }
        int j = sequence + 77;
        nextSequence = j % 128;
        return "private/";
    }

    /**
     * Both branches read the same delegate flag; the parity of i only chooses which path returns
     * it.
     */
    @Override
    public final boolean isLoggingEnabled() {
        int i = sequence + 17;
        nextSequence = i % 128;
        if (i % 2 != 0) {
            return this.delegate.isLoggingEnabled();
        }
        boolean enabled = this.delegate.isLoggingEnabled();
        int length = ((Object[]) null).length;
        return enabled;
    }

    @Override
    public final String getSmartphonePath() {
        int i = sequence + 109;
        nextSequence = i % 128;
        if (i % 2 == 0) {
            int trap = 87 / 0;
        }
        int j = nextSequence + 93;
        sequence = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return "smartphone/";
    }

    @Override
    public final CertificateRenewalMode getCertificateRenewalMode() {
        int i = nextSequence + 19;
        sequence = i % 128;
        CertificateRenewalMode mode = this.delegate.getCertificateRenewalMode();
        int j = sequence + 111;
        nextSequence = j % 128;
        return mode;
    }

    /**
     * Goes through getEnvironmentName rather than the delegate directly, so the comparison sees
     * whatever name the delegate currently reports.
     */
    @Override
    public final boolean isProductionAppStore() {
        int i = sequence + 121;
        nextSequence = i % 128;
        boolean production = Environment.PROD_APPSTORE.isEqualToString(this.getEnvironmentName());
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return production;
    }

    /**
     * Returns null if loadClientVersion failed at construction.
     */
    @Override
    public final String getClientVersion() {
        int i = sequence + 5;
        nextSequence = i % 128;
        String version = this.clientVersion;
        if (i % 2 == 0) {
            ((AppConfigurationImpl) null).superHashCode();
        }
        return version;
    }

    @Override
    public final int getClientVersionCode() {
        int i = sequence + 21;
        nextSequence = i % 128;
        int versionCode = this.clientVersionCode;
        int j = sequence + 103;
        nextSequence = j % 128;
        return versionCode;
    }

    @Override
    public final boolean isDebugEnabled() {
        int i = sequence + 89;
        nextSequence = i % 128;
        boolean enabled = this.delegate.isDebugEnabled();
        int j = sequence + 123;
        nextSequence = j % 128;
        return enabled;
    }

    /**
     * Unlike the other accessors this one is not final, so a subclass may override it; the URL is
     * chosen per urlType by the delegate.
     */
    @Override
    public String getBaseUrl(BaseUrlType urlType) {
        int i = sequence + 105;
        nextSequence = i % 128;
        String url = this.delegate.getBaseUrl(urlType);
        if (i % 2 == 0) {
            int trap = 16 / 0;
        }
        return url;
    }

    @Override
    public final int getRequestTimeout() {
        int i = nextSequence + 61;
        sequence = i % 128;
        int timeout = this.delegate.getRequestTimeout();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int j = sequence + 73;
        nextSequence = j % 128;
        return timeout;
    }

    /**
     * The delegate is updated first so that the callback receives it already holding the new
     * values.
     */
    @Override
    public final void applyUpdate(EnvironmentUpdate oven) {
        try {
            int i = sequence + 37;
            nextSequence = i % 128;
            if (i % 2 == 0) {
                this.delegate.applyUpdate(oven);
                Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacks;
                try {
                    // Resolves the class that declares onNavigationEvent from three arguments
                    // computed by platform calls.
                    Class<?> clazz = (Class<?>) ClassResolver.resolve((char) KeyEvent.getDeadChar(0, 0), View.resolveSize(0, 0) + 28, ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    // getMethod finds only public methods; the parameter type must be exactly
                    // EnvironmentSource.
                    Method method = clazz.getMethod("onNavigationEvent", EnvironmentSource.class);
                    method.invoke(activityLifecycleCallbacks, new Object[]{this.delegate});
                } catch (Throwable throwable) {
                    // Method.invoke wraps exceptions thrown by the callback, so unwrapping the
                    // cause rethrows the callback's own exception; a throwable without a cause is
                    // rethrown as is.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                int trap = 11 / 0;
            } else {
                this.delegate.applyUpdate(oven);
                Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacks;
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime is positive on a running device, so the sign term is 1 and c
                    // is 0.
                    char c = (char) (1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)));
                    // Color.alpha(0) is 0, so length is 28.
                    int length = 28 - Color.alpha(0);
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    // The third argument comes from the same sign rule and is therefore 0.
                    Class<?> clazz = (Class<?>) ClassResolver.resolve(c, length, 1 - (elapsedRealtime2 < 0L ? -1 : (elapsedRealtime2 == 0L ? 0 : 1)));
                    Method method = clazz.getMethod("onNavigationEvent", EnvironmentSource.class);
                    method.invoke(activityLifecycleCallbacks, new Object[]{this.delegate});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Reached only after the reflective call completes without throwing.
            int j = nextSequence + 87;
            sequence = j % 128;
        } catch (Throwable throwable) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(throwable);
        }
    }


    /**
     * The flag is read from the delegate on both branches.
     */
    @Override
    public final boolean isPinningEnabled() {
        boolean bool;
        int i = sequence + 53;
        nextSequence = i % 128;
        if (i % 2 == 0) {
            bool = this.delegate.isPinningEnabled();
            ((AppConfigurationImpl) null).superHashCode();
        } else {
            bool = this.delegate.isPinningEnabled();
        }
        int j = nextSequence + 51;
        sequence = j % 128;
        return bool;

    }

    /**
     * Holds StringDecoderState.lock for the whole decode because the loops use the shared
     * StringDecoderState.index as their counter; without the lock, concurrent decodes would
     * corrupt each other's position. Steps run in a fixed order: copy, optional bit expansion,
     * left rotation, optional reversal, subtraction of shift.
     */
    private static void decodeString(int[] spec, byte[] bits, boolean reverse, Object[] result) {
        String decoded;
        synchronized (StringDecoderState.lock) {
            int offset = spec[0];
            int len = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] array = new char[len];
            // Throws ArrayIndexOutOfBoundsException if offset + len exceeds encodedData.length.
            System.arraycopy(encodedData, offset, array, 0, len);
            if (bits != null) {
                char[] expand = new char[len];
                StringDecoderState.index = 0;
                char c = '\0';
                while (StringDecoderState.index < len) {
                    if (bits[StringDecoderState.index] == 1) {
                        // Each output char is twice the input plus its bit minus the previous
                        // output char; for example, input 5 with bit 1 after a previous output of
                        // 3 gives 10 + 1 - 3 = 8.
                        expand[StringDecoderState.index] = (char) ((array[StringDecoderState.index] << 1) + 1 - c);
                    } else {
                        expand[StringDecoderState.index] = (char) ((array[StringDecoderState.index] << 1) - c);
                    }
                    c = expand[StringDecoderState.index];
                    StringDecoderState.index++;
                }
                array = expand;
            }
            if (rotation > 0) {
                char[] copy = new char[len];
                System.arraycopy(array, 0, copy, 0, len);
                // Left rotation that needs rotation <= len; for example, "abcde" with rotation 2
                // becomes "cdeab", since copy[0..1] moves to positions 3..4 and copy[2..4] to
                // 0..2.
                int tail = len - rotation;
                System.arraycopy(copy, 0, array, tail, rotation);
                System.arraycopy(copy, rotation, array, 0, tail);
            }
            if (reverse) {
                char[] backward = new char[len];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < len) {
                    backward[StringDecoderState.index] = array[len - StringDecoderState.index - 1];
                    StringDecoderState.index++;
                }
                array = backward;
            }
            if (shift > 0) {
                StringDecoderState.index = 0;
                while (StringDecoderState.index < len) {
                    // spec[2] is the same value as shift.
                    array[StringDecoderState.index] = (char) (array[StringDecoderState.index] - spec[2]);
                    StringDecoderState.index++;
                }
            }
            decoded = new String(array);
        }
        // The result goes through an out-array so callers read it from index 0.
        result[0] = decoded;
    }

    /**
     * Never returns normally; callers write throw rethrow(t) so the compiler treats the call as a
     * throw, while the unchecked cast lets checked exceptions pass through undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
