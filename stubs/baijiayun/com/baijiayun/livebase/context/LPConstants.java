// Stand-in for BaiJiaYun's com.baijiayun.livebase.context.LPConstants: the enums the app uses for
// user roles, video view kinds and aspect ratios, plus the end type of a login conflict.
package com.baijiayun.livebase.context;

public final class LPConstants {
    private LPConstants() {}

    /** Role of a user in a room; getType() is the number sent with a sign request. */
    public enum LPUserType {
        Student(0), Teacher(1), Assistant(2), Visitor(3);

        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPAspectRatio {
        Fill
    }

    public enum LPVideoViewType {
        SURFACE_VIEW
    }

    /** How a session ended when the same account logged in elsewhere. */
    public enum LPEndType {
        LoginConflict(1);

        private final int type;

        LPEndType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
