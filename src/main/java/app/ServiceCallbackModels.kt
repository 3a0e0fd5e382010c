package app

/** An entry of the list that [ServiceCallbacks.ExtendedCallback.showEntries] shows; no members named. */
interface ListEntry

/** An amount choice that [ServiceCallbacks.ExtendedCallback.showAmountOptions] shows; no members named. */
interface AmountOption

/** An image that [ServiceCallbacks.ExtendedCallback.showImage] shows; no members named. */
interface ImageModel
