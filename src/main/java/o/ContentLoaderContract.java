package o;

/**
 * The loader presenter of core.ContentLoaderContract under the name the UOF connections screen
 * hands its base fragment.
 */
public interface ContentLoaderContract {

    interface PresenterProvider extends core.ContentLoaderContract.ContentLoaderPresenter {
    }
}
