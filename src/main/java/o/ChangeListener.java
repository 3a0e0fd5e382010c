package o;

/** Told when a watched value changed (o.LoadButtonUpdater re-checks the load amount). */
public interface ChangeListener {
    void onChanged();
}
