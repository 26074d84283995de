/*
 * States WsManager sets as a socket is requested, opens, and closes or fails.
 */
package com.websocket

/**
 * WebSocket 连接状态。
 */
enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
