package app

/** A stored page ([PageDao]); no members named. */
interface PageEntity

/** A value a [PageDao] query keeps up to date; no members named. */
interface DataObservable<T>

/** Who sent a page ([PageDao]); no members named. */
interface PageSender

/** A page's type ([PageDao]); no members named. */
interface PageType
