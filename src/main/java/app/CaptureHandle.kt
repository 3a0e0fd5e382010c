package app

/**
 * Handle of a capture that a ResourceHandle exposes.
 */
abstract class CaptureHandle
