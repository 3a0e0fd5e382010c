/*
 * Interface adding no members beyond those of TitleMarginBottom.
 */
package o

interface TitleTextView : TitleMarginBottom
