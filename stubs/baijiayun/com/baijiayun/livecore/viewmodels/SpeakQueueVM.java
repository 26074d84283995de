// Stand-in for the speak-queue view model of BaiJiaYun's LiveRoom (LiveRoom.getSpeakQueueVM()):
// raised hands, invitations to speak and the users whose media is being published. With no server
// the queue is this room's own: a raised hand is reported at once, and this device's publishing
// (LPRecorder) is what the active-user list shows.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPMediaControlModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class SpeakQueueVM {
    private final LiveRoom room;
    private final Map<String, IMediaModel> applies = new LinkedHashMap<>();
    private final List<IMediaModel> activeMedia = new ArrayList<>();

    private final BehaviorSubject<List<IMediaModel>> activeUsers = BehaviorSubject.create();
    private final PublishSubject<IMediaModel> mediaPublish = PublishSubject.create();
    private final PublishSubject<IMediaModel> mixModeMediaPublish = PublishSubject.create();
    private final PublishSubject<IMediaModel> speakApply = PublishSubject.create();
    private final PublishSubject<IMediaModel> speakApplyDeny = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> speakResponse = PublishSubject.create();
    private final PublishSubject<LPSpeakInviteModel> speakInvite = PublishSubject.create();
    private final PublishSubject<LPSpeakInviteConfirmModel> speakInviteRes = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> mediaControl = PublishSubject.create();

    public SpeakQueueVM(LiveRoom room) {
        this.room = room;
    }

    /** Raises this device's user's hand: the request joins the queue and is reported. */
    public void requestSpeakApply() {
        IUserModel self = room.getCurrentUser();
        IMediaModel media = new LPMediaModel(self.getUserId(), self, false, false);
        applies.put(self.getUserId(), media);
        speakApply.onNext(media);
    }

    public void sendSpeakInviteReq(String userId, boolean invite) {
        speakInvite.onNext(new LPSpeakInviteModel(invite ? 1 : 0, userId));
    }

    public boolean hasApply() {
        return !applies.isEmpty();
    }

    /** A user put on stage no longer waits in the queue: the request counts as agreed. */
    public void onActiveUserAdded(IUserModel user) {
        if (applies.remove(user.getUserId()) != null) {
            speakResponse.onNext(new LPMediaControlModel(user, true));
        }
    }

    /** Called by LPRecorder when this device starts or stops publishing its media. */
    public void onLocalPublishChanged(IMediaModel media, boolean publishing) {
        if (room.isQuit()) return; // a room that has been quit delivers nothing more
        for (int i = 0; i < activeMedia.size(); i++) {
            if (activeMedia.get(i).getMediaId().equals(media.getMediaId())) {
                activeMedia.remove(i);
                break;
            }
        }
        if (publishing) activeMedia.add(media);
        activeUsers.onNext(new ArrayList<>(activeMedia));
    }

    /** Users publishing media, each time that set changes (and the latest on subscribing). */
    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return activeUsers;
    }

    /** Other users' media changes; no other device publishes here. */
    public Observable<IMediaModel> getObservableOfMediaPublish() {
        return mediaPublish;
    }

    public Observable<IMediaModel> getObservableOfMixModeMediaPublish() {
        return mixModeMediaPublish;
    }

    public Observable<IMediaModel> getObservableOfSpeakApply() {
        return speakApply;
    }

    public Observable<IMediaModel> getObservableOfSpeakApplyDeny() {
        return speakApplyDeny;
    }

    public Observable<IMediaControlModel> getObservableOfSpeakResponse() {
        return speakResponse;
    }

    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return speakInvite;
    }

    public Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes() {
        return speakInviteRes;
    }

    public Observable<IMediaControlModel> getObservableOfMediaControl() {
        return mediaControl;
    }
}
