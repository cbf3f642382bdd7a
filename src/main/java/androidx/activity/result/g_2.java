/*
 * A multi-purpose holder whose four fields mean different things depending on the constructor
 * used. Built with a z_2, a weight, style flags and a WeakReference, it applies a Typeface to a
 * TextView, optionally reweighted on API 28+. Built with three ints, it turns a list of texts into
 * n-grams of b words, collects at most a distinct ones, and hashes each through c, which d reads
 * as a q9_2. The hashes are written into a p40, and d returns that p40's toString. d also
 * overwrites field d with the last line whose apostrophes it rewrote.
 */
package androidx.activity.result;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64OutputStream;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;

import com.google.android.gms.internal.ads.p40;
import com.google.android.gms.internal.ads.p81;
import com.google.android.gms.internal.ads.p9_2;
import com.google.android.gms.internal.ads.q9_2;
import com.google.android.gms.internal.ads.t9_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.z4_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

import logging.Alignment;

import color.DispatchRunnable;

import app.premium.RewardIdentifier;

public final class g_2 {
    public Object d;
    public int a;
    public int b;
    public final Object c;

    public g_2(final z_2 appCompatTextHelper, final int n, final int n2, final WeakReference weakReference) {
        this.d = appCompatTextHelper;
        this.a = n;
        this.b = n2;
        this.c = weakReference;
    }

    public g_2(int n, final ArrayList list, final int n2, final z4_2 data) {
        this.a = n;
        this.c = list;
        this.b = n2;
        this.d = data;
    }

    /**
     * Example: g_2(200, 100, 0) builds c with 64 because 100 is out of range, and sets b to 1; a
     * is stored unchecked.
     */
    public g_2(final int n, int n2, final int n3) {
        this.a = n;
        if (n2 > 64 || n2 < 0) {
            n2 = 64;
        }
        if (n3 <= 0) {
            this.b = 1;
        }
        else {
            this.b = n3;
        }
        this.c = new t9_2(n2);
    }

    public g_2(final int capacity) {
        // a and d keep their defaults, 0 and null.
        this.c = new y1_2[capacity];
        this.b = 0;
    }

    public final void a() {
        new Handler(Looper.getMainLooper()).post(this::getClass);
    }

    public final void b(final Typeface typeface) {
        // Posting to the main looper moves the work onto the main thread, whatever thread calls b.
        new Handler(Looper.getMainLooper()).post((Runnable)new DispatchRunnable(0, this, typeface));
    }

    public final void c(final Typeface typeface) {
        Object create = typeface;
        // Typeface.create with a weight exists only on API 28+; a is the weight, -1 leaves the
        // typeface unchanged, and bit 0x2 of b picks italic. Example: a=700, b=2 gives a
        // 700-weight italic.
        if (Build.VERSION.SDK_INT >= 28) {
            final int weight = this.a;
            if (weight != -1) {
                create = Typeface.create(typeface, weight, (this.b & 0x2) != 0x0);
            }
        }
        final z_2 helper = (z_2)this.d;
        final WeakReference<TextView> weakReference = (WeakReference<TextView>)this.c;
        // When helper.m is false, the typeface is neither stored nor applied. The TextView may
        // already have been collected, which is why the null check is needed.
        if (helper.m) {
            helper.l = (Typeface)create;
            final TextView textView = weakReference.get();
            if (textView != null) {
                textView.setTypeface((Typeface)create, helper.j);
            }
            return;
        }
    }

    public final String d(final ArrayList texts, final ArrayList entries) {
        // Sorts the caller's list in place, so entries stays reordered afterwards.
        Collections.sort(entries, new p81(3));
        final HashSet<String> set = new HashSet<String>();
        outer:
        for (int i = 0; i < entries.size(); ++i) {
            // Each entry's e field indexes into texts. Each text is NFKC-normalized, lower-cased
            // with Locale.US, and processed one line at a time.
            final String[] split = Normalizer.normalize((CharSequence) texts.get(((p9_2) entries.get(i)).e), Normalizer.Form.NFKC).toLowerCase(Locale.US).split("\n");
            if (split.length != 0) {
                for (int j = 0; j < split.length; ++j) {
                    String s = split[j];
                    if (s.contains("'")) {
                        // Split a possessive "'s" off its word and blank out every other apostrophe
                        final StringBuilder sb = new StringBuilder(s);
                        boolean b = false;
                        // Only positions 1..length-2 are scanned, so an apostrophe at the very
                        // start or end is left alone. Example: "john's car" becomes "john 's car",
                        // with n += 2 skipping past the inserted space, while "don't" becomes "don
                        // t".
                        for (int n = 1; n + 2 <= sb.length(); ++n) {
                            if (sb.charAt(n) == '\'') {
                                if (sb.charAt(n - 1) != ' '
                                        && (sb.charAt(n + 1) == 's' || sb.charAt(n + 1) == 'S')
                                        && (n + 2 == sb.length() || sb.charAt(n + 2) == ' ')) {
                                    sb.insert(n, ' ');
                                    n += 2;
                                } else {
                                    sb.setCharAt(n, ' ');
                                }
                                b = true;
                            }
                        }
                        final String replaced;
                        if (b) {
                            replaced = sb.toString();
                        }
                        else {
                            replaced = null;
                        }
                        if (replaced != null) {
                            // Field d is overwritten with each rewritten line, so after the loop
                            // it holds the last one.
                            this.d = replaced;
                            s = replaced;
                        }
                    }
                    final String[] words = RewardIdentifier.tokenize(s, true);
                    // Lines with fewer tokens than the n-gram length b produce no n-grams.
                    if (words.length < this.b) {
                        continue;
                    }
                    // Each window of b consecutive tokens is joined with single spaces, and the
                    // set drops duplicates. Example: b=2 and tokens [a, b, c] give "a b" and "b
                    // c"; the window starting at c runs past the end and ends the line.
                    for (int start = 0; start < words.length; ++start) {
                        String ngram = "";
                        boolean complete = true;
                        for (int offset = 0; offset < this.b; ++offset) {
                            final int index = start + offset;
                            if (index >= words.length) {
                                complete = false;
                                break;
                            }
                            if (offset > 0) {
                                ngram = ngram.concat(" ");
                            }
                            ngram = ngram.concat(String.valueOf(words[index]));
                        }
                        if (!complete) {
                            break;
                        }
                        set.add(ngram);
                        // Stops all texts as soon as a distinct n-grams are collected; if a is 0
                        // or less, this happens after the first one.
                        if (set.size() >= this.a) {
                            break outer;
                        }
                    }
                    if (set.size() >= this.a) {
                        break outer;
                    }
                }
            }
        }
        final p40 hashWriter = new p40(7);
        // HashSet iteration order is unspecified, so the order of hashes in the output is not tied
        // to text order.
        for (final String s2 : set) {
            try {
                final byte[] hash = ((q9_2) this.c).b(s2);
                ((Base64OutputStream) hashWriter.d).write(hash);
                continue;
            }
            catch (IOException ex) {
                // After a failed write, the loop stops and the text written so far is still
                // returned.
                Alignment.logError("Error while writing hash to byteStream", ex);
            }
            break;
        }
        return hashWriter.toString();
    }
}
