/*
 * Writes a downloaded preview to a file and then hands that file to the player, but only if the
 * player still expects it. A response that fails or has no body is ignored. A transport failure is
 * only printed. A failed write deletes the file and prepares nothing.
 */
package app.player;

import java.io.File;
import java.io.FileOutputStream;

import app.media.ReadyListener;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores a preview loaded from the pack server in file, then prepares it on player while the
 * player's tag is still that file's name.
 */
public final class PreviewCallback implements Callback<ResponseBody> {
    public final File file;
    public final AbstractBase player;
    public final boolean looping;
    public final ReadyListener listener;

    public PreviewCallback(File file, AbstractBase player, boolean looping, ReadyListener listener) {
        this.file = file;
        this.player = player;
        this.looping = looping;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A non-2xx status or a missing body returns before the file is opened, so nothing is
        // written and the player is not touched.
        if (!response.isSuccessful() || body == null) {
            return;
        }
        // body.bytes() reads the whole response into memory before writing, and try-with-resources
        // closes the stream on both the success and the failure path.
        try (FileOutputStream out = new FileOutputStream(this.file)) {
            out.write(body.bytes());
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read or write removes the partly written file and returns before prepare,
            // so the player is never given it.
            this.file.delete();
            return;
        }
        // A mismatched tag means a different preview was requested since this download started, so
        // the finished file is kept but not prepared.
        if (Intrinsics.areEqual(this.player.tag, this.file.getName())) {
            this.player.prepare(this.file.getAbsolutePath(), this.file.getName(), this.looping, this.listener);
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
    }
}
