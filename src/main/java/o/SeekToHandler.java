package o;

/** What o.SeekToFactory makes over the playback api, owner store, service and result handler it is given; o.SeekToProvider makes one without them. */
public final class SeekToHandler {
    public final PlaybackStateCompatApi22 api;
    public final OwnerStore owners;
    public final EmptyResponseService service;
    public final ResultHandler resultHandler;

    public SeekToHandler() {
        this(null, null, null, null);
    }

    public SeekToHandler(PlaybackStateCompatApi22 api, OwnerStore owners, EmptyResponseService service, ResultHandler resultHandler) {
        this.api = api;
        this.owners = owners;
        this.service = service;
        this.resultHandler = resultHandler;
    }
}
