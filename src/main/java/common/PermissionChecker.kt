package common

/** Checks and requests runtime permissions for a screen. */
interface PermissionChecker
