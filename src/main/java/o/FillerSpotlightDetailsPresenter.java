/*
 * Spotlight details presenter for filler messages. Its injected dependencies pass unchanged to
 * SpotlightDetailsPresenter. Binding shows the filler message's image resource and binds no
 * actions.
 */
package o;

import android.os.Handler;

import ch.melrivel.payment.datatransfer.home.responses.FillerMessage;

import javax.inject.Inject;

public class FillerSpotlightDetailsPresenter extends SpotlightDetailsPresenter implements SpotlightDetailsContract.Presenter {
    @Inject
    FillerSpotlightDetailsPresenter(MessageRepository messageRepository, Navigator navigator, Handler handler, ResourceProvider resourceProvider, Tracker tracker, ConfigRepository configRepository, SchedulerProvider schedulerProvider) {
        super(messageRepository, navigator, handler, resourceProvider, tracker, configRepository, schedulerProvider);
    }

    @Override
    protected final void bindMessage() {
        // Any other message type is only logged as a warning, which leaves the view without an
        // image.
        if (this.message instanceof FillerMessage) {
            FillerMessage fillerMessage = (FillerMessage) this.message;
            this.view.showImage(ImageSource.fromResource(fillerMessage.imageRes));
            return;
        }
        AppLogger.warn("business", "Using filler spotlight details message presenter without filler message!");
    }

    /**
     * Left empty, so this presenter attaches no actions to the view.
     */
    @Override
    protected final void bindActions() {
    }
}
