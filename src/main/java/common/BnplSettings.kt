package common

/** The pay-later settings a BNPL detail reads. */
interface BnplSettings {
    /** The link that activates paying on file for pay-later purchases, if the user may do so. */
    val uofActivationLink: String?
}
