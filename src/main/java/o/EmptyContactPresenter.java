/*
 * No-op ContactContract.Presenter. Every input, submission and item method does nothing, and so do
 * the message, result, error and event callbacks. isActive always returns false, so callers that
 * check it see an inactive presenter.
 */
package o;

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;

import java.math.BigDecimal;
import java.util.List;

public final class EmptyContactPresenter extends BasePresenter implements ContactContract.Presenter {
    @Override
    public final void handleInput(String str, String str2) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void onResult(String str) {
    }

    @Override
    public final void submitAmount(BigDecimal bigDecimal, ContactDetailsDto contactDetailsDto) {
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void setItems(List<String> list) {
    }

    @Override
    public final void onEvent(String str) {
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void selectItem(String str) {
    }
}
