/*
 * Declares the two sides of the loyalty card detail screen. The Presenter takes the loyalty
 * responses, attaches a Screen and starts card deletion. The Screen shows the program number,
 * validity, title, active state and errors, and as a LifecycleOwner it can scope the presenter's
 * data observers.
 */
package o;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

public interface LoyaltyDetailContract
{
    public interface Presenter
    {
        void attachView(final Screen screen);
        
        String getDetailPath();
        
        MerchantLoyaltyResponse getDefaultResponse();
        
        MerchantLoyaltyResponse getResponse();
        
        String getTitle();
        
        /**
         * In LoyaltyDetailPresenter, p0 is kept as the default response, p1 as the response, and
         * p2 owns the lifetime of the observers registered there. It must run before attachView.
         */
        void load(final MerchantLoyaltyResponse p0, final MerchantLoyaltyResponse p1, final LifecycleOwner p2);
        
        void deleteCard();
        
        void onViewReady();
    }
    
    public interface Screen extends ScreenContract.BaseScreen, CommonScreen, LifecycleOwner
    {
        void clear();
        
        /**
         * The presenter calls this with its current active flag after attaching the view and after
         * each status update result.
         */
        void setActive(final boolean p0);
        
        void setDeleteMessage(final String p0);
        
        void setProgramNumber(final String p0);
        
        void setStatusListener(final CompoundButton.OnCheckedChangeListener p0);
        
        void setSwitchListener(final CompoundButton.OnCheckedChangeListener p0);
        
        void setTitle(final String p0);
        
        void setValidThru(final String p0);
        
        void showBusinessError(final BackendModuleBusinessError p0);
        
        void showErrorMessage(final String p0);
        
        void showGenericError();
        
        void initViews();
    }
}
