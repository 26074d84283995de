package com.calbenix.eventbus

/**
 * Posted when the training room is shrunk to its floating window.
 */
class MinimizeWindowEvent
