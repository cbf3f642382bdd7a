/*
 * Prepares the app at launch and then hands over to the menu. On create it installs a crash
 * handler, posts a startup task, and copies any missing files of the bundled Watch pack from
 * assets into that pack's folder. On a first run, a non-cancelable consent dialog with privacy and
 * terms links is shown, and its agree button runs the next-step task. On later runs that task runs
 * at once.
 */
package com.calnebex.beatloop.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.activity.TaskRunnable
import app.media.TrackedActivity
import app.premium.SettingsStore
import app.saveaudio.ActionDialogClickListener
import app.saveaudio.DialogTypefaceListener
import app.saveaudio.SplashLinkClickListener
import app.ui.base.BaseActivity
import app.ui.base.CrashHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calnebex.beatloop.BeatLoop
import com.calnebex.beatloop.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import androidx.core.content.ContextCompat
import scheduling.ApplicationTask

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Streams one asset into a file in 16 KB chunks. use closes both streams even when a read
         * or write throws, and only IOException is caught.
         */
        fun copyAssetToFile(context: Context, assetPath: String, file: File) {
            try {
                context.assets.open(assetPath).use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(16384)
                        var bytesRead: Int
                        // read returns -1 at the end of the stream, which ends the loop. Only the
                        // bytes actually read are written, so a short last chunk is not padded.
                        while (input.read(buffer).also { bytesRead = it } > 0) {
                            output.write(buffer, 0, bytesRead)
                        }
                    }
                }
            } catch (ex: IOException) {
                // A part-copied file would be taken as present by later starts
                file.delete()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    @JvmField
    var consentDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any other work, so uncaught exceptions on threads without their own handler
        // reach CrashHandler from here on.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

        // Posting to the main looper from the main thread runs the task after onCreate returns,
        // not now.
        Handler(mainLooper).post(ApplicationTask(1))

        try {
            val targetDir = BeatLoop.packRegistry!!.getPack("Watch").folder.getFile(this)
            val assetManager = assets
            val assetsList = assetManager.list("packs/Watch")!!

            for (assetName in assetsList) {
                val outputFile = File(targetDir, assetName)
                // Files already present are kept, so only a launch where a file is missing copies
                // anything.
                if (!outputFile.exists()) {
                    copyAssetToFile(this, "packs/Watch/$assetName", outputFile)
                }
            }
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Made once and either attached to the agree button or run directly below.
        val runnable = TaskRunnable(8, this)

        if (app.premium.SettingsStore.firstRun) {
            val dialogLayout = layoutInflater.inflate(
                R.layout.dialog_comfirm,
                null
            ) as LinearLayout
            dialogLayout.findViewById<View>(R.id.privacy_button)!!.setOnClickListener(
                SplashLinkClickListener(
                    this,
                    0
                )
            )
            dialogLayout.findViewById<View>(R.id.terms_button)!!.setOnClickListener(
                SplashLinkClickListener(
                    this,
                    1
                )
            )

            val dialog = AlertDialog.Builder(
                ContextThemeWrapper(this, R.style.AlertDialogCustom)
            )
                .setView(dialogLayout)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(
                    getText(R.string.agree),
                    ActionDialogClickListener(this, runnable)
                )
                .create()

            dialog.setOnShowListener(DialogTypefaceListener(this))
            consentDialog = dialog

            if (consentDialog?.window != null) {
                consentDialog?.window?.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.info_block
                    )
                )
            }

            // No window is shown for an activity that is already finishing. getButton is only
            // non-null after show, so the color is set afterwards.
            if (!isFinishing) {
                consentDialog?.show()
                consentDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setTextColor(resources.getColor(R.color.Gold))
            }

        } else {
            runnable.run()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from leaking when the activity is destroyed
        // while it is still showing.
        consentDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Moves on to the menu only when this is TrackedActivity's current activity and no tutorial
        // is running; finish drops the splash from the back stack.
        if (TrackedActivity.currentActivity == this && !SettingsStore.tutorialRun) {
            // Cleared so the menu's rating check does not fire on this entry.
            MainActivity.exitRequested = false
            startActivity(Intent(this, MenuActivity::class.java))
            finish()
        }
    }

}
