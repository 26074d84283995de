package com.calbenix.utils;

import com.calbenix.model.TestPageJumpBean;

/**
 * Implemented by the host of the test pages: jumps the pager to the page and question in
 * pageJump. type names the place the jump came from.
 */
public interface AnswerJumpInter {

    void onJumpAnswerPage(TestPageJumpBean pageJump, String type);
}
