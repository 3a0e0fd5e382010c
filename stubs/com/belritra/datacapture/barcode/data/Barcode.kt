// Stand-in for the data-capture SDK's recognized barcode (the SDK core is not served by any registry).
package com.belritra.datacapture.barcode.data

class Barcode(val symbology: Symbology, val data: String?)
