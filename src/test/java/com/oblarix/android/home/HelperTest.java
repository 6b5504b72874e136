/*
 * Checks the friend-circle helper screen: a post's copy button puts the post's text on the
 * clipboard and downloads its pictures, with a dialog shown during the download. open() signs in,
 * grants permissions, fakes free space in the download folder, starts the screen and stores its
 * list in the field that both tests read. The second test edits the store before open(), so the
 * screen loads one post without pictures and one whose picture path has been replaced.
 */
package com.oblarix.android.home;

import static com.oblarix.android.home.ArticleTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.HelperActivity;
import com.oblarix.android.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J74 the friend-circle helper: a post's text copied and its pictures downloaded through Aria. */
public class HelperTest extends AppTestCase {

    RecyclerView list;

    HelperActivity open() {
        signIn(2, 70);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Free space where Aria writes: VIDEO_PATH is fixed by the first test that loads FileUtils.
        ShadowStatFs.registerStats(new File(FileUtils.VIDEO_PATH), 1000, 500, 500);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class).putExtra("title", "朋友圈助手");
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class, start).setup().get();
        list = helper.findViewById(R.id.helper_recycler);
        // Two posts are seeded; waiting for both means the reply has been bound to the list.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        return helper;
    }

    @Test
    public void aPostIsCopiedAndItsPicturesDownloaded() {
        HelperActivity helper = open();
        View post = laidOut(list).findViewHolderForAdapterPosition(1).itemView;
        assertTrue(screenText(post).contains("新年新气象，智能名片助你拓展人脉，欢迎咨询！"));

        post.findViewById(R.id.item_helper_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) helper.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("新年新气象，智能名片助你拓展人脉，欢迎咨询！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(downloading.isShowing());
        // The dialog closes once both downloads have ended.
        idleUntil(() -> !downloading.isShowing());
        for (String name : new String[]{"helper_1.jpg", "helper_2.jpg"}) {
            File file = new File(FileUtils.VIDEO_PATH, name);
            assertTrue(file + " downloaded", file.length() > 0);
        }
        // The first broadcast asks the media scanner to index the downloaded files.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void aPostWithoutPicturesOrWithAMissingOneLeavesNoDialogUp() {
        // JsonObject.add replaces post 2's img_id with an empty array, giving a post without
        // pictures.
        backend.store.byId("helper_posts", 2).add("img_id", new JsonArray());
        // Upload 25's path is replaced, so the other post's picture download does not yield a
        // picture.
        backend.store.byId("uploads", 25).addProperty("path", "http://media.example/attachment/images/26/2020/02/gone.txt");
        open();
        for (int position = 0; position < 2; position++) {
            laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_helper_copy).performClick();
            Dialog downloading = ShadowDialog.getLatestDialog();
            // A null dialog covers a copy that shows no dialog at all; in that case the wait
            // passes at once.
            idleUntil(() -> downloading == null || !downloading.isShowing());
        }
        // One failed picture is enough for the failure toast.
        assertEquals("图片下载失败", ShadowToast.getTextOfLatestToast());
    }
}
