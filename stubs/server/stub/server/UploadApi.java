// Stand-in for the app's upload and recognition hosts (Address.UP_IMAGE_NET, UP_FILE_NET,
// UPLOAD_USER_ID_CARD_PIC, GET_TEXT_RECOGNITION) and the CC download-info service (CCPlayerConfigUtil).
package stub.server;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;

final class UploadApi {
    private UploadApi() {
    }

    static void register(Router s, Store st) {
        // UP_IMAGE_NET and UP_FILE_NET: multipart fileupload (+ base, param) -> the stored path as plain text.
        Router.Handler upload = r -> {
            Req.Part p = r.files.get("fileupload");
            if (p == null && !r.files.isEmpty()) p = r.files.values().iterator().next();
            if (p == null) return new Router.Reply(400, "text/plain", "no file".getBytes(StandardCharsets.UTF_8));
            return Downloads.store(st, p, r.s("base"), r.s("param"));
        };
        s.on("IMG", "goswf", upload);
        // UP_FILE_NET (answer recordings): the same upload, answered as {"url", "msg": "success"} (CrazyTestPreviewInfoActivity
        // reads url; CrazyAnswerActivity's upload listener checks msg too).
        s.on("IMG", "file_v2/file/file", r -> {
            Object stored = upload.handle(r);
            return stored instanceof String ? J.o("url", stored, "msg", "success") : stored;
        });
        // UPLOAD_USER_ID_CARD_PIC: multipart file (+ card) -> NewUploadImageBean {"url"}.
        s.on("IMG", "file/newUpload", r -> {
            Req.Part p = r.files.get("file");
            if (p == null) return J.o("url", null);
            return J.o("url", Downloads.store(st, p, "card", r.s("card", "card")));
        });
        // GET_TEXT_RECOGNITION: multipart file -> TextRecognitionBean; no recogniser here, so the block lists
        // one line naming the received image (desc "success" only when an image arrived).
        s.on("OCR", "api/getResultByFileUseXFun/singlePic", r -> {
            Req.Part p = r.files.get("file");
            if (p == null || p.bytes.length == 0) return J.o("code", "1", "desc", "no file", "data", null);
            JsonArray words = new JsonArray();
            words.add(J.o("content", p.fileName));
            JsonArray lines = new JsonArray();
            lines.add(J.o("confidence", 1, "word", words));
            JsonArray blocks = new JsonArray();
            blocks.add(J.o("type", "text", "line", lines));
            return J.o("code", "0", "desc", "success", "sid", "s" + st.newId(), "data", J.o("block", blocks));
        });
        // CC download info (CourseDownloadChapterAdapter): CCDownloadBean with the offline file address.
        s.on("CC", "record/offline", r -> J.o("record",
                J.o("offlinePackageUrl", "https://static.learnhub.example/offline/record-" + r.s("recordid", "0") + ".ccr")));
        s.on("CC", "video/offline", r -> {
            JsonArray copy = new JsonArray();
            copy.add(J.o("playurl", "https://static.learnhub.example/offline/video-" + r.s("videoid", "0") + ".mp4"));
            return J.o("video", J.o("copy", copy));
        });
    }
}
