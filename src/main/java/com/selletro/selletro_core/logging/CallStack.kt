/*
 * Holds a call stack as a list of frames and serializes it to JSON under fixed keys.
 * fromStackTraceElements builds the frames from JVM stack trace elements. toJSON turns each frame
 * into a map with a symbol and, when known, a file name and line number.
 */
package com.selletro.selletro_core.logging

import org.json.JSONObject

data class CallStack(
    val version: Int = 1, // version management
    val frames: List<Frame>
) {

    data class Frame(
        val symbol: String,
        val fileName: String?,
        val lineNumber: Int?
    ) {
        /**
         * A null file name or line number is left out of the map rather than written as null.
         */
        fun toHashMap(): HashMap<String, Any> {
            val map = hashMapOf<String, Any>(
                    KEY_SYMBOL to symbol
            )
            fileName?.let { map[KEY_FILE_NAME] = it }
            lineNumber?.let { map[KEY_LINE_NUMBER] = it }

            return map
        }

        companion object {
            private const val KEY_SYMBOL = "symbol"
            private const val KEY_FILE_NAME = "fileName"
            private const val KEY_LINE_NUMBER = "lineNumber"
        }
    }

    fun toJSON(): JSONObject {
        val map = mapOf(
                KEY_VERSION to 1,
                KEY_FRAMES to frames.map { it.toHashMap() }
        )

        return JSONObject(map)
    }

    /**
     * Yields null if building or encoding the JSON throws, so callers must handle a missing array.
     * toByteArray encodes as UTF-8.
     */
    fun toJSONByteArray() = try {
        toJSON().toString().toByteArray()
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val KEY_VERSION = "version"
        private const val KEY_FRAMES = "frames"

        fun fromStackTraceElements(elements: Array<StackTraceElement>): CallStack {
            val frames = mutableListOf<Frame>()

            elements
                    .forEach { stackTraceElement ->
                        val hasNoLineNumber = stackTraceElement.lineNumber < 0
                        frames.add(Frame(
                            symbol = "${stackTraceElement.className}.${stackTraceElement.methodName}",
                            fileName = if (hasNoLineNumber) null else stackTraceElement.fileName,
                            lineNumber = if (hasNoLineNumber) null else stackTraceElement.lineNumber
                        ))
                    }

            return CallStack(frames = frames)
        }
    }
}
