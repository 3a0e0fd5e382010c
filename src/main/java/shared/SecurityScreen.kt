package shared

/** A screen that hosts the security settings and is told when they are done. */
interface SecurityScreen {
    interface SecurityScreenHost {
        fun onSecuritySettingsFinished()
    }
}
