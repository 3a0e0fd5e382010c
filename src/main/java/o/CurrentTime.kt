package o

object CurrentTime {

	/**
	 * Wall-clock time, so results move if the device clock is changed.
	 */
	private var timeProvider: () -> Long = System::currentTimeMillis

	/**
	 * Returns the current time in milliseconds.
	 */
	@JvmStatic
	fun millis() = timeProvider()
}
