/*
 * Executor whose kind picks the target: kind 0 posts each Runnable to the Handler held in d of a
 * c_2, and any other kind passes it, wrapped in RunnableWrapper, to another Executor.
 */
package app.executor;

import android.os.Handler;

import androidx.activity.result.c_2;

import java.util.concurrent.Executor;

import app.tasks.RunnableWrapper;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    @Override
    public final void execute(Runnable runnable) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0: {
                ((Handler) ((c_2) t).d).post(runnable);
                return;
            }
            default: {
                ((Executor) t).execute(new RunnableWrapper(runnable));
                return;
            }
        }

    }

    public HandlerExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
