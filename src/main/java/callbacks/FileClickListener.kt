/*
 * Acts on a tapped file-browser row: a directory is opened in place, and anything else is returned
 * as RESULT_OK with its file URI and absolute path before the activity finishes.
 */
package callbacks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.calnebex.beatloop.activities.SelectFileActivity
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * An entry of SelectFileActivity (index is the child index plus one): a folder is opened, a file is
 * returned to the caller as the result's data (and the extra "path") and the screen closes.
 */
class FileClickListener(
    private val adapter: SelectFileActivity.FileBrowserAdapter,
    private val index: Ref.IntRef,
    private val position: Int,
    private val name: String,
    private val activity: SelectFileActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // index is read at click time and is one-based; a null list or an out-of-range index falls
        // back to name within currentDir.
        val file: File = adapter.childFiles?.getOrNull(index.element - 1) ?: File(adapter.currentDir, name)
        // A path that no longer exists is not a directory, so it is returned as a file.
        if (file.isDirectory) {
            adapter.navigateTo(file)
        } else {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(file)).putExtra("path", file.absolutePath)
            )
            activity.finish()
        }
    }
}
