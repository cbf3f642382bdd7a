/*
 * Lets the user browse external storage from its root, showing every entry of the current
 * directory as a button, with a ".." row once below the root. The inner adapter holds the current
 * directory and its listing, and navigateTo replaces both together. Back climbs one level through
 * the adapter until the root is reached, then leaves the screen. Row clicks go to listener objects
 * that receive the adapter, and for entries also the position, name and activity.
 */
package com.calnebex.beatloop.activities

import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnebex.beatloop.R
import callbacks.ActivityClickListener
import callbacks.FileClickListener
import androidx.recyclerview.widget.DividerItemDecoration as ListDividerDecoration
import holders.ButtonHolder
import app.ui.base.BaseActivity
import kotlin.jvm.internal.Ref
import java.io.File

class SelectFileActivity : BaseActivity() {

    var fileAdapter : FileBrowserAdapter? = null

    /**
     * While below the root, back climbs to the parent folder, or to rootDir if there is none; only
     * at the root does the activity close.
     */
    override fun onBackPressed() {
        if (fileAdapter?.canGoUp() == true) {
            val current = fileAdapter!!.currentDir
            fileAdapter!!.navigateTo(current.parentFile ?: fileAdapter!!.rootDir)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_file)

        this.actionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val folderslist = findViewById<RecyclerView>(R.id.folders_list)!!
        folderslist.layoutManager = layoutManager
        folderslist.addItemDecoration(ListDividerDecoration(folderslist.context, layoutManager.orientation))

        // Built after setContentView, because its init writes the root path into path_text; the
        // safe call there skips the label if the view is missing.
        val adapter = FileBrowserAdapter()
        fileAdapter = adapter
        folderslist.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home always closes the screen, even when the browser is below the root.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unlike the save screen's adapter, it lists all entries with no filter and starts at rootDir,
     * so no ".." row appears until the user moves into a folder.
     */
    inner class FileBrowserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val rootDir =
            Environment.getExternalStorageDirectory()
                ?: File("/storage/emulated/0")

        var currentDir = rootDir
        /**
         * A null listing, as for an unreadable directory, counts as empty in getItemCount.
         */
        var childFiles: Array<out File>? = rootDir.listFiles()

        init {
            findViewById<TextView>(R.id.path_text)?.text = currentDir.absolutePath
        }

        override fun getItemCount(): Int =
            (childFiles?.size ?: 0) + if (canGoUp()) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val button = Button(parent.context)
            button.setBackgroundColor(Color.TRANSPARENT)
            button.compoundDrawablePadding = 8
            button.isAllCaps = false
            button.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            return ButtonHolder(button)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Position 0 is the ".." entry; without it the list is shifted by one
            var newPosition = position
            // At the root, position 0 maps to newPosition 1 and so to childFiles[0]; below the
            // root, position 0 is ".." and position 3 maps to childFiles[2].
            if (!canGoUp()) newPosition += 1
            if (newPosition == 0) {
                (holder.itemView as Button).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_open_folder,
                    0, 0, 0
                )
                (holder.itemView as Button).text = ".."
                // The ".." row hands the adapter itself to its listener, the same object whose
                // navigateTo changes folders.
                holder.itemView.setOnClickListener(ActivityClickListener(this))
            } else {
                val name: String = childFiles!![newPosition - 1].name
                (holder.itemView as Button).setCompoundDrawablesWithIntrinsicBounds(
                    if (childFiles!![newPosition - 1].name.contains("Download"))
                        R.drawable.ic_person_folder
                    else R.drawable.ic_folder,
                    0, 0, 0
                )
                (holder.itemView as Button).text = name
                holder.itemView.setOnClickListener(
                    FileClickListener(this, Ref.IntRef().apply { element = newPosition }, newPosition, name, this@SelectFileActivity)
                )
            }
        }

        fun canGoUp(): Boolean {
            // Uses the same lexical path comparison as the save screen: true only when
            // currentDir's path string sorts after rootDir's.
            return currentDir.absolutePath.compareTo(rootDir.absolutePath) > 0
        }

        fun navigateTo(folder: File) {
            // Moves to the folder already shown are ignored; the path label uses a safe call here,
            // so navigation still works when path_text is missing.
            if (currentDir.absolutePath != folder.absolutePath) {
                currentDir = folder
                childFiles = folder.listFiles()
                findViewById<TextView>(R.id.path_text)?.text = currentDir.absolutePath
                notifyDataSetChanged()
            }
        }

    }
}
