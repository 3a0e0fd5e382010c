/*
 * Pairs a View and a Presenter for a media list. The View renders items, amounts, alerts and
 * loading state. The Presenter, which is also a lifecycle owner, receives titles, item lists,
 * enabled state, errors and start events.
 */
package o;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import java.math.BigDecimal;
import java.util.List;

public interface MediaListContract {

	interface View {

		void showItem(Presenter presenter);

		void showAmount(BigDecimal amount);

		void showAlert(String message, boolean success);

		void showLoading();

		void onLoadingChanged(boolean enabled);
	}

	interface Presenter extends BaseContract.Component, LifecycleOwner {

		void showLoading();

		void showTitle(String title);

		void showAmount(BigDecimal amount);

		void onItems(List<String > transportationList);

		void setEnabled(boolean enabled);

		void onError(BackendModuleBusinessError e);

		void onStart();

		void showText(String text);
	}
}
