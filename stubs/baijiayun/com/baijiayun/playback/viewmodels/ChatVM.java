// Stand-in for the chat view model of BaiJiaYun's PBRoom (PBRoom.getChatVM()): the chat recorded in
// a playback. With no server there is no recorded chat and no expressions: both are empty.
package com.baijiayun.playback.viewmodels;

import com.baijiayun.playback.bean.models.imodels.IMessageModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class ChatVM {
    private final Map<String, String> expressions = new HashMap<>();
    private final BehaviorSubject<List<IMessageModel>> notifyDataChange =
            BehaviorSubject.createDefault(Collections.<IMessageModel>emptyList());

    /** Expression key to image url. */
    public Map<String, String> getExpressions() {
        return expressions;
    }

    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return notifyDataChange;
    }
}
