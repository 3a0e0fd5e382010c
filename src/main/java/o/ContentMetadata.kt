package o

/**
 * The metadata side of a content screen (o.ContentApi.ContentCallback); the tree names no members.
 */
interface ContentMetadata
