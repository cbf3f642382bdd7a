/*
 * Turns a list of files into RecyclerView rows: each row is inflated from item_project and given
 * the file at its position. The adapter keeps the caller's list rather than a copy, so anyone who
 * removes an entry must also notify the adapter, as the render menu's delete does.
 */
package app.ui.styles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.components.RenderPlayerItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Menu page 2: one RenderPlayerItem row (R.layout.item_project) per rendered file of filesDir/audio.
 */
public final class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectHolder> {
    public final ArrayList<File> files;

    public ProjectAdapter(ArrayList<File> files) {
        this.files = files;
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final ProjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false);
        return new ProjectHolder(view);
    }

    /**
     * Rows are recycled, so each bind replaces the file. The cast fails unless item_project's root
     * view is a RenderPlayerItem.
     */
    @Override
    public final void onBindViewHolder(ProjectHolder holder, int position) {
        ((RenderPlayerItem) holder.itemView).setAudioFile(this.files.get(position));
    }

    /**
     * The holder adds no fields; the row view itself keeps its file.
     */
    public static final class ProjectHolder extends RecyclerView.ViewHolder {
        public ProjectHolder(View view) {
            super(view);
        }
    }
}
