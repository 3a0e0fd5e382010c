/*
 * Declares a CustomTabsClient subtype that adds no members of its own.
 */
package o

interface CustomTabsClientHolder : CustomTabsClient
