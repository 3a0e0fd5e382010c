package app;

import javax.inject.Inject;

/**
 * The crash reporting configuration the crash reporter is built with; it reads none of it.
 */
public class CrashReportingConfig {
    @Inject
    public CrashReportingConfig() {
    }
}
