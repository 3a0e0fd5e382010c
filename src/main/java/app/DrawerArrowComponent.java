package app;

/** What app.DrawerArrowDrawableFactory makes over the context, value, playback state, two owner registries, disconnect handler, scroll listener and list view creator it is given. */
public final class DrawerArrowComponent {
    public final android.content.Context context;
    public final Object value;
    public final PlaybackStateApi playbackState;
    public final OwnerRegistry owners;
    public final OwnerRegistry defaultOwners;
    public final DisconnectHandler disconnectHandler;
    public final ScrollChangeListener scrollChangeListener;
    public final ListViewCreator listViewCreator;

    public DrawerArrowComponent(android.content.Context context, Object value, PlaybackStateApi playbackState, OwnerRegistry owners, OwnerRegistry defaultOwners, DisconnectHandler disconnectHandler, ScrollChangeListener scrollChangeListener, ListViewCreator listViewCreator) {
        this.context = context;
        this.value = value;
        this.playbackState = playbackState;
        this.owners = owners;
        this.defaultOwners = defaultOwners;
        this.disconnectHandler = disconnectHandler;
        this.scrollChangeListener = scrollChangeListener;
        this.listViewCreator = listViewCreator;
    }
}
