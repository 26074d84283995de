package com.websocket.subscribe

/**
 * 标注接收 WebSocket 消息的方法：方法有一个参数（收到的文本），在主线程被调用。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WsSubscribe(val model: WsModel)
