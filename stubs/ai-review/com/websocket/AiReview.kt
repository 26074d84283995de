// Stand-in for the AI review service the app talks to over its chat WebSocket
// (wss://chat.example/... in CrazyAnswerActivity, wss://llm.service.example/... in CrazyTestPreviewInfoActivity).
// The service can't be had here: every message sent is answered, in process, that no review is available,
// followed by the "[end]" frame that closes a reply in the app's onChatMessage handlers.
package com.websocket

object AiReview {
    const val NO_REVIEW = "暂无AI点评"
    const val END = "[end]"

    /** Serves in place of the socket while the app's requests go to the stand-in server (-Dstub.server). */
    fun active(): Boolean = System.getProperty("stub.server") != null

    /** The frames that answer one sent message. */
    fun answer(text: String): List<String> = listOf(NO_REVIEW, END)
}
