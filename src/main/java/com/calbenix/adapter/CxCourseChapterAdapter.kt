/*
 * Shows a course's chapters as an expandable two-level list, with each chapter as a parent row
 * followed by its sections as child rows while the chapter is open. The parent list in allData is
 * flattened on the fly. getItemCount, isPositionParent and getParentIndex each walk allData and
 * count one slot per chapter plus one per section of every open chapter with a non-null section
 * list. onBindViewHolder turns an adapter position back into a chapter index and a section index.
 * Tapping a chapter flips its isOpen flag and redraws the whole list, and tapping a section
 * reports to one registered OnCxCourseItemClickListener.
 */
package com.calbenix.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.EnjoyStudyCourseItemModel
import com.calbenix.view.CircleProgressBar

/**
 * Uses two row kinds, TYPE_PARENT for chapters and TYPE_CHILD for sections, both backed by the
 * inherited allData list of chapter models.
 */
class CxCourseChapterAdapter(
    context: Context
) :
    BaseRecyclerViewAdapter<EnjoyStudyCourseItemModel.EnjoyStudyCourseItemParentModel, RecyclerView.ViewHolder>(
        context
    ) {
    private val mContext: Context = context
    /**
     * Holds the single listener set through addOnCxCourseItemClickListener, and stays null until
     * then, so section taps do nothing before it is set.
     */
    private var mOnItemClickListener: OnCxCourseItemClickListener? = null

    companion object {
        private const val TYPE_PARENT = 0
        private const val TYPE_CHILD = 1
    }

    /**
     * Any view type other than TYPE_PARENT gets the section layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PARENT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cx_course_parent, parent, false)
            ParentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cx_course_child, parent, false)
            ChildViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val parentIndex = getParentIndex(position)

        if (viewType == TYPE_PARENT) {
            (holder as ParentViewHolder).bind(allData[parentIndex], parentIndex) { index ->
                toggleParentExpand(index)
            }
        } else {
            // The child index is the position minus the parents up to and including this one,
            // minus the sections of earlier open chapters. For example, chapter A is open with 3
            // sections and chapter B is open with 2, so position 5 has parentIndex 1, tempData
            // 5-1-1=3, 3 earlier sections and childIndex 0.
            val tempData = position - parentIndex - 1
            val listPre = allData.subList(0, parentIndex)
            var allPreChildrenCount = 0
            for (model in listPre) {
                if (model.isOpen && model.intelligentEduFlowSectionVos != null) {
                    allPreChildrenCount += model.intelligentEduFlowSectionVos.size
                }
            }
            val childIndex = tempData - allPreChildrenCount
            // Passed on so the section row can tell whether it is the last of its chapter.
            val allChildrenCount = allData[parentIndex].intelligentEduFlowSectionVos.size
            (holder as ChildViewHolder).bind(
                allData[parentIndex].intelligentEduFlowSectionVos[childIndex],
                childIndex,
                allChildrenCount
            )

            // Reads the section again from allData when tapped. Unlocked sections (isClock false)
            // go to onChapterClick and locked ones go to onPayOnClick.
            holder.itemView.setOnClickListener {
                // 开启章节
                if (!allData[parentIndex].intelligentEduFlowSectionVos[childIndex].isClock) {
                    mOnItemClickListener?.onChapterClick(allData[parentIndex].intelligentEduFlowSectionVos[childIndex])
                } else {
                    mOnItemClickListener?.onPayOnClick()
                }

            }
        }
    }

    /**
     * Counts one row per chapter plus the sections of every open chapter, so a chapter with a null
     * list counts as one row even when open.
     */
    override fun getItemCount(): Int {
        var itemCount = allData.size
        for (i in allData.indices) {
            if (allData[i].isOpen && allData[i].intelligentEduFlowSectionVos != null) {
                itemCount += allData[i].intelligentEduFlowSectionVos.size
            }
        }
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionParent(position)) TYPE_PARENT else TYPE_CHILD
    }

    // 判断是否是父类
    private fun isPositionParent(position: Int): Boolean {
        // Walks the chapters and checks only the slot where each chapter starts; a position inside
        // or beyond the expanded sections is not a parent.
        var currentPosition = 0
        for (i in allData.indices) {
            if (position == currentPosition) return true
            currentPosition++  // 父类位置
            if (allData[i].isOpen && allData[i].intelligentEduFlowSectionVos != null) {
                currentPosition += allData[i].intelligentEduFlowSectionVos.size
            }
        }
        return false
    }

    /**
     * Maps an adapter position to the chapter that owns it, whether that is the chapter row itself
     * or one of its expanded sections. With the earlier example, positions 0-3 give 0 and 4-6 give
     * 1; anything past the last row gives -1.
     */
    fun getParentIndex(position: Int): Int {
        var currentPosition = 0
        for (i in allData.indices) {
            if (position == currentPosition) return i
            currentPosition++  // 父类位置
            if (allData[i].isOpen && allData[i].intelligentEduFlowSectionVos != null) {
                // Here currentPosition already points at this chapter's first section, so this
                // range check covers its expanded sections.
                if (position < currentPosition + allData[i].intelligentEduFlowSectionVos.size) {
                    return i
                }
                currentPosition += allData[i].intelligentEduFlowSectionVos.size
            }
        }
        return -1
    }

    /**
     * Expects an adapter position, not a chapter index, and converts it with getParentIndex before
     * flipping isOpen. notifyDataSetChanged is needed because every later position shifts when
     * sections appear or disappear.
     */
    fun toggleParentExpand(position: Int) {
        val parentIndex = getParentIndex(position)
        allData[parentIndex].isOpen = !allData[parentIndex].isOpen
        notifyDataSetChanged()
    }

    // Parent ViewHolder
    class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.parent_title)
        private val expandIcon: ImageView = itemView.findViewById(R.id.expand_icon)
        private val countTextView: TextView = itemView.findViewById(R.id.parent_count)

        private val didvdeView: ImageView = itemView.findViewById(R.id.divide_view)

        /**
         * The position argument is the chapter index, so only the first chapter hides its top
         * divider. The count label shows the number of sections, or 0 when the list is null,
         * whether or not the chapter is open.
         */
        fun bind(
            parentItem: EnjoyStudyCourseItemModel.EnjoyStudyCourseItemParentModel,
            position: Int,
            onParentClick: (Int) -> Unit
        ) {
            titleTextView.text = parentItem.chapterName
            if (parentItem.intelligentEduFlowSectionVos == null) {
                countTextView.text = "0个"
            } else {
                countTextView.text = "${parentItem.intelligentEduFlowSectionVos.size}个"
            }


            if (position == 0) {
                didvdeView.visibility = View.INVISIBLE
            } else {
                didvdeView.visibility = View.VISIBLE
            }


            // 根据展开状态设置图标
            if (parentItem.isOpen) {
                expandIcon.setImageResource(R.mipmap.arrow_u)
            } else {
                expandIcon.setImageResource(R.mipmap.arrow_d)
            }

            // Reads adapterPosition at tap time rather than the bound index, because
            // toggleParentExpand works on adapter positions.
            itemView.setOnClickListener {
                val parentPos = adapterPosition
                onParentClick(parentPos)
            }
        }
    }

    // Child ViewHolder
    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.child_title)

        val mIvTopLine: View = itemView.findViewById(R.id.iv_logistics_top_line_plan)

        val mIvBottomLine: View = itemView.findViewById(R.id.iv_logistics_bottom_line_cx)
        private val timeLen: TextView = itemView.findViewById(R.id.chapter_time_txt)

        private val studyProgress: CircleProgressBar = itemView.findViewById(R.id.cx_study_progress)
        private val studyProgressFinish: ImageView =
            itemView.findViewById(R.id.cx_study_progress_finish)

        private val studyProgressClock: ImageView =
            itemView.findViewById(R.id.cx_study_progress_clock)


        private val starsView: LinearLayout =
            itemView.findViewById(R.id.srb_cx_rating)

        /**
         * The position is the section's index within its chapter and allCount is that chapter's
         * section total. The top connector line is hidden on the first section and the bottom one
         * on the last.
         */
        fun bind(
            childItem: EnjoyStudyCourseItemModel,
            position: Int, allCount: Int
        ) {

            var childendtext = ""

            titleTextView.text = childItem.sectionName


            if (position == 0) {
                mIvTopLine.visibility = View.INVISIBLE
            } else {
                mIvTopLine.visibility = View.VISIBLE
            }

            if (position == allCount - 1) {
                mIvBottomLine.visibility = View.INVISIBLE
            } else {
                mIvBottomLine.visibility = View.VISIBLE
            }

            // Clears the stars left over from a recycled row, then adds one filled star per point
            // of sectionImportant; a value below 1 shows no stars.
            starsView.removeAllViews()

            // 设置星级
            for (i in 1..childItem.sectionImportant) {
                val imageView = ImageView(itemView.context)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.setImageResource(R.mipmap.star_fill)
                val linearParams =
                    LinearLayout.LayoutParams(
                        itemView.context.resources.getDimension(R.dimen.x15).toInt(),
                        itemView.context.resources.getDimension(R.dimen.x15).toInt()
                    )
                starsView.addView(imageView, linearParams)
            }

            if (childItem.sectionName == "4222") {
                Log.d("111", "1111")
            }

            // A missing, empty or "0" schedule counts as no progress. A locked section then shows
            // the lock icon instead of the progress ring, and an unlocked one shows an empty ring.
            if (childItem.studySchedule == null || childItem.studySchedule?.isEmpty() != false || childItem.studySchedule == "0") {
                studyProgress.setProgress(0)

                if (childItem.isClock) {
                    studyProgress.visibility = View.GONE
                    studyProgressFinish.visibility = View.GONE
                    studyProgressClock.visibility = View.VISIBLE

                    mIvBottomLine.setBackgroundColor(itemView.context.resources.getColor(R.color.progress_color_unfinish))
                } else {
                    studyProgressFinish.visibility = View.GONE
                    studyProgress.visibility = View.VISIBLE

                    mIvBottomLine.setBackgroundColor(itemView.context.resources.getColor(R.color.progress_color_unfinish))

                    studyProgressClock.visibility = View.GONE
                }




                studyProgress.visibility = if (childItem.isClock) View.GONE else View.VISIBLE
                studyProgressFinish.visibility = View.GONE
            } else {
                studyProgress.visibility = View.VISIBLE

                // Keeps only the integer part of a decimal schedule, so "87.5" becomes 87.
                val progress =
                    if (childItem.studySchedule?.contains(".") == true) childItem.studySchedule?.split(
                        "."
                    )?.get(0)?.toInt() else childItem.studySchedule?.toInt()
                studyProgress.setProgress(progress ?: 0)

                if (childItem.isClock) {
                    studyProgress.visibility = View.GONE
                    studyProgressFinish.visibility = View.GONE
                    studyProgressClock.visibility = View.VISIBLE

                    mIvBottomLine.setBackgroundColor(itemView.context.resources.getColor(R.color.progress_color_unfinish))
                } else if ((progress ?: 0) >= 100) {
                    studyProgressFinish.visibility = View.VISIBLE
                    studyProgress.visibility = View.GONE
                    mIvBottomLine.setBackgroundColor(itemView.context.resources.getColor(R.color.progress_color_finish))

                    studyProgressClock.visibility = View.GONE
                } else {
                    studyProgressFinish.visibility = View.GONE
                    studyProgress.visibility = View.VISIBLE

                    mIvBottomLine.setBackgroundColor(itemView.context.resources.getColor(R.color.progress_color_unfinish))

                    studyProgressClock.visibility = View.GONE
                }
            }



            try {
                val seconds = childItem.sectionTime.toLong()//this is seconds
                // Shows sectionTime split into whole minutes and leftover seconds, so 125 becomes
                // "2分5秒". If parsing throws, the exception is printed and the label is left
                // unchanged.
                val hours = seconds / 60
                val minutes = seconds % 60


                childendtext = ("$hours" + "分" + minutes + "秒")
                timeLen.text = childendtext
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Receives taps on section rows, with onChapterClick called for unlocked sections and
     * onPayOnClick for locked ones.
     */
    interface OnCxCourseItemClickListener {
        fun onChapterClick(
            data: EnjoyStudyCourseItemModel
        )

        fun onPayOnClick()
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun addOnCxCourseItemClickListener(
        mlisten: OnCxCourseItemClickListener
    ) {
        mOnItemClickListener = mlisten
    }
}
