package o;

import java.time.format.TextStyle;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class StoreTextProvider extends TextProvider {
    private LocaleTextStore store;

    StoreTextProvider(LocaleTextStore extra) {
        super();
        this.store = extra;
    }

    @Override
    public final String getText(FieldKey chrono, long amount, TextStyle style, Locale locale) {
        return this.store.lookupText(amount, style);
    }

    @Override
    public final Iterator getTextIterator(FieldKey chrono, TextStyle style, Locale locale) {
        List list = (List) this.store.textsByStyle.get(style);
        return list != null ? list.iterator() : null;
    }
}
