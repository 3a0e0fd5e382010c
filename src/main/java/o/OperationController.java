/*
 * Starts payments from a code and checks where app setup is called from. startPayment throws if
 * the first blocking source it finds names an operation. Otherwise it derives signing settings
 * from the options and passes the code to the resolver with a ResolutionCallback, which later
 * calls the payment and UoF handler fields held here. initialize looks for an Application onCreate
 * frame on the call stack before storing a new BeaconScannerHolder in its static instance field.
 */
package o;

import android.app.Application;

import app.AppContextHolder;

import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException;
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions;
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation;
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.BlockingOperationException;
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.OperationProcessorException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;

public final class OperationController implements PaymentStarter {
    final AppContextHolder context;
    private final CodeResolver dispatcher;
    final PaymentHandler paymentModule;
    final UofHandler uofModule;
    private ModuleList<BlockingSource> blockingOperations;

    public OperationController(AppContextHolder contextHolder, CodeResolver codeResolver, PaymentHandler paymentHandler, UofHandler uofHandler, ModuleDependency moduleDependency, UrlHelper urlHelper, BlockingSource... blockingSources) {
        this.context = contextHolder;
        this.dispatcher = codeResolver;
        this.paymentModule = paymentHandler;
        this.uofModule = uofHandler;
        this.blockingOperations = new ModuleList<>();
        // Adding the resolver and both handlers means a payment cannot start while any of them
        // reports a blocking operation, whatever extra sources are passed.
        this.blockingOperations.add(this.dispatcher);
        this.blockingOperations.add(this.paymentModule);
        this.blockingOperations.add(this.uofModule);
        this.blockingOperations.addAll(Arrays.asList(blockingSources));
    }

    @Override
    public final void startPayment(String str, StartingOrigin startingOrigin, PaymentOptions paymentOptions, OperationListener operationListener, boolean z) throws OperationProcessorException, CodeResolverModuleException {
        // The first source that reports a running operation blocks the new one.
        BlockingOperation blockingOperation = BlockingOperation.NONE;
        Iterator<BlockingSource> it = this.blockingOperations.iterator();
        while (it.hasNext()) {
            BlockingSource blockingSource = it.next();
            // Later sources are not queried once one blocks, so only one operation is named in the
            // exception.
            if (blockingSource.isBlocking()) {
                blockingOperation = blockingSource.getBlockingOperation();
                break;
            }
        }
        // A source that reports blocking but returns NONE does not stop the payment.
        if (blockingOperation != BlockingOperation.NONE) {
            throw new BlockingOperationException(blockingOperation);
        }
        // Without options, the resolver receives a zero limit, no signer, no account and false for
        // the limit flag.
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Object signer = null;
        String financialAccountId = null;
        boolean noPositiveSigningLimit = false;
        if (paymentOptions != null) {
            signer = paymentOptions.signer;
            bigDecimal = paymentOptions.automaticSigningAmountLimit;
            financialAccountId = paymentOptions.financialAccountId;
            // True when the limit is zero or negative: a limit of 0 gives true and 25.50 gives
            // false.
            noPositiveSigningLimit = bigDecimal.compareTo(BigDecimal.ZERO) <= 0;
        }
        this.dispatcher.processResolution(str, startingOrigin, new ResolutionCallback(this, operationListener), noPositiveSigningLimit, signer, bigDecimal, financialAccountId, z);
    }

    @Override
    public final void initialize(Application application) {
        // Only accepted when an Application.onCreate() is on the current call stack.
        boolean calledFromOnCreate = false;
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            while (i < length) {
                StackTraceElement stackTraceElement = stackTrace[i];
                // Class.forName runs only for frames named onCreate, because the name test
                // short-circuits. A match needs the frame's class to be Application or a subclass.
                if (!"onCreate".equals(stackTraceElement.getMethodName()) || !Application.class.isAssignableFrom(Class.forName(stackTraceElement.getClassName()))) {
                    i++;
                } else {
                    calledFromOnCreate = true;
                    break;
                }
            }
        } catch (ClassNotFoundException unused) {
            // A frame named onCreate whose class cannot be loaded ends the check with the same
            // error as a missing frame.
            throw new IllegalStateException("BLEApplication.registerApp must be called in your android.app.Application.onCreate() override");
        }
        if (!calledFromOnCreate) {
            throw new IllegalStateException("BLEApplication.registerApp must be called in your android.app.Application.onCreate() override");
        }
        BeaconScannerHolder.instance = new BeaconScannerHolder(application);
    }
}
