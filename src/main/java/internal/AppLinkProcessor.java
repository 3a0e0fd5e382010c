package internal;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import com.google.common.base.Strings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.CustomTabLauncher;

import o.ActivityClassProvider;
import o.AppLinkIntentFactory;
import o.AppLog;

import javax.inject.Inject;

public class AppLinkProcessor implements common.AppLinkProcessor {
   /**
    * Insertion order matters because matchByPrefix returns the first key found anywhere in the
    * link. Longer keys therefore sit before shorter keys they contain: a link containing
    * "settings/pin" also contains "settings", but the earlier "settings/pin" entry wins and gives
    * ENTER_PIN. The table is static and shared by every instance.
    */
   private static final Map<String, AppLink> appLinksByPrefix = new LinkedHashMap();
   private final ActivityClassProvider pending;
   private final CustomTabLauncher search;

   static {
      appLinksByPrefix.put("home/", AppLink.HOME_DETAIL);
      appLinksByPrefix.put("transHist/", AppLink.TRANSACTION_DETAIL);
      appLinksByPrefix.put("home", AppLink.HOME);
      appLinksByPrefix.put("transHist", AppLink.TRANSACTION_HISTORY);
      appLinksByPrefix.put("loyalties", AppLink.LOYALTIES_OVERVIEW);
      appLinksByPrefix.put("settings/optin", AppLink.SETTINGS_THIRD_PARTY);
      appLinksByPrefix.put("settings/contact", AppLink.CONTACT);
      appLinksByPrefix.put("settings/security", AppLink.SETTINGS_SECURITY);
      appLinksByPrefix.put("system/settings", AppLink.SYSTEM_SETTINGS);
      appLinksByPrefix.put("settings/pin", AppLink.ENTER_PIN);
      appLinksByPrefix.put("settings", AppLink.SETTINGS_GENERAL);
      appLinksByPrefix.put("payment", AppLink.PAYMENT_TOKEN);
      appLinksByPrefix.put("UofConnections", AppLink.UOF_CONNECTIONS);
      appLinksByPrefix.put("p2p/send", AppLink.P2P_SEND);
      appLinksByPrefix.put("p2p/request", AppLink.P2P_REQUEST);
      appLinksByPrefix.put("p2p/split", AppLink.P2P_SPLIT);
      appLinksByPrefix.put("p2p", AppLink.P2P_SEND);
      appLinksByPrefix.put("challenges", AppLink.CHALLENGES);
      appLinksByPrefix.put("challenge/detail/", AppLink.CHALLENGE_DETAIL);
   }

   @Inject
   AppLinkProcessor(ActivityClassProvider pending, CustomTabLauncher search) {
      this.pending = pending;
      this.search = search;
   }

   public final boolean openLink(Context context, String link, boolean finishCurrent) {
      // A null link counts as an app link here and is sent to findAppLink, which returns UNKNOWN
      // for null.
      boolean isWebLink = link != null && !link.startsWith(AppLink.getScheme());
      boolean launched = false;
      AppLink appLink;
      if (isWebLink) {
         appLink = AppLink.WEB_LINK;
      } else {
         appLink = findAppLink(link);
      }

      String url = link;
      if (AppLink.WEB_LINK.equals(appLink)) {
         if (link != null && !link.startsWith("http://") && !link.startsWith("https://")) {
            StringBuilder builder = new StringBuilder();
            builder.append("http://");
            builder.append(link);
            url = builder.toString();
         }

         // If canLaunchFrom rejects the web link, launched stays false. The link is then
         // classified again below and handed to launch, which applies the same canLaunchFrom
         // check.
         if (appLink.canLaunchFrom(context)) {
            this.search.openUrl(url);
            AppLog.info("AppLinkProcessor", "Launched web-intent for ", url);
            launched = true;
         }
      }

      if (launched) {
         return true;
      } else {
         // resolveLink repeats the classification done above. The part of the link that
         // extractItem returns is passed to the intent factory as the item.
         AppLink resolved = resolveLink(link);
         return this.launch(context, resolved, resolved.extractItem(link), finishCurrent);
      }
   }

   /**
    * Returns true only when a non-null link passes canLaunchFrom, an intent is created and the
    * activity is started. A null link, a rejected link or a null intent logs a warning and returns
    * false.
    */
   public final boolean launch(Context context, AppLink link, String item, boolean finishCurrent) {
      if (link != null && link.canLaunchFrom(context)) {
         Intent intent = AppLinkIntentFactory.createIntent(context, this.pending, link, item);
         if (intent != null) {
            context.startActivity(intent);
            // Only HOME and HOME_DETAIL replace the default animation, using a fade-in while the
            // current screen stays.
            if (context instanceof Activity) {
               switch(link) {
               case HOME:
               case HOME_DETAIL:
                  ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.stay);
               }
            }

            // Decides whether the caller's activity may be finished. A NavigationBaseActivity that
            // is the root screen or the task root is never finished, whatever the caller asked.
            label53: {
               if (context instanceof NavigationBaseActivity) {
                  NavigationBaseActivity activity = (NavigationBaseActivity)context;
                  if (activity.isRootScreen() || activity.isTaskRoot()) {
                     finishCurrent = false;
                     break label53;
                  }
               }

               // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP
               if ((intent.getFlags() & 536870912) == 536870912 && intent.getComponent() != null) {
                  ComponentName component = intent.getComponent();
                  boolean sameActivity = context.getClass().getName().equals(component.getClassName());
                  finishCurrent = !sameActivity && finishCurrent;
               }
            }

            // Finishing casts the context to Activity, so a caller passing finishCurrent as true
            // must pass an Activity context or this throws ClassCastException.
            if (finishCurrent) {
               ((Activity)context).finish();
            }

            AppLog.info("AppLinkProcessor", "Successfully Launched link ", link.name(), link.getNewLink());
            // From here on finishCurrent is reused as the success flag that decides the return
            // value.
            finishCurrent = true;
         } else {
            AppLog.warn("AppLinkProcessor", "Cannot launch link ", link.name(), link.getNewLink());
            finishCurrent = false;
         }

         if (finishCurrent) {
            return true;
         }
      }

      AppLog.warn("AppLinkProcessor", "Cannot launch link. Link is null.");
      return false;
   }

   public final Intent createIntent(Context context, String link) {
      if (!Strings.isNullOrEmpty(link)) {
         AppLink appLink;
         if (link != null && !link.startsWith(AppLink.getScheme())) {
            appLink = AppLink.WEB_LINK;
         } else {
            appLink = findAppLink(link);
         }

         if (appLink.canLaunchFrom(context)) {
            link = appLink.extractItem(link);
            return AppLinkIntentFactory.createIntent(context, this.pending, appLink, link);
         }
      }

      return null;
   }

   /**
    * Static form of the classification used by openLink: non-scheme links become WEB_LINK, and
    * everything else, including null, goes through findAppLink.
    */
   public static AppLink resolveLink(String link) {
      return link != null && !link.startsWith(AppLink.getScheme()) ? AppLink.WEB_LINK : findAppLink(link);
   }

   /**
    * Tries the enum's own matching first and the prefix table second. When both miss it logs the
    * link and returns UNKNOWN, so callers never get null.
    */
   private static AppLink findAppLink(String link) {
      if (link == null) {
         return AppLink.UNKNOWN;
      } else {
         AppLink appLink = matchLink(link);
         if (appLink != AppLink.UNKNOWN) {
            return appLink;
         } else {
            appLink = matchByPrefix(link);
            if (appLink != AppLink.UNKNOWN) {
               return appLink;
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append("Could not find MELRIVEL app link for: ");
               builder.append(link);
               AppLog.info("AppLinkProcessor", builder.toString());
               return AppLink.UNKNOWN;
            }
         }
      }
   }

   /**
    * Scans the constants in declaration order, and the first one whose matches accepts the link
    * wins. The warning is logged on every miss, even when the prefix table later finds a match.
    */
   public static AppLink matchLink(String link) {
      AppLink[] links = AppLink.values();
      int count = links.length;

      for(int i = 0; i < count; ++i) {
         AppLink candidate = links[i];
         if (candidate.matches(link)) {
            return candidate;
         }
      }

      AppLog.warn("AppLinkProcessor", "No matching link found for ", link);
      return AppLink.UNKNOWN;
   }

   /**
    * The link must be non-null, since contains would throw; findAppLink checks for null before
    * calling this. Example: for a link ending in "p2p/split", the keys are tested in insertion
    * order, and the first one the link contains is "p2p/split", giving P2P_SPLIT.
    */
   public static AppLink matchByPrefix(String link) {
      Iterator iterator = appLinksByPrefix.keySet().iterator();

      String prefix;
      do {
         if (!iterator.hasNext()) {
            return AppLink.UNKNOWN;
         }

         prefix = (String)iterator.next();
      } while(!link.contains(prefix));

      AppLink appLink = appLinksByPrefix.get(prefix);
      // Every key comes from the map and every stored value is an enum constant, so get finds a
      // value here. The null check only maps a missing entry to UNKNOWN.
      return appLink == null ? AppLink.UNKNOWN : appLink;
   }
}
