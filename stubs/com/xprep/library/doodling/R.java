// Stand-in for the doodling library's resource class (com.xprep.library.doodling.R), which no
// registry serves. The library's resources that the app's doodle screens use ship with the app's
// own resources (layout/doodle is the library's page), so each id here is the app's id of the
// same name.
package com.xprep.library.doodling;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int doodle = co.edvin.yaakj.R.layout.doodle;
        public static final int item_color_list = co.edvin.yaakj.R.layout.item_color_list;
        public static final int item_select_more_action = co.edvin.yaakj.R.layout.item_select_more_action;
        public static final int item_selected_image = co.edvin.yaakj.R.layout.item_selected_image;
        public static final int progress_dialog = co.edvin.yaakj.R.layout.progress_dialog;

        private layout() {
        }
    }

    public static final class id {
        public static final int canvas = co.edvin.yaakj.R.id.canvas;
        public static final int etText = co.edvin.yaakj.R.id.etText;
        public static final int ivImage = co.edvin.yaakj.R.id.ivImage;
        public static final int llImageContainer = co.edvin.yaakj.R.id.llImageContainer;
        public static final int rvColors = co.edvin.yaakj.R.id.rvColors;
        public static final int seekBarRotator = co.edvin.yaakj.R.id.seekBarRotator;
        public static final int textSizeSeekBar = co.edvin.yaakj.R.id.textSizeSeekBar;
        public static final int view_color = co.edvin.yaakj.R.id.view_color;

        private id() {
        }
    }

    public static final class drawable {
        public static final int bg_shape_rounded_corner_blue = co.edvin.yaakj.R.drawable.bg_shape_rounded_corner_blue;
        public static final int bg_shape_rounded_corner_white = co.edvin.yaakj.R.drawable.bg_shape_rounded_corner_white;

        private drawable() {
        }
    }

    public static final class array {
        public static final int color_list = co.edvin.yaakj.R.array.color_list;

        private array() {
        }
    }
}
