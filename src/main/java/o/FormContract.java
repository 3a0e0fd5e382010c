/*
 * Contract for a form screen. View adds nothing to the base view, and Presenter takes one
 * submitted string per field kind plus a two-string pair.
 */
package o;

import common.BaseContract;

public final class FormContract {

    public interface View extends BaseContract.View {
    }

    public interface Presenter extends BaseContract.Presenter {
        void submitCode(String str);

        void submitName(String str);

        void submitNumber(String str);

        void submitLabel(String str);

        void submitPair(String str, String str2);

        void submitValue(String str);

        void submitOption(String str);
    }
}
