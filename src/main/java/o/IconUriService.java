package o;

/**
 * What IconUriFactory makes from its three providers; no caller reads a member of it.
 */
public final class IconUriService {
    final Object value;
    final SettingsStore settings;
    final ApiService api;

    public IconUriService(Object value, SettingsStore settings, ApiService api) {
        this.value = value;
        this.settings = settings;
        this.api = api;
    }
}
