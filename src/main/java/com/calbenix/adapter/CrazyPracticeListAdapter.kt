/*
 * Binds practice room entries to list rows, showing the room title, the owner's avatar, an
 * encryption marker, a busy or free status icon and an occupancy count out of two. Taps on a whole
 * row go through the base adapter's item click listener with the bound position. Each visual state
 * is set on every branch, so a recycled row never keeps the previous room's avatar, icon or
 * visibility.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemCrazyPracticeListBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel

class CrazyPracticeListAdapter(context: Context) :
    BaseRecyclerViewAdapter<CrazyPracticeCxRoomListModel, CrazyPracticeListAdapter.ViewHolder>(
        context
    ) {
    private lateinit var binding: ItemCrazyPracticeListBinding

    interface OnItemClickListener : BaseRecyclerViewAdapter.OnItemClickListener
    inner class ViewHolder(var binding: ItemCrazyPracticeListBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemCrazyPracticeListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: CrazyPracticeCxRoomListModel = getData(position)
        holder.binding.tvCourseName.text = model.title
        // The lambda captures the position at bind time, so the listener receives that index
        // rather than the holder's current one.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(position) }
        // A null or empty avatar falls back to the default head image.
        if (model.userAvatar != null) {
                if (model.userAvatar.length > 0) {
                    // A value starting with http, which also covers https, is used as is. Anything
                    // else is treated as a relative path and appended to a fixed static host.
                    val shareImage =
                        if (model.userAvatar.startsWith("http")) model.userAvatar else "https://static.cdn.example${model.userAvatar}"
                    ImgLoadUtil.loadImage(
                        context,
                        shareImage,
                        holder.binding.cvHeadImage,
                        R.mipmap.user_head
                    )
                }else{
                    holder.binding.cvHeadImage.setImageResource(R.mipmap.user_head)
                }
        } else {
            holder.binding.cvHeadImage.setImageResource(R.mipmap.user_head)
        }

        // Only encrypt equal to 1 shows the marker; every other value hides it.
        if (model.encrypt == 1) {
            holder.binding.topEncryptionStatusView.visibility = View.VISIBLE
        } else {
            holder.binding.topEncryptionStatusView.visibility = View.GONE
        }
        // Only status 1 gets the busy icon. Status 0 and every unknown status show the free icon,
        // and the icon is made visible in all three branches.
        when (model.roomStatus) {
            0 -> {
                //自由状态
                holder.binding.statusImgId.visibility = View.VISIBLE
                holder.binding.statusImgId.setImageResource(R.mipmap.crazy_adapter_status_0)
            }

            1 -> {
                //状态忙状态
                holder.binding.statusImgId.visibility = View.VISIBLE
                holder.binding.statusImgId.setImageResource(R.mipmap.crazy_adapter_status_1)
            }

            else -> {
                holder.binding.statusImgId.visibility = View.VISIBLE
                holder.binding.statusImgId.setImageResource(R.mipmap.crazy_adapter_status_0)
            }
        }

        // The count is clamped to the range 1 to 2 for display: 0 or a negative count shows 1/2, 5
        // shows 2/2, and 1 or 2 are shown as they are.
        if (model.roomUserCount.toInt()<=0){
            holder.binding.roomPeopleCountTxt.text = "1/2人"
        }else{
            if (model.roomUserCount.toInt()>2){
                holder.binding.roomPeopleCountTxt.text = "2/2人"
            }else{
                holder.binding.roomPeopleCountTxt.text = "${model.roomUserCount}/2人"
            }
        }
    }



}
