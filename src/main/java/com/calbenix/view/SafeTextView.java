/*
 * Renders Markdown text into a TextView through Markwon, keeping a running buffer so that an
 * append re-renders the whole accumulated text. Calls may come from any thread: each update is
 * posted to the view, and the view is held weakly so that a discarded view is skipped.
 */
package com.calbenix.view;

import android.widget.TextView;

import com.example.screenpixellibrary.App;

import io.noties.markwon.Markwon;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SafeTextView {
    private final StringBuilder allStrResult;
    private WeakReference<TextView> textViewRef;
    /**
     * Matches a backslash followed by n, r or t, as two literal characters.
     */
    private final Pattern escapePattern = Pattern.compile("\\\\[nrt]");
    private Markwon markwon;

    public SafeTextView(TextView tv) {
        textViewRef = new WeakReference<>(tv); // 使用弱引用
        allStrResult = new StringBuilder();
        markwon = Markwon.create(App.mApplication);
    }

    // 在主线程中更新文本
    public void setText(String text) {
        setTextInternal(text, false);
    }

    public void appendText(String text) {
        setTextInternal(text, true);
    }

    /**
     * The buffer changes only inside the posted runnable, so updates apply in posting order on the
     * view's thread. The view is read again there because it may have been collected since
     * posting.
     */
    private void setTextInternal(String text, boolean isAppend) {
        final TextView tv = textViewRef.get();
        if (tv != null) {
            tv.post(() -> {
                TextView innerTv = textViewRef.get();
                if (innerTv != null) {
                    String markDownStr = unescapeJava(text);
                    // A backslash left in front of any other character is removed.
                    if (markDownStr.contains("\\")) {
                        markDownStr = markDownStr.replace("\\", "");
                    }
                    if (isAppend) {
                        this.allStrResult.append(markDownStr);
                    } else {
                        this.allStrResult.setLength(0);
                        this.allStrResult.append(markDownStr);
                    }
                    markwon.setMarkdown(innerTv, allStrResult.toString());
                }
            });
        }
    }

    // reverse java control str such as \n\t\r
    private String unescapeJava(String input) {
        // Null becomes an empty string. For example, the characters a, backslash, n, b come out as
        // a, newline, b.
        if (input == null) {
            return "";
        }

        Matcher matcher = escapePattern.matcher(input);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String match = matcher.group();
            String replacement = switch (match) {
                case "\\n" -> "\n";
                case "\\r" -> "\r";
                case "\\t" -> "\t";
                default -> match;
            };
            matcher.appendReplacement(sb, replacement);
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
