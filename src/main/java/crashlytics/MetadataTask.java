/*
 * Runs one of four Crashlytics metadata jobs as a Callable, chosen by the type tag given with its
 * payload. Types 0 and 1 write pending user data or key/value data to per-session files, type 2
 * reads an install id, and any other type reads key/value data back from a file. The write paths
 * test and clear a dirty mark on an AtomicMarkableReference under a lock, then write outside the
 * lock. Failed writes are logged rather than thrown.
 */
package crashlytics;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics2.PackClient;

import i6.InstallIdProvider;

import j6.KeyValueData;
import j6.KeyValueFile;

import u4.CloseUtils;

import y4.SessionMetadata;

public final class MetadataTask implements Callable {
    /**
     * 0 writes user data, 1 writes key/value data, 2 returns the install id, and anything else
     * reads key/value data; the payload's runtime type must match the tag, or the cast in call
     * fails.
     */
    public final int type;
    public final Object payload;

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0: {
                SessionMetadata metadata = (SessionMetadata) this.payload;
                boolean marked;
                String userData;
                // The mark test, read and clear happen together under the reference's monitor, so
                // only one task sees a given mark and writes that value.
                synchronized ((AtomicMarkableReference) metadata.userData) {
                    marked = ((AtomicMarkableReference) metadata.userData).isMarked();
                    if (marked) {
                        userData = (String) ((AtomicMarkableReference) metadata.userData).getReference();
                        ((AtomicMarkableReference) metadata.userData).set(userData, false);
                    } else {
                        userData = null;
                    }
                }
                // An unmarked reference means nothing is pending, so no file is touched.
                if (marked) {
                    MetadataFiles metadataFiles = (MetadataFiles) metadata.metadataFiles;
                    String sessionId = (String) metadata.sessionId;
                    File file = metadataFiles.fileStore.getFile(sessionId, "user-data");
                    Writer writer = null;
                    try {
                        String json = new UserData(userData).toString();
                        // FileOutputStream truncates the file, so it holds only the latest JSON.
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataFiles.charset));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        // Errors are logged and swallowed; the mark is already cleared, so a later
                        // task rewrites this data only if it is marked again.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        // Closing runs whether or not the write succeeded.
                        CloseUtils.closeOrLog(writer, "Failed to close user metadata file.");
                    }
                }
                return null;
            }
            case 1:
                writeKeyValueMetadata();
                return null;
            case 2:
                // Returns whatever the provider yields for the fixed key firebase.
                return ((InstallIdProvider) this.payload).get("firebase");
            default:
                return readKeyValueMetadata();
        }
    }

    public MetadataTask(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    /**
     * Returns null when the file is missing or holds invalid JSON; other IOExceptions propagate
     * after the stream is closed.
     */
    private final KeyValueData readKeyValueMetadata() throws IOException {
        KeyValueData data;
        KeyValueFile keyValueFile = (KeyValueFile) this.payload;
        // Locks the KeyValueFile so reads through the same object do not interleave.
        synchronized (keyValueFile) {
            FileInputStream fileInputStream = null;
            data = null;
            try {
                try {
                    fileInputStream = keyValueFile.context.openFileInput(keyValueFile.fileName);
                    // The buffer is sized by available(), and the whole content is decoded as
                    // UTF-8 and parsed as JSON.
                    byte[] bytes = new byte[fileInputStream.available()];
                    fileInputStream.read(bytes, 0, bytes.length);
                    data = KeyValueData.fromJson(new JSONObject(new String(bytes, "UTF-8")));
                } catch (FileNotFoundException unused) {
                    // a missing file yields null
                } catch (JSONException unused2) {
                    // malformed content yields null
                }
            } finally {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
        }
        return data;
    }

    private final void writeKeyValueMetadata() {
        Map<String, String> hashMap;
        Writer writer = null;
        PackClient client = (PackClient) this.payload;
        ((AtomicReference) client.value).set(null);
        synchronized (client) {
            hashMap = null;
            // Only a marked snapshot is converted to a map; the mark is cleared so later tasks
            // skip it until it is marked again.
            if (((AtomicMarkableReference) client.key).isMarked()) {
                hashMap = ((MetadataSnapshot) ((AtomicMarkableReference) client.key).getReference()).toMap();
                ((AtomicMarkableReference) client.key).set(((AtomicMarkableReference) client.key).getReference(), false);
            }
        }
        if (hashMap != null) {
            SessionMetadata metadata = (SessionMetadata) client.owner;
            MetadataFiles metadataFiles = (MetadataFiles) metadata.metadataFiles;
            String str = (String) metadata.sessionId;
            // The running flag selects the internal-keys file instead of keys for the same
            // session.
            File file = client.running ? metadataFiles.fileStore.getFile(str, "internal-keys") : metadataFiles.fileStore.getFile(str, "keys");
            try {
                String json = new JSONObject(hashMap).toString();
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataFiles.charset));
                writer.write(json);
                writer.flush();
            } catch (Exception e) {
                Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
                // Unlike the user-data path, a failed write deletes the file so no truncated or
                // partial JSON is left behind.
                MetadataFiles.deleteFile(file);
            } finally {
                CloseUtils.closeOrLog(writer, "Failed to close key/value metadata file.");
            }
        }
    }
}
