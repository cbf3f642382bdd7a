/*
 * Handles clicks for two screens, picked by the runtime type of target: the save screen copies its
 * render into the current folder and closes, and the file browser moves one folder up. Other
 * targets are ignored.
 */
package callbacks

import android.view.View
import android.widget.Toast
import com.calnebex.beatloop.activities.SaveAudioRender
import com.calnebex.beatloop.activities.SelectFileActivity
import java.io.File

/**
 * Two clicks in one class, by target: SaveAudioRender's save button copies the render into the shown
 * folder under the typed name (or the hint) and closes the screen; the ".." row of
 * SelectFileActivity goes one level up, or to the root when there is no parent.
 */
class ActivityClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (target) {
            is SaveAudioRender -> {
                // A missing render or folder makes the click a no-op and leaves the screen open.
                val render = target.renderFile ?: return
                val folder = target.folderAdapter?.currentDir ?: return
                var name = target.fileNameView?.text?.toString().orEmpty().trim()
                // Whitespace-only input counts as empty, so the hint supplies the name.
                if (name.isEmpty()) name = target.fileNameView?.hint?.toString().orEmpty()
                try {
                    // Overwrite is on, and the render's own extension is appended: a render x.wav
                    // saved as beat becomes beat.wav, replacing any file already there.
                    render.copyTo(File(folder, name + "." + render.extension), true)
                } catch (e: Exception) {
                    Toast.makeText(target, e.message, Toast.LENGTH_LONG).show()
                    return
                }
                target.finish()
            }
            is SelectFileActivity.FileBrowserAdapter ->
                target.navigateTo(target.currentDir.parentFile ?: target.rootDir)
        }
    }
}
