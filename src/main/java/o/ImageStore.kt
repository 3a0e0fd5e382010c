package o

import java.io.File

/**
 * The images a screen picks: where they are loaded from, who is told of them, and the writing of
 * an image's bytes to its file (ImageFileAction, LoadImagesAction).
 */
class ImageStore(val imageSource: ImageSource, var listener: ImagesListener?) {
    /** Where an ImageStore loads its images from. */
    interface ImageSource {
        suspend fun loadImages(): Any?
    }

    /** Told of the images an ImageStore has loaded. */
    interface ImagesListener {
        fun onImagesLoaded(images: Any?)
    }

    companion object {
        /** Writes the bytes to the file, replacing what it held, and returns the file. */
        fun writeImage(file: File, bytes: ByteArray): File {
            file.writeBytes(bytes)
            return file
        }
    }
}
