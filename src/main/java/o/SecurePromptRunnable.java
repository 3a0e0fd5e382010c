/*
 * Specialises PromptRunnableBase: it builds its initial requests from an AuthPrompt and rewrites
 * later requests through the configured CredentialAuthPrompt. initialRequests resolves each prompt
 * item through the context's resolver. When the prompt has no items, it returns one ConfigPair
 * built from the service binder's configs instead. processRequests keeps the input order and
 * replaces each request not matched by RequestMatchers.matcher with the processed result, if that
 * result is non-null.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;
import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class SecurePromptRunnable extends PromptRunnableBase {
    private final PromptContext context;
    private final AuthPrompt prompt;

    public SecurePromptRunnable(PromptContext promptContext, AuthPrompt authPrompt, int i, AuthenticationFailedCallback authenticationFailedCallback) {
        // Most superclass arguments are drawn from the context's config and the prompt. The super
        // call runs before the null checks below, so a null context or prompt fails inside these
        // argument expressions first.
        super(promptContext.config.promptStorage, authenticationFailedCallback, (CredentialIntent) new ThemedCredentialIntent(promptContext, (PromptHolder) authPrompt), authPrompt.createPrompt(), Variance.INVARIANT, false, i, FingerprintDialogDefaults.DEFAULT_OPTIONS, promptContext.config.promptGuard);
        Intrinsics.checkNotNullParameter(promptContext, "");
        Intrinsics.checkNotNullParameter(authPrompt, "");
        Intrinsics.checkNotNullParameter(authenticationFailedCallback, "");
        this.context = promptContext;
        this.prompt = authPrompt;
    }

    @Override
    public final List<Request> processRequests(List<? extends Request> list) {
        Intrinsics.checkNotNullParameter(list, "");
        SecurePromptRunnable securePromptRunnable = this;
        CredentialAuthPrompt credentialAuthPrompt = securePromptRunnable.context.config.credentialPrompt;
        PromptContext promptContext = securePromptRunnable.context;
        Intrinsics.checkNotNullParameter(securePromptRunnable, "");
        Intrinsics.checkNotNullParameter(list, "");
        Intrinsics.checkNotNullParameter(promptContext, "");
        List<? extends Request> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "");
        ArrayList arrayList = new ArrayList(list2 instanceof Collection ? list2.size() : 10);
        for (Object obj : list2) {
            Request request = (Request) obj;
            Matcher<MatchSubject, Boolean> matcher = RequestMatchers.matcher;
            Intrinsics.checkNotNullParameter(request, "");
            Intrinsics.checkNotNullParameter(matcher, "");
            // Requests matched by RequestMatchers.matcher pass through untouched; only unmatched
            // ones are sent to the credential prompt.
            if (!CaptureSignals.anyMatches(request, matcher)) {
                CredentialAuthPrompt credentialAuthPrompt2 = credentialAuthPrompt;
                AuthSession authSession = (AuthSession) securePromptRunnable;
                // A fresh builder is made for each request, with this runnable as the session and
                // the shared context.
                CredentialAuthPromptBuilder builder = new CredentialAuthPromptBuilder(authSession, false, promptContext, AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS);
                EmptyList emptyList = EmptyList.INSTANCE;
                Request request2 = CredentialAuthPrompt.process(credentialAuthPrompt2, builder, request, (List) emptyList);
                // A null result keeps the original request, so the output list always has the same
                // length as the input.
                if (request2 != null) {
                    obj = request2;
                }
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    @Override
    public final List<Request> initialRequests() {
        Collection items = this.prompt.getItems();
        // An empty prompt yields a single request that pairs the binder's "Any" config with its
        // default config. Failures.fail is invoked first if the "Any" lookup resolves to null.
        if (items.isEmpty()) {
            ServiceConfig defaultConfig = this.context.config.serviceHost.getBinder().findConfig("Any").resolve();
            if (defaultConfig == null) {
                Failures.fail(50);
            }
            Intrinsics.checkNotNullExpressionValue(defaultConfig, "");
            ServiceConfig res = this.context.config.serviceHost.getBinder().defaultConfig();
            Intrinsics.checkNotNullExpressionValue(res, "");
            // singletonList makes the returned list fixed-size.
            List<Request> singletonList = Collections.singletonList(ConfigPair.of(defaultConfig, res));
            Intrinsics.checkNotNullExpressionValue(singletonList, "");
            return singletonList;
        }
        Collection collection = items;
        Intrinsics.checkNotNullParameter(collection, "");
        ArrayList arrayList = new ArrayList(collection instanceof Collection ? collection.size() : 10);
        // Each item is resolved with a fresh TypeUsages value built from TypeUsage.COMMON and this
        // runnable, so the output order follows the prompt's item order.
        for (Object resolve : collection) {
            arrayList.add(this.context.resolver.resolve((ExecutorAdapter) resolve, TypeUsages.create(TypeUsage.COMMON, false, this, 1)));
        }
        return (List<Request>) arrayList;
    }

    @Override
    public final void onRequest(Request req) {
        Intrinsics.checkNotNullParameter(req, "");
    }
}
