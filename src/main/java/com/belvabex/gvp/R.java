package com.belvabex.gvp;

public final class R {

    private R() {

    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130903311;

        public static final int fastScrollHorizontalThumbDrawable = 2130903312;

        public static final int fastScrollHorizontalTrackDrawable = 2130903313;

        public static final int fastScrollVerticalThumbDrawable = 2130903314;

        public static final int fastScrollVerticalTrackDrawable = 2130903315;

        public static final int horizontal_spacing = 2130903347;

        public static final int layoutManager = 2130903385;

        public static final int num_columns = 2130903491;

        public static final int page_size = 2130903498;

        public static final int reverseLayout = 2130903555;

        public static final int scroll_bar_enable = 2130903569;

        public static final int spanCount = 2130903587;

        public static final int stackFromEnd = 2130903594;

        public static final int vertical_spacing = 2130903739;

        private attr() {

        }
    }

    public static final class styleable {
        public static final int[] GridViewPager = new int[] {2130903347, 2130903491, 2130903498, 2130903569, 2130903739};

        public static final int GridViewPager_horizontal_spacing = 0;

        public static final int GridViewPager_num_columns = 1;

        public static final int GridViewPager_page_size = 2;

        public static final int GridViewPager_scroll_bar_enable = 3;

        public static final int GridViewPager_vertical_spacing = 4;

        public static final int[] RecyclerView = new int[] {16842948, 16842987, 16842993, 2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903385, 2130903555, 2130903587, 2130903594};

        public static final int RecyclerView_android_clipToPadding = 1;

        public static final int RecyclerView_android_descendantFocusability = 2;

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_fastScrollEnabled = 3;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static final int RecyclerView_layoutManager = 8;

        public static final int RecyclerView_reverseLayout = 9;

        public static final int RecyclerView_spanCount = 10;

        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {

        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131231180;

        public static final int rv_rvg_pager = 2131231442;

        private id() {

        }
    }

    public static final class layout {
        public static final int widget_recycler_view_pager = 2131427595;

        private layout() {

        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131099793;

        public static final int fastscroll_margin = 2131099794;

        public static final int fastscroll_minimum_range = 2131099795;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099803;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099804;

        public static final int item_touch_helper_swipe_escape_velocity = 2131099805;

        private dimen() {

        }
    }

}
