// Stand-in for the online-user view model of BaiJiaYun's LiveRoom (LiveRoom.getOnlineUserVM()): who
// is in the room and who is on stage. The room starts with this device's user; users put on stage
// join it, users kicked out leave it. Each change is reported through the observables.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPUserInModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class OnlineUserVM {
    private final LiveRoom room;
    private final List<IUserModel> onlineUsers = new ArrayList<>();
    private final List<IUserModel> activeUsers = new ArrayList<>();

    private final BehaviorSubject<List<IUserModel>> onlineUser;
    private final BehaviorSubject<Integer> onlineUserCount;
    private final PublishSubject<IUserInModel> userIn = PublishSubject.create();
    private final PublishSubject<String> userOut = PublishSubject.create();
    /**
     * Nothing in this stub ever emits on userUpdate, blockedUser or blockedUserList, so their
     * subscribers get no items, whereas the SDK's room reports such events from its server.
     */
    private final PublishSubject<LPUserModel> userUpdate = PublishSubject.create();
    private final PublishSubject<Boolean> kickOut = PublishSubject.create();
    private final PublishSubject<LPResRoomBlockedUserModel> blockedUser = PublishSubject.create();
    private final PublishSubject<List<IUserModel>> blockedUserList = PublishSubject.create();
    private final PublishSubject<LPResRoomUserInModel> activeUserAdd = PublishSubject.create();
    private final PublishSubject<LPResRoomUserInModel> activeUserRemove = PublishSubject.create();

    public OnlineUserVM(LiveRoom room) {
        this.room = room;
        onlineUsers.add(room.getCurrentUser());
        onlineUser = BehaviorSubject.createDefault(copy(onlineUsers));
        onlineUserCount = BehaviorSubject.createDefault(onlineUsers.size());
    }

    /**
     * This stub fetches no further page; it only emits the current list and count again, while the
     * SDK's loadMoreUser asks the server for more online users.
     */
    public void loadMoreUser() {
        reportOnline();
    }

    public List<IUserModel> getOnlineUserList() {
        return copy(onlineUsers);
    }

    /** Users in the room who are not on stage. */
    public List<IUserModel> getUnActiveUserList() {
        List<IUserModel> list = new ArrayList<>();
        for (IUserModel user : onlineUsers) {
            if (indexOf(activeUsers, user.getUserId()) < 0) list.add(user);
        }
        return list;
    }

    public void requestAddActiveUser(IUserModel user) {
        if (user == null) return;
        if (indexOf(onlineUsers, user.getUserId()) < 0) {
            onlineUsers.add(user);
            userIn.onNext(new LPUserInModel(user));
            reportOnline();
        }
        if (indexOf(activeUsers, user.getUserId()) >= 0) return;
        activeUsers.add(user);
        room.getSpeakQueueVM().onActiveUserAdded(user);
        activeUserAdd.onNext(new LPResRoomUserInModel(user));
    }

    public void requestRemoveActiveUser(IUserModel user) {
        if (user == null) return;
        int i = indexOf(activeUsers, user.getUserId());
        if (i < 0) return;
        IUserModel removed = activeUsers.remove(i);
        activeUserRemove.onNext(new LPResRoomUserInModel(removed));
    }

    /**
     * Unlike the SDK, which sends the kick to the room server, this stub removes the user locally
     * at once and ignores forever.
     */
    public void requestKickOutUser(String userId, boolean forever) {
        int i = indexOf(onlineUsers, userId);
        if (i < 0) return;
        requestRemoveActiveUser(onlineUsers.get(i));
        onlineUsers.remove(i);
        userOut.onNext(userId);
        reportOnline();
        if (Objects.equals(userId, room.getCurrentUser().getUserId())) kickOut.onNext(true);
    }

    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        return blockedUser;
    }

    public Observable<List<IUserModel>> getObservableOfBlockedUserList() {
        return blockedUserList;
    }

    /** Reported when this device's user is kicked out of the room. */
    public Observable<Boolean> getObservableOfKickOut() {
        return kickOut;
    }

    public Observable<Integer> getObservableOfOnLineUserCount() {
        return onlineUserCount;
    }

    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return onlineUser;
    }

    public Observable<IUserInModel> getObservableOfUserIn() {
        return userIn;
    }

    public Observable<String> getObservableOfUserOut() {
        return userOut;
    }

    public Observable<LPUserModel> getObservableOfUserUpdate() {
        return userUpdate;
    }

    public PublishSubject<LPResRoomUserInModel> getPublishSubjectOfActiveUserAdd() {
        return activeUserAdd;
    }

    public PublishSubject<LPResRoomUserInModel> getPublishSubjectOfActiveUserRemove() {
        return activeUserRemove;
    }

    private void reportOnline() {
        onlineUser.onNext(copy(onlineUsers));
        onlineUserCount.onNext(onlineUsers.size());
    }

    private static List<IUserModel> copy(List<IUserModel> list) {
        return new ArrayList<>(list);
    }

    private static int indexOf(List<IUserModel> list, String userId) {
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i).getUserId(), userId)) return i;
        }
        return -1;
    }
}
