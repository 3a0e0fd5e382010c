/*
 * Reads the whole source stream and writes the bytes to imageFile through ImageStore, returning
 * that file.
 */
package o

import java.io.File
import java.io.InputStream

internal class ImageFileAction(
    private val store: ImageStore,
    private val imageFile: File,
    private val srcInputStream: InputStream,
) : suspend () -> File {
    override suspend fun invoke(): File = ImageStore.writeImage(imageFile, StreamUtils.readAll(srcInputStream))
}
