package common

/** The disconnect helper that AppContexts' preferences holder keeps; nothing calls on it. */
interface DisconnectHelper
