/*
 * Moves the save-folder adapter up one level, or to rootDir when parentFile is null, as it is at a
 * filesystem root.
 */
package callbacks

import android.view.View
import com.calnebex.beatloop.activities.SaveAudioRender

/**
 * The ".." row of SaveAudioRender: one folder up, or the root when there is no parent.
 */
class ParentFolderClickListener(private val adapter: SaveAudioRender.SaveFolderAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.navigateTo(adapter.currentDir.parentFile ?: adapter.rootDir)
    }
}
