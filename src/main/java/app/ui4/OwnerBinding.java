/*
 * Holds a ListAccessibilityDelegate as its owner and declares no methods of its own.
 */
package app.ui4;

public final class OwnerBinding implements z7.b_2 {
    public final ListAccessibilityDelegate owner;

    public OwnerBinding(ListAccessibilityDelegate owner) {
        this.owner = owner;
    }
}
