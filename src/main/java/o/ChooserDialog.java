/*
 * Injectable class whose constructor takes a ChooserView but keeps no reference to it.
 */
package o;

import javax.inject.Inject;

public final class ChooserDialog {
    @Inject
    public ChooserDialog(ChooserView chooserView) {
    }
}
