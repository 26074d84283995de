// Stand-in for the resource class of BaiJiaYun's live UI library (com.baijiayun.blive.R): only the
// two colours the app names. The app resolves them at run time (getColor, setBackgroundResource), so
// they point at the framework's own white and black.
package com.baijiayun.blive;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int white = android.R.color.white;
        public static int black = android.R.color.black;
    }
}
