// Stand-in for the app's backend servers: the routes of every endpoint the app calls (notes/jobs.md §4), by area.
package stub.server;

final class Api {
    private Api() {
    }

    static void register(Router s, Store store) {
        UploadApi.register(s, store);
        AccountApi.register(s, store);
        CourseApi.register(s, store);
        OrderApi.register(s, store);
        PlayerApi.register(s, store);
        ExamApi.register(s, store);
        RoomApi.register(s, store);
        ContentApi.register(s, store);
    }
}
