// Stand-in for BaiJiaYun's com.baijiayun.livecore.context.LiveRoom: one live room as seen by this
// device. With no live server, the room holds its users, speakers, chat and broadcasts itself and
// reports every change through RxJava 2 subjects.
package com.baijiayun.livecore.context;

import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.listener.LPRoomStatusListener;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPRoomInfo;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class LiveRoom {
    private final LPUserModel currentUser;
    private final LPRoomStatusListener listener;
    private final LPRoomInfo roomInfo = new LPRoomInfo("");
    private final ChatVM chatVM;
    private final OnlineUserVM onlineUserVM;
    private final SpeakQueueVM speakQueueVM;
    private final LPRecorder recorder;
    private final LPPlayer player = new LPPlayer();

    private final PublishSubject<LPKVModel> broadcast = PublishSubject.create();
    private final PublishSubject<Integer> classStart = PublishSubject.create();
    private final PublishSubject<Integer> classEnd = PublishSubject.create();
    private final PublishSubject<ILoginConflictModel> loginConflict = PublishSubject.create();

    private boolean classStarted;
    private boolean quit;

    public LiveRoom(LPUserModel currentUser, LPRoomStatusListener listener, boolean classStarted) {
        this.currentUser = currentUser;
        this.listener = listener;
        this.classStarted = classStarted;
        this.chatVM = new ChatVM(this);
        this.onlineUserVM = new OnlineUserVM(this);
        this.speakQueueVM = new SpeakQueueVM(this);
        this.recorder = new LPRecorder(this);
    }

    public IUserModel getCurrentUser() {
        return currentUser;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public OnlineUserVM getOnlineUserVM() {
        return onlineUserVM;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public LPPlayer getPlayer() {
        return player;
    }

    public LPRecorder getRecorder() {
        return recorder;
    }

    public LPRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public boolean isClassStarted() {
        return classStarted;
    }

    /** Whether a raised hand is waiting in the speak queue. */
    public boolean hasStudentRaise() {
        return speakQueueVM.hasApply();
    }

    public void requestClassStart() {
        if (classStarted) return;
        classStarted = true;
        classStart.onNext(1);
    }

    /**
     * Sends a key/value broadcast to everyone in the room, this device included. The app's own code
     * does not call it; the practice-room paper events arrive this way.
     */
    public void requestBroadcast(String key, Object value) {
        if (quit) return; // a room that has been quit delivers nothing more
        broadcast.onNext(new LPKVModel(key, value));
    }

    public void quitRoom() {
        if (quit) return;
        quit = true;
        if (listener != null) listener.onQuitRoom();
    }

    public boolean isQuit() {
        return quit;
    }

    public Observable<LPKVModel> getObservableOfBroadcast() {
        return broadcast;
    }

    public Observable<Integer> getObservableOfClassStart() {
        return classStart;
    }

    public Observable<Integer> getObservableOfClassEnd() {
        return classEnd;
    }

    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        return loginConflict;
    }
}
