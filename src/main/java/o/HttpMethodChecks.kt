/*
 * Classifies HTTP method names by exact, case-sensitive string comparison; POST, PUT and PATCH
 * satisfy both isModifying and isUpdate.
 */
package o

object HttpMethodChecks {

    @JvmStatic
    fun isModifying(methodName: String) =
        methodName == "POST" || methodName == "PATCH" || methodName == "PUT" || methodName == "DELETE" || methodName == "MOVE"

    @JvmStatic
    fun isUpdate(methodName: String) =
        methodName == "POST" || methodName == "PUT" || methodName == "PATCH" || methodName == "PROPPATCH" || methodName == "REPORT"

    /**
     * Any name besides GET and HEAD counts, including PROPFIND and lowercase names.
     */
    @JvmStatic
    fun isNotReadOnly(methodName: String) = methodName != "GET" && methodName != "HEAD"

    @JvmStatic
    fun isPropfind(methodName: String) = methodName == "PROPFIND"

    @JvmStatic
    fun isNotPropfind(methodName: String) = methodName != "PROPFIND"

}
