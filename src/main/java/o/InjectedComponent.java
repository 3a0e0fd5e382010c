package o;

import common.MetadataBuilder;
import common.PlatformApi;

/**
 * The component that o.DependencyFactory builds from its seven dependencies; nothing calls on it.
 */
public final class InjectedComponent {
    public InjectedComponent(OwnerStore ownerStore, AlertButtonHandler alertButtonHandler, ActionBarHelper actionBarHelper,
            ContentDescriptions contentDescriptions, PlatformApi platformApi, BackPressedOwner backPressedOwner,
            MetadataBuilder metadataBuilder) {
    }
}
