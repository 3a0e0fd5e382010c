/*
 * Publishes four dynamic app shortcuts for send, split, QR code and beacon payment once the user
 * is activated and the platform supports them. addShortcuts checks both conditions, looks up the
 * shortcut manager and passes it to setShortcuts. setShortcuts builds each entry with its own
 * intent that opens StartActivity and names the shortcut in an extra. Each skipped or failed step
 * logs under the business tag and returns without throwing.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;

import ch.bcv.melrivel.R;
import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.payment.ui.activities.start.StartActivity;

import java.util.Arrays;

import javax.inject.Inject;

import common.EncryptedPreferencesManager;

public class ShortcutsController {
    public final Context context;
    private final EncryptedPreferencesManager preferences;

    @Inject
    public ShortcutsController(
            IntentFactory intentFactory,
            EncryptedPreferencesManager preferences,
            AccountActivationHelper accountActivationHelper,
            ShortcutInfoFactory uriUtils,
            @ApplicationContext Context context
    ) {
        // Only the preferences and the application context are kept; the other injected parameters
        // are not stored.
        this.preferences = preferences;
        this.context = context;
    }

    private static Intent createShortcutIntent(Context context, String shortcutName) {
        // Each shortcut gets a fresh intent so that each carries its own appShortcut extra.
        Intent intent = IntentFactory.createIntent();
        // Shortcut intents need an action, so MAIN with empty data is set even though the target
        // class is explicit.
        intent.setAction("android.intent.action.MAIN");
        intent.setData(Uri.EMPTY);
        intent.setClass(context, StartActivity.class);
        intent.putExtra("appShortcut", shortcutName);
        // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK; setFlags overwrites any flags already on the
        // intent.
        intent.setFlags(32768);
        return intent;
    }

    public final void addShortcuts() {
        if (canAddShortcuts()) {
            ShortcutManager systemService = context.getSystemService(ShortcutManager.class);
            if (systemService == null) {
                AppLog.info("business", "Settings shortcuts failed");
            } else {
                setShortcuts(systemService);
            }
        }
    }

    public final void setShortcuts(ShortcutManager shortcutManager) {
        // setDynamicShortcuts replaces all current dynamic shortcuts with these four, so calling
        // it again adds no duplicates.
        shortcutManager.setDynamicShortcuts(Arrays.asList(ShortcutInfoFactory.create(context, "P2PSendShortcut", createShortcutIntent(context, "shortcutToP2PSend"), R.string.pkapp_p2pSend_header_send, R.string.pkapp_quickAction_button_p2pSendQuickAction, ch.melrivel.payment.R.drawable.ic_shortcut_send), ShortcutInfoFactory.create(context, "P2PSplitShortcut", createShortcutIntent(context, "shortcutToP2PSplit"), R.string.pkapp_p2pRequestAndSplit_sectionTitle_split, R.string.pkapp_quickAction_button_p2pSplitQuickAction, ch.melrivel.payment.R.drawable.ic_shortcut_split), ShortcutInfoFactory.create(context, "codeShortcut", createShortcutIntent(context, "shortcutToCode"), R.string.pkapp_shortcutAndroid_payAtQrCode_text, R.string.pkapp_sidebar_navigation_2_Menu, ch.melrivel.payment.R.drawable.ic_shortcut_qr_code), ShortcutInfoFactory.create(context, "beaconShortcut", createShortcutIntent(context, "shortcutToBeacon"), R.string.pkapp_shortcutAndroid_payAtBeacon_text, R.string.pkapp_sidenavigation_title_1, ch.melrivel.payment.R.drawable.ic_shortcut_beacon)));
    }

    public final boolean canAddShortcuts() {
        // Activation is checked first, so an unactivated user is refused and logged even on a
        // supported device.
        if (!this.preferences.sharedPreferences.getBoolean(SettingKey.Keys.USER_ACTIVATED.key, ((Boolean) SettingKey.Keys.USER_ACTIVATED.defaultValue).booleanValue())) {
            AppLog.info("business", "Won't add shortcuts as user is not yet activated");
            return false;
        } else if (Build.VERSION.SDK_INT >= 25) {
            return true;
        } else {
            AppLog.info("business", "Won't add shortcuts as device doesn't support that");
            return false;
        }
    }
}
