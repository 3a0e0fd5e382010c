/*
 * A memberless BaseCaptureUtils subclass whose private constructor blocks outside instantiation.
 */
package o

class BarcodeCaptureUtils private constructor() : BaseCaptureUtils()
