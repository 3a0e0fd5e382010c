package common;

/** The filler details: its presenter is injected under this contract's name. */
public interface MarketingFillerContract {

    interface Presenter {
    }
}
