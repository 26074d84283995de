package com.websocket.subscribe

/**
 * 消息类别：WsManager 把收到的消息交给标注了该类别的方法。
 */
enum class WsModel {
    CHAT
}
