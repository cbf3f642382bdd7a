/*
 * Makes a list item's accessibility node report the Button class name. On each node setup it also
 * sets the view's importance from the owner's isAccessibilityEnabled flag.
 */
package app.ui4;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.m1_2;

public final class ButtonAccessibilityDelegate extends m1_2 {
    public final ListAccessibilityDelegate owner;

    public ButtonAccessibilityDelegate(ListAccessibilityDelegate owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final void d(View view, d0.f_2 info) {
        y9.l_2.k(view, "host");
        // super.d runs first, so the class name set below replaces whatever it put on the node.
        super.d(view, info);
        String className = ia.u_2.a(Button.class).b();
        info.a.setClassName(className);
        // 1 = important for accessibility, 4 = hidden together with descendants
        view.setImportantForAccessibility(this.owner.isAccessibilityEnabled ? 1 : 4);
    }
}
