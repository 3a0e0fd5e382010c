package o;

/**
 * Maps a string to its display name column value.
 */
public final class DisplayNameFunction implements ActionBarBackgroundDrawable {
    private StringDef stringDef;

    // Falls back to the given value when no display name is found
    @Override
    public final Object extraCallback(Object obj) {
        StringDef stringDef = this.stringDef;
        String str = (String) obj;
        String displayName = stringDef.onNavigationEvent.queryColumn(str, "display_name");
        // A null, empty or whitespace-only name returns the input string.
        return ((displayName == null || displayName.trim().isEmpty()) ? 1 : 0) != 0 ? str : displayName;
    }

    public DisplayNameFunction(StringDef stringDef) {
        this.stringDef = stringDef;
    }
}
