// Stand-in for the X5 SDK's TbsReaderView (com.tencent.smtt.sdk, not served; the real one needs an
// X5 core downloaded at run time): a FrameLayout that opens the given file and shows its name.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    private final ReaderCallback callback;
    private final TextView nameView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether files of this extension can be shown. */
    public boolean preOpen(String fileExt, boolean download) {
        return fileExt != null && TYPES.contains(fileExt.toLowerCase());
    }

    /** Opens bundle "filePath": shows the file's name when it is a readable file. */
    public void openFile(Bundle bundle) {
        String path = bundle.getString("filePath");
        File file = path == null ? null : new File(path);
        if (file != null && file.isFile() && file.canRead()) {
            nameView.setText(file.getName());
        } else {
            nameView.setText("");
        }
    }

    public void onStop() {
        nameView.setText("");
    }
}
