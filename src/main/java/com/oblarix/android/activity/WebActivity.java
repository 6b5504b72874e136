/*
 * Shows web pages as a stack of WebViews inside framelayoutMain. Each link whose URL is not yet in
 * urlList opens a new WebView on top, and back removes the top one. Links with the custom oblarix
 * scheme are caught to open share popups, to share an image, or to fetch friend details whose
 * reply reaches handler; tel: links open a phone popup. File inputs in a page call take(), and
 * onActivityResult hands the picked or captured Uri back through mUMA or mUM. titleString,
 * descString and imageString are filled asynchronously from page meta tags before a share uses
 * them. Constant.isPost stores the poster target that shareCode acts on.
 */
package com.oblarix.android.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.oblarix.android.R;
import com.oblarix.android.activity.mine.AddCompanyActivity;
import com.oblarix.android.adapter.home.PhoneAdapter;
import com.oblarix.android.base.App;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.FriendBean;
import com.oblarix.android.http.API;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.DonwloadSaveImgWeChat;
import com.oblarix.android.utils.DonwloadSaveImgWeChatFriend;
import com.oblarix.android.utils.FileUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ShareFileUtils;
import com.oblarix.android.utils.ShareUtils;
import com.oblarix.android.utils.ShareView;
import com.oblarix.android.utils.ToastUtil;
import com.oblarix.android.view.LoadProgressDialog;
import com.oblarix.android.view.PromptDialog;
import com.oblarix.android.wxapi.WxLogin;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WebActivity extends BaseActivity implements ShareView.shareInterface {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so no code may touch them
     * before that call.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView titleLine;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    FrameLayout framelayoutMain;
    /**
     * webWebView is the top WebView of the stack. initWebView replaces it with each new page, and
     * onBackPressed restores the one below.
     */
    WebView webWebView;
    /**
     * titleString and descString hold the raw evaluateJavascript results, which are JSON-encoded,
     * so a string value keeps its surrounding quotes.
     */
    private String titleString = "";
    private String descString = "";
    /**
     * imageString stays null until the twitter:image meta lookup returns. The share buttons trim
     * one character from each end of it.
     */
    private String imageString = null;
    /**
     * popview holds only the popup opened most recently; each init*Dialog method replaces it.
     */
    private PopupWindow popview;
    private static final String TAG = "WebActivity";
    /**
     * urlList holds the URLs of the WebViews stacked above the first one, in the order they were
     * opened. Its size stays one less than the number of children in framelayoutMain.
     */
    private List<String> urlList = new ArrayList<>();
    private int childCount = 0;
    private LoadProgressDialog progressDialog;
    private PromptDialog promptDialog;
    private String filePath = "";//图片的保存目录
    String compressPath = "";//压缩图片的保存目录

    /**
     * A RESULT_OK result with this request code is ignored entirely by onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    /**
     * FILECHOOSER_RESULTCODE is the request code take() uses when it launches the
     * camera-or-gallery chooser.
     */
    private static final int FILECHOOSER_RESULTCODE = 10;
    /**
     * mUM is the single-Uri callback stored by the legacy openFileChooser overloads, and mUMA is
     * the array callback from onShowFileChooser. Each must receive exactly one onReceiveValue call
     * and then be cleared, so the page can open a chooser again.
     */
    private ValueCallback<Uri> mUM;
    private ValueCallback<Uri[]> mUMA;

    private static final int FCR = 1;
    private String mCM;
    /**
     * imageUri is the camera output file prepared by take(). It is returned when a result carries
     * no data.
     */
    private Uri imageUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initWebView, because
        // initWebView adds the first WebView to framelayoutMain.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // This registers the activity as the ShareView callback, so shareCode can finish a poster
        // share later.
        ShareView.setAnInterface(this);
        ButterKnife.bind(this);
        initWebView(getIntent().getStringExtra("url"));
        initView();
        // The dialogs are created after the first page starts loading; they are only used from
        // click and link callbacks that run later.
        progressDialog = new LoadProgressDialog(this, false);
        promptDialog = new PromptDialog(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful scan result has nothing to deliver to the page, so processing stops here.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            return;
        }

        // Lollipop and later devices can hold either callback type. Older devices only use mUM
        // through the FCR branch further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (resultCode == Activity.RESULT_OK) {
                // For FCR with no intent, the camera path is compressed and returned; otherwise
                // the intent's data string becomes the single result. A null result tells the page
                // the pick was cancelled.
                if (requestCode == FCR) {
                    if (null == mUMA) {
                        return;
                    }
                    Uri[] results = null;
                    if (intent == null) { //Capture Photo if no image available
                        if (mCM != null) {
                            Uri uri = afterChosePic(filePath, compressPath);
                            results = new Uri[]{uri};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                            Log.e("tag", intent.toString());//直接选择图片走这里
                        }
                    }
                    mUMA.onReceiveValue(results);
                    mUMA = null;
                } else if (requestCode == FILECHOOSER_RESULTCODE) {
                    if (null == mUM && null == mUMA) {
                        return;
                    }
                    // resultCode is already RESULT_OK on this branch, so result is null only when
                    // the intent is missing or has no data.
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    if (mUMA != null) {
                        onActivityResultAboveL(requestCode, resultCode, intent);
                    } else if (mUM != null) {
                        if (result != null) {
                            String path = PictureFileUtils.getPath(getApplicationContext(), result);
                            Uri uri = Uri.fromFile(new File(path));
                            mUM.onReceiveValue(uri);
                        } else {
                            mUM.onReceiveValue(imageUri);
                        }

                        mUM = null;
                    }
                    mUMA = null;
                }
            } else if (requestCode == FILECHOOSER_RESULTCODE) {
                if (mUMA != null) {
                    mUMA.onReceiveValue(null);
                } else if (mUM != null) {
                    mUM.onReceiveValue(null);
                }
                mUM = null;
                mUMA = null;
            }
        } else {
            // On older devices only FCR is handled, passing the intent's data Uri, or null, to
            // mUM.
            if (requestCode == FCR) {
                if (null == mUM) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUM.onReceiveValue(result);
                mUM = null;
            }
        }
    }

    /**
     * 选择照片后结束后返回调用的方法
     */
    private Uri afterChosePic(String filePath, String compressPath) {
        // Compresses the image at filePath into compressPath with FileUtils.compressFile. On any
        // exception imageFile is set to null before Uri.fromFile is called.
        File imageFile;
        try {
            //重新压缩图片
            imageFile = FileUtils.compressFile(filePath, compressPath);
        } catch (Exception e) {
            e.printStackTrace();
            imageFile = null;
        }
        return Uri.fromFile(imageFile);
    }

    private void initWebView(String url) {

        // Each call makes a fresh WebView, configures it, installs the clients, loads url and
        // stacks it on top. onCreate calls this once, and shouldOverrideUrlLoading calls it again
        // for each new URL.
        webWebView = new WebView(this);
        WebSettings webSettings = webWebView.getSettings();
        // This replaces the whole user agent with a fixed string rather than appending to the
        // default one.
        webSettings.setUserAgentString("oblarix");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is never allowed, so http subresources on https pages are not loaded.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 sets an 8 MiB app cache limit (8,388,608 bytes).
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        //允许js代码
        webSettings.setJavaScriptEnabled(true);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // Several settings are set more than once below. The last call wins, so the cache mode
        // ends up as LOAD_DEFAULT.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                final String scheme = uri.getScheme();
                final String hostType = uri.getHost();
                String pathId = uri.getPath();

                Log.e("load url: ", "" + url);
                Log.e("load scheme: ", "" + scheme);
                Log.e("load hostType: ", "" + hostType);
                Log.e("load pathId: ", "" + pathId);

                if ("oblarix".equals(scheme)) {
                    if ("share.example".equals(hostType)) {
                        // When the stored companyId equals "69", a prompt is shown instead of
                        // sharing, and its submit button opens AddCompanyActivity.
                        if ("69".equals(PreferencesUtils.getString("companyId"))) {
                            promptDialog.setTitle("温馨提示");
                            promptDialog.setMessage("暂无团队，请开通团队");
                            promptDialog.show();

                            promptDialog.setSubmit(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    promptDialog.dismiss();
                                    ActivityTools.goNextActivity(WebActivity.this, AddCompanyActivity.class);
                                }
                            });

                            promptDialog.setCanCancel(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    promptDialog.dismiss();
                                }
                            });
                        } else {
                            // The three meta-tag lookups run asynchronously. Their results arrive
                            // on the main thread after initShareDialog has already shown the
                            // popup, so the fields are only read when a share button is pressed.
                            webWebView.evaluateJavascript(
                                    "document.querySelector('meta[name=\"twitter:title\"]').getAttribute('content')",
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            Log.e("meta2 : ", value);
                                            titleString = value;
                                        }
                                    });
                            webWebView.evaluateJavascript(
                                    "document.querySelector('meta[name=\"twitter:description\"]').getAttribute('content')",
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            Log.e("meta2 : ", value);
                                            descString = value;
                                        }
                                    });
                            webWebView.evaluateJavascript(
                                    "document.querySelector('meta[name=\"twitter:image\"]').getAttribute('content')",
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            Log.e("meta2 : ", s);
                                            imageString = s;
                                        }
                                    });
                            initShareDialog(url.split("//")[1]);
                        }
                        return true;
                    }

                    if ("shareimage".equals(hostType)) {
                        if (pathId != null) {

                            // For example, a path of "/42" gives friendId "42". The request is
                            // tagged with arg2 = 1000 and targets handler, so the reply comes back
                            // there.
                            String friendId = pathId.substring(1);

                            Message message = new Message();
                            message.arg2 = 1000;
                            message.setTarget(handler);

                            API.getFriendDetail(message, friendId, PreferencesUtils.getString("uid"));
                        }
                        return true;
                    }

                    if ("shareimagesrc".equals(hostType)) {

                        if ("69".equals(PreferencesUtils.getString("companyId"))) {
                            promptDialog.setTitle("温馨提示");
                            promptDialog.setMessage("暂无团队，请开通团队");
                            promptDialog.show();

                            promptDialog.setSubmit(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    promptDialog.dismiss();
                                    ActivityTools.goNextActivity(WebActivity.this, AddCompanyActivity.class);
                                }
                            });

                            promptDialog.setCanCancel(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    promptDialog.dismiss();
                                }
                            });
                            return true;
                        } else {
                            if (pathId != null) {

                                String imgPath = "http://" + pathId.substring(1);
                                Log.e("分享", imgPath);
                                initShareImgDialog(imgPath);
                                return true;
                            }
                        }
                    }

                } else {

                    // For a tel: link the number is shown in a popup and the WebView does not load
                    // the link itself.
                    if (url.startsWith("tel:")) {
                        initPhoneDialog(url);
                        return true;
                    }
                }

                // Returning true stops the current WebView from loading; the URL opens in a new
                // WebView on top instead. A URL already in urlList falls through to super, which
                // lets the current view load it.
                if (!urlList.contains(url)) {
                    initWebView(url);
                    urlList.add(url);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                // The title bar follows the page title, except on the help page opened from
                // initView, which keeps the title passed in its intent.
                if (!url.equals("http://api.example/yunteam/friendHelpTxt.html?uid=3863&teamid=41&font=1&end=0")) {
                    viewTitle.setText(view.getTitle());
                }

                // On the addCustomers page, the intent's msg text is passed to the page's
                // pastehref function. JSONObject.quote turns it into a valid JavaScript string
                // literal.
                if (url.contains("card/view/addCustomers.html")) {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("msg"))) {
                        String msg = JSONObject.quote(getIntent().getStringExtra("msg"));
                        webWebView.evaluateJavascript("javascript:pastehref("+msg+")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.e("返回",value);
                            }
                        });
                        // The function is called a second time through a javascript: URL. loadUrl
                        // percent-decodes such URLs, so "%" is escaped first; for example "50%" is
                        // passed as "50%25" and arrives as "50%".
                        webWebView.loadUrl("javascript:pastehref("+msg.replace("%", "%25")+")");
                    }

                }

                super.onPageFinished(view, url);
            }
        });

        // setWebChromeClient keeps only the most recent client, so the client set on the next call
        // is the one in effect.
        webWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public Bitmap getDefaultVideoPoster() {
                return Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888);
            }
        });

        webWebView.setWebChromeClient(new WebChromeClient() {
            // These overloads are not part of the public WebChromeClient API; WebViews older than
            // Lollipop call them. Each overload stores the single-Uri callback and opens the
            // chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUM = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUM = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUM = uploadMsg;
                take();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A pending array callback is answered with null before it is replaced, so the
                // earlier request is not left open.
                if (mUMA != null) {
                    mUMA.onReceiveValue(null);
                }

                mUMA = filePathCallback;

                take();
                // Returning true tells the WebView that this activity will call filePathCallback
                // itself.
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

        });

        webWebView.loadUrl(url);


        // Adding the new WebView last draws it on top and makes it the first child that
        // onBackPressed removes.
        framelayoutMain.addView(webWebView);
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webWebView.setLayoutParams(layoutParam);

    }

    private void take() {
        // Builds a new camera output file in the public Pictures/MyApp folder, named IMG_<current
        // millis>.jpg, for example IMG_123.jpg.
        File imageStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)
                , "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(
                imageStorageDir + File.separator + "IMG_"
                        + String.valueOf(System.currentTimeMillis())
                        + ".jpg");
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Each camera app gets its own intent with EXTRA_OUTPUT set to imageUri, so the photo is
        // written to that file instead of coming back in the result intent.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent cameraIntent = new Intent(captureIntent);
            cameraIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            cameraIntent.setPackage(packageName);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(cameraIntent);

        }

        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(contentIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    private File createImageFile() throws IOException {
        Date date = new Date();
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(date);
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between the prefix and ".jpg", so two files
        // created within the same second still get different names.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Always answers mUMA with a non-null array. It uses clip data items for a multi-select,
        // the data string for a single pick, and imageUri when the result had no intent or nothing
        // could be read.
        if (requestCode != FILECHOOSER_RESULTCODE || mUMA == null)
            return;

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // For example, three selected images with no data string give a three-element
                    // array. A data string, when present, replaces the clip results with a single
                    // Uri.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        if (results != null) {
            mUMA.onReceiveValue(results);
            mUMA = null;
        } else {
            results = new Uri[]{imageUri};
            mUMA.onReceiveValue(results);
            mUMA = null;
        }
        return;
    }

    /**
     * 准备压缩图片的保存路径
     */
    private void selectImage() {
        File file;
        // Sets compressPath to <external storage>/QWB/temp/compress.png, creating the folder if
        // needed. Any old file there is deleted so the next compression writes a fresh one.
        compressPath = Environment.getExternalStorageDirectory().getPath() + "/QWB/temp";
        file = new File(compressPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        compressPath = compressPath + File.separator + "compress.png";
        file = new File(compressPath);
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * sharePath is set by saveImageToGallery on success and read right afterwards to share the
     * saved poster.
     */
    private String sharePath;

    /**
     * The thumbnail is downloaded from url on the calling thread, scaled to 120x150 and encoded as
     * PNG. On an IOException the message is sent without a thumbnail.
     */
    public void share(String id, String title, String description, String url) throws MalformedURLException {
        Log.e(TAG, url);
        WXWebpageObject webpageObject = new WXWebpageObject();
        // The page link is a fixed constant, not the url argument, which only supplies the
        // thumbnail.
        webpageObject.webpageUrl = "https://fir.im/5et2";
        WXMediaMessage message = new WXMediaMessage(webpageObject);

        message.title = title;
        message.description = description;

        try {
            Bitmap picture = BitmapFactory.decodeStream(new URL(url).openStream());

            Bitmap thumb = Bitmap.createScaledBitmap(picture, 120, 150, true);
            picture.recycle();

            message.thumbData = bmpToByteArray(thumb, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(TAG, message.title);
        Log.e(TAG, message.description);
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = buildTransaction("webpage");
        request.message = message;
        Log.e(TAG, id);
        // An id of "0" sends to the session scene and any other number to the timeline. A
        // non-numeric id makes parseInt throw NumberFormatException.
        if (Integer.parseInt(id) == 0) {
            request.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            request.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        WxLogin.api.sendReq(request);
        Log.e(TAG, "share###### END ####################");

    }

    /**
     * With needRecycle true the bitmap is recycled after compressing, so the caller must not use
     * it again. PNG compression ignores the quality value of 100.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String buildTransaction(final String type) {
        // For example, "webpage" at millis 123 gives "webpage123"; a null type gives just "123".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void initPhoneDialog(String url) {

        View layout = LayoutInflater.from(this).inflate(R.layout.layout_phone, null);
        popview = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击其他地方消失
        popview.setFocusable(true);
        // 设置点击popwindow外屏幕其它地方消失
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popview.showAtLocation(layout, Gravity.BOTTOM, 0, 0);


        RelativeLayout relativeLayout = layout.findViewById(R.id.relativeLayout);
        RecyclerView recyclerView = layout.findViewById(R.id.layout_recycler);
        TextView tvCancel = layout.findViewById(R.id.layout_cancel);

        // The "tel:" prefix is four characters, so "tel:12345" gives the single entry "12345" for
        // PhoneAdapter.
        String[] phones = new String[]{url.substring(4, url.length())};
        PhoneAdapter adapter = new PhoneAdapter(this, phones);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Tapping the full-screen background or the cancel text dismisses the popup.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });


    }

    @Override
    public void onBackPressed() {

        // For example, with three stacked WebViews the one at index 2 is removed, index 1 becomes
        // webWebView, and urlList drops its last URL. With one WebView left, the default back
        // behaviour finishes the activity.
        childCount = framelayoutMain.getChildCount();
        if (childCount > 1) {
            framelayoutMain.removeViewAt(childCount - 1);
            webWebView = (WebView) framelayoutMain.getChildAt(childCount - 2);
            urlList.remove(urlList.size() - 1);
        } else {
            super.onBackPressed();
        }
    }

    private void initShareDialog(String url) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_share, null);
        popview = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        // 设置点击popwindow外屏幕其它地方消失
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popview.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        TextView tvCancel = layout.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = layout.findViewById(R.id.relativeLayout);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });

        LinearLayout shareWx = layout.findViewById(R.id.share_wx);
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share_wx and share_pyq buttons both stop with a toast when the share app is
                // not installed.
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }

                // A title containing either checked substring is shared as a rendered poster
                // image; any other title is shared as a web link through ShareUtils.
                if (titleString.contains("海报") || titleString.contains("海報")) {

                    progressDialog.setMessage("正在生成");
                    progressDialog.show();

                    // Constant.isPost records the target. If getContent() is false here, nothing
                    // is shared from this click, and the stored value lets shareCode finish the
                    // share later.
                    Constant.isPost = "WEIXIN";
                    createShareImage(imageString, PreferencesUtils.getString("avatar"),
                            PreferencesUtils.getString("codeqr"),
                            PreferencesUtils.getString("nickname"));

                    if (shareView.getContent()) {
                        bitmap = shareView.createImage();

                        if (bitmap != null) {
                            if (saveImageToGallery(bitmap) == 2) {
                                ShareFileUtils.shareImageToWeChat(WebActivity.this, sharePath);
                            }
                        }
                        // The poster bitmap is recycled once it has been saved. isPost is cleared
                        // only on this path.
                        if (null != bitmap && !bitmap.isRecycled()) {
                            bitmap.recycle();//回收图片所占的内存
                            Constant.isPost = "";
                        }
                    }

                    progressDialog.dismiss();
                } else {
                    imageString = imageString.substring(0, imageString.length() - 1);
                    imageString = imageString.substring(1, imageString.length());
                    // The link shared is the fixed share host prefix followed by the url passed to
                    // this dialog.
                    ShareUtils.shareWeb(WebActivity.this, "http://share.example/" +
                                    url, titleString, descString,
                            imageString, SHARE_MEDIA.WEIXIN);
                }

                popview.dismiss();
            }
        });

        LinearLayout sharePyq = layout.findViewById(R.id.share_pyq);
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }

                if (titleString.contains("海报") || titleString.contains("海報")) {

                    progressDialog.setMessage("正在生成");
                    progressDialog.show();

                    Constant.isPost = "WEIXIN_CIRCLE";
                    createShareImage(imageString, PreferencesUtils.getString("avatar"),
                            PreferencesUtils.getString("codeqr"),
                            PreferencesUtils.getString("nickname"));

                    if (shareView.getContent()) {
                        bitmap = shareView.createImage();

                        if (bitmap != null) {
                            if (saveImageToGallery(bitmap) == 2) {
                                ShareFileUtils.shareImageToWeChatFriend(WebActivity.this, sharePath);
                            }
                        }
                        if (null != bitmap && !bitmap.isRecycled()) {
                            bitmap.recycle();//回收图片所占的内存
                            Constant.isPost = "";
                        }
                    }

                    progressDialog.dismiss();
                } else {
                    imageString = imageString.substring(0, imageString.length() - 1);
                    imageString = imageString.substring(1, imageString.length());
                    ShareUtils.shareWeb(WebActivity.this, "http://share.example/" +
                                    url, titleString, descString,
                            imageString, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                popview.dismiss();
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * Opens the same share layout as initShareDialog. Each share row hands shareUrl to a
     * downloader that saves the image and shares it with empty text.
     */
    private void initShareImgDialog(String shareUrl) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_share, null);
        popview = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        // 设置点击popwindow外屏幕其它地方消失
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popview.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        TextView tvCancel = layout.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = layout.findViewById(R.id.relativeLayout);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });

        LinearLayout shareWx = layout.findViewById(R.id.share_wx);
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }

                progressDialog.setMessage("正在生成");
                progressDialog.show();

                // The progress dialog is dismissed as soon as donwloadImg returns, whether or not
                // the download is still running.
                DonwloadSaveImgWeChat.donwloadImg(WebActivity.this, shareUrl, "");
                progressDialog.dismiss();

                popview.dismiss();
            }
        });

        LinearLayout sharePyq = layout.findViewById(R.id.share_pyq);
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }

                progressDialog.setMessage("正在生成");
                progressDialog.show();

                DonwloadSaveImgWeChatFriend.donwloadImg(WebActivity.this, shareUrl, "");
                progressDialog.dismiss();

                popview.dismiss();
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * 生成分享图片
     */
    public void createShareImage(String path, String avatar, String qrcode, String nickname) {

        // Each call builds a new ShareView and replaces shareView, which createImage and shareCode
        // then read.
        shareView = new ShareView(this);
        shareView.setData(path, avatar, qrcode, nickname);

    }

    /**
     * bitmap holds the rendered poster only between createImage and its recycle call.
     */
    private Bitmap bitmap;
    ShareView shareView;

    public int saveImageToGallery(Bitmap bmp) {
        //生成路径

        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file goes to <external storage>/erweima16/<yyyy-MM-dd HH-mm-ss>.jpg. Two saves
        // within the same second write to the same file.
        String dirName = "erweima16";
        File appDir = new File(root, dirName);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        //文件名为时间
        long timeStamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String sd = sdf.format(new Date(timeStamp));
        String fileName = sd + ".jpg";
        //获取文件
        File file = new File(appDir, fileName);

        //保存图片
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // The poster is written as JPEG at quality 100. The media scanner broadcast makes the
            // new file appear in the gallery.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();

            //通知系统相册刷新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));

            sharePath = file.getPath();

            // 2 means the file was saved and sharePath is set; -1 means an exception occurred. The
            // finally block closes the stream on both paths.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }


    private void initView() {
        // viewShape is hidden, so only viewClose reaches onViewClicked from the toolbar.
        viewShape.setVisibility(View.GONE);
        viewTitle.setText(getIntent().getStringExtra("title"));

        // Only when the title extra equals this text does viewDelete become a help button. It
        // opens another WebActivity whose URL is the page that onPageFinished leaves untitled.
        if ("朋友圈助手".equals(getIntent().getStringExtra("title"))) {
            viewDelete.setVisibility(View.VISIBLE);
            viewDelete.setText("使用帮助");
            viewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "使用帮助");
                    bundle.putString("url", "http://api.example/yunteam/friendHelpTxt.html?uid=3863&teamid=41&font=1&end=0");
                    ActivityTools.goNextActivity(WebActivity.this, WebActivity.class, bundle);
                }
            });
        }

    }

    private void goBack() {
        // This steps back through the top WebView's own history and finishes the activity when it
        // has none.
        if (webWebView.canGoBack()) {
            webWebView.goBack();
        } else {
            WebActivity.this.finish();
        }
    }

    /**
     * This handler is created with the activity, so friend-detail replies run on the main thread.
     * Only REQUEST_SUCCESS messages tagged with arg2 1000 are handled.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    if (msg.arg2 == 1000) {
                        FriendBean friendBean = (FriendBean) msg.obj;
                        FriendBean.DataBean data = friendBean.data;
                        String imgUrl = data.img_url;
                        if (imgUrl != null && !imgUrl.isEmpty()) {
                            // All double quotes are removed from img_url, and a null or empty
                            // value becomes "". The result is then shared together with the
                            // friend's content text.
                            imgUrl = imgUrl.replace("\"", "");
                        } else {
                            imgUrl = "";
                        }
                        DonwloadSaveImgWeChatFriend.donwloadImg(WebActivity.this, imgUrl, data.content);
                    }
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                // Close acts like back: it removes one stacked WebView, and only finishes the
                // activity when a single WebView is left.
                onBackPressed();
                break;
        }
    }


    public void WxUrlShare(final String share_url, final String share_title, final String share_des, final String share_icon_url, final int judge) {

        final String title;
        final String description;

        // An empty title clears the description too, even when share_des has text.
        if (TextUtils.isEmpty(share_title)) {
            title = "";
            description = "";
        } else {
            title = share_title;
            description = share_des;
        }

        // The icon download opens a network stream, so all the work runs on a new thread. Any
        // exception, including a failed download, is caught and nothing is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = share_url;

                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    Bitmap bmp = BitmapFactory.decodeStream(new URL(share_icon_url).openStream());
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                    bmp.recycle();
                    msg.thumbData = Bitmap2Bytes(thumbBmp);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage";
                    req.message = msg;
                    // judge is used directly as the request's scene value.
                    req.scene = judge;
                    App.getIwxapi().sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 图片转成二进制
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG ignores the quality value. Closing a ByteArrayOutputStream has no effect, so it is
        // not closed.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public void shareCode() {
        // shareCode is the ShareView callback. It renders, saves and shares the poster for the
        // target stored in Constant.isPost, and does nothing for any other value.
        progressDialog.dismiss();

        if ("WEIXIN".equals(Constant.isPost)) {
            bitmap = shareView.createImage();

            if (bitmap != null) {
                if (saveImageToGallery(bitmap) == 2) {
                    ShareFileUtils.shareImageToWeChat(WebActivity.this, sharePath);
                }
            }
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();//回收图片所占的内存
            }
        } else if ("WEIXIN_CIRCLE".equals(Constant.isPost)) {

            bitmap = shareView.createImage();

            if (bitmap != null) {
                if (saveImageToGallery(bitmap) == 2) {
                    ShareFileUtils.shareImageToWeChatFriend(WebActivity.this, sharePath);
                }
            }
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();//回收图片所占的内存
            }
        }
    }
}
