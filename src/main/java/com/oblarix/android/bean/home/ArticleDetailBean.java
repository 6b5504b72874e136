/*
 * Holds one article's detail under data: the article itself, the profile of the user linked to it,
 * and an untyped hot list. The article body is held both as strings (content1, scontent, xcontent,
 * detail_text) and as a parsed tree in content, where each node has a type, tag, text, attributes
 * and child nodes. That tree is spelled out as a fixed chain of nested classes, one per depth, so
 * the model holds at most seven levels from a ContentBean down to a NodesBean. The user part
 * carries contact fields and separate lists for avatar, logo, images and voice.
 */
package com.oblarix.android.bean.home;

import com.google.gson.annotations.SerializedName;
import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class ArticleDetailBean extends BaseEntity {

    public DataBean data;

    /**
     * Only data is read from the response; msg comes from BaseEntity.
     */
    public static class DataBean {

        public ArticleBean article;
        public UserInfoBean user_info;
        /**
         * Declared as List<?>, so Gson fills it with generic values (maps, strings, Doubles)
         * rather than a typed bean.
         */
        public List<?> hot;

        public static class ArticleBean {

            public int id;
            public int uniacid;
            public String title;
            public String classify_id;

            public String content1; //文章内容
            public int view;//阅读
            public int share;
            public int thumb;
            public int time;
            public String create_time;
            public String update_time;
            public int content_id;
            public int card_id;
            public int status;
            public int is_normal;
            public int top;
            public int source_id;
            public String detail_text;
            public String article_qr; //二维码
            public String xcontent;
            public String create_time2;
            /**
             * Cover images of the article; each entry gives an id, a full path and a thumbnail
             * path.
             */
            public List<CoverBean> cover;
            public List<ContentBean> content;
            public String scontent;// 内容
            public int yid;
            public int is_violation;


            public static class CoverBean {

                public String id;
                public String path;
                public String path_thumb;
            }

            /**
             * Top node of the parsed content tree; its attr shape (content, http-equiv) differs
             * from the class-based attributes used at every deeper level.
             */
            public static class ContentBean {

                public String type;
                public String tag;
                public String text;
                public AttrBean attr;
                public List<NodesBeanXXXXX> nodes;

                public static class AttrBean {

                    public String content;
                    /**
                     * The JSON key http-equiv contains a hyphen, which no Java field name allows,
                     * so it is mapped onto httpequiv.
                     */
                    @SerializedName("http-equiv")
                    public String httpequiv;
                }

                /**
                 * Second depth of the tree. Suffixes shrink by one X per level going down:
                 * NodesBeanXXXXX holds NodesBeanXXXX, which holds NodesBeanXXX, and so on to
                 * NodesBean, so modelling one more level means inserting a new class into this
                 * chain.
                 */
                public static class NodesBeanXXXXX {

                    public String type;
                    public String tag;
                    public String text;
                    public AttrBeanX attr;
                    public List<NodesBeanXXXX> nodes;

                    public static class AttrBeanX {
                        @SerializedName("class")
                        public String classX;
                        public String id;
                    }

                    public static class NodesBeanXXXX {

                        public String type;
                        public String tag;
                        public String text;
                        public AttrBeanXX attr;
                        public List<NodesBeanXXX> nodes;

                        public static class AttrBeanXX {

                            @SerializedName("class")
                            public String classX;
                            public String id;

                        }

                        public static class NodesBeanXXX {

                            public String type;
                            public String tag;
                            public String text;
                            public AttrBeanXXX attr;
                            public List<NodesBeanXX> nodes;

                            /**
                             * Unlike the attribute beans above and below it, this one has no id,
                             * so an id attribute at this depth is dropped when Gson parses the
                             * tree.
                             */
                            public static class AttrBeanXXX {

                                @SerializedName("class")
                                public String classX;

                            }

                            public static class NodesBeanXX {

                                public String type;
                                public String tag;
                                public String text;
                                public AttrBeanXXXX attr;
                                public List<NodesBeanX> nodes;

                                public static class AttrBeanXXXX {

                                    @SerializedName("class")
                                    public String classX;
                                    public String id;

                                }

                                public static class NodesBeanX {

                                    public String type;
                                    public String tag;
                                    public String text;
                                    public AttrBeanXXXXX attr;
                                    public List<NodesBean> nodes;

                                    public static class AttrBeanXXXXX {
                                        @SerializedName("class")
                                        public String classX;
                                        public String id;
                                    }

                                    /**
                                     * Bottom of the chain: only tag and text are kept, with no
                                     * type, attr or nodes, so any children or attributes below
                                     * this depth are discarded on parsing.
                                     */
                                    public static class NodesBean {
                                        public String tag;
                                        public String text;
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Profile of the user linked to the article, with contact details, location strings,
         * counters, and company name and status.
         */
        public static class UserInfoBean {

            public int user_id;
            public int company_id;
            public int card_id;
            public int view;//阅读
            public int thumbs;//点赞
            public String desc; //描述
            public String duration;
            public String longitude;
            public String latitude;
            public String job;
            public int status;
            public String phone;
            public String name;
            public String nickName;
            public String email;
            public String wechat;
            public String qr; //分享二维码
            public String plate_type;
            public String tel;
            public String address;
            public String avatarUrl;
            public String company_name;

            public int company_status;

            /**
             * All four media lists use the same id, path and path_thumb shape, but each has its
             * own class, so one element type cannot be shared between them without changing these
             * declarations.
             */
            public List<AvatarBean> avatar;
            public List<LogoBean> logo;
            public List<ImagesBean> images;
            public List<VoiceBean> voice;
            public static class LogoBean {

                public String id;
                public String path;
                public String path_thumb;
            }
            public static class ImagesBean {

                public String id;
                public String path;
                public String path_thumb;
            }
            public static class VoiceBean {

                public String id;
                public String path;
                public String path_thumb;
            }

            public static class AvatarBean {
                public String id;
                public String path;
                public String path_thumb;
            }
        }
    }
}
