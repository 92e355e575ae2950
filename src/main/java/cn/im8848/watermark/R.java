package cn.im8848.watermark;

public final class R {
    public static final class attr {
        public static final int controlDrawable = 0x7f010007;
        public static final int controlLocation = 0x7f010008;
        public static final int degree = 0x7f010005;
        public static final int editable = 0x7f010001;
        public static final int frameColor = 0x7f010002;
        public static final int framePadding = 0x7f010004;
        public static final int frameWidth = 0x7f010003;
        public static final int scale = 0x7f010006;
        public static final int src = 0x7f010000;
    }
    public static final class color {
        public static final int azure=0x7f050004;
        public static final int black=0x7f050006;
        public static final int blue=0x7f050002;
        public static final int gold=0x7f050003;
        public static final int gray=0x7f050005;
        public static final int green=0x7f050001;
        public static final int red=0x7f050000;
    }
    public static final class drawable {
        public static final int app=0x7f020000;
        public static final int arrow_check=0x7f020001;
        public static final int arrow_done=0x7f020002;
        public static final int arrow_left=0x7f020003;
        public static final int blank=0x7f020004;
        public static final int canntplay=0x7f020005;
        public static final int done=0x7f020006;
        public static final int dot_gray=0x7f020007;
        public static final int dot_white=0x7f020008;
        public static final int folder=0x7f020009;
        public static final int ic_action_search=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int image=0x7f02000c;
        public static final int image1=0x7f02000d;
        public static final int image2=0x7f02000e;
        public static final int loading=0x7f02000f;
        public static final int net=0x7f020010;
        public static final int off_button=0x7f020011;
        public static final int on_button=0x7f020012;
        public static final int pause=0x7f020013;
        public static final int play=0x7f020014;
        public static final int progressbar_horizontal_1=0x7f020015;
        public static final int qq_banner=0x7f020016;
        public static final int setting_checkbox_button=0x7f020017;
        public static final int st_rotate_icon=0x7f020018;
        public static final int text=0x7f020019;
        public static final int weibo_banner=0x7f02001a;
        public static final int weixiaoyang=0x7f02001b;
        public static final int weixiaoyang_banner=0x7f02001c;
    }
    public static final class id {
        public static final int ColorBar1=0x7f040017;
        public static final int VideoItem=0x7f040027;
        public static final int action1=0x7f040024;
        public static final int actionbarLayoutId=0x7f040008;
        public static final int actionbarvideoId=0x7f040004;
        public static final int backId=0x7f040005;
        public static final int banner=0x7f040009;
        public static final int doneId=0x7f040007;
        public static final int dots=0x7f04000a;
        public static final int editbutton1=0x7f04001d;
        public static final int edittext1=0x7f04001c;
        public static final int folder_head=0x7f04000f;
        public static final int folder_img=0x7f040010;
        public static final int folder_title=0x7f040011;
        public static final int folderlist=0x7f04000c;
        public static final int font_title=0x7f040014;
        public static final int fontlist1=0x7f04001a;
        public static final int layout_video=0x7f040022;
        public static final int left_bottom=0x7f040003;
        public static final int left_top=0x7f040000;
        public static final int list=0x7f04000b;
        public static final int loading_img=0x7f040015;
        public static final int menu_settings=0x7f04002a;
        public static final int optionbar=0x7f040025;
        public static final int placeSelected=0x7f040013;
        public static final int preview_text=0x7f04001b;
        public static final int right_bottom=0x7f040002;
        public static final int right_top=0x7f040001;
        public static final int seekBar1=0x7f040019;
        public static final int tabpager1=0x7f040020;
        public static final int text1=0x7f040018;
        public static final int text2=0x7f04001e;
        public static final int text3=0x7f04001f;
        public static final int textColor=0x7f040016;
        public static final int text_watermark=0x7f040026;
        public static final int titleId=0x7f040006;
        public static final int videoView_edit=0x7f040023;
        public static final int video_img=0x7f040028;
        public static final int video_size=0x7f040012;
        public static final int video_time=0x7f040029;
        public static final int videogridview=0x7f04000d;
        public static final int watermark_video=0x7f040021;
        public static final int webview1=0x7f04000e;
    }
    public static final class layout {
        public static final int actionbar_edit=0x7f030000;
        public static final int actionbar_video=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_video=0x7f030003;
        public static final int activity_webview=0x7f030004;
        public static final int folder_item=0x7f030005;
        public static final int font_item=0x7f030006;
        public static final int loading=0x7f030007;
        public static final int textedit_blank=0x7f030008;
        public static final int textedit_color=0x7f030009;
        public static final int textedit_font=0x7f03000a;
        public static final int textedit_layout=0x7f03000b;
        public static final int video_edit=0x7f03000c;
        public static final int video_item=0x7f03000d;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
    }
    public static final class string {
        public static final int TextEdit=0x7f06000a;
        public static final int VideoEdit=0x7f060009;
        public static final int alpha=0x7f06000c;
        public static final int app_name=0x7f060000;
        public static final int color=0x7f06000d;
        public static final int cont=0x7f060004;
        public static final int done=0x7f06000e;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int share=0x7f06000f;
        public static final int size=0x7f060007;
        public static final int time=0x7f060006;
        public static final int title=0x7f060005;
        public static final int title_activity_main=0x7f060003;
        public static final int title_grid_view=0x7f060008;
        public static final int watermark=0x7f06000b;
    }
    public static final class style {
        public static final int ActivityTheme_Light=0x7f070002;
        public static final int AppTheme=0x7f070000;
        public static final int MyToggleButton=0x7f070004;
        public static final int tallerBarStyle=0x7f070003;
        public static final int title_bar=0x7f070001;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a SingleTouchView.
         */
        public static final int[] SingleTouchView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008
        };
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#controlDrawable}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_controlDrawable = 7;
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#controlLocation}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_controlLocation = 8;
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#degree}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_degree = 5;
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#editable}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_editable = 1;
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#frameColor}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_frameColor = 2;
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#framePadding}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_framePadding = 4;
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#frameWidth}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_frameWidth = 3;
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#scale}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_scale = 6;
        /**
         * <p>This symbol is the offset where the {@link cn.im8848.watermark.R.attr#src}
         * attribute's value can be found in the {@link #SingleTouchView} array.
         */
        public static final int SingleTouchView_src = 0;
    };
}
