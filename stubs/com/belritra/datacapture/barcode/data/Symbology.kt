// Stand-in for the data-capture SDK's symbologies (the SDK core is not served by any registry):
// those the app enables.
package com.belritra.datacapture.barcode.data

enum class Symbology { CODE128, UPCE, EAN13_UPCA, EAN8, QR }
