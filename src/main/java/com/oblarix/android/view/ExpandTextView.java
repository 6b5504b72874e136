/*
 * Shows text capped at six lines, with a second text below it that switches between the capped and
 * the full height. init builds both children and ties the toggle's click to the shared expanded
 * flag, which sets both the line cap and the toggle's label. setText resets to collapsed and lifts
 * the cap so the text can lay out at full length. A runnable posted to the text view then counts
 * the laid-out lines, and only if there are more than six does it show the toggle and put the cap
 * back.
 */
package com.oblarix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows at most MAX_LINES lines, with a 全文 / 收起 toggle below it when the text is
 * longer.
 */
public class ExpandTextView extends LinearLayout {

    /**
     * A text of exactly six lines gets no toggle, because setText's check is strictly greater than
     * this.
     */
    private static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView toggleText;
    /**
     * Shared by the click handler and setText; false means the cap is applied and the label reads
     * 全文.
     */
    private boolean expanded = false;

    public ExpandTextView(Context context) {
        super(context);
        init(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentText.setTextColor(0xFF333333);
        contentText.setMaxLines(MAX_LINES);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleText = new TextView(context);
        toggleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleText.setTextColor(0xFF3C8CAB);
        toggleText.setText("全文");
        toggleText.setVisibility(GONE);
        toggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the state: from collapsed it becomes true, the cap becomes
                // Integer.MAX_VALUE and the label 收起; the next click restores MAX_LINES and 全文.
                expanded = !expanded;
                contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
                toggleText.setText(expanded ? "收起" : "全文");
            }
        });
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows text collapsed; the toggle appears once the laid-out text needs more than MAX_LINES
     * lines.
     */
    public void setText(CharSequence text) {
        expanded = false;
        // Lifting the cap first lets getLineCount report the real count instead of at most six, so
        // the posted check can see text longer than the cap.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(text);
        toggleText.setText("全文");
        toggleText.setVisibility(GONE);
        // getLineCount depends on the new text's layout, so the check is deferred to a later turn
        // of the main thread instead of running right after setText.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                if (contentText.getLineCount() > MAX_LINES) {
                    toggleText.setVisibility(VISIBLE);
                    contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
                }
            }
        });
    }
}
