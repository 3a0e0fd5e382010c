/*
 * Injectable holder that exposes only the connection response callback; it takes the alarm
 * repository and the out-of-memory manager but does not keep them.
 */
package o

import javax.inject.Inject

class CallbackHolder @Inject constructor(
	@JvmField val connectionResponseCallback: ConnectionResponseCallback,
	alarmRepository: AlarmRepository,
	outOfMemoryManager: OutOfMemoryManager
)
