/*
 * Lets the user pick a folder on external storage to save a rendered audio file in, and suggests a
 * file name built from the pack name and the current time. onCreate finds the render in
 * app-private storage and creates the records folder under Music. It then wires up the save button
 * and builds the inner adapter, which lists the subfolders of its current directory plus a ".."
 * row and changes directory through navigateTo. Back climbs one folder while the adapter can go
 * up, and every call to finish deletes the private render file.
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
import callbacks.DirectoryFilter
import callbacks.ParentFolderClickListener
import callbacks.SaveFolderClickListener
import androidx.recyclerview.widget.DividerItemDecoration as ListDividerDecoration
import holders.ButtonHolder
import app.ui.base.BaseActivity
import java.io.File
import java.io.FileFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SaveAudioRender : BaseActivity() {

    /**
     * Name of the records folder created under Music; the adapter also looks for a folder with
     * this name to choose its starting directory.
     */
    val folderName : String = "BeatLoopRecords"
    /**
     * Rendered audio in app-private storage; set in onCreate and deleted whenever finish() runs.
     */
    var renderFile : File? = null

    var fileNameView : TextView? = null
    var saveButton : Button? = null

    var folderAdapter : SaveFolderAdapter? = null

    /**
     * Every exit through finish, including the early exit in onCreate and the home button, removes
     * the private render file before the screen closes.
     */
    override fun finish() {
        renderFile?.delete()
        super.finish()
    }

    override fun onBackPressed() {
        // While the adapter is below the storage root, back moves to the parent folder instead of
        // leaving, and a null parent falls back to rootDir.
        if (folderAdapter?.canGoUp() == true) {
            val current = folderAdapter!!.currentDir
            folderAdapter!!.navigateTo(current.parentFile ?: folderAdapter!!.rootDir)

        } else {
            renderFile?.delete()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_file)

        val packName = intent.getStringExtra("pack")
        // The render's name comes from a string resource, so it is the same path on each launch.
        val renderFile =
            File(
                filesDir,
                getString(R.string.file_name)
            )
        this.renderFile = renderFile
        val saveDir =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), folderName
            )
        // mkdir creates only the last folder and returns false without error when that folder
        // already exists or its parent is missing.
        saveDir.mkdir()


        fileNameView = findViewById(R.id.file_name)

        // A missing "pack" extra or name field closes the screen at once; renderFile is already
        // set by then, so finish deletes it.
        if (packName == null || fileNameView == null) {
            finish()
            return
        }

        this.actionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        layoutManager.orientation = RecyclerView.VERTICAL
        val folderslist = findViewById<RecyclerView>(R.id.folders_list)!!
        folderslist.layoutManager = layoutManager
        folderslist.addItemDecoration(
            ListDividerDecoration(
                folderslist.context,
                layoutManager.orientation
            )
        )
        // The suggested name is the pack name plus the time, then the day and month, so pack
        // "Drums" at 14:05 on 3 March gives "Drums 14-05 03Mar". Locale.ENGLISH keeps the month
        // abbreviation the same whatever the device language.
        fileNameView!!.hint =
            packName +
                    " " +
                    SimpleDateFormat("HH-mm ddMMM", Locale.ENGLISH).format(
                        Calendar.getInstance().time
                    )
        // The button must be stored in saveButton before the adapter is built, because the
        // adapter's init dereferences it with !! and would throw otherwise.
        val saveButton = findViewById<Button>(R.id.save_button)!!
        this.saveButton = saveButton
        saveButton.setOnClickListener(ActivityClickListener(this))
        val adapter = SaveFolderAdapter()
        folderAdapter = adapter
        folderslist.adapter = adapter

        fileNameView!!.hint =
            packName + " " + SimpleDateFormat("HH-mm ddMMM", Locale.ENGLISH).format(
                Calendar.getInstance().time
            )

        // When the starting folder is read-only, this message replaces the path that the adapter's
        // init has just written into path_text.
        if (!folderAdapter!!.currentDir.canWrite()) {
            findViewById<TextView>(R.id.path_text)!!.text =
                resources.getString(
                    R.string.sry_cant_write
                )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow deletes the render and finishes, so it leaves the screen instead of
        // climbing folders as back does.
        if (item.itemId == android.R.id.home) {
            renderFile?.apply {
                delete()
            }
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the subfolders of currentDir that pass the filter, preceded by a ".." row when
     * currentDir is below rootDir; navigateTo replaces currentDir and childFolders together.
     */
    inner class SaveFolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val filter: FileFilter = DirectoryFilter

        /**
         * Top of the browsable tree; the fixed path is used only if the platform returns null.
         */
        val rootDir =
            Environment.getExternalStorageDirectory()
                ?: File("/storage/emulated/0")

        // Starts in the records folder under Music when it exists, else at the storage root
        var currentDir =
            Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                .listFiles(filter)
                ?.find { it.name == folderName } ?: rootDir

        /**
         * listFiles returns null when currentDir cannot be read or is not a directory, and
         * getItemCount treats that as no folders, so binding never reaches the null array.
         */
        var childFolders = currentDir.listFiles(filter)

        init {

            // Saving is enabled only where the starting folder is writable; navigateTo repeats
            // this check after each move.
            saveButton!!.isEnabled = currentDir.canWrite()

            findViewById<TextView>(R.id.path_text)?.text =
                currentDir.absolutePath
        }

        /**
         * Three subfolders below the root give four rows, the extra one being ".."; at the root
         * the same three subfolders give three rows.
         */
        override fun getItemCount(): Int =
            (childFolders?.size ?: 0) + if (canGoUp()) 1 else 0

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
            // At the root, position 0 maps to newPosition 1 and so to childFolders[0]; below the
            // root, position 2 maps to childFolders[1].
            if (!canGoUp()) newPosition += 1
            if (newPosition == 0) {
                (holder.itemView as Button).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_open_folder,
                    0, 0, 0
                )
                (holder.itemView as Button).text =
                    ".."
                holder.itemView.setOnClickListener(ParentFolderClickListener(this))
            } else {
                (holder.itemView as Button).setCompoundDrawablesWithIntrinsicBounds(
                    if (childFolders!![newPosition - 1].name.contains("Download"))
                        R.drawable.ic_person_folder
                    else R.drawable.ic_folder,
                    0, 0, 0
                )
                (holder.itemView as Button).text = childFolders!![newPosition - 1].name
                // The newPosition passed here is one more than the folder's index in childFolders.
                holder.itemView.setOnClickListener(SaveFolderClickListener(this, newPosition))
            }
        }

        fun canGoUp(): Boolean {
            // Compares path strings in lexical order rather than checking containment:
            // "/storage/emulated/0/Music" sorts after "/storage/emulated/0" because it extends it,
            // so the result is true.
            return currentDir.absolutePath.compareTo(rootDir.absolutePath) > 0
        }

        fun navigateTo(folder: File) {
            // Moving to the folder already shown does nothing, so there is no relisting or redraw.
            if (currentDir.absolutePath != folder.absolutePath) {
                currentDir = folder
                childFolders = folder.listFiles(filter)
                findViewById<TextView>(R.id.path_text)!!.text = currentDir.absolutePath
                // A full refresh is used because both the row count and every row change with the
                // new folder.
                notifyDataSetChanged()

                saveButton!!.isEnabled = currentDir.canWrite()
            }
        }

    }
}
