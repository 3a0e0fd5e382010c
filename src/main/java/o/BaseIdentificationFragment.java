/*
 * Base for registration fragments that collect identification data and hand it to the hosting
 * context. The host is picked up in onAttach only if it implements Callback, and it is dropped in
 * onDetach. Every helper checks for a null host first. Without a host, the submit and continue
 * calls do nothing, getIdentificationInfo gives null and isConfirmed gives false. Path and enabled
 * state are plain public fields that subclasses set and PathProvider reads back.
 */
package o;

import android.content.Context;

import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland;
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation;
import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment;

import java.util.List;

import org.joda.time.LocalDate;

public abstract class BaseIdentificationFragment extends BaseRegistrationFragment implements PathProvider {
    /**
     * Non-null only between attach and detach, and only when the context implements Callback.
     */
    private Callback callback;
    /**
     * Stays "/default" unless a subclass or caller overwrites it.
     */
    public String path = "/default";
    public boolean enabled = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            this.callback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host means calls made after detach are dropped rather than reaching a
        // finished host.
        this.callback = null;
    }

    protected final void submitWithDate(String first, String second, LocalDate localDate, String third) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onSubmit(first, second, localDate, third);
        }
    }

    protected final void submit(String first, String second, String third, String fourth, String fifth) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onSubmit(first, second, third, fourth, fifth);
        }
    }

    /**
     * Empty hook that subclasses override to receive identification data.
     */
    public void onIdentificationInfo(AuthenticationRelatedIdentificationSetInformation authenticationRelatedIdentificationSetInformation) {
    }

    protected final void setRelationships(List<RelationshipToSwitzerland> list) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.setRelationships(list);
        }
    }

    protected final AuthenticationRelatedIdentificationSetInformation getIdentificationInfo() {
        Callback callback = this.callback;
        if (callback != null) {
            return callback.getIdentificationInfo();
        }
        return null;
    }

    /**
     * Both conditions must hold, so a missing host counts as not confirmed.
     */
    protected final boolean isConfirmed() {
        Callback callback = this.callback;
        return callback != null && callback.isConfirmed();
    }

    protected final void onContinue() {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onContinue2();
        }
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    public interface Callback {
        AuthenticationRelatedIdentificationSetInformation getIdentificationInfo();

        boolean isConfirmed();

        void onContinue2();

        void onSubmit(String first, String second, LocalDate localDate, String third);

        void onSubmit(String first, String second, String third, String fourth, String fifth);

        void setRelationships(List<RelationshipToSwitzerland> list);
    }
}
