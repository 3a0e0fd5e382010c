package common;

import javax.inject.Inject;

/**
 * The home screen's presenter (HomeContract.HomePresenter): it keeps HomeFragment as its view from
 * the view's creation until the fragment is destroyed, and has the home content reloaded each time
 * the screen comes back to the front.
 */
public final class HomeScreenPresenter implements HomeContract.HomePresenter {
    private HomeContract.ExperimentListener view;

    @Inject
    public HomeScreenPresenter() {
    }

    @Override
    public void attachView(HomeContract.ExperimentListener view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        if (view != null) {
            view.onRefresh();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
