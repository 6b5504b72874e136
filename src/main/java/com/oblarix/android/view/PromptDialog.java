/*
 * Builds a prompt dialog in code: a centred title, a centred message, and a row of two equal-width
 * buttons, cancel on the left and confirm on the right. The constructor creates every view and
 * keeps the four text views in fields, so setTitle, setMessage and the two listener setters only
 * change views that already exist. That is why they work before or after show(). A button click
 * runs only the listener given to it, and the dialog adds no dismiss of its own to either button.
 */
package com.oblarix.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 温馨提示 dialog: a title, a message, and 取消 / 确定 buttons. The views are built in the
 * constructor, so the listeners can be set before or after show().
 */
public class PromptDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView submitView;

    /**
     * cancelable: whether back and a tap outside close the dialog.
     */
    public PromptDialog(Context context, boolean cancelable) {
        super(context);
        // The no-title feature must be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Keeps the panel at least 280 dp wide even when the texts are short.
        root.setMinimumWidth(dp(context, 280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setText("温馨提示");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 8));
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setText("开通会员查看全部数据");
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(0xFF686868);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 16));
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = button(context, "取消", 0xFF686868);
        submitView = button(context, "确定", 0xFF13C85F);
        // Width 0 with weight 1 on both buttons splits the row's width evenly between them; each
        // is 48 dp high.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(submitView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // A transparent window background lets the white panel's rounded corners show instead of a
        // square window behind them.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates: 15 dp at density
     * 1.5 is 22.5, plus 0.5 is 23.0, so 23 px.
     */
    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * 确定
     */
    public void setSubmit(View.OnClickListener listener) {
        // Replaces any earlier confirm listener; null leaves the button with no action.
        submitView.setOnClickListener(listener);
    }

    /**
     * 取消
     */
    public void setCanCancel(View.OnClickListener listener) {
        // Sets the cancel button's click listener only; cancelling by back key or outside tap
        // stays as the constructor's flag set it.
        cancelView.setOnClickListener(listener);
    }
}
