package o;

/** The owners' store an o.SeekToHandler is made over (o.SeekToFactory, o.NewTabFactory); no members named. */
public interface OwnerStore {
}
