/*
 * Cleans a file-name field as the user types. After each change it turns colons into hyphens and
 * strips the characters the pattern rejects, then writes the result back only if it differs.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public final class NameInputWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            String inputString = s.toString().replace(':', '-');
            // Drops every character that is not whitespace, a word character, '-', '_' or a parenthesis
            Pattern nativePattern = Pattern.compile("[^\\s\\w\\-_()]*");
            Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
            // For example, "my:song!" becomes "my-song!" after the colon swap, and then "my-song"
            // once the '!' is removed.
            String newResult = nativePattern.matcher(inputString).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(newResult, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            // The comparison stops recursion, because replace fires afterTextChanged again, and on
            // that second pass the text is already clean and equal.
            if (!Intrinsics.areEqual(newResult, s.toString())) {
                s.replace(0, s.length(), new SpannableStringBuilder(newResult));
            }
        }
    }
}
