package o

/** The loyalty cards' state as the thumbnail row's compiled lambdas name it (LoyaltyCardThumbnailsRow's uiState). */
typealias CardsUiState = LoyaltyCardsState
