package o;

/** What o.StringDefFactory makes over the context, background runner and size setting it is given (o.DisplayNameFunction holds one). */
public final class StringDef {
    public final android.content.Context context;
    public final doInBackground background;
    public final setHistoryMaxSize size;

    public StringDef(android.content.Context context, doInBackground background, setHistoryMaxSize size) {
        this.context = context;
        this.background = background;
        this.size = size;
    }
}
