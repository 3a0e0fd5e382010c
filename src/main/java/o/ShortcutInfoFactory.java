package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import javax.inject.Inject;

/**
 * Builds the launcher shortcuts (API 25+): an id, the intent the shortcut starts, its short and
 * long label and its icon.
 */
public class ShortcutInfoFactory {
    @Inject
    public ShortcutInfoFactory() {
    }

    public static ShortcutInfo create(Context context, String id, Intent intent, int shortLabelRes,
            int longLabelRes, int iconRes) {
        return new ShortcutInfo.Builder(context, id)
                .setShortLabel(context.getString(shortLabelRes))
                .setLongLabel(context.getString(longLabelRes))
                .setIcon(Icon.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
    }
}
