package o

/** The colours of a o.ColorSet: its entries, its primary and secondary colour. */
interface ColorList<T>

interface ColorEntry

interface PrimaryColor

interface SecondaryColor

/** What a o.ColorSet makes for itself, with its secondary colour. */
class ColorListener(val colorSet: ColorSet, val secondary: SecondaryColor)
