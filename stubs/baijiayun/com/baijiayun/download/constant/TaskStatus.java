// Stand-in for BaiJiaYun's com.baijiayun.download.constant.TaskStatus: a download's state. The app
// reads the numbers too: 0 new, 1 downloading, 2 paused, 3 error, 4 finished.
package com.baijiayun.download.constant;

public enum TaskStatus {
    New(0), Downloading(1), Pause(2), Error(3), Finish(4);

    private final int type;

    TaskStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
