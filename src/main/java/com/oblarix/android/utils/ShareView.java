/*
 * Builds an off-screen share card from a main image, an avatar, a code image and a user name, then
 * renders it to a bitmap. setData starts three loads: a worker thread fetches the main image to
 * size it and passes its URL to the handler, which loads it through Glide, while ImageLoader loads
 * the avatar and the code image. Each successful load sets a flag and adds to a shared list, and
 * the callback that brings the list to three calls the static shareInterface when Constant.isPost
 * is non-empty. createImage then lays the view out from the measured image size and draws the
 * scroll view into a bitmap, so it needs imgWH filled by setData first.
 */
package com.oblarix.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.oblarix.android.R;
import com.oblarix.android.view.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareView extends FrameLayout {
    /**
     * Main image size in pixels as {width, height}, written by the worker thread in setData and
     * read again by createImage.
     */
    private int[] imgWH;
    private View layout;
    private ImageView shareImg;
    private CircleImageView shareAvator;
    private ImageView shareCode;
    private TextView shareName;
    private ScrollView scrollView;
    /**
     * Placeholder sizes; createImage overwrites both before measuring.
     */
    private int IMAGE_WIDTH = 720;
    private int IMAGE_HEIGHT = 1280;
    /**
     * Shared by every instance; it must be set before the third load completes whenever
     * Constant.isPost is non-empty, because the callbacks call it directly.
     */
    public static shareInterface anInterface;
    /**
     * Assigned on the worker thread before the message is sent, so the handler always finds it set
     * when it starts the Glide load.
     */
    private SimpleTarget<Bitmap> simpleTarget;
    /**
     * Per-image success flags that getContent combines.
     */
    private boolean avatar = false;
    private boolean code = false;
    private boolean img = false;


    public ShareView(Context context) {
        super(context);
        init();
    }

    public static void setAnInterface(shareInterface anInterface) {
        ShareView.anInterface = anInterface;
    }

    private void init() {
        layout = inflate(getContext(), R.layout.share_view_layout, this);
        scrollView = layout.findViewById(R.id.scrolls);
        shareImg = layout.findViewById(R.id.share_img);
        shareAvator = layout.findViewById(R.id.share_avator);
        shareCode = layout.findViewById(R.id.share_code);
        shareName = layout.findViewById(R.id.share_name);
    }

    public void setData(String imgs, String avator, String codes, String username) {
        // Counts completed loads across all three callbacks; a size of exactly 3 means the main
        // image, avatar and code image have all arrived.
        List list = new ArrayList();
        Log.e("數據", imgs +","+avator+","+codes+","+username);
        // 去掉首尾各一个字符
        final String finalImgUrl = imgs.substring(0, imgs.length() - 1).substring(1, imgs.length() - 1);
        // Turns each escaped "\/" into "/".
        String avatarUrl = avator.replace("\\/", "/");
        Log.e("數據", finalImgUrl +","+avatarUrl+","+codes+","+username);
        // getImgWH does blocking HTTP, so it runs off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    imgWH = getImgWH(finalImgUrl);
                    // Scale is screen width over image width, rounded half-up to two places plus
                    // 0.01: screen 1080 and image 720 give 1.50 + 0.01 = 1.51.
                    BigDecimal bd = new BigDecimal((float) ScreenUtils.getScreenWidth(getContext()) / imgWH[0]);
                    double round = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + 0.01;
                    Log.e("宽高", new Gson().toJson(imgWH) + "," + ScreenUtils.getScreenWidth(getContext()) + "," + round);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shareImg.getLayoutParams();
                    // With that 1.51 scale, a 1280-pixel-tall image gets a 1932-pixel view height
                    // after truncation.
                    params.height = (int) ((double) imgWH[1] * round);
                    shareImg.setLayoutParams(params);
                    simpleTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            img = true;
                            list.add("onLoadingComplete");
                            // Only the callback that adds the third entry fires shareCode,
                            // whatever order the three loads finish in.
                            if (list.size() == 3) {
                                Log.e("加载图片", "onLoadingComplete");
                                shareImg.setImageBitmap(resource);

                                if (!TextUtils.isEmpty(Constant.isPost)) {
                                    anInterface.shareCode();
                                }
                                Log.e("wancheng", "2222222222");
                            }
                            // The bitmap is shown whether or not this was the third completion.
                            shareImg.setImageBitmap(resource);
                        }
                    };
                    Message message =new Message();
                    message.what=1;
                    message.obj=finalImgUrl;
                    handler.sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("宽高", e.toString());
                }
            }
        }).start();

        shareName.setText(username);
        ImageLoader.getInstance().displayImage(avatarUrl, shareAvator, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Log.e("加载图片", "onLoadingStarted");
                // Reset on start and failure so getContent reports false until this load succeeds.
                avatar = false;
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.e("加载图片", "onLoadingFailed");
                avatar = false;
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                avatar = true;
                list.add("onLoadingComplete");
                if (list.size() == 3) {
                    Log.e("加载图片", "onLoadingComplete");
                    if (!TextUtils.isEmpty(Constant.isPost)) {
                        anInterface.shareCode();
                        Log.e("wancheng", "333333333333");
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Log.e("加载图片", "onLoadingCancelled");
            }
        });
        // Same completion pattern as the avatar, tracked by the code flag.
        ImageLoader.getInstance().displayImage(codes, shareCode, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Log.e("加载图片", "onLoadingStarted");
                code = false;
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.e("加载图片", "onLoadingFailed");
                code = false;
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                code = true;
                list.add("onLoadingComplete");
                if (list.size() == 3) {
                    Log.e("加载图片", "onLoadingComplete");
                    if (!TextUtils.isEmpty(Constant.isPost)) {
                        anInterface.shareCode();
                        Log.e("wancheng", "44444444444");
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Log.e("加载图片", "onLoadingCancelled");
            }
        });


    }

    /**
     * Downloads and fully decodes the image only to read its width and height, then recycles the
     * bitmap and closes the connection.
     */
    public static int[] getImgWH(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        //设置为可读
        conn.setDoInput(true);
        //建立连接
        conn.connect();
        //获取图片的宽高
        InputStream is = conn.getInputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        int[] imgWH = {bitmap.getWidth(), bitmap.getHeight()};
        bitmap.recycle();
        is.close();
        conn.disconnect();//断开
        return imgWH;
    }

    /**
     * Downloads an image to a file in the background and then shows it in shareImg on the UI
     * thread.
     */
    class ShowLongImgAsyncTask extends AsyncTask<String, Void, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Clears the old image before the download starts.
            shareImg.setImageBitmap(null);
        }

        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
            if (result != null) {
                // A sample size of 1 decodes the file at full resolution.
                Bitmap bmp = BitmapFactory.decodeFile(result.getAbsolutePath(), getBitmapOption(1));
                shareImg.setImageBitmap(bmp);
            } else {
                System.out.println("---------文件为null-----------");
            }
        }

        @Override
        protected File doInBackground(String... imgUrls) {
            return getImageBitmap(imgUrls[0]);
        }

    }

    /**
     * Copies the response body in 1024-byte chunks into pic.jpg in the external storage root,
     * overwriting it on each call.
     */
    private File getImageBitmap(String url) {
        File file = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream is = conn.getInputStream();
            file = new File(Environment.getExternalStorageDirectory(), "pic.jpg");
            FileOutputStream fos = new FileOutputStream(file);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            is.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Requests garbage collection, then builds decode options with the given sample size and the
     * purgeable flag.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    public interface shareInterface {
        public void shareCode();
    }


    /**
     * True only after the avatar, code image and main image have all loaded successfully.
     */
    public boolean getContent() {

        if (code && img && avatar) {
            return true;
        }
        return false;
    }


    public Bitmap createImage() {
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        // First measures the content at its natural size with no constraints.
        layout.measure(width, height);




        BigDecimal bd = new BigDecimal((float) ScreenUtils.getScreenWidth(getContext()) / imgWH[0]);
        // Same ratio as in setData but padded by 0.04: image 720×1280 on a 1080-wide screen gives
        // 1.54, width 1108 and height 1971 + 10 = 1981.
        double round = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + 0.04;



        IMAGE_WIDTH = (int) (imgWH[0] * round);

        IMAGE_HEIGHT = (int) (imgWH[1] * round)+10;
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY));
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);


        // Summing the child heights makes the bitmap cover the whole scroll content, not only its
        // visible part.
        int sumHeight = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            sumHeight += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap =
                Bitmap.createBitmap(scrollView.getWidth(), sumHeight,
                        Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);


        return bitmap;
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so the Glide
     * load starts there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String obj = (String) msg.obj;
                Glide.with(getContext()).asBitmap().load(obj).into(simpleTarget);
                Log.e("wancheng", "11111111111111");
            }
        }
    };
}
