/*
 * Builds and maintains the four pages of the main menu pager. Two pages are style lists backed by
 * StyleAdapter. One is a projects page listing the files in the app's internal audio folder. The
 * last holds a two-item premium pager and link buttons. Page 2 is a RecyclerView when audio files
 * exist and the inflated empty projects layout otherwise. refreshProjects swaps it between the two
 * and then asks the current MenuActivity's view pager to update, so the new view is shown.
 * refreshAdapters re-notifies the style lists and shows the premium ownership state on page 3.
 */
package app.ui;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import app.media.TrackedActivity;

import app.ui2.PagerAdapter;

import ui.styles.PackAdapter;
import app.ui.styles.ProjectAdapter;
import ui.styles.StyleAdapter;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.MenuActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MenuScreen implements PagerAdapter {


    /**
     * Slots 0 and 1 are always RecyclerViews and slot 3 is the inflated more layout; only slot 2
     * is replaced after construction.
     */
    public final View[] pages;


    /**
     * Rescans the internal audio folder on every call. A non-empty listing always gets a fresh
     * ProjectAdapter, while a missing or empty folder turns a list back into the empty layout.
     */
    public final void refreshProjects() {
        View page = this.pages[2];
        if (page != null) {
            android.content.Context ctx = page.getContext();
            File rootDir = ctx.getFilesDir();
            File audioDir = new File(rootDir, "audio");
            if (audioDir.exists()) {
                File[] audioFiles = audioDir.listFiles();
                // listFiles returns null when the path is not a readable directory, and that is
                // handled like an empty folder.
                if (audioFiles != null && audioFiles.length > 0) {
                    // A new RecyclerView is built only when slot 2 still holds the empty layout;
                    // an existing list is reused and just given a new adapter.
                    if (!(this.pages[2] instanceof RecyclerView)) {
                        View view = new RecyclerView(this.pages[2].getContext(), null);
                        this.pages[2] = view;
                        (this.pages[2]).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        view = this.pages[2];
                        RecyclerView recycler = (RecyclerView) view;
                        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
                        recycler = (RecyclerView) this.pages[2];
                        recycler.setHasFixedSize(true);
                        TrackedActivity current = TrackedActivity.currentActivity;
                        Intrinsics.checkNotNull(current);
                        // The pager is refreshed only when the shared TrackedActivity instance is a
                        // MenuActivity, and that instance must be non-null here.
                        if (current instanceof MenuActivity) {
                            current = TrackedActivity.currentActivity;
                            Intrinsics.checkNotNull(current);
                            ((MenuActivity) current).getMenuViewPager().updatePage();
                        }
                    }


                    // The array is copied into a mutable ArrayList before it is handed to
                    // ProjectAdapter.
                    List list = Arrays.asList(Arrays.copyOf(audioFiles, audioFiles.length));
                    ArrayList fileList = new ArrayList(list);

                    ((RecyclerView) this.pages[2]).setAdapter(new ProjectAdapter(fileList));
                    return;
                }
            }

            // Reached when the folder is missing or empty. The slot is replaced only if it
            // currently shows a list, so repeated calls with no files do nothing.
            View view = this.pages[2];
            if (view instanceof RecyclerView) {
                view = View.inflate(view.getContext(), R.layout.fragment_projects, null);
                this.pages[2] = view;
                TrackedActivity current = TrackedActivity.currentActivity;
                Intrinsics.checkNotNull(current);
                if (current instanceof MenuActivity) {
                    current = TrackedActivity.currentActivity;
                    Intrinsics.checkNotNull(current);
                    ((MenuActivity) current).getMenuViewPager().updatePage();
                    return;
                }
            }

        }
    }

    /**
     * Updates page 3 for premium owners, then tells every PackAdapter in both style lists to
     * rebind its items.
     */
    public final void refreshAdapters() {
        View page;
        // ownedState.value must hold a non-null Boolean, because the cast unboxes it.
        boolean isPremium = (Boolean)BeatLoop.premiumProducts.subscriptions.ownedState.value;
        // The change is one-way: a non-premium state leaves page 3 as it is, so a title changed
        // earlier stays changed.
        if (isPremium) {
            page = this.pages[3];
            TextView title = (TextView)page.findViewById(R.id.title);
            title.setText(R.string.thanks);
            page = this.pages[3];
            View button = page.findViewById(R.id.pro_version);
            button.setVisibility(View.GONE);
        }

        page = this.pages[0];
        ArrayList list;
        Iterator iterator;
        // Each element of the adapter's styles list is cast to PackAdapter, so the list may hold
        // nothing else.
        if (page != null && ((RecyclerView)page).getAdapter() != null) {
            page = this.pages[0];
            RecyclerView rv = (RecyclerView)page;
            StyleAdapter adapter = (StyleAdapter) rv.getAdapter();

            if (adapter != null) {
                list = adapter.styles;
                iterator = list.iterator();

                while(iterator.hasNext()) {
                    Object value = iterator.next();
                    PackAdapter pack = (PackAdapter)value;
                    pack.notifyDataSetChanged();
                }
            }
        }

        page = this.pages[1];
        if (page != null && ((RecyclerView)page).getAdapter() != null) {
            page = this.pages[1];
            RecyclerView rv = (RecyclerView)page;
            StyleAdapter adapter = (StyleAdapter) rv.getAdapter();

            if (adapter != null) {
                list = adapter.styles;
                iterator = list.iterator();

                Object value;
                while(iterator.hasNext()) {
                    value = iterator.next();
                    PackAdapter packAdapter = (PackAdapter)value;
                    packAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    @Override
    public final View getItem(int position) {
        // Wraps positions modulo 4, so position 5 returns slot 1; position must not be negative.
        return this.pages[position % this.pages.length];
    }


    public MenuScreen(MenuActivity parent) {
        View[] pages = new View[4];


        // Slot 0 uses StyleAdapter(false) and slot 1 uses StyleAdapter(true); both lists have no
        // scroll bars and a fixed size.
        RecyclerView first = new RecyclerView(parent, null);
        first.setScrollBarSize(0);
        first.setLayoutManager(new LinearLayoutManager(parent));
        first.setHasFixedSize(true);
        first.setItemAnimator(null);
        first.setItemViewCacheSize(-1);
        first.setAdapter(new StyleAdapter(false));
        pages[0] = first;


        RecyclerView second = new RecyclerView(parent, null);
        second.setScrollBarSize(0);
        second.setItemViewCacheSize(-1);
        second.setLayoutManager(new LinearLayoutManager(parent));
        second.setHasFixedSize(true);
        second.setAdapter(new StyleAdapter(true));
        pages[1] = second;

        // Before listing, files from the external music folder are moved into the internal audio
        // folder, but only when the internal folder already exists.
        File appFilesDir = new File(parent.getFilesDir(), "audio");
        File externalDir = parent.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File[] audioFiles = null;

        if (appFilesDir.exists()) {
            if (externalDir != null && externalDir.exists()) {
                File[] privateAudio = externalDir.listFiles();
                if (privateAudio != null) {

                    for (File file : privateAudio) {
                        try {
                            // Files.copy without REPLACE_EXISTING throws when a file of that name
                            // is already present. The exception is swallowed, so that source file
                            // stays in the external folder and the loop moves on.
                            java.nio.file.Files.copy(file.toPath(), new File(appFilesDir, file.getName()).toPath());
                            file.delete();
                        } catch (IOException exception) {
                            // ignore
                        }

                    }
                }
            }

            // Skipped when the internal folder is missing, which leaves audioFiles null and gives
            // the empty projects layout below.
            audioFiles = appFilesDir.listFiles();
        }

        RecyclerView recyclerView;
        if (audioFiles != null) {
            if (audioFiles.length > 0) {
                recyclerView = new RecyclerView(parent, null);
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                recyclerView.setLayoutManager(new LinearLayoutManager(parent));
                recyclerView.setHasFixedSize(true);
                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                recyclerView.setAdapter(new ProjectAdapter(new ArrayList(Arrays.asList(audioFiles))));
                pages[2] = recyclerView;
            } else {
                View projectsLayout = View.inflate(parent, R.layout.fragment_projects, null);
                pages[2] = projectsLayout;
            }
        } else {
            View projectsLayout = View.inflate(parent, R.layout.fragment_projects, null);
            pages[2] = projectsLayout;
        }

        View premiumLayout = View.inflate(parent, R.layout.fragment_more, null);


        View v = premiumLayout.findViewById(R.id.main_pager);
        ViewPager2 premiumPager = (ViewPager2)v;
        premiumPager.setClipToOutline(false);
        premiumPager.setClipChildren(false);
        // The inner pager has only two items, so a limit of 3 keeps both pages created. Disabled
        // clipping lets children draw outside the pager's bounds.
        premiumPager.setOffscreenPageLimit(3);

        // pageMarginAndOffset becomes the start and end margin of each premium card, while
        // pageMargin and offset go to the page transformer.
        int margin = parent.getResources().getDimensionPixelOffset(R.dimen.pageMarginAndOffset);
        premiumPager.setAdapter(new PremiumPagerAdapter(margin, parent));
        int pageMargin = parent.getResources().getDimensionPixelOffset(R.dimen.pageMargin);
        int offset = parent.getResources().getDimensionPixelOffset(R.dimen.offset);


        premiumPager.setPageTransformer(new PageOffsetTransformer(offset, pageMargin));

        // Link ids follow MenuLinkClick's switch: 1 and 2 open PremiumActivity, 3 opens settings,
        // 4 the tutorial and 5 about, and 6 to 9 and 0 open external pages.
        v = premiumLayout.findViewById(R.id.premium_context);
        v.setOnClickListener(new MenuLinkClick(parent, 1));
        v = premiumLayout.findViewById(R.id.pro_version);
        v.setOnClickListener(new MenuLinkClick(parent, 2));
        v = premiumLayout.findViewById(R.id.settings_button);
        v.setOnClickListener(new MenuLinkClick(parent, 3));
        v = premiumLayout.findViewById(R.id.tutorial_button);
        v.setOnClickListener(new MenuLinkClick(parent, 4));
        v = premiumLayout.findViewById(R.id.about_button);
        v.setOnClickListener(new MenuLinkClick(parent, 5));
        v = premiumLayout.findViewById(R.id.google_play_button);
        v.setOnClickListener(new MenuLinkClick(parent, 6));
        v = premiumLayout.findViewById(R.id.vk_button);
        v.setOnClickListener(new MenuLinkClick(parent, 7));
        v = premiumLayout.findViewById(R.id.instagram_button);
        v.setOnClickListener(new MenuLinkClick(parent, 8));
        v = premiumLayout.findViewById(R.id.youtube_button);
        v.setOnClickListener(new MenuLinkClick(parent, 9));
        v = premiumLayout.findViewById(R.id.tiktok_button);
        v.setOnClickListener(new MenuLinkClick(parent, 0));
        pages[3] = premiumLayout;
        this.pages = pages;
    }
}
