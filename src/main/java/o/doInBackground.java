package o;

/** The background runner an o.StringDef is made with (o.StringDefFactory); no members named. */
public interface doInBackground {
}
