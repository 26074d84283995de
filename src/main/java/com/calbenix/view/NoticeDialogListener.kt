/*
 * Callback interface with one no-argument method for each notice dialog choice.
 */
package com.calbenix.view

interface NoticeDialogListener {
    /**
     * 不同意
     */
    fun disagree()

    /**
     * 再想想
     */
    fun thinkAgain()
}
