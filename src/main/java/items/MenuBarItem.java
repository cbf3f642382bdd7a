/*
 * Holds four values fixed at construction and does no work itself. The three view fields are typed
 * as Object, so callers cast them, and nothing here checks their types or that any is non-null.
 */
package items;

/**
 * One item of the launch-pad menu bar: the view to show (a text view, an image button or an image
 * view, tried in that order by ButtonsMenu) and an optional image resource.
 */
public final class MenuBarItem {
    public final Object textView;
    public final Object imageButton;
    public final Object imageView;
    public final int imageResource;

    public MenuBarItem(Object textView, Object imageButton, Object imageView, int imageResource) {
        this.textView = textView;
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.imageResource = imageResource;
    }
}
