/*
 * Shows a popup with share and delete for one render row and carries out the choice. Share sends
 * the row's file to a chooser as a FileProvider content URI with read access granted. Delete stops
 * the player if it is playing this file and removes the file from disk. When the row sits in a
 * RecyclerView backed by ProjectAdapter, it also removes that list entry and animates the row out.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.styles.ProjectAdapter;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.components.RenderPlayerItem;

import java.io.File;

/**
 * The menu button of a saved render row: a popup with share and delete.
 */
public final class RenderMenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final RenderPlayerItem item;
    public final ImageButton button;

    public RenderMenuClickListener(RenderPlayerItem item, ImageButton button) {
        this.item = item;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.button.getContext(), this.button);
        // onMenuItemClick tests for ids 1 and 2; the order values put share first.
        popupMenu.getMenu().add(0, 1, 0, R.string.share);
        popupMenu.getMenu().add(0, 2, 1, R.string.delete);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        File file = this.item.audioFile;
        // The file may already be gone; returning false leaves the click unhandled.
        if (file == null || !file.exists()) {
            return false;
        }
        Context context = this.item.getContext();
        // Any id other than 1 falls through to delete.
        if (menuItem.getItemId() == 1) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                // The authority must match a provider declared for the app, and the file must lie
                // under a path it exposes; otherwise getUriForFile throws and the catch below
                // shows the message.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "com.calnebex.beatloop.fileprovider", file));
                intent.setType("audio/mp3");
                // This lets startActivity work even when the view's context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Grants the chosen app read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_render_audio_file)));
            } catch (Exception e) {
                // Failures such as a rejected path or no app to handle the intent become a toast
                // instead of a crash.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return true;
        }
        // delete: stop it if it plays, then drop its row from the list
        new RenderStopAction(this.item).invoke();
        // If the delete fails, the row stays as it was; the list is only edited for rows inside a
        // RecyclerView.
        if (file.delete() && this.item.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) this.item.getParent();
            // NO_POSITION means the row has no current adapter position, and in that case nothing
            // is removed.
            int position = recyclerView.getChildAdapterPosition(this.item);
            if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof ProjectAdapter) {
                ((ProjectAdapter) recyclerView.getAdapter()).files.remove(position);
                // Removing the entry from files first keeps getItemCount in step with the removal
                // notice.
                recyclerView.getAdapter().notifyItemRemoved(position);
            }
        }
        return true;
    }
}
