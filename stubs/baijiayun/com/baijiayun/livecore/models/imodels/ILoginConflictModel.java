// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.imodels.ILoginConflictModel: reported when
// the same account enters the room elsewhere.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livebase.context.LPConstants;

public interface ILoginConflictModel {
    LPConstants.LPEndType getConflictEndType();
}
