package o;

/**
 * The stamp card list's contract, of which only the interactor is declared: StampCardListInteractor
 * implements it and adds no members, and no caller calls one on it.
 */
public interface StampCardListContract {
    interface Interactor {
    }
}
