package o

/** The scope a result view gives its presenter (o.P2pResultContract.ResultView.getScope); no member is called. */
interface PresenterScope
