package o

/** A customer's pay-later eligibility as o.PreferencesViewModel keeps it; UNKNOWN until it is read. */
enum class BnplEligibility {
    UNKNOWN,
}

/** The search repository o.PreferencesViewModel is built with; it calls no member of it. */
interface SearchRepository
