package o

import shared.P2PSendRequestContract

/**
 * The presenter of the P2P request form (P2PSendRequest, the request page of the request and
 * split screen).
 */
interface P2PSendRequestModel : P2PSendRequestContract.P2PPresenter
