package common;

import ch.melrivel.payment.business.inapplinks.AppLink;

import internal.AppLinkProcessor;

/**
 * Finds the app link a link text stands for, in its current or its old form.
 */
public final class AppLinkResolver {
    private AppLinkResolver() {
    }

    /** The app link that the link opens, with or without its item, or UNKNOWN. */
    public static AppLink fromLink(String link) {
        return AppLinkProcessor.matchLink(link);
    }

    /** The app link whose old form the link starts with, or UNKNOWN. */
    public static AppLink fromOldLink(String link) {
        for (AppLink appLink : AppLink.values()) {
            if (appLink.getOldLink() != null && link.toLowerCase().startsWith(appLink.getOldLink())) {
                return appLink;
            }
        }
        return AppLink.UNKNOWN;
    }
}
