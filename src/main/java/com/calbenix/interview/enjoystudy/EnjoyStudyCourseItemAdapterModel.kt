package com.calbenix.interview.enjoystudy

import com.calbenix.model.EnjoyStudyCourseItemModel

/**
 * A section row of the enjoy-study course list, as handed to a section click.
 */
class EnjoyStudyCourseItemAdapterModel(var model: EnjoyStudyCourseItemModel?)
