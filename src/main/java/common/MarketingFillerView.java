package common;

import core.DetailsContract;

/** The details screen of a filler item (a placeholder message of the marketing lists). */
public interface MarketingFillerView extends DetailsContract.View {
}
