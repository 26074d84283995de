// Stand-in for BaiJiaYun's com.baijiayun.livecore.viewmodels.ChatVM: the room's chat. A message
// sent is added to the room's message list and reported to both observables. No server supplies
// history or expressions, so both start empty.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class ChatVM {
    private final LiveRoom room;
    private final List<IMessageModel> messages = new ArrayList<>();
    private final List<LPExpressionModel> expressions = new ArrayList<>();
    private final BehaviorSubject<List<IMessageModel>> notifyDataChange =
            BehaviorSubject.createDefault(Collections.<IMessageModel>emptyList());
    private final PublishSubject<IMessageModel> receiveMessage = PublishSubject.create();

    public ChatVM(LiveRoom room) {
        this.room = room;
    }

    public List<LPExpressionModel> getExpressions() {
        return expressions;
    }

    /** The whole message list, each time it changes (and at once on subscribing). */
    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return notifyDataChange;
    }

    public Observable<IMessageModel> getObservableOfReceiveMessage() {
        return receiveMessage;
    }

    public void sendMessage(String content) {
        IMessageModel message = new LPMessageModel(content, room.getCurrentUser(), null, new Date());
        messages.add(message);
        receiveMessage.onNext(message);
        notifyDataChange.onNext(new ArrayList<>(messages));
    }
}
