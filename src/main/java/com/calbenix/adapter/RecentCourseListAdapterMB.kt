/*
 * Binds each recent-course row. The first data row shows a top band and gets an x80 top margin.
 * The title is prefixed with two spaces for plan-service or upgType 6 courses, and the price is
 * split into integer and fractional text views. Teachers from teacherList and newTeacherList are
 * merged into item.teacherList, sorted, de-duplicated by id or shortened name, and at most three
 * are shown as avatars; with none, a single logo avatar is shown. convert also rewrites the bean
 * itself (teacherList, picPath, name), so later binds of the same item see the changed values.
 */
package com.calbenix.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemRecentCourseMbBinding
import com.calbenix.model.CourseListBean
import com.calbenix.model.TeacherDetailsBean

class RecentCourseListAdapterMB : BaseQuickAdapter<CourseListBean.CourseMergeListBean,RecentCourseListAdapterMB.ViewHolder>(R.layout.item_recent_course_mb,null) {

    inner class ViewHolder(view: View): BaseViewHolder(view) {
        /**
         * Bound lazily on first access, so the view lookup happens once per holder and is reused
         * on every later convert of that holder.
         */
        val binding: ItemRecentCourseMbBinding by lazy {

           ItemRecentCourseMbBinding.bind(view)
        }
    }

    override fun convert(holder: ViewHolder, item: CourseListBean.CourseMergeListBean) {

        // Subtracting headerLayoutCount gives the index within the data, so headers do not shift
        // which row counts as first; with one header, the first course has layoutPosition 1 and
        // position 0.
        val position = holder.layoutPosition - headerLayoutCount
        val layoutParams = holder.binding.contentView.layoutParams
        // The cast needs contentView to sit in a RelativeLayout. The else branch must reset the
        // margin to 0 because a recycled holder keeps the params from its previous row.
        val rlParams = layoutParams as RelativeLayout.LayoutParams
        if (position==0){
            holder.binding.fistItemBg.visibility = View.VISIBLE
            rlParams.topMargin = context.resources.getDimension(R.dimen.x80).toInt()
        }else{
            holder.binding.fistItemBg.visibility = View.GONE
            rlParams.topMargin  = 0
        }
        holder.binding.contentView.layoutParams = rlParams
        // Plan-service is checked first, so a course with ifPlanService > 0 and upgType 6 takes
        // this branch; both branches add the same two-space prefix.
        if(item.ifPlanService>0){
              val preTxt  = "  "
              var videoText = SpannableStringBuilder(preTxt+item.name)
              holder.binding.tvName.text = videoText
        }else if (item.upgType==6){
            val preTxt  = "  "
            var videoText = SpannableStringBuilder(preTxt+item.name)
            holder.binding.tvName.text = videoText
        }else{
            holder.binding.tvName.text = item.name
        }
        val strList = ArrayList<String>()
        if (item.tagsone != null && !item.tagsone.isBlank()) {
            strList.add(item.tagsone)
        }
        if (item.tagstwo != null && !item.tagstwo.isBlank()) {
            strList.add(item.tagstwo)
        }
        if (item.tagsthree != null && !item.tagsthree.isBlank()) {
            strList.add(item.tagsthree)
        }
        // The Glide loads at the end of convert target the same recentCourseCoverImg view.
        ImgLoadUtil.loadImage(context,"https://static.courses.example/upload/images/2021/02/04/1612429461775.png",holder.binding.recentCourseCoverImg,R.mipmap.user_head)
        holder.binding.signUpCount.text = item.pageBuycount.toString() + "人报名"

        // Only the exact string "0.00" counts as free; "0" or "0.0" go to the priced branch.
        // "12.50" splits into "12" and ".50". "12" stays "12" with ".00" appended. A string with
        // two dots keeps the whole text and gets ".00".
        if (TextUtils.equals(item.currentprice, "0.00")) {
            holder.binding.tvPrice.setTextColor(context.resources.getColor(R.color.BlueP_jiaing))
            holder.binding.tvPrice.text = "免费"
            holder.binding.tvPriceUnit.visibility = View.GONE
        }else {
            holder.binding.tvPrice.setTextColor(context.resources.getColor(R.color.OrangePlus))
            if (item.currentprice.contains(".")) {
                val split = item.currentprice.split(".")
                if (split.size == 2) {
                    holder.binding.tvPriceEnd.text = "." + split[1]
                    holder.binding.tvPrice.text = split[0]
                } else {
                    holder.binding.tvPriceEnd.text = ".00"
                    holder.binding.tvPrice.text = item.currentprice
                }
            }else{
                holder.binding.tvPrice.text = item.currentprice
                holder.binding.tvPriceEnd.text = ".00"
            }
            holder.binding.tvPriceUnit.visibility = View.VISIBLE
        }

        // Avatar views are rebuilt on every bind because a recycled holder still holds the
        // previous row's avatars.
        holder.binding.llTeacherContainer.removeAllViews()
        //将新添加的数据先添加到teacherList中
        if (item.teacherList!=null){
            // This changes item.teacherList in place; entries of newTeacherList already in it are
            // not added again. The id/name check below keeps repeats from showing.
            item.teacherList.addAll(item.newTeacherList?.filter { n -> item.teacherList.none { it === n } } ?: ArrayList())
        }else{
            // The bean takes the newTeacherList reference itself; if that is null too, the
            // logo-only branch below runs.
            item.teacherList = item.newTeacherList
        }
        if (item.teacherList!=null && item.teacherList.isNotEmpty()){
            val teacherList = ArrayList<TeacherDetailsBean.TeacherBean>()
            // Null entries are dropped before sorting because the sort key reads it.name.
            item.teacherList.removeAll(setOf(null))
            // 默认名师排在最后，其余按头像路径长度从长到短排序
            item.teacherList.sortBy {
                // Worked keys: a 60-character path gives -60, which sorts before a 20-character
                // path at -20. A missing path gives 0, which still comes before the fallback name
                // at Int.MAX_VALUE. sortBy is stable, so equal keys keep their merged order.
                if (TextUtils.equals("松弛名师", it.name)) Int.MAX_VALUE else -(it.picPath?.length ?: 0)
            }
            // Each unmatched teacher is normalized in place, then kept only while fewer than three
            // are held. Teachers past the third are still rewritten on the bean but not shown.
            for(teacher in item.teacherList){
                var contains: TeacherDetailsBean.TeacherBean? = null
                for(element in teacherList){
                    // A teacher matching an earlier one by id or by name (cut as the kept names
                    // are) is skipped, so the first one in sorted order wins.
                    if (element.id==teacher.id || element.name == (if (teacher.name.isNullOrBlank()) "松弛名师" else teacher.name.take(4))){
                        contains = element
                        break
                    }
                }
                if (contains==null){
                    // A path containing "http" is only trimmed, while other paths get the static
                    // host prefixed. A null or blank path becomes empty so the avatar below falls
                    // back to the logo.
                    if(teacher.picPath?.isNotBlank() == true){

                        if(teacher.picPath.contains("http")){
                            teacher.picPath = teacher.picPath.trimStart().trimEnd()
                        }else{
                            teacher.picPath = "https://static.courses.example" + teacher.picPath.trimStart().trimEnd()
                        }
                    }else{
                        teacher.picPath = ""
                    }
                    // Names are cut to four characters and blank ones replaced with the fallback
                    // name, matching the form the duplicate check above compares against.
                    teacher.name =  if (teacher.name.isNullOrBlank()) "松弛名师" else if (teacher.name.length>4) teacher.name.substring(0,4) else teacher.name
                    if (teacherList.size<3){
                        teacherList.add(teacher)
                    }
                }
            }
            Log.d("1111",""+holder.layoutPosition)
                    // Each view is inflated with attachToRoot false, so it must be added to
                    // llTeacherContainer explicitly.
                    for(teacher in teacherList){
                        val teacherView = LayoutInflater.from(context)
                            .inflate(R.layout.item_course_teacher_noname,holder.binding.llTeacherContainer,false)
                        if (teacher.picPath.isNullOrBlank()) Glide.with(context)
                            .load(R.mipmap.logo).dontAnimate()
                            .into(teacherView.findViewById<ImageView>(R.id.civ_teacher_head)) else Glide.with(context)
                            .load(teacher.picPath)
                            .dontAnimate()
                            .placeholder(R.mipmap.user_head)
                            .into(teacherView.findViewById<ImageView>(R.id.civ_teacher_head))
                        holder.binding.llTeacherContainer.addView(teacherView)
                    }
        }else{
            // With no teachers at all, one avatar showing the logo is added so the container is
            // never empty.
            val teacherView = LayoutInflater.from(context)
                .inflate(R.layout.item_course_teacher_noname,holder.binding.llTeacherContainer,false)

                Glide.with(context)
                    .load(R.mipmap.logo)
                    .dontAnimate()
                    .into(teacherView.findViewById<ImageView>(R.id.civ_teacher_head))
                holder.binding.llTeacherContainer.addView(teacherView)

        }
        // A logo starting with "http" is used as is; otherwise it is trimmed and appended to the
        // static host.
        if (item.logo!=null && item.logo.isNotEmpty()) {
            Glide.with(context)
                .load(if(item.logo!=null && item.logo.startsWith("http")) item.logo else ("https://static.courses.example"+item.logo.trimStart().trimEnd()))
                .dontAnimate()
                .placeholder(R.mipmap.index_wangkelist_bg01)
                .into(holder.binding.recentCourseCoverImg)
        }
        else{
            // Here logo is null or empty, so every branch loads just the host prefix. The branch
            // only picks the placeholder, in the same order as the title check: bg02 for
            // plan-service, bg03 for upgType 6, bg01 otherwise.
            if (item.ifPlanService>0) {
                Glide.with(context)
                    .load("https://static.courses.example" + (item.logo ?: "").trimStart().trimEnd()).dontAnimate()
                    .placeholder(R.mipmap.index_wangkelist_bg02)
                    .into(holder.binding.recentCourseCoverImg)
            }else if(item.upgType==6) {
                Glide.with(context)
                    .load("https://static.courses.example" + (item.logo ?: "").trimStart().trimEnd()).dontAnimate()
                    .placeholder(R.mipmap.index_wangkelist_bg03)
                    .into(holder.binding.recentCourseCoverImg)
            }
            else{
                Glide.with(context)
                    .load("https://static.courses.example" + (item.logo ?: "").trimStart().trimEnd()).dontAnimate()
                    .placeholder(R.mipmap.index_wangkelist_bg01)
                    .into(holder.binding.recentCourseCoverImg)
        }
      }

    }
}
