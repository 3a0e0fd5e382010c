/*
 * Injectable stamp card list interactor that adds no members of its own.
 */
package o

import javax.inject.Inject

open class StampCardListInteractor @Inject constructor() : StampCardListContract.Interactor
