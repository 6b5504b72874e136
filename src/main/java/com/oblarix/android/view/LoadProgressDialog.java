/*
 * Builds a small untitled loading dialog in code: a spinner above a white message on a rounded,
 * partly transparent black panel. The constructor sets up the window and the whole view tree once,
 * and setMessage later changes only the message text, which starts as 加载中....
 */
package com.oblarix.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with a short message ("正在上传" …).
 */
public class LoadProgressDialog extends Dialog {

    private TextView messageView;

    /**
     * cancelable: whether back and a tap outside close the dialog.
     */
    public LoadProgressDialog(Context context, boolean cancelable) {
        super(context);
        // The no-title feature has to be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        // Density turns dp into px; at density 2.0 the 20 dp padding is 40 px, the corner radius
        // 16 px and the gap above the message 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setText("加载中...");
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(0, (int) (10 * density), 0, 0);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // A transparent window background leaves only the rounded panel visible, with no rectangle
        // behind its corners.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
