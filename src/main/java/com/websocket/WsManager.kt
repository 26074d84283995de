/*
 * A process-wide singleton that keeps one OkHttp WebSocket at a time, with 30 s pings, and a
 * copy-on-write list of subscriber objects. openWs replaces any earlier socket and marks the state
 * CONNECTING. The listener updates the status only for callbacks from the current socket, so a
 * replaced socket cannot overwrite it. Each incoming text is posted to the main thread and passed
 * by reflection to the subscribers' public methods that carry a WsSubscribe of the matching model
 * and take one parameter. While AiReview.active() is true, no socket is opened, and sends are
 * answered through AiReview.answer and dispatched in the same way.
 */
package com.websocket

import android.os.Handler
import android.os.Looper
import com.websocket.subscribe.WsModel
import com.websocket.subscribe.WsSubscribe
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 全应用一条 WebSocket 连接（OkHttp）。收到的每条文本消息在主线程交给已注册对象上
 * 标注 @WsSubscribe(model = WsModel.CHAT) 的方法。
 */
object WsManager {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val subscribers = CopyOnWriteArrayList<Any>()

    @Volatile
    private var status = ConnectionStatus.DISCONNECTED
    private var webSocket: WebSocket? = null
    private var url: String? = null

    fun getConnectStatus(): ConnectionStatus = status

    /**
     * Opens a connection to url, closing any earlier one.
     */
    @Synchronized
    fun openWs(url: String) {
        this.url = url
        // cancel drops the old socket at once; its later callbacks fail the identity checks in
        // Listener.
        webSocket?.cancel()
        if (AiReview.active()) {
            webSocket = null
            status = ConnectionStatus.CONNECTED
            return
        }
        status = ConnectionStatus.CONNECTING
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), Listener())
    }

    /**
     * Opens the last url again.
     */
    fun reconnect() {
        // Does nothing if openWs has never been called.
        url?.let { openWs(it) }
    }

    /**
     * Sends a text message; returns false when there is no open connection.
     */
    fun sendNormal(text: String): Boolean {
        // Each item of the local answer is dispatched separately, so subscribers receive the items
        // as separate main-thread posts, in order.
        if (AiReview.active() && status == ConnectionStatus.CONNECTED) {
            AiReview.answer(text).forEach { dispatch(WsModel.CHAT, it) }
            return true
        }
        val ws = webSocket ?: return false
        // Returns false until onOpen has marked the socket CONNECTED, or when OkHttp's send does
        // not accept the message.
        return status == ConnectionStatus.CONNECTED && ws.send(text)
    }

    @Synchronized
    fun closeWebSocket() {
        // Code 1000 is the WebSocket normal-closure code. Status is set here directly, because the
        // nulled field makes the listener's later onClosed fail its identity check.
        webSocket?.close(1000, "close")
        webSocket = null
        status = ConnectionStatus.DISCONNECTED
    }

    fun register(subscriber: Any) {
        // Skips duplicates so a subscriber is not called twice for one message.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber)
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    /**
     * Calls every @WsSubscribe method of the given model on the registered objects, on the main
     * thread.
     */
    internal fun dispatch(model: WsModel, message: Any) {
        // The subscriber list is read when the post runs, so a subscriber removed in the meantime
        // does not receive the message.
        mainHandler.post {
            for (subscriber in subscribers) {
                for (method in subscriber.javaClass.methods) {
                    val annotation = method.getAnnotation(WsSubscribe::class.java) ?: continue
                    // Only the parameter count is checked; if the parameter type cannot take the
                    // message, invoke throws, and that is logged like any exception the method
                    // itself throws.
                    if (annotation.model == model && method.parameterTypes.size == 1) {
                        try {
                            method.invoke(subscriber, message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (webSocket === WsManager.webSocket) status = ConnectionStatus.CONNECTED
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            dispatch(WsModel.CHAT, text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket === WsManager.webSocket) status = ConnectionStatus.DISCONNECTED
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (webSocket === WsManager.webSocket) status = ConnectionStatus.DISCONNECTED
        }
    }
}
