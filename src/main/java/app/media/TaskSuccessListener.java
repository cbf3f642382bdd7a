/*
 * Passes a task's success result straight to the stored callback.
 */
package app.media;

import androidx.lifecycle.b0_2;

import ha.l_2;

public final class TaskSuccessListener implements c4.c_2 {
    public final int type;
    public final l_2 callback;

    public TaskSuccessListener(b0_2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int type = this.type;
        l_2 callback = this.callback;
        // type only picks a branch. Both branches run the same check and invoke the callback with
        // obj, so every type value behaves alike.
        switch (type) {
            case 0:
                y9.l_2.k(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                y9.l_2.k(callback, "$tmp0");
                callback.invoke(obj);
        }
    }
}
