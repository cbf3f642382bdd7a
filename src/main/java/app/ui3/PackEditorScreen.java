/*
 * Holds the thirteen views of a pack editing screen: layouts, title text, a name field, the pack
 * image, a playable button and five buttons for play, edit, delete, cancel and save. The
 * constructor stores each argument without checks. Only the header and bottom layouts are final;
 * the other eleven fields are public and can be reassigned after construction.
 */
package app.ui3;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.packview.PackImageFrameLayout;
import com.calnebex.core.components.font.AppFontButton;
import com.calnebex.core.components.font.AppFontTextView;

/**
 * Fields are typed Object: the constructor stores the views of the save screen's layout.
 */
public final class PackEditorScreen {
    public final Object bottomLayout;
    public Object contentLayout;
    public Object deleteButton;
    public Object editButton;
    public final Object headerLayout;
    public Object listLayout;
    public Object nameEditText;
    public Object packImage;
    public Object playButton;
    public Object playableButton;
    public Object saveButton;
    public Object cancelButton;
    public Object titleText;

    /**
     * The parameter order differs from the field order, and the concrete view types are enforced
     * only by these parameters, so a later assignment to a field can store any object.
     */
    public PackEditorScreen(LinearLayout headerLayout, AppFontButton playButton, LinearLayout bottomLayout, AppFontTextView titleText, LinearLayout listLayout, AppFontButton deleteButton, PackImageFrameLayout packImage, PlayableButton playableButton, AppFontButton editButton, LinearLayout contentLayout, EditText nameEditText, AppFontButton cancelButton, AppFontButton saveButton) {
        this.headerLayout = headerLayout;
        this.playButton = playButton;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.deleteButton = deleteButton;
        this.packImage = packImage;
        this.playableButton = playableButton;
        this.editButton = editButton;
        this.contentLayout = contentLayout;
        this.nameEditText = nameEditText;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }
}
