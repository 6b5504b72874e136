/*
 * Screen for entering a new product: a name, a price, a type and two horizontal strips of images.
 * Each strip has its own path list and adapter, and each list starts with the placeholder at index
 * 0. Tapping an item opens a multi-select image picker with a request code unique to that strip.
 * onActivityResult appends the returned paths to the matching list, caps it and hands it back to
 * the adapter. Removal callbacks delete by index and restore the placeholder when there is room.
 */
package com.oblarix.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.oblarix.android.R;
import com.oblarix.android.adapter.mine.AddShopImg2Adapter;
import com.oblarix.android.adapter.mine.AddShopImgAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.callback.ShopAdd1Callback;
import com.oblarix.android.callback.ShopAdd2Callback;

import java.util.ArrayList;
import java.util.List;

public class AddShopActivity extends BaseActivity implements ShopAdd1Callback, ShopAdd2Callback {

    /**
     * Request codes tell onActivityResult which strip asked for images; the two values must stay
     * distinct or results for one list would land in the other.
     */
    private static final int REQUEST_CAMERA_CODE_IMG = 1000;
    private static final int REQUEST_CAMERA_CODE_IMG_2 = 2000;

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText addShopName;
    EditText addShopPrice;
    TextView addShopType;
    LinearLayout addShopTypeLayout;
    RecyclerView addShopRecycler1;
    RecyclerView addShopRecycler2;
    TextView addShopSubmit;

    private AddShopImgAdapter imgAdapter1;
    private AddShopImg2Adapter imgAdapter2;

    /**
     * Backs the first strip; every change to it is followed by imgAdapter1.setList(fileUrl) so the
     * strip redraws.
     */
    private ArrayList<String> fileUrl = new ArrayList<>();

    private ArrayList<String> fileUrl1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initView, which reads viewTitle and both recyclers.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        viewTitle.setText("新增商品");

        // "000000" is a placeholder entry, not an image path
        fileUrl.add("000000");
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        addShopRecycler1.setLayoutManager(layoutManager);
        imgAdapter1 = new AddShopImgAdapter(this);
        // Registering the activity as the callback routes item taps and removals back to
        // onItemClick and onItemRemoveClick.
        imgAdapter1.setCallback(this);
        addShopRecycler1.setAdapter(imgAdapter1);
        imgAdapter1.setList(fileUrl);


        fileUrl1.add("000000");
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        addShopRecycler2.setLayoutManager(layoutManager1);
        imgAdapter2 = new AddShopImg2Adapter(this);
        imgAdapter2.setCallback(this);
        addShopRecycler2.setAdapter(imgAdapter2);
        imgAdapter2.setList(fileUrl1);
    }

    /**
     * Picks the action by the clicked view's ID; the close button finishes the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA_CODE_IMG:
                if (resultCode == RESULT_OK) {
                    // obtainMultipleResult reads the picker's selections from the result intent.
                    // Each path is appended after the existing entries, so the placeholder stays
                    // first until the cap below runs.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        fileUrl.add(selectList.get(i).getPath());
                    }

                    // Once the list reaches ten entries, the entry at index 0 is dropped, and so is
                    // any path past the ninth. For example, the placeholder plus nine paths (10
                    // entries) becomes nine paths.
                    if (fileUrl.size() >= 10) {
                        fileUrl.remove(0);
                        fileUrl.subList(9, fileUrl.size()).clear();
                    }

                    Log.e("图片路径", new Gson().toJson(fileUrl));
                    imgAdapter1.setList(fileUrl);
                }
                break;

            case REQUEST_CAMERA_CODE_IMG_2:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        fileUrl1.add(selectList.get(i).getPath());
                    }

                    // The same ten-entry cap as the first list applies here.
                    if (fileUrl1.size() >= 10) {
                        fileUrl1.remove(0);
                        fileUrl1.subList(9, fileUrl1.size()).clear();
                    }

                    Log.e("图片路径", new Gson().toJson(fileUrl1));
                    imgAdapter2.setList(fileUrl1);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // position is not used: any tap opens the gallery for images, with multi-select, at least
        // one pick, the camera shortcut, compression and no crop. The selection comes back to
        // onActivityResult under REQUEST_CAMERA_CODE_IMG.
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .forResult(REQUEST_CAMERA_CODE_IMG);
    }

    @Override
    public void onItemRemoveClick(int position) {
        // remove(int) removes by index; a position outside the list throws
        // IndexOutOfBoundsException.
        fileUrl.remove(position);

        // Restores the placeholder at index 0 once fewer than nine entries remain and it is
        // absent. For example, nine paths minus one leaves eight, so the placeholder is inserted
        // and the list holds nine entries again.
        if (fileUrl.size() < 9) {
            if (!fileUrl.contains("000000")) {
                fileUrl.add(0, "000000");
            }
        }

        imgAdapter1.setList(fileUrl);
    }

    @Override
    public void onItem2Click(int position) {
        // The picker setup matches onItemClick, but results return under REQUEST_CAMERA_CODE_IMG_2
        // so they are added to fileUrl1.
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .forResult(REQUEST_CAMERA_CODE_IMG_2);
    }

    @Override
    public void onItem2RemoveClick(int position) {
        // Mirrors onItemRemoveClick, acting on the second list and its adapter.
        fileUrl1.remove(position);

        if (fileUrl1.size() < 9) {
            if (!fileUrl1.contains("000000")) {
                fileUrl1.add(0, "000000");
            }
        }

        imgAdapter2.setList(fileUrl1);
    }
}
