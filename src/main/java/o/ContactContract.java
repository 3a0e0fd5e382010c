/*
 * Groups two screen contracts. The View/Presenter pair covers an entry screen whose presenter
 * takes text input, item lists and selections, and an amount submitted together with contact
 * details. ContactClickHandler and ContactView form the settings contact screen, where the view
 * fills its rows and starts intents.
 */
package o;

import android.content.Intent;
import android.text.TextWatcher;

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;

import common.BaseContract;

import java.math.BigDecimal;
import java.util.List;

public final class ContactContract {

    /**
     * Because View extends TextWatcher, each implementation receives text edit callbacks directly,
     * with no separate watcher object.
     */
    public interface View extends BaseContract.View, TextWatcher {
        void showText(String str);

        void refresh();
    }

    public interface Presenter extends BaseContract.Presenter {
        void handleInput(String str, String str2);

        void start();

        void submitAmount(BigDecimal bigDecimal, ContactDetailsDto contactDetailsDto);

        void setItems(List<String> list);

        boolean isActive();

        void selectItem(String str);
    }

    /** The settings contact screen's presenter (o.ContactPresenter): its rows and their clicks. */
    public interface ContactClickHandler {
        void setView(ContactView view);

        void showContactInfo();

        void onPhoneClick();

        void onEmailClick();

        void onWebsiteClick();
    }

    /** The settings contact screen: the rows it shows and the intents it starts. */
    public interface ContactView {
        void setWebsite(String website);

        void setVersion(String version);

        void setPhone(String phone);

        void setEmail(String email);

        void startActivity(Intent intent);
    }
}
