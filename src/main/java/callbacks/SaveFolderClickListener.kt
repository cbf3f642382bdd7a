/*
 * Opens the tapped folder in the save screen's adapter.
 */
package callbacks

import android.view.View
import com.calnebex.beatloop.activities.SaveAudioRender

/**
 * A folder row of SaveAudioRender; position is the child index plus one.
 */
class SaveFolderClickListener(
    private val adapter: SaveAudioRender.SaveFolderAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Position 1 maps to index 0; a null list or an out-of-range position leaves the view
        // unchanged.
        val folder = adapter.childFolders?.getOrNull(position - 1) ?: return
        adapter.navigateTo(folder)
    }
}
