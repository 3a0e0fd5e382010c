package o;

/** The history size setting an o.StringDef is made with (o.StringDefFactory); no members named. */
public interface setHistoryMaxSize {
}
