/*
 * Abstract class joining SessionBase with the SessionApi interface, and declares no members.
 */
package o

abstract class CaptureSession : SessionBase(), SessionApi
