package o

/** The action bar helper that DependencyFactory hands on; nothing calls on it. */
interface ActionBarHelper

/** The content descriptions that DependencyFactory hands on; nothing calls on it. */
interface ContentDescriptions

/** The back-press owner that DependencyFactory hands on; nothing calls on it. */
interface BackPressedOwner
