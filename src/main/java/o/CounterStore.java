/*
 * Persists a counter in shared preferences: save stores the next value from the counter source,
 * and load reads the stored value back and reports it to the value callback.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import javax.inject.Inject;

@ApplicationScoped
public class CounterStore implements CounterSync
{
    private ValueCallback callback;
    private PrefsWrapper prefs;
    private CounterSource counterSource;
    
    @Inject
    public CounterStore(final ValueCallback callback, final PrefsWrapper prefs, final CounterSource counterSource) {
        this.callback = callback;
        this.prefs = prefs;
        this.counterSource = counterSource;
    }
    
    @Override
    public void load() {
        final int value = this.prefs.store.getInt(PreferenceKeys.Counter.counter.key, ((Integer)PreferenceKeys.Counter.counter.defaultValue).intValue());
        // The source is advanced here, yet the callback receives the stored value read above
        // rather than this result.
        this.counterSource.nextValue();
        this.callback.onValue(value);
    }
    
    @Override
    public void save() {
        this.prefs.store.edit().putInt(PreferenceKeys.Counter.counter.key, this.counterSource.nextValue()).apply();
    }
}
