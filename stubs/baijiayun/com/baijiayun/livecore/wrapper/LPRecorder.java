// Stand-in for BaiJiaYun's com.baijiayun.livecore.wrapper.LPRecorder: this device's microphone,
// camera and publishing in a live room. There is no media: it keeps the states, reports microphone
// and camera changes, and tells the speak queue when publishing starts or stops.
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class LPRecorder {
    private final LiveRoom room;
    private boolean publishing;
    private boolean audioAttached;
    private boolean videoAttached;
    private LPCameraView preview;
    private final BehaviorSubject<Boolean> micOn = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> cameraOn = BehaviorSubject.createDefault(false);

    /** This device's stream as others see it; audio and video follow the attach state. */
    private final IMediaModel localMedia = new IMediaModel() {
        @Override
        public String getMediaId() {
            return room.getCurrentUser().getUserId();
        }

        @Override
        public IUserModel getUser() {
            return room.getCurrentUser();
        }

        @Override
        public boolean isVideoOn() {
            return videoAttached;
        }

        @Override
        public boolean isAudioOn() {
            return audioAttached;
        }
    };

    public LPRecorder(LiveRoom room) {
        this.room = room;
    }

    public void publish() {
        if (publishing) return;
        publishing = true;
        room.getSpeakQueueVM().onLocalPublishChanged(localMedia, true);
    }

    public void stopPublishing() {
        if (!publishing) return;
        publishing = false;
        room.getSpeakQueueVM().onLocalPublishChanged(localMedia, false);
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void attachAudio() {
        if (audioAttached) return;
        audioAttached = true;
        micOn.onNext(true);
    }

    public void detachAudio() {
        if (!audioAttached) return;
        audioAttached = false;
        micOn.onNext(false);
    }

    public boolean isAudioAttached() {
        return audioAttached;
    }

    public void attachVideo() {
        if (videoAttached) return;
        videoAttached = true;
        cameraOn.onNext(true);
    }

    public void detachVideo() {
        if (!videoAttached) return;
        videoAttached = false;
        cameraOn.onNext(false);
    }

    public boolean isVideoAttached() {
        return videoAttached;
    }

    /** The view the camera preview would be drawn in. */
    public void setPreview(LPCameraView view) {
        preview = view;
    }

    public Observable<Boolean> getObservableOfCameraOn() {
        return cameraOn;
    }

    public Observable<Boolean> getObservableOfMicOn() {
        return micOn;
    }
}
