/*
 * Shows a company's trends feed under a header image, with pull-to-refresh, a title bar that fades
 * in while scrolling, and like, comment and delete actions for each item. Every request goes
 * through HttpAPI with a Message from the shared handler whose arg2 tags the request kind (1000
 * load list, 2000 like, 3000 comment, 4000 delete). handleMessage dispatches on that tag when the
 * result comes back as REQUEST_SUCCESS. Item taps reach this activity through the callback
 * registered on HomeTrendsAdapter, and the index field carries the chosen row from those callbacks
 * to the comment dialog and the delete response. Likes and comments reload the whole list, while a
 * delete only removes the row locally.
 */
package com.oblarix.android.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomeTrendsAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.HomeMsgListBean;
import com.oblarix.android.callback.TrendsMackCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.view.GradationScrollView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrendsActivity extends BaseActivity implements TrendsMackCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    ImageView trendsImage;

    TextView trendsAddress;
    ImageView trendsAvatar;
    LuRecyclerView trendsRecycler;
    SwipeRefreshLayout trendsSwipe;
    ImageView trendsAdd;
    LinearLayout trendsTitleLayout;
    GradationScrollView trendsScrollview;
    private Dialog dialog;
    private EditText editText;
    /**
     * Header image height in pixels, read on the first layout pass; the scroll fade uses it as the
     * distance over which the title bar goes from clear to opaque.
     */
    private int imageHeight;
    private HomeTrendsAdapter trendsAdapter;
    private PopupWindow popupWindow;
    private LuRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Rows shown in the list; the server's list replaces it on each load, and index selects from
     * it for comments and deletes.
     */
    private List<HomeMsgListBean.DataBeanX.ListBean.DataBean> listBeans = new ArrayList<>();
    /**
     * Position of the row last acted on, set by the popup and delete callbacks and read later when
     * the comment request is sent or the delete response arrives.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trends);
        ButterKnife.bind(this);
        // Registered on the adapter class rather than an instance; it must be in place before the
        // adapter can report item taps to onItemMakeClick and onItemDeleteClick.
        HomeTrendsAdapter.setCallback(this);
        // The list is set up before the first request, so the 1000 response finds trendsAdapter
        // and recyclerViewAdapter already created.
        initViewList();
        initView();
        initHttp();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 marks this as a list load; when it comes back, handleMessage replaces the rows
        // and stops the refresh spinner.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getHomeTimeList(message, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("card_id"), "0", PreferencesUtils.getString("uid"));
    }

    private void initView() {
        trendsImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once, because the height is needed only from the first layout, when the
                // image has its real size.
                trendsImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);//移除
                imageHeight = trendsImage.getHeight();//得到头部图片的高度

                //设置相应的滑动监听
                trendsScrollview.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // This listener is registered only after imageHeight has been read, so the
                        // division below uses the laid-out height.
                        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
                        numberFormat.setMaximumFractionDigits(0);
                        // The scroll position as a whole percent of the header height; for
                        // example, y 100 over a 400 px image gives "25".
                        String percentStr = numberFormat.format((float) y / (float) imageHeight * 100);
                        // Grouping separators appear from 1000% up, for example "1,000" (the format
                        // is English whatever the device locale). Those values are skipped, leaving
                        // the last colour in place.
                        if (!percentStr.contains(",")) {//不包含特殊字符
                            int percent = Integer.parseInt(percentStr);
                            if (percent == 0) {
                                trendsTitleLayout.setBackgroundColor(Color.argb(0, 236, 236, 236));
                            } else if (percent > 0 && percent < 100) {
                                // The fraction is rounded to two places before it is scaled to
                                // alpha; continuing the example, 25 becomes 0.25 and alpha becomes
                                // (int)(0.25 * 255) = 63, so the bar is about a quarter opaque.
                                BigDecimal bigDecimal = new BigDecimal(percent / 100f).setScale(2, BigDecimal.ROUND_HALF_UP);
                                double fraction = bigDecimal.doubleValue();
                                trendsTitleLayout.setBackgroundColor(Color.argb((int) (fraction * 255), 236, 236, 236));
                            } else if (percent > 100) {
                                // Once the scroll is past the header, the bar is fully opaque.
                                trendsTitleLayout.setBackgroundColor(Color.argb(255, 236, 236, 236));
                            }
                        }
                    }
                });
            }
        });
        trendsSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        // Pull to refresh repeats the list load; the spinner is cleared in the 1000 branch of
        // handleMessage.
        trendsSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initHttp();
            }
        });
    }

    private void initViewList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trendsRecycler.setLayoutManager(linearLayoutManager);
        trendsAdapter = new HomeTrendsAdapter(this);
        // LuRecyclerViewAdapter wraps the item adapter, so after trendsAdapter's data changes, the
        // wrapper is the one that gets notified.
        recyclerViewAdapter = new LuRecyclerViewAdapter(trendsAdapter);
        trendsRecycler.setAdapter(recyclerViewAdapter);

        // listBeans is still empty at this point, so the list starts blank until the first load
        // returns.
        trendsAdapter.addAll(listBeans);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.trends_add:
                // Request code 1000 is matched in onActivityResult to reload the feed after a
                // trend is added.
                ActivityTools.goNextActivityForResult(this, AddTrendsActivity.class, new Bundle(), 1000);
                break;
        }
    }

    @Override
    public void onItemMakeClick(View view, int postion) {
        initPopupWindowRun(view, postion);
    }

    @Override
    public void onItemDeleteClick(int postion) {
        // The 4000 response removes the row at index, so index must still point at the deleted row
        // when that response arrives.
        this.index = postion;
        Message message = handler.obtainMessage();
        message.arg2 = 4000;
        message.setTarget(handler);
        HttpAPI.onDeleteTrend(message, "" + listBeans.get(index).id, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    private void initPopupWindowRun(View view, int postion) {
        // Saved for the comment dialog, which posts against listBeans.get(index) after this popup
        // has closed.
        this.index = postion;
        View popView = LayoutInflater.from(TrendsActivity.this).inflate(R.layout.layout_make_popup, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                , true);

        // 测量弹窗的宽高
        popView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring with unspecified specs gives the popup's natural size before it is shown, and
        // the position below needs that size.
        int heightPopupWindow = popView.getMeasuredHeight();
        int widthPopupWindow = popView.getMeasuredWidth();
        // A non-null background lets outside touches dismiss the popup; this one is fully
        // transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);//能否获取焦点，即是否可点击  true可点击
        popupWindow.setOutsideTouchable(true);//点击外部popupWindow消失

        int[] location = new int[2];
        view.getLocationOnScreen(location);// 获取view在整个屏幕中的位置。

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // The x offset places the popup's right edge at the anchor's left edge. With only
        // horizontal gravity, the y offset counts from the vertical centre of the display, so half
        // the display height is taken off the anchor's screen y; for example, an anchor at 1200 on
        // a 1920 px display with a 100 px popup gives 1200 - 960 - 100 = 140.
        popupWindow.showAtLocation(view, Gravity.LEFT, location[0] - widthPopupWindow, location[1] - height / 2 - heightPopupWindow);

        LinearLayout likeMenu = popView.findViewById(R.id.item_zan_click);
        LinearLayout commentMenu = popView.findViewById(R.id.item_comment_click);
        likeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点赞
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                // The like uses the captured position, the same value stored in index; the 2000
                // response reloads the feed.
                HttpAPI.onClickzan(message, "" + listBeans.get(postion).id, PreferencesUtils.getString("uid"));
                popupWindow.dismiss();
            }
        });
        commentMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show reads index, set when this popup opened, to choose the row being commented
                // on.
                show();
                popupWindow.dismiss();
            }
        });
    }

    public void show() {
        //加载View
        dialog = new Dialog(this, R.style.custom_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_make_comment, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // With the dim flag cleared, the feed stays undimmed behind the bottom-anchored,
        // full-width comment box.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        editText = view.findViewById(R.id.dialog_comment_edit);
        TextView submit = view.findViewById(R.id.dialog_comment_submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //评论
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                // The 3000 response reloads the feed so that the new comment appears.
                HttpAPI.onClickComment(message, "" + listBeans.get(index).id, PreferencesUtils.getString("uid"), editText.getText().toString());
            }
        });

        dialog.show();
        // Posted with no delay so it runs after dialog.show() returns and the dialog's window
        // exists; focus and the soft keyboard are then requested on the attached EditText.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 0);
    }

    /**
     * Built with the no-argument constructor, this handler runs on the thread that creates the
     * activity, so response handling can update the views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only REQUEST_SUCCESS is dispatched by arg2. What 100 goes to showInput, and anything
            // else is ignored.
            switch (msg.what) {
                case 100:
                    showInput(editText);
                    break;
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            HomeMsgListBean.DataBeanX dataBeanX = ((HomeMsgListBean) msg.obj).data;
                            // The response list replaces listBeans itself, so later index lookups
                            // and removals act on the rows now shown.
                            listBeans = dataBeanX.list.data;
                            trendsAdapter.setDataList(listBeans);
                            recyclerViewAdapter.notifyDataSetChanged(); //通知View更新
                            // Only the first cover image and the first logo are used, and each is
                            // loaded only when its list is not empty.
                            if (dataBeanX.cover_image.size() > 0) {
                                ImageUtils.loadImageNormal(TrendsActivity.this, dataBeanX.cover_image.get(0).path_thumb, trendsImage);
                            }
                            if (dataBeanX.company.logo.size() > 0) {
                                ImageUtils.loadImageNormal(TrendsActivity.this, dataBeanX.company.logo.get(0).path, trendsAvatar);
                            }
                            trendsAddress.setText(dataBeanX.company.name);
                            trendsSwipe.setRefreshing(false);
                            break;
                        case 2000:
                            initHttp();
                            // 点赞
                            break;
                        case 3000:
                            //评论
                            initHttp();
                            break;
                        case 4000:
                            // A delete is applied locally by removing the row at index, without
                            // fetching the feed again.
                            listBeans.remove(index);
                            trendsAdapter.setDataList(listBeans);
                            recyclerViewAdapter.notifyDataSetChanged();
                            //删除
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000: the request code comes from onViewClicked, and the result code
        // of 1000 is set by the add screen.
        if (1000 == requestCode && 1000 == resultCode) {
            initHttp();
        }
    }

    public void showInput(EditText editText) {

    }
}
