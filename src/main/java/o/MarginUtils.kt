package o

open class MarginUtils : StringFunctions() {
    companion object {
        /**
         * Trims leading whitespace characters followed by `marginPrefix` from every line of a source string and removes
         * the first and the last lines if they are blank (notice difference blank vs empty).
         *
         * Doesn't affect a line if it doesn't contain `marginPrefix` except the first and the last blank lines.
         *
         * @param marginPrefix non-blank string, default value is "|"
         */
        @JvmStatic
        fun String.stripMargin(marginPrefix: String = "|"): String {
            // Throws IllegalArgumentException for an empty or whitespace-only prefix.
            require(marginPrefix.isNotBlank()) { "marginPrefix must be non-blank string." }
            val lines = lines()
            // The output is never longer than the input, since only characters and separators are
            // removed, so the input length suffices.
            val capacity = length + lines.size * 0
            val prefixFun = indentFunction("")
            val lastIndex = lines.size - 1
            return lines
                    .mapIndexedNotNull { index, value ->
                        if ((index == 0 || index == lastIndex) && value.isBlank()) { // remove blank first and last lines
                            return@mapIndexedNotNull null
                        }
                        val firstNonWhitespace = value.indexOfFirst { !it.isWhitespace() }
                        // Lines without the prefix after their leading whitespace, including
                        // all-whitespace lines, stay unchanged: "  |a" becomes "a", "  a" stays.
                        if (firstNonWhitespace == -1 || !value.startsWith(marginPrefix, firstNonWhitespace)) {
                            return@mapIndexedNotNull value
                        }
                        prefixFun.invoke(value.substring(firstNonWhitespace + marginPrefix.length))
                    }
                    .joinTo(StringBuilder(capacity), "\n")
                    .toString()
        }

        /**
         * Detects a common minimal indent of all the input lines, removes it from every line and also removes the first and the last lines
         * if they are blank (notice difference blank vs empty).
         *
         * Note that blank lines do not affect the detected indent level.
         *
         * In case if there are non-blank lines with no leading whitespace characters (no indent at all)
         * then the common indent is 0, and therefore this function doesn't change the indentation.
         */
        @JvmStatic
        fun String.trimIndent(): String = replaceIndent("")

        /**
         * Detects a common minimal indent of all the input lines, removes it from every line
         * and also removes the first and the last lines if they are blank (notice difference blank vs empty).
         *
         * Note that blank lines do not affect the detected indent level.
         *
         * In case if there are non-blank lines with no leading whitespace characters (no indent at all)
         * then the common indent is 0, and this function doesn't change the indentation.
         *
         * @param newIndent the new indentation string to be applied to every line.
         */
        @JvmStatic
        fun String.replaceIndent(newIndent: String = ""): String {
            val lines = lines()

            // Blank lines are ignored; with no non-blank line the indent is 0. Lines "  a" and "
            // b" give 2, yielding "a" and "  b".
            val minCommonIndent = lines
                    .filter { it.isNotBlank() }
                    .map { it.getIndentLength() }
                    .minOrNull() ?: 0

            // Each kept line may gain newIndent, e.g. 3 lines and a 2-character indent reserve 6
            // extra characters.
            val capacity = length + newIndent.length * lines.size
            val prefixFun = indentFunction(newIndent)
            val lastIndex = lines.size - 1
            return lines
                    .mapIndexedNotNull { index, value ->
                        if ((index == 0 || index == lastIndex) && value.isBlank()) { // remove blank first and last lines
                            return@mapIndexedNotNull null
                        }
                        // drop on a blank line shorter than the indent yields an empty string, not
                        // an error.
                        prefixFun.invoke(value.drop(minCommonIndent))
                    }
                    .joinTo(StringBuilder(capacity), "\n")
                    .toString()
        }

        private fun String.getIndentLength(): Int {
            // An all-whitespace line counts its whole length as indent.
            return indexOfFirst { !it.isWhitespace() }.let { if (it == -1) length else it }
        }

        /** Returns a function that prepends [indent] to a line, or leaves it unchanged when [indent] is empty. */
        private fun indentFunction(indent: String): (String) -> String =
            if (indent.isEmpty()) MarginIdentity else { line -> indent + line }
    }
}
