/*
 * Runs logcat to dump this process's log output since a given time and parses it into ConsoleLog
 * entries. extractConsoleLogs reads the process output line by line: a line matching the header
 * pattern starts a new entry and sets its date, level and tag, and any other line is appended to
 * the current entry's text. A local closeEntry emits the buffered entry each time a new header
 * arrives and once more after the last line. An IOException stops reading and the entries gathered
 * so far are returned.
 */
package com.selletro.selletro_core.utils

import com.selletro.selletro_core.logging.ConsoleLog
import com.selletro.selletro_core.logging.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class LogcatReader {
    companion object {
        /**
         * Maps the single priority letter from a header to a level; toLogLevel turns any letter
         * not listed here into DEBUG.
         */
        internal val logLevelsMap = hashMapOf(
            ("V" to ConsoleLog.Level.VERBOSE),
            ("D" to ConsoleLog.Level.DEBUG),
            ("I" to ConsoleLog.Level.INFO),
            ("W" to ConsoleLog.Level.WARNING),
            ("E" to ConsoleLog.Level.ERROR),
            ("F" to ConsoleLog.Level.ERROR) // fatal
        )

        /**
         * Group 1 is month-day plus time with milliseconds, group 2 the character just before the
         * last slash that precedes the closing bracket (the priority letter), and group 3 the text
         * after that slash up to whitespace (the tag).
         */
        private val logcatHeaderRegex = Regex("""\[ (\d{2}-\d{2} \d{2}:\d{2}:\d{2}\.\d{3}).*(.)\/([^\s]*).*\]""")
        /**
         * Headers carry no year, so this pattern expects the year that extractConsoleLogs
         * prepends.
         */
        private val logcatDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

        /**
         * Returns entries in output order, or an empty list if the logcat process cannot be
         * started.
         */
        fun extractConsoleLogs(since: Date): List<ConsoleLog> {
            val result = ArrayList<ConsoleLog>()
            try {
                BufferedReader(InputStreamReader(logcatExportLogsProcess(since).inputStream)).use { reader ->
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    var line = reader.readLine()
                    // lines before the first header are skipped; later non-header lines belong to the current entry
                    var headerFound = false
                    // Null means no message line has arrived since the last header.
                    var logTextBuffer: String? = null
                    var logLevel: ConsoleLog.Level? = null
                    var tag: String? = null
                    var date: Date? = null

                    // Adds the entry collected so far and empties the buffer. Entries whose text is
                    // only whitespace are dropped, even though their header was seen.
                    fun closeEntry() {
                        // A header followed by no message lines produces no entry.
                        val text = logTextBuffer ?: return
                        val entryDate = date ?: return
                        // Trims surrounding whitespace, such as the blank separator line of the
                        // long format, and caps the text at 100,000 characters.
                        val messageText = text.trimmedForLogEntry()
                        if (messageText.isNotBlank()) {
                            result.add(
                                ConsoleLog(
                                    logLevel ?: ConsoleLog.Level.DEBUG,
                                    messageText,
                                    tag,
                                    null,
                                    entryDate,
                                    Log.Source.LOGCAT
                                )
                            )
                        }
                        // Only the text is reset; date, tag and level stay until the next header
                        // overwrites them.
                        logTextBuffer = null
                    }

                    while (line != null) {
                        val matchResult = logcatHeaderRegex.find(line)
                        if (!headerFound) {
                            if (matchResult == null) {
                                line = reader.readLine()
                                continue
                            }
                            headerFound = true
                        }
                        val matchedValues = matchResult?.groupValues
                        // Any match yields the whole match plus three groups, so a match always
                        // counts as a header here.
                        if (matchedValues != null && matchedValues.size == 4) {
                            // A new header closes the previous entry; the last entry in the output
                            // is closed after the loop because no header follows it.
                            closeEntry()
                            // A header time "MM-dd HH:mm:ss.SSS" becomes "yyyy-MM-dd HH:mm:ss.SSS"
                            // before parsing.
                            date = "$year-${matchedValues[1]}".let { logcatDateFormatter.parse(it) }
                            tag = matchedValues[3].trim()
                            logLevel = matchedValues[2].toLogLevel()
                        } else {
                            // Joins continuation lines with newlines so multi-line messages stay
                            // one entry.
                            logTextBuffer?.let { logTextBuffer = "$it\n$line" } ?: run { logTextBuffer = line }
                        }
                        line = reader.readLine()
                    }
                    closeEntry()
                }
            } catch (ignored: IOException) {}
            return result
        }

        //region private methods
        private fun logcatExportLogsProcess(since: Date): Process {
            // All tags at verbose and above.
            val filterSpec = "*:V"
            val pid = android.os.Process.myPid()
            val sinceDateFormatted = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(since)
            // -d dumps and exits, -t prints lines since the given time, --pid keeps only this
            // process, and -v long prints each entry as a bracketed header followed by its message
            // lines.
            val command = arrayOf(
                "logcat",
                "-d", filterSpec,
                "-t", sinceDateFormatted,
                "--pid=$pid",
                "-v", "long"
            )
            return Runtime.getRuntime().exec(command)
        }
    }
}

/**
 * An empty or unknown letter falls back to DEBUG.
 */
private fun String.toLogLevel() = LogcatReader.Companion.logLevelsMap[this] ?: ConsoleLog.Level.DEBUG
