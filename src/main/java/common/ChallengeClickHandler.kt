package common

import o.Challenge

/** 선택된 챌린지를 클릭 콜백에 넘긴다. */
class ChallengeClickHandler(
    private val onItemClicked: (Challenge) -> Unit,
    private val challenge: Challenge,
) : () -> Unit {
    /**
     * The challenge is fixed at construction, so each item needs its own handler.
     */
    override fun invoke() {
        onItemClicked(challenge)
    }
}
