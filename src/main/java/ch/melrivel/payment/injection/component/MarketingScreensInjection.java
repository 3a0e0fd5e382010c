package ch.melrivel.payment.injection.component;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.injection.DaggerViewModelFactory;
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.StampCardsActivity;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The injectors of the marketing screens: what BaseActivity asks for, then the screen's own
 * fields. MarketingBindings adds them. The challenges screen gets no view model yet (its
 * destinations' view models are not in the build, so its graph is empty) and the analytics
 * stand-in. The stamp-cards host gets its navigation base's fields and the dispatching injector
 * its card lists are injected from; the lists have no injector yet (their presenters and the
 * marketing services they use are not in the build).
 */
final class MarketingScreensInjection {
    private MarketingScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(ChallengesActivity.class, () -> (AndroidInjector.Factory<ChallengesActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.viewModelFactory = new DaggerViewModelFactory(Collections.emptyMap());
            activity.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(StampCardsActivity.class, () -> (AndroidInjector.Factory<StampCardsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
        });
    }
}
