package o

/**
 * An error of the white-label backend as o.ErrorCodes maps it to a text: its code.
 */
interface ErrorDetail {
    val code: String?
}
