package com.calbenix.interview.course

import com.calbenix.view.loading.ChapterDialog

/**
 * The AI chapter dialog's button listener of the course details page; it keeps the dialog's
 * default (nothing happens on "study").
 */
class ChapterBtnClickListener : ChapterDialog.OnBtnClickListener
