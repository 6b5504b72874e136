/*
 * Holds one stored file record under data, with its name, type, paths, thumbnail source, hashes,
 * size and status; it adds only data to what BaseEntity carries.
 */
package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

public class AddImgBean extends BaseEntity{

    public DataBean data;

    public static class DataBean {
        public String id;
        public String md5;
        public String name;
        public String ext;
        public String mime_type;
        public String src;
        public String src_thumb;
        public String sha1;
        public int size;
        public int status;
        public int create_time;
        public String uniacid;
        public String alt;
        /**
         * Typed Object, so the value keeps whatever shape it arrives in; with Gson a number lands
         * as a Double and a JSON object as a map.
         */
        public Object path_type;
        public String path;
        public String driver;
    }
}
