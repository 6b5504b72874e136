/*
 * Holds one content entry with its times, deletion flag and attached images.
 */
package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class HomeHelperBean extends BaseEntity {

    public int id;
    public int ctime;
    public String content;
    public int utime;
    public int is_del;
    public List<ImgIdBean> img_id;

    public static class ImgIdBean implements Serializable {

        public String id;
        public String path; //原图
        public String path_thumb; //缩略图
        /**
         * An int beside the image paths; it starts at 0 when the payload has no progress key.
         */
        public int progress;
    }
}
