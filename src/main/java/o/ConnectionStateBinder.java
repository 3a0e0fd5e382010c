/*
 * Fills one list row for a merchant connection: title, delete button, colour-coded status line and
 * optional logo. bind sets everything, while onSwipe only refreshes the status line. Tapping the
 * action button goes through ActionClickListener back to this binder's listener. Status text comes
 * from two sources: the validity template via the formatter's strings, and the other states via
 * the plain string provider.
 */
package o;

import ch.melrivel.payment.R;
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy;
import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState;
import ch.melrivel.scheme.sdk.model.AssetType;
import ch.melrivel.scheme.sdk.model.UofConnectionState;

import java.util.Locale;

import core.ResourceProvider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class ConnectionStateBinder extends ListRowBinder {
    /**
     * Package-visible so ActionClickListener can reach it from the click handler.
     */
    final UofConnectionListener listener;
    private final ListRowSubLine row;
    private final ResourceProvider strings;
    private final ImageLoader logoLoader;
    private final ExpirationInfoFormatter resources;

    public ConnectionStateBinder(ListRowSubLine listRowSubLine, ResourceProvider stringProvider, ImageLoader imageLoader,
                                 UofConnectionListener listener, ExpirationInfoFormatter localizedResources) {
        super(listRowSubLine);
        row = listRowSubLine;
        strings = stringProvider;
        logoLoader = imageLoader;
        this.listener = listener;
        resources = localizedResources;
    }

    @Override
    public final void bind(UOFConnectionListItem uofConnectionListItem) {
        row.setTitle(uofConnectionListItem.merchantName);
        // A new click listener is made on every bind, so each click carries the item most recently
        // bound to this row.
        row.setActionButtonOnClickListener(new ActionClickListener(this, uofConnectionListItem));
        row.setActionButtonResource(R.drawable.field_clear_background);
        row.setActionButtonContentDescription(strings.getString(ch.bcv.melrivel.R.string.pkapp_moreOverviewRegisteredMerchant_swipeLeft_delete));
        updateStatus(uofConnectionListItem.connectionState, uofConnectionListItem.expirationDate);
        // Clears any earlier logo load on this view before deciding whether to load a new one.
        logoLoader.clear(row.getLogoView());
        boolean hasLogo = false;
        row.setLogoIfNotVisibleIsGone(false);
        // A logo is shown only when the item has a logo UUID, and the view is hidden otherwise.
        if (uofConnectionListItem.merchantLogoUuid != null) {
            hasLogo = true;
        }
        if (hasLogo) {
            logoLoader.load(AssetType.ICON, uofConnectionListItem.merchantLogoUuid, row.getLogoView(), HideStrategy.NONE);
        }
        row.setLogoVisible(hasLogo);
    }

    @Override
    public final void onSwipe(UOFConnectionListItem uofConnectionListItem) {
        updateStatus(uofConnectionListItem.connectionState, uofConnectionListItem.expirationDate);
    }

    /**
     * Each handled state sets both the description style and the button visibility. Only ACTIVE
     * and PROCESSING keep the delete button. Any other state falls to default and leaves the row's
     * description and button as they were.
     */
    private void updateStatus(UofConnectionState uofConnectionState, DateTime dateTime) {
        switch (uofConnectionState) {
            case ACTIVE: {
                String template = resources.strings.getString(ch.bcv.melrivel.R.string.pkapp_moreOverviewRegisteredMerchant_text_statusValidity);
                Object[] args = new Object[1];
                String formattedDate;
                // A missing expiry date puts an empty string into the validity template instead of
                // a formatted date.
                if (dateTime == null) {
                    formattedDate = "";
                } else {
                    // The pattern uses the device's default locale and zone, so month names follow
                    // the user's language. Day 5 prints as "05." followed by the short month name
                    // and the four-digit year.
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("dd. MMM yyyy")
                            .withLocale(Locale.getDefault()).withZone(DateTimeZone.getDefault());
                    formattedDate = dateTime.toString(formatter);
                }
                args[0] = formattedDate;
                String description = StringFormatter.format(template, args);
                row.setDescription(description, ListRowSubLineDescriptionState.SUCCESSFUL);
                row.setActionButtonVisible(true);
                break;
            }
            case PROCESSING:
                row.setDescription(strings.getString(ch.bcv.melrivel.R.string.pkapp_moreOverviewRegisteredMerchant_text_statusProcessing), ListRowSubLineDescriptionState.WARNING);
                row.setActionButtonVisible(true);
                break;
            case CANCELLED:
                row.setDescription(strings.getString(ch.bcv.melrivel.R.string.pkapp_moreOverviewRegisteredMerchant_text_statusCancel), ListRowSubLineDescriptionState.ERROR);
                row.setActionButtonVisible(false);
                break;
            case EXPIRED:
                row.setDescription(strings.getString(ch.bcv.melrivel.R.string.pkapp_moreOverviewRegisteredMerchant_text_statusExpired), ListRowSubLineDescriptionState.NEUTRAL);
                row.setActionButtonVisible(false);
                break;
            default:
                break;
        }
    }

}
