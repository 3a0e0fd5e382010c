/*
 * Bundles seven collaborators into fields that the constructor sets once; the object has no
 * behaviour of its own.
 */
package o;

/**
 * What PanelContentFactory makes from its seven providers; no caller reads a member of it.
 */
public final class PanelContent {
    /**
     * Package-private, so only code in package o can reach these fields.
     */
    final HideOffsetStore offsetStore;
    final ScrollBehavior scrollBehavior;
    final DescriptionFormatter descriptionFormatter;
    final DurationFormatter durationFormatter;
    final ConnectionManager connectionManager;
    final CallbackMessenger messenger;
    final IconResolver iconResolver;

    /**
     * Stores each argument as given, with no null checks, so a null provider stays null in its
     * field.
     */
    public PanelContent(HideOffsetStore offsetStore, ScrollBehavior scrollBehavior, DescriptionFormatter descriptionFormatter, DurationFormatter durationFormatter, ConnectionManager connectionManager, CallbackMessenger messenger, IconResolver iconResolver) {
        this.offsetStore = offsetStore;
        this.scrollBehavior = scrollBehavior;
        this.descriptionFormatter = descriptionFormatter;
        this.durationFormatter = durationFormatter;
        this.connectionManager = connectionManager;
        this.messenger = messenger;
        this.iconResolver = iconResolver;
    }
}
