package common

/** The image loader a coupon row keeps (the list's [AssetImageLoader]). */
interface ImageLoader
