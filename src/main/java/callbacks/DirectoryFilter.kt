/*
 * Accepts a File only when it is an existing directory; plain files and missing paths are
 * rejected.
 */
package callbacks

import java.io.File
import java.io.FileFilter

/**
 * Lets only folders through (the folder picker of SaveAudioRender).
 */
object DirectoryFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isDirectory
}
