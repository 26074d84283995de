package com.calbenix.interview.enjoystudy

import com.calbenix.model.EnjoyStudyCourseItemModel

/**
 * A chapter row of the enjoy-study course list, as handed to a chapter click.
 */
class EnjoyStudyCourseChapterAdapterModel(var model: EnjoyStudyCourseItemModel.EnjoyStudyCourseItemParentModel?)
