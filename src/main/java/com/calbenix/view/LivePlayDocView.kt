/*
 * A FrameLayout that lays playback controls over a live or replayed lesson. It hosts a document
 * view and a small video view, and it draws top and bottom control bars, a speed picker, a tick
 * seek bar, a mark sheet, a full-screen chat input and brightness or volume indicators. Most of
 * its API is made of property setters: each assignment stores state and also changes visibility,
 * animations or listener calls, so the order of assignments matters. User actions go back to the
 * host through OnBtnClickListener and the other listener interfaces. Screenshots and marks capture
 * a TextureView frame or draw the content view, then save it as a PNG in shared Pictures storage.
 */
package com.calbenix.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.screenpixellibrary.ScreenPixelTool
import com.calbenix.adapter.HotWordAdapter
import com.calbenix.adapter.LiveMarkListAdapter
import com.calbenix.adapter.TextAdapter
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.LiveVideoActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewLivePlayDocBinding
import com.calbenix.model.LiveImportPointBean
import com.calbenix.model.LiveMarkBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.FileUtils
import com.calbenix.utils.StringUtil
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

import pub.devrel.easypermissions.EasyPermissions

class LivePlayDocView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with attachToParent true, so the layout's views become children of
     * this FrameLayout. It is the first property initializer, which is why every setter below can
     * touch binding safely.
     */
    var binding: ViewLivePlayDocBinding = ViewLivePlayDocBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only one content view lives in flDocContainer at a time. The setter removes the previous
     * one, stretches the new one to fill the container and adds it. Assigning null just empties
     * the slot.
     */
    var mContentView: View? = null
        set(value) {
            try {
                if (mContentView != null) {
                    binding.flDocContainer.removeView(mContentView)
                }

                if (value != null) {
                    // -1, -1 are MATCH_PARENT for both width and height.
                    value.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    // When playMode is 2, the incoming view is detached from its current parent by
                    // clearing that parent. A view that still has a parent cannot be added to
                    // another ViewGroup.
                    if (playMode == 2) {
                        //转移父布局,防止重复添加
                        value.parent?.apply {
                            (this as ViewGroup).removeAllViews()
                        }
                    }
                    binding.flDocContainer.addView(value)
                }
                // The field is set only after addView succeeds. If anything above throws, the
                // exception is printed and mContentView keeps its old value.
                field = value
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Empties flDocContainer but still returns the stored view, so the caller can move it into
     * another parent. The mContentView field is not cleared.
     */
    fun getContentView(): View? {
        if (binding.flDocContainer != null) {
            binding.flDocContainer.removeAllViews()
        }
        return mContentView
    }

    fun addViewTest(view: View, lp: ViewGroup.LayoutParams) {
        binding.flDocContainer2.addView(view, lp)
    }

    fun mVideoViewCover(iShow:Boolean):ImageView{
        return binding.vvLive.mFlCoverImg(iShow)
    }

    /**
     * Sets this view's height from a dimension resource, x522 on tablets and x422 on other
     * devices. It does nothing if the view has no layout params yet. It is called from the mType
     * setter and from the non-full-screen branch of setOrientation.
     */
    fun defineAutoHeight(){
        try {
            if (ScreenPixelTool.isPad(context)) {
                layoutParams?.height=resources.getDimension(R.dimen.x522).toInt()
            } else {
                layoutParams?.height=resources.getDimension(R.dimen.x422).toInt()

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Any value other than TYPE_LIVE_REPLAY is stored as TYPE_LIVE_PLAY. Each assignment also
     * reruns the matching init method, which attaches click listeners again, and recalculates the
     * height.
     */
    var mType: Int = TYPE_LIVE_PLAY
        set(value) {
            field = if (value == TYPE_LIVE_REPLAY) TYPE_LIVE_REPLAY else TYPE_LIVE_PLAY
            if (value == TYPE_LIVE_REPLAY) {
                initRecordView()
            } else {
                initLiveView()
            }
            defineAutoHeight()
        }

    /**
     * In live mode, the play button, download icon, seek bar area and speed label are hidden. The
     * chat input is made INVISIBLE so it keeps its space in the layout.
     */
    private fun initLiveView() {
        //直播没有倍速功能
        binding.ivPlayBtn.visibility = View.GONE
        binding.imgDownload.visibility = View.GONE
        binding.llChatInputContainerFullScreen.visibility = View.INVISIBLE
        binding.rlSeekBarContainer.visibility = View.GONE
        // Toggles the hot-word list and tells the listener the new state. The argument is true
        // when the list has just become visible.
        binding.ivHotWord.setOnClickListener {
            if (binding.rvHotWord.visibility == View.GONE) {
                binding.rvHotWord.visibility = View.VISIBLE
            } else {
                binding.rvHotWord.visibility = View.GONE
            }
            mOnBtnClickListener?.onHotWordClick(binding.rvHotWord.visibility == View.VISIBLE)
        }
        binding.tvVideoSpeed.visibility = View.GONE
        binding.llBottomControlContainer.setPadding(0, 0, 0, 0)
    }

    fun setIsFullScreen(isFullScreen: Boolean) {
        binding.ivFullScreen.isSelected = isFullScreen
    }

    /**
     * Requires the context to be a LiveVideoActivity. Any other host makes the cast throw. The
     * underlined permission tip is shown only when the overlay permission is missing.
     */
    fun checkAlertWindowPermission() {
        if ((context as LiveVideoActivity).isHasAlertWindow()) {
            binding.alertPermissionTip.visibility = View.GONE
        } else {
            binding.alertPermissionTip.visibility = View.VISIBLE
        }
    }

    fun getIsFullScreen(): Boolean {
        return binding.ivFullScreen.isSelected
    }

    /**
     * The play button's selected state means paused. Passing isPlaying = true therefore clears the
     * selection.
     */
    fun setIsPlaying(isPlaying: Boolean) {
        binding.ivPlayBtn.isSelected = !isPlaying
    }

    fun setVideoChangeable(changeable: Boolean) {
        this.mVideoChangeable = changeable
    }

    fun setNoLiveTip(isShow: Boolean, tip: String?) {
        if (isShow) {
            binding.tvNoLiveTip.visibility = View.VISIBLE
            binding.tvNoLiveTip.text = tip
        } else {
            binding.tvNoLiveTip.visibility = View.GONE
            binding.tvNoLiveTip.text = ""
        }
    }

    /**
     * Closes the mark sheet and drops its preview bitmap. The host is expected to call this after
     * a mark has been saved, because it also shows the success toast.
     */
    fun hideMarkView() {
        binding.markShotImage.setImageBitmap(null)
        binding.markActionView.visibility = View.GONE
        ToastUtils.showToast("添加标记成功")
    }




    /**
     * Builds a new LiveMarkListAdapter on every call and replaces the RecyclerView's adapter. Any
     * adapter set up before is discarded.
     */
    fun initHadMarkRecycle() {
        mMarkedListAdapter = LiveMarkListAdapter(context)
        mMarkedListAdapter?.setOnItemClickListener { position ->
            var bean: LiveMarkBean.CourseKpointMark? = mMarkedListAdapter?.getData(position)
            if (bean != null) {
                mOnBtnClickListener?.apply {
                    // markTime is converted to Int before the seek, and the mark list then slides
                    // closed.
                    onMarkSeekTo(bean.markTime.toInt())
                }
                mIsMarkListShow = false
            }
        }

        // Deleting only forwards the position to the host. The row is removed later, when the host
        // calls deleMarkSuccess with the same position.
        mMarkedListAdapter?.setOnItemDeleClickListener(object : LiveMarkListAdapter.OnItemDeleClickListener {
            override fun onItemDeleClick(position: Int) {
                mOnBtnClickListener?.apply {
                    onMarkDeleItem(position)
                }
            }
        })
        binding.markListRv.isNestedScrollingEnabled = false
        binding.markListRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.markListRv.adapter = mMarkedListAdapter
    }

    /**
     * Creates a fresh adapter and then fills it, so marks from an earlier call do not carry over.
     */
    fun setLiveMarkData(markList: List<LiveMarkBean.CourseKpointMark>) {
        initHadMarkRecycle()
        mMarkedListAdapter?.setData(markList)
    }

    fun getMarkItemByPosition(position: Int): LiveMarkBean.CourseKpointMark? {
        return mMarkedListAdapter?.getData(position)
    }

    /**
     * Removes the row at the given position from the current adapter. It has no effect if
     * setLiveMarkData was never called.
     */
    fun deleMarkSuccess(position: Int) {
        mMarkedListAdapter?.deleItem(position)
    }

    /**
     * Each important point becomes a tick at its time in seconds. For example, 1 h 2 min 3 s gives
     * 1*3600 + 2*60 + 3 = 3723, labelled "1 : 2 : 3". The list replaces any earlier ticks.
     */
    fun setImpotPoints(changeList: List<LiveImportPointBean.CourseKpointMark>) {
        changeData.clear()
        for (bean in changeList) {
            var data: TickSeekBar.TickData = TickSeekBar.TickData(bean.importantHour * 3600 + bean.importantMin * 60 + bean.importantSecond, R.color.White,
                    "${bean.importantHour} : ${bean.importantMin} : ${bean.importantSecond}", bean.importantDesc);
            Log.e("数据", data.toString())
            changeData.add(data)
        }
        // The same changeData list instance is passed to the seek bar every time. It is cleared
        // and refilled above.
        binding.skbProgress2.setTicks(changeData)
    }

    /**
     * In replay mode, the play button and seek bar are shown, the chat input is hidden and the
     * speed options are wired up.
     */
    private fun initRecordView() {
        binding.ivPlayBtn.visibility = View.VISIBLE
        binding.llChatInputContainerFullScreen.visibility = View.GONE
        binding.rlSeekBarContainer.visibility = View.VISIBLE
        // Tapping the speed label opens or closes the speed panel through mIsSpeedShow.
        binding.tvVideoSpeed.setOnClickListener {
            mIsSpeedShow = !mIsSpeedShow
        }
        // mLastSpeed records the speed the user picked, so that mIsBeiSuShow can restore it after
        // a forced 2x. Each option sets both fields and then calls onSpeedClick.
        binding.tvSpeed100.setOnClickListener {
            mLastSpeed = 1.0F
            mSpeed = 1.0F
            onSpeedClick()
        }
        binding.tvSpeed125.setOnClickListener {
            mSpeed = 1.25F
            mLastSpeed = 1.25F
            onSpeedClick()
        }
        binding.tvSpeed150.setOnClickListener {
            mSpeed = 1.5F
            mLastSpeed = 1.5F
            onSpeedClick()
        }
        binding.tvSpeed175.setOnClickListener {
            mSpeed = 1.75F
            mLastSpeed = 1.75F
            onSpeedClick()
        }
        binding.tvSpeed200.setOnClickListener {
            mSpeed = 2F
            mLastSpeed = 2F
            onSpeedClick()
        }
    }


    /**
     * The order is highlight, then report to the host, then close the panel. mSpeed must already
     * hold the new value before this is called.
     */
    private fun onSpeedClick() {
        resumeSpeedColor()
        mOnBtnClickListener?.onSpeedChangeClick(mSpeed)
        mIsSpeedShow = false
    }

    /**
     * Resets all five options to white and highlights the one that matches mSpeed. If mSpeed
     * matches none of them, the 1.0x option is highlighted.
     */
    private fun resumeSpeedColor() {
        binding.tvSpeed100.setTextColor(CommonUtils.getColor(R.color.White))
        binding.tvSpeed125.setTextColor(CommonUtils.getColor(R.color.White))
        binding.tvSpeed150.setTextColor(CommonUtils.getColor(R.color.White))
        binding.tvSpeed175.setTextColor(CommonUtils.getColor(R.color.White))
        binding.tvSpeed200.setTextColor(CommonUtils.getColor(R.color.White))
        if (mSpeed == 1.0F) {
            binding.tvSpeed100.setTextColor(CommonUtils.getColor(R.color.ColorMain))
        } else if (mSpeed == 1.25F) {
            binding.tvSpeed125.setTextColor(CommonUtils.getColor(R.color.ColorMain))
        } else if (mSpeed == 1.50F) {
            binding.tvSpeed150.setTextColor(CommonUtils.getColor(R.color.ColorMain))
        } else if (mSpeed == 1.75F) {
            binding.tvSpeed175.setTextColor(CommonUtils.getColor(R.color.ColorMain))
        } else if (mSpeed == 2F) {
            binding.tvSpeed200.setTextColor(CommonUtils.getColor(R.color.ColorMain))
        } else {
            binding.tvSpeed100.setTextColor(CommonUtils.getColor(R.color.ColorMain))
        }
    }

    /**
     * Only 1.0, 1.25, 1.5, 1.75 and 2.0 are accepted. Any other value, for example 1.3, is stored
     * as 1.0, and the label shows the default text. Speeds above 1.0 are shown as labels such as
     * "1.25X".
     */
    var mSpeed: Float = 1.0f
        set(value) {
            if (value == 1.0F) {
                binding.tvVideoSpeed.text = "倍速"
                field = value
            } else if (value == 1.25F) {
                binding.tvVideoSpeed.text = "1.25X"
                field = value
            } else if (value == 1.50F) {
                binding.tvVideoSpeed.text = "1.50X"
                field = value
            } else if (value == 1.75F) {
                binding.tvVideoSpeed.text = "1.75X"
                field = value
            } else if (value == 2F) {
                binding.tvVideoSpeed.text = "2.00X"
                field = value
            } else {
                binding.tvVideoSpeed.text = "倍速"
                field = 1.0F
            }
        }

    /**
     * Locking hides the side document controls and the bottom bar, animating them out only if they
     * are on screen. Only the unlock button stays visible. Unlocking reverses this. Each
     * assignment notifies the listener, even if the value has not changed.
     */
    var isLockScreen: Boolean = false
        set(value) {
            if (value) {
                binding.tvUnlockScreenP.visibility = View.VISIBLE
                binding.leftDocControlView.visibility = View.GONE
                if (binding.rlTopContainer.isShown) {
                    val animTopOut = AnimationUtils.loadAnimation(context, R.anim.anim_top_out)
                    animTopOut?.apply {
                        binding.rlTopContainer.startAnimation(this)
                    }
                }
                if (binding.llBottomControlContainer.isShown) {
                    val animTopOut = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_out)
                    animTopOut?.apply {
                        binding.llBottomControlContainer.startAnimation(this)
                        binding.llBottomControlContainer.visibility = View.GONE
                        // Touch interception by lanjie is turned off while the bottom bar is
                        // hidden, and turned back on when the bar slides in.
                        binding.lanjie.shouldInterceptTouchEvent(false)
                    }


                }
                binding.rlDocControlContainer.visibility = View.GONE
                mOnBtnClickListener?.onLockScreenClick(true)
            } else {
                binding.tvUnlockScreenP.visibility = View.GONE
                binding.leftDocControlView.visibility = View.VISIBLE
                if (!binding.rlTopContainer.isShown) {
                    val animTopIn = AnimationUtils.loadAnimation(context, R.anim.anim_top_in)
                    animTopIn?.apply {
                        binding.rlTopContainer.startAnimation(this)
                        binding.rlTopContainer.visibility = View.VISIBLE
                    }
                }
                if (!binding.llBottomControlContainer.isShown) {
                    val animTopIn = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in)
                    animTopIn?.apply {
                        binding.llBottomControlContainer.startAnimation(this)
                        binding.llBottomControlContainer.visibility = View.VISIBLE
                        binding.lanjie.shouldInterceptTouchEvent(true)
                    }

                }
                binding.rlDocControlContainer.visibility = View.VISIBLE
                mOnBtnClickListener?.onLockScreenClick(false)
            }
            field = value
        }



    /**
     * In document full-screen mode, the video and chat column is hidden. The listener is called on
     * every assignment, not only when the value changes.
     */
    private var mIsDocFullScreen: Boolean = false
        set(value) {
            if (value) {
                binding.llVideoAndChatContainer.visibility = View.GONE
            } else {
                binding.llVideoAndChatContainer.visibility = View.VISIBLE
            }
            mOnBtnClickListener?.onDocFullScreenClick(value)
            field = value
        }

    /**
     * Setting this to false hides both mark controls at once. Setting it to true does not show
     * them again; setOrientation reads the flag later to decide.
     */
    var isShowAddMarkAction: Boolean = true
        set(value) {
            if (!value) {
                binding.tvAddMark.visibility = View.GONE
                binding.imgMark.visibility = View.GONE
            }
            field = value
        }

    /**
     * Works like isShowAddMarkAction. Only false has an immediate effect: it hides the screenshot
     * button.
     */
    var isShowShotAction: Boolean = true
        set(value) {
            if (!value) {
                binding.tvShotScreen.visibility = View.GONE
            }
            field = value
        }

    /**
     * Set in init from SpUtils before initView runs, so the background-play toggle starts with the
     * stored state.
     */
    var isBackPlay: Boolean = false

    private fun changeChatContent(isTeacher: Boolean) {
        if (context is AppCompatActivity) {
        }
    }

    var mIsShowShare: Boolean = false
        set(value) {
            if (value) {
                binding.imgShare.visibility = View.GONE
            } else {
                binding.imgShare.visibility = View.GONE
            }
            field = value
        }

    /**
     * Setting true hides the download icon. setOrientation also reads this flag, and in
     * full-screen replay it shows the icon only when the flag is false.
     */
    var isShowDownloadImg: Boolean = false
        set(value) {
            if (value) {
                binding.imgDownload.visibility = View.GONE
            }
            field = value
        }

    /**
     * When the tip equals the literal checked here, the label is hidden. Otherwise the label is
     * shown with the text.
     */
    fun setDownLoadPrompt(tip: String) {
        if (tip.equals("缓存")) {
            binding.tvDownload.visibility = View.GONE
        } else {
            binding.tvDownload.visibility = View.VISIBLE
        }
        binding.tvDownload.text = tip
    }

    /**
     * Fills the hot-word list with a fixed set of seven phrases. Choosing one passes its text to
     * mOnHotWordChooseListener and closes the list.
     */
    private fun initHotWord() {
        val hotWordList = listOf("A", "B", "C", "D", "老师讲的慢一些", "老师我还有问题", "老师讲的太好了")
        val hotWordAdapter = HotWordAdapter(context)
        hotWordAdapter.setData(hotWordList)
        hotWordAdapter.setOnItemClickListener { pos ->
            mOnHotWordChooseListener?.onHotWordChoose(hotWordAdapter.getData(pos))
            binding.rvHotWord.visibility = View.GONE
        }
        binding.rvHotWord.adapter = hotWordAdapter
    }

    /** ----------------------------- init -------------------------------------*/

    val mContext: Context = context

    /**
     * Attaches every click, touch, text and seek-bar listener once, from init. Most handlers only
     * change a state property, whose setter then updates the UI, or forward the event to a host
     * listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {

        binding.settingDocContainer.setOnClickListener {
            mIsSettingDocShow = !mIsSettingDocShow
        }

        binding.ivBack.setOnClickListener {
            mOnBtnClickListener?.onBackClick()
        }

        binding.flJumpToLast.setOnClickListener {
            mOnBtnClickListener?.onJumpToLastClick()
        }

        // The selection is toggled first, so onPlayClick receives the new state: true means the
        // user has just paused.
        binding.ivPlayBtn.setOnClickListener {

            binding.ivPlayBtn.isSelected = !binding.ivPlayBtn.isSelected
            mOnBtnClickListener?.onPlayClick(binding.ivPlayBtn.isSelected)
        }

        binding.ivPlayNextBtn.setOnClickListener {
            mOnPlayBackHandlerListener?.playNext()
        }

        binding.tvVideoComment.setOnClickListener {
            binding.settingDocContainer.visibility = View.GONE
            mOnBtnClickListener?.onCommentClick()
        }

        // Opens the small floating window only when the overlay permission is granted. Otherwise
        // it shows a toast pointing to the permission tip.
        binding.tvSmallWindow.setOnClickListener {
            if ((context as LiveVideoActivity).isHasAlertWindow()) {
                mOnBtnClickListener?.onSmallWindow()
            } else {
                ToastUtils.showLongToast("请点击下方按钮，开启悬浮窗权限")
            }
        }

        binding.tvQuestionFeedback.setOnClickListener {
            mOnBtnClickListener?.onQuestionFeedBack()
        }

        // Both buttons go through the isLockScreen setter, so lock state, visibility and listener
        // calls stay in step.
        binding.tvLockScreen.setOnClickListener {
            isLockScreen = true
        }
        binding.tvUnlockScreen.setOnClickListener {
            isLockScreen = false
        }
        binding.imgDownload.setOnClickListener {
            mOnBtnClickListener?.onDownloadCourse()
        }

        // A screenshot needs media read permissions on API 33 and later, and external storage read
        // and write permissions before that. Without them, onPermissionClick asks the host to
        // request them. The two branches are otherwise identical.
        binding.tvShotScreen.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)) {
                        // isShotBitmap blocks a second capture until the delayed cleanup below has
                        // run. It is also reset right away when there is nothing to capture.
                        if (!isShotBitmap) {
                            isShotBitmap = true
                            var shotBitMap: Bitmap? = null
                            // A TextureView frame is read with getBitmap where one exists. If none
                            // is found, the whole content view is drawn into a bitmap instead.
                            val src: TextureView? = traverseViewGroup(mContentView)
                            if (src == null) {
                                if (mContentView != null) {
                                    shotBitMap = screenCapture(mContentView!!)
                                } else {
                                    isShotBitmap = false
                                    ToastUtils.showToast("当前画面不可截图，请稍后重试~")
                                }
                            } else {
                                shotBitMap = src.getBitmap()
                            }
                            shotBitMap?.apply {
                                CommonUtils.showSuccessTip("截图保存成功")
                                binding.shotViewShow.visibility = View.VISIBLE
                                binding.shotViewShow.setImageBitmap(this)
                                // The save runs before the one-second delay starts, so the PNG is
                                // fully written before the bitmap is recycled.
                                saveMediaToStorage(this)
                                // After 1000 ms, the preview is hidden, the bitmap is recycled and
                                // capturing is allowed again.
                                ThreadUtils.runOnUIThreadDelay({
                                    binding.shotViewShow.visibility = View.GONE
                                    this.recycle()
                                    isShotBitmap = false
                                }, 1000L)
                            }
                        }
                    } else {
                        mOnBtnClickListener?.onPermissionClick()
                    }
                }else {
                    // Below API 33, the legacy storage permissions are checked instead.
                    if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (!isShotBitmap) {
                            isShotBitmap = true
                            var shotBitMap: Bitmap? = null
                            val src: TextureView? = traverseViewGroup(mContentView)
                            if (src == null) {
                                if (mContentView != null) {
                                    shotBitMap = screenCapture(mContentView!!)
                                } else {
                                    isShotBitmap = false
                                    ToastUtils.showToast("当前画面不可截图，请稍后重试~")
                                }
                            } else {
                                shotBitMap = src.getBitmap()
                            }
                            shotBitMap?.apply {
                                CommonUtils.showSuccessTip("截图保存成功")
                                binding.shotViewShow.visibility = View.VISIBLE
                                binding.shotViewShow.setImageBitmap(this)
                                saveMediaToStorage(this)
                                ThreadUtils.runOnUIThreadDelay({
                                    binding.shotViewShow.visibility = View.GONE
                                    this.recycle()
                                    isShotBitmap = false
                                }, 1000L)
                            }
                        }
                    } else {
                        mOnBtnClickListener?.onPermissionClick()
                    }

                }

        }

        // isMark stops repeated taps from starting overlapping captures. The capture works like
        // the screenshot path, but there is no permission check and the bitmap is not recycled,
        // because the mark sheet keeps showing it.
        binding.tvAddMark.setOnClickListener {
            if (!isMark) {
                isMark = true
                var shotBitMap: Bitmap? = null
                val src: TextureView? = traverseViewGroup(mContentView)
                if (src == null) {
                    if (mContentView != null) {
                        shotBitMap = screenCapture(mContentView!!)
                    } else {
                        isMark = false
                        ToastUtils.showToast("当前画面不可截图，请稍后重试~")
                    }
                } else {
                    shotBitMap = src.getBitmap()
                }
                shotBitMap?.apply {
                    binding.shotViewShow.visibility = View.VISIBLE
                    // The saved path becomes the mark's image path. It is null when saving fails,
                    // and then the confirm button will not call addMark.
                    mMarkBitMapPath = saveMediaToStorage(this)
                    binding.markShotImage.setImageBitmap(this)
                    // markShow resets the sheet to type 0 before it appears. The flags are cleared
                    // right away because no delayed cleanup follows.
                    markShow()
                    isMark = false
                    isShotBitmap = false
                    binding.shotViewShow.visibility = View.GONE
                }

            }

        }

        // Confirming sends the saved image path, the mark type, the current progress in
        // milliseconds as text, and a note. The note is the edit text for type 2 and empty
        // otherwise. The sheet closes whether or not addMark was called.
        binding.markTopSureBtn.setOnClickListener {
            if (mMarkBitMapPath != null && mMarkType != null) {
                if (mMarkType == 2) {
                    mMarkBeizhu = binding.markZidingyiEdit.text.toString()
                } else {
                    mMarkBeizhu = ""
                }
                mOnMarkActionListener?.addMark(mMarkBitMapPath!!, mMarkType!!, mProgress.toString(), mMarkBeizhu!!)
            }
            binding.markShotImage.setImageBitmap(null)
            binding.markActionView.visibility = View.GONE

        }
        // Each of the three tag buttons highlights itself, sets the tag icon and text, clears the
        // note field and sets mMarkType. markActionYiwen sets 0, markActionImport sets 1 and
        // markActionCustom sets 2.
        binding.markActionYiwen.setOnClickListener {
            binding.markActionYiwen.background = context.getDrawable(R.drawable.live_mark_select_bg)
            binding.markActionImport.background = context.getDrawable(R.drawable.live_mark_bg)
            binding.markActionCustom.background = context.getDrawable(R.drawable.live_mark_bg)
            binding.markTagImg.setImageDrawable(context.getDrawable(R.mipmap.mark_yiwen_icon))
            binding.markTagTxt.text = "疑问"
            binding.markTagView.visibility = View.VISIBLE
            binding.markZidingyiEdit.setText("")
            binding.markZidingyiEdit.visibility = View.GONE
            mMarkType = 0
            mMarkBeizhu = ""
        }
        binding.markActionImport.setOnClickListener {
            binding.markActionYiwen.background = context.getDrawable(R.drawable.live_mark_bg)
            binding.markActionImport.background = context.getDrawable(R.drawable.live_mark_select_bg)
            binding.markActionCustom.background = context.getDrawable(R.drawable.live_mark_bg)
            binding.markTagImg.setImageDrawable(context.getDrawable(R.mipmap.mark_zhongdian_icon))
            binding.markTagTxt.text = "重点"
            binding.markTagView.visibility = View.VISIBLE
            binding.markZidingyiEdit.setText("")
            binding.markZidingyiEdit.visibility = View.GONE
            mMarkType = 1
            mMarkBeizhu = ""
        }
        // Only the custom tag shows the note field. It opens the soft keyboard only when the host
        // is a BaseSupportActivity.
        binding.markActionCustom.setOnClickListener {
            binding.markActionYiwen.background = context.getDrawable(R.drawable.live_mark_bg)
            binding.markActionImport.background = context.getDrawable(R.drawable.live_mark_bg)
            binding.markActionCustom.background = context.getDrawable(R.drawable.live_mark_select_bg)
            binding.markTagImg.setImageDrawable(context.getDrawable(R.mipmap.mark_zidingyi_icon))
            binding.markTagTxt.text = "自定义"
            binding.markTagView.visibility = View.VISIBLE
            binding.markZidingyiEdit.setText("")
            binding.markZidingyiEdit.visibility = View.VISIBLE
            if (context is BaseSupportActivity){
                (context as BaseSupportActivity).showSoftInput(binding.markZidingyiEdit)
            }
            mMarkType = 2
            mMarkBeizhu = ""
        }

        // Sets the background-play toggle's look from the value read in init.
        if (isBackPlay) {
            binding.imgSbBackplay.setImageResource(R.mipmap.icon_back_play_checked)
            binding.tvSbBackplay.setTextColor(context.resources.getColor(R.color.text_blue))
        } else {
            binding.imgSbBackplay.setImageResource(R.mipmap.icon_back_play)
            binding.tvSbBackplay.setTextColor(context.resources.getColor(com.baijiayun.blive.R.color.white))
        }
        // Flips the look and the flag, then saves the new value with
        // SpUtils.putLiveOpenAlertWindow, so it survives the next creation of this view.
        binding.linSbBackplay.setOnClickListener {
            if (isBackPlay) {
                binding.imgSbBackplay.setImageResource(R.mipmap.icon_back_play)
                binding.tvSbBackplay.setTextColor(context.resources.getColor(com.baijiayun.blive.R.color.white))
            } else {
                binding.imgSbBackplay.setImageResource(R.mipmap.icon_back_play_checked)
                binding.tvSbBackplay.setTextColor(context.resources.getColor(R.color.text_blue))
            }
            isBackPlay = !isBackPlay
            SpUtils.putLiveOpenAlertWindow(isBackPlay)
        }

        // Hides the control bars and the settings panel before toggling the mark list, so only one
        // overlay is open at a time.
        binding.imgMark.setOnClickListener {
            if (mIsControlShow) {
                mIsControlShow = false
            }
            if (mIsSettingDocShow) {
                mIsSettingDocShow = false
            }
            mIsMarkListShow = !mIsMarkListShow

        }

        binding.imgSetting.setOnClickListener {
            if (mIsControlShow) {
                mIsControlShow = false
            }

            if (mIsMarkListShow) {
                mIsMarkListShow = false
            }

            mIsSettingDocShow = !mIsControlShow
        }

        // The first tap brings the small video back if it was closed. Later taps swap video and
        // document through onVideoChangeClick. Both cases request landscape, which requires the
        // host to be an AppCompatActivity.
        binding.imgScale.setOnClickListener {
            if (mIsVideoShow) {
                mIsVideoChange = !mIsVideoChange
                val p = mIsVideoChange
                mOnBtnClickListener?.onVideoChangeClick(p)
                (context as AppCompatActivity).requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            } else {
                mIsVideoShow = true
                (context as AppCompatActivity).requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        // Goes through the mIsDocFullScreen setter, which hides or shows the video column and
        // notifies the host.
        binding.tvVideoChange.setOnClickListener {
            mIsDocFullScreen = !mIsDocFullScreen
        }

        // Toggles the selected state first and reports the new value. The host is expected to call
        // setOrientation in response.
        binding.ivFullScreen.setOnClickListener {
            binding.ivFullScreen.isSelected = !binding.ivFullScreen.isSelected
            mOnBtnClickListener?.onFullScreenClick(binding.ivFullScreen.isSelected)
        }

        // Closing the embedded video collapses it to a 1 px height through mIsVideoShow.
        binding.vvLive.mOnBtnClickListener = (object : LivePlayVideoView.OnBtnClickListener {
            override fun onCloseClick() {
                mIsVideoShow = false
            }
        })

        // Focus changes report the trimmed input with isSend false.
        binding.etChatInputFullScreen.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            mOnChatInputChangeListener?.onChatInputChange(hasFocus, binding.etChatInputFullScreen.text.toString().trim(), false)
        }
        // After each edit, the send text turns grey when the trimmed input is empty and the main
        // colour otherwise, and the host gets the current input with isSend false.
        binding.etChatInputFullScreen.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (binding.etChatInputFullScreen.text.toString().trim().isEmpty()) {
                    binding.tvSendMsgFullScreen.setTextColor(CommonUtils.getColor(R.color.TextLite))
                } else {
                    binding.tvSendMsgFullScreen.setTextColor(CommonUtils.getColor(R.color.ColorMain))
                }
                mOnChatInputChangeListener?.onChatInputChange(binding.etChatInputFullScreen.hasFocus(), binding.etChatInputFullScreen.text.toString().trim(), false)
            }
        })

        binding.rvHotWord.layoutManager = LinearLayoutManager(context)
        // Sending reports the trimmed text with isSend true, then clears the field.
        binding.tvSendMsgFullScreen.setOnClickListener {
            mOnChatInputChangeListener?.onChatInputChange(binding.etChatInputFullScreen.hasFocus(), binding.etChatInputFullScreen.text.toString().trim(), true)

            // Clearing the field fires afterTextChanged, so the host also receives an empty input
            // with isSend false right after the send.
            binding.etChatInputFullScreen.setText("")
        }

        // Dismissing the gesture tip only hides it. It is the mShouldShowGestureTip setter that
        // writes the preference.
        binding.viewGestureTip.tvHideGestureTip.setOnClickListener {
            mShouldShowGestureTip = false
        }
        // The empty listener makes the tip overlay take clicks, so taps on it do not reach the
        // views underneath.
        binding.viewGestureTip.flGestureTip.setOnClickListener {

        }
        binding.imgShare.setOnClickListener {
            mOnBtnClickListener?.onShareVideoClick()
        }
        // Shows the overlay-permission link when the permission is missing. Like
        // checkAlertWindowPermission, this needs a LiveVideoActivity context.
        if ((context as LiveVideoActivity).isHasAlertWindow()) {
            binding.alertPermissionTip.visibility = View.GONE
        } else {
            binding.alertPermissionTip.visibility = View.VISIBLE
        }
        binding.alertPermissionTip.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        binding.alertPermissionTip.setOnClickListener {
            (context as LiveVideoActivity).requestSettingCanDrawOverlays()
        }

        // Every event except ACTION_MOVE is consumed here. Moves return false, so they are left
        // unhandled by this listener.
        binding.rela.setOnTouchListener(View.OnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {//按下
                }
                MotionEvent.ACTION_MOVE -> {//移动焦点
                    return@OnTouchListener false
                }
                MotionEvent.ACTION_CANCEL -> {//触摸屏的触事件被中断
                }
                MotionEvent.ACTION_UP -> {//抬起
                }
            }
            return@OnTouchListener true
        })



        // Because this listener returns true for down and up, taps never reach the seek bar's own
        // touch handling. Only ACTION_MOVE is passed on.
        binding.skbProgress2.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_MOVE -> {//移动焦点
                    return@setOnTouchListener false
                }
            }
            return@setOnTouchListener true
        }

        // The tick seek bar calls showFocusInfo with a tick's x position when the user reaches a
        // tick, and calls hideFocusInfo when the user leaves it.
        binding.skbProgress2.setLocalInterface(object : TickSeekBar.LocationInterface {// 设置刻度回调监听
            override fun showFocusInfo(left: Float, data: TickSeekBar.TickData?) {//获取刻度信息
                // The tip moves only while it is hidden, so repeated calls for the tick already
                // shown do not move it.
                if (binding.seekbarTipView.visibility == View.GONE) {
                    binding.seekbarTipTxt.text = data?.mark
                    val layoutParams = binding.seekbarTipView.layoutParams
                    val params: RelativeLayout.LayoutParams = (layoutParams as RelativeLayout.LayoutParams)
                    val location = IntArray(2)
                    binding.skbProgress2.getLocationInWindow(location)//得到进度条在窗口中的坐标
                    // The tick's x offset is added to the bar's x in the window to give the tip's
                    // left margin. For example, a tick at 120 on a bar starting at 40 gives a
                    // margin of 160. The tip's parent must be a RelativeLayout for the cast above
                    // to work.
                    params.leftMargin = left.toInt() + location[0]//直接修改leftmargin值即可移动，

                    binding.seekbarTipView.setLayoutParams(params)
                    binding.seekbarTipView.visibility = View.VISIBLE
                }

            }

            override fun hideFocusInfo() {//获取清除刻度信息
                if (binding.seekbarTipView.visibility == View.VISIBLE) {
                    binding.seekbarTipView.visibility = View.GONE
                }
            }
        })

        //点击事件空处理
        binding.markActionView.setOnClickListener { }
        // Cancelling closes the sheet but keeps mMarkBitMapPath and the preview bitmap. The next
        // tvAddMark tap overwrites both.
        binding.markTopCancelBtn.setOnClickListener {
            binding.markActionView.visibility = View.GONE
        }

        binding.ivCloseVideo.setOnClickListener {
            mIsVideoShow = false
        }

    }

    /**
     * State for the mark sheet: the saved image path, the selected type (0, 1 or 2) and the note
     * text. They are read by markTopSureBtn.
     */
    var mMarkBitMapPath: String? = null
    var mMarkType: Int? = 0
    var mMarkBeizhu: String? = null
    /**
     * Opens the mark sheet with type 0 preselected and an empty, hidden note field. This matches a
     * tap on markActionYiwen.
     */
    private fun markShow() {
        binding.markActionView.visibility = View.VISIBLE
        binding.markActionYiwen.background = context.getDrawable(R.drawable.live_mark_select_bg)
        binding.markActionImport.background = context.getDrawable(R.drawable.live_mark_bg)
        binding.markActionCustom.background = context.getDrawable(R.drawable.live_mark_bg)
        binding.markTagImg.setImageDrawable(context.getDrawable(R.mipmap.mark_yiwen_icon))
        binding.markTagTxt.text = "疑问"
        binding.markTagView.visibility = View.VISIBLE
        binding.markZidingyiEdit.setText("")
        binding.markZidingyiEdit.visibility = View.GONE
        mMarkType = 0
        mMarkBeizhu = ""
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * Guards the add-mark capture. It is set and cleared within one click handler.
     */
    var isMark: Boolean = false

    /**
     * Receives confirmed marks. It is never called when the image path or type is null.
     */
    var mOnMarkActionListener: OnMarkActionListener? = null
    interface OnMarkActionListener {
        fun addMark(urlPath: String, type: Int, markTime: String, markString: String)
    }

    /** -------------------------- openapi ---------------------------------*/


    var mDuration: Long? = null
        set(value) {
            // Null assignments are ignored. A duration in milliseconds sets both progress bars'
            // max to that value, so mDuration must be set before mProgress for the bars to move.
            value?.apply {
                binding.tvVideoDuration.text = CommonUtils.millSecondsToStr(this)
                field = this
                // The field has already been set, so reading mDuration!! here cannot fail.
                binding.pbProgressLite.max = mDuration!!.toInt()
                binding.skbProgress2.max = mDuration!!.toInt()
            }

        }


    /**
     * Shows or hides the settings panel. The mIsControlShow setter also reads it, so that a tap
     * while the panel is open closes the panel first.
     */
    var mIsSettingDocShow: Boolean = false
        set(value) {
            if (value) {
                binding.settingDocContainer.visibility = View.VISIBLE
            } else {
                binding.settingDocContainer.visibility = View.GONE
            }
            field = value
        }

    var mIsJumpToLastShow: Boolean = false
        set(value) {
            if (value) {
                binding.flJumpToLast.visibility = View.VISIBLE
            } else {
                binding.flJumpToLast.visibility = View.GONE
            }
            field = value
        }

    var mOnHotWordChooseListener: OnHotWordChooseListener? = null

    interface OnHotWordChooseListener {
        fun onHotWordChoose(hotWord: String)
    }

    /**
     * Shared between the screenshot and add-mark handlers. While it is true, new screenshots are
     * refused.
     */
    var isShotBitmap: Boolean = false
    /**
     * Progress in milliseconds is scaled to each bar's max. For example, with a duration of 600000
     * and max 600000, a value of 150000 gives 600000 * 150000 / 600000 = 150000. Nothing is drawn
     * while the duration is null or 0, but the value is still stored.
     */
    var mProgress: Long = 0L
        set(value) {
            val durationF = mDuration
            if (durationF != null && durationF != 0L) {
                binding.tvPlayDuration.text = CommonUtils.millSecondsToStr(value)
                // The multiplication is done in Long before dividing, so the product does not
                // overflow Int.
                binding.pbProgressLite.progress = (binding.pbProgressLite.max * value / durationF).toInt()
                binding.skbProgress2.progress = (binding.skbProgress2.max * value / durationF).toInt()
            }
            field = value
        }

    /**
     * Passes the view to vvLive's content slot. Null empties that slot.
     */
    var mVideoView: View? = null
        set(value) {
            if (value != null) {
                binding.vvLive.mContentView = (value)
            } else {
                binding.vvLive.mContentView = (null)
            }
            field = value
        }

    /**
     * Depth-first search for a TextureView among the view's descendants. Each direct child
     * overwrites the result in turn, recursing into nested ViewGroups. A view that is not a
     * ViewGroup, or null, returns null.
     */
    fun traverseViewGroup(view: View?): TextureView? {
        if (view == null) {
            return null;
        }
        var mTxView: TextureView? = null
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child: View = view.getChildAt(i);
                if (child is ViewGroup) {
                    mTxView = traverseViewGroup(view.getChildAt(i));
                } else if (child is TextureView) {
                    mTxView = child;
                }
            }

        }
        return mTxView
    }

    var mMarkedListAdapter: LiveMarkListAdapter? = null

    /**
     * The visibility is changed only when it actually differs, so repeated assignments do nothing.
     */
    var mIsLoadingShow: Boolean = false
        set(value) {
            if (value) {
                if (binding.pbLoading.visibility == View.GONE) {
                    binding.pbLoading.visibility = View.VISIBLE
                }
            } else {
                if (binding.pbLoading.visibility == View.VISIBLE) {
                    binding.pbLoading.visibility = View.GONE
                }
            }
            field = value
        }

    /**
     * Shows or hides the control bars. A show request that arrives while the settings panel or
     * mark list is open only closes that overlay and returns, without storing true.
     */
    var mIsControlShow: Boolean = true
        set(value) {
            if (mIsSettingDocShow) {
                if (value) {
                    mIsSettingDocShow = false
                    return
                }
            }
            if (mIsMarkListShow) {
                if (value) {
                    mIsMarkListShow = false
                    return
                }
            }
            // While locked, a show request keeps the bars hidden and shows only the unlock button.
            // This way, a tap on a locked screen shows the unlock button and nothing else.
            if (value) {
                if (isLockScreen) {
                    binding.tvUnlockScreenP.visibility = View.VISIBLE
                    if (binding.rlTopContainer.isShown) {
                        val animTopOut = AnimationUtils.loadAnimation(context, R.anim.anim_top_out)
                        animTopOut?.apply {
                            binding.rlTopContainer.startAnimation(this)
                        }
                    }
                    if (binding.llBottomControlContainer.isShown) {
                        val animTopOut = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_out)
                        animTopOut?.apply {
                            binding.llBottomControlContainer.startAnimation(this)
                            binding.llBottomControlContainer.visibility = View.GONE
                            binding.lanjie.shouldInterceptTouchEvent(false)
                        }
                    }
                    binding.rlDocControlContainer.visibility = View.GONE

                } else {
                    if (!binding.rlTopContainer.isShown) {
                        val animTopIn = AnimationUtils.loadAnimation(context, R.anim.anim_top_in)
                        animTopIn?.apply {
                            binding.rlTopContainer.startAnimation(this)
                            binding.rlTopContainer.visibility = View.VISIBLE
                        }
                    }
                    if (!binding.llBottomControlContainer.isShown) {
                        val animTopIn = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in)
                        animTopIn?.apply {
                            binding.llBottomControlContainer.startAnimation(this)
                            binding.llBottomControlContainer.visibility = View.VISIBLE
                            binding.lanjie.shouldInterceptTouchEvent(true)
                        }
                    }
                    binding.rlDocControlContainer.visibility = View.VISIBLE
                }
                // While the bars are visible, the thin progress line is hidden and the clock text
                // is refreshed.
                binding.pbProgressLite.visibility = View.GONE
                binding.tvTime.text = StringUtil.getNowTimeShortStr()

            } else {
                // When the bars are hidden, the thin progress line appears in replay mode only,
                // since live mode has no seek position.
                binding.tvUnlockScreenP.visibility = View.GONE
                if (binding.rlTopContainer.isShown) {
                    val animTopOut = AnimationUtils.loadAnimation(context, R.anim.anim_top_out)
                    animTopOut?.apply {
                        binding.rlTopContainer.startAnimation(this)
                    }
                }
                if (binding.llBottomControlContainer.isShown) {
                    val animTopOut = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_out)
                    animTopOut?.apply {
                        binding.llBottomControlContainer.startAnimation(this)
                        binding.llBottomControlContainer.visibility = View.GONE
                        binding.lanjie.shouldInterceptTouchEvent(false)
                    }
                }
                binding.rlDocControlContainer.visibility = View.GONE
                if (mType == TYPE_LIVE_REPLAY) {
                    binding.pbProgressLite.visibility = View.VISIBLE
                } else {
                    binding.pbProgressLite.visibility = View.GONE
                }

            }
            // The field is reached only when the call did not return early above.
            field = value
        }

    /**
     * Host callbacks for the controls in this view. While mOnBtnClickListener is null, all of
     * these events are dropped.
     */
    interface OnBtnClickListener {
        fun onLockScreenClick(isLock: Boolean)
        fun onQuestionFeedBack()
        fun onHotWordClick(isNowHotWordShow: Boolean)
        fun onCommentClick()
        fun onBackClick()
        fun onDocFullScreenClick(needDocFullScreen: Boolean)
        fun onSmallWindow()
        fun onJumpToLastClick()
        fun onPlayClick(isNowPause: Boolean)
        fun onFullScreenClick(isNowFullScreen: Boolean)
        fun onVideoChangeClick(needVideoChange: Boolean)
        fun onSpeedChangeClick(nowSpeed: Float)
        fun onChangeLight(light: Int)
        fun onChangeVolume(volume: Int)
        fun onShareVideoClick()
        fun onMarkSeekTo(position: Int)
        fun onMarkDeleItem(position: Int)
        fun onDownloadCourse()
        fun onPermissionClick()
    }

    /**
     * Set by the host. Every handler uses a safe call, so a null listener makes the controls do
     * nothing.
     */
    var mOnBtnClickListener: OnBtnClickListener? = null


    var mOnChatInputChangeListener: OnChatInputChangeListener? = null

    /**
     * isSend is true only for the send button. Focus and text changes report false.
     */
    interface OnChatInputChangeListener {
        fun onChatInputChange(hasFocus: Boolean, input: String, isSend: Boolean)
    }

    var mOnPlayBackHandlerListener: OnPlayBackHandlerListener? = null

    /**
     * Fired by the next-episode button, which mIsShowNextPlay shows or hides.
     */
    interface OnPlayBackHandlerListener {
        fun playNext()
    }

    /**
     * Read by the mContentView setter, where 2 detaches the incoming view from its old parent.
     * Also read by setOrientation, where 0 allows the video-swap button.
     */
    var playMode: Int = 0
    var mIsShowNextPlay: Boolean = false
        set(value) {
            if (value) {
                binding.ivPlayNextBtn.visibility = View.VISIBLE
            } else {
                binding.ivPlayNextBtn.visibility = View.GONE
            }
            field = value
        }
    /**
     * Empty titles are ignored, and the previous title and field value stay in place.
     */
    var mTopTitle: String = ""
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                binding.tvTopTitle.setText(value)
                field = value
            }
        }

    /**
     * Showing the hint forces 2x through onSpeedClick. Hiding it after it was shown restores
     * mLastSpeed if that is slower. For example, 1.25 replaces 2.0, and the host is told the
     * restored speed.
     */
    var mIsBeiSuShow: Boolean = false
        set(value) {
            if (value) {
                binding.textSpeed.visibility = View.VISIBLE
                mSpeed = 2.0F
                onSpeedClick()
            } else {
                binding.textSpeed.visibility = View.GONE
                // mIsBeiSuShow still holds the old value here, because the field is assigned at
                // the end.
                if (mIsBeiSuShow) {
                    if (mLastSpeed < mSpeed) {
                        mSpeed = mLastSpeed
                    }
                    onSpeedClick()
                }
            }
            field = value
        }

    /**
     * Shows the embedded video at the x250 height or collapses it to 1 px. The layout params are
     * written back so that the new height is applied.
     */
    var mIsVideoShow: Boolean = true
        set(value) {
            val params = binding.vvLive.layoutParams;
            if (value) {
                binding.rela.visibility = View.VISIBLE
                params.height = resources.getDimension(R.dimen.x250).toInt()
            } else {
                binding.rela.visibility = View.GONE
                params.height = 1
            }
            binding.vvLive.layoutParams = params
            field = value
        }

    /**
     * 控制音量及亮度
     */
    var mMaxVolume: Int = 0
        set(value) {
            // Also sets the max of the volume slider in the settings panel. mVolume stays silent
            // while this is 0.
            field = value
            binding.settingYinControlProgress.max = value
        }


    /**
     * Brightness uses a fixed range of 0 to 255. The view tag records which icon the shared
     * indicator shows (1 for light), so the background is only reset when switching from volume.
     */
    var mBrightness: Int = 0
        set(value) {
            binding.linVideoControlProgress.visibility = View.VISIBLE
            // The indicator is made visible on every assignment. The host hides it with
            // hideBrightnessOrVolumeProgress.
            if (binding.imgLightYinImg.tag != 1) {
                binding.imgLightYinImg.setBackgroundResource(R.mipmap.light)
                binding.imgLightYinImg.tag = 1
            }

            if (binding.tvVideoControlProgress.max != 255) {
                binding.tvVideoControlProgress.max = 255
            }
            binding.settingLightControlProgress.progress = value
            binding.tvVideoControlProgress.progress = value
            field = value
        }

    /**
     * Volume is shown against mMaxVolume on the same shared indicator, with tag 2.
     */
    var mVolume: Int = 0
        set(value) {
            Log.d("333", "+++++++++++++++++++mMaxVolume:" + mMaxVolume + "____" + value)
            // While mMaxVolume is 0, only the field is stored, and no bar is changed. initYinLight
            // sets the max.
            if (mMaxVolume != 0) {
                binding.linVideoControlProgress.visibility = View.VISIBLE
                if (binding.imgLightYinImg.tag != 2) {
                    binding.imgLightYinImg.setBackgroundResource(R.mipmap.yinliang)
                    binding.imgLightYinImg.tag = 2
                }

                if (binding.tvVideoControlProgress.max != mMaxVolume) {
                    binding.tvVideoControlProgress.max = mMaxVolume
                }
                binding.settingYinControlProgress.progress = value
                binding.tvVideoControlProgress.progress = value
            }
            field = value
        }

    fun hideBrightnessOrVolumeProgress() {
        binding.linVideoControlProgress.visibility = View.GONE
    }

    /**
     * Switches the layout between full screen and embedded. Full screen moves mChatView into
     * flChatContainer, shows the settings and lock controls, and sets this view's height to
     * MATCH_PARENT. Embedded mode clears the chat slot, closes the overlays and returns to the
     * height from defineAutoHeight.
     */
    fun setOrientation(isLive: Boolean, isFullScreen: Boolean, mChatView: ViewGroup?) {
        if (isFullScreen) {
            //全屏
            mChatView?.apply {
                binding.flChatContainer.removeAllViews()
                binding.flChatContainer.addView(this)
                binding.flChatContainer.setBackground(this@LivePlayDocView.context.getResources().getDrawable(R.mipmap.zhibobg))
            }
        } else {
            //非全屏
            binding.flChatContainer.removeAllViews()
        }
        // p is the same object as layoutParams, so defineAutoHeight's change below also ends up in
        // p.
        val p: ViewGroup.LayoutParams? = layoutParams
        if (isFullScreen) {
            if (isLive) {
                binding.tvAddMark.visibility = View.GONE
                binding.imgMark.visibility = View.GONE
            } else {
                if (isShowAddMarkAction) {
                    binding.tvAddMark.visibility = View.VISIBLE
                } else {
                    binding.tvAddMark.visibility = View.GONE
                }
                if (isShowAddMarkAction) {
                    binding.imgMark.visibility = View.VISIBLE
                } else {
                    binding.imgMark.visibility = View.GONE
                }
            }
            binding.skbProgress2.setIsShowTicks(true)
            binding.ivBattery.visibility = View.GONE
            binding.tvBattery.visibility = View.GONE
            binding.ivTime.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            binding.imgSetting.visibility = View.VISIBLE
            binding.tvLockScreen.visibility = View.VISIBLE
            if (isLive) {
                binding.imgDownload.visibility = View.GONE
                binding.ivHotWord.visibility = View.INVISIBLE
                binding.llChatInputContainerFullScreen.visibility = View.INVISIBLE
                binding.tvVideoSpeed.visibility = View.GONE
                binding.llBottomControlContainer.setPadding(0, 0, 0, 0)


            } else {
                if (isShowDownloadImg) {
                    binding.imgDownload.visibility = View.GONE
                } else {
                    binding.imgDownload.visibility = View.VISIBLE
                }
                binding.tvVideoSpeed.visibility = View.VISIBLE
                binding.llBottomControlContainer.setPadding(0, 0, 0, 30)
            }
            // Applies the stored document full-screen state again, without notifying the host.
            if (mIsDocFullScreen) {
                binding.llVideoAndChatContainer.visibility = View.GONE
            } else {
                binding.llVideoAndChatContainer.visibility = View.VISIBLE
            }
            p?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // The swap controls appear only when the host allowed them with setVideoChangeable.
            // The scale button also requires playMode 0.
            if (mVideoChangeable) {
                if (playMode == 0) {
                    binding.imgScale.visibility = View.VISIBLE
                }
                binding.tvVideoChange.visibility = View.VISIBLE
            } else {
                binding.tvVideoChange.visibility = View.GONE
            }
        } else {
            binding.skbProgress2.setIsShowTicks(false)
            binding.tvAddMark.visibility = View.GONE
            mIsMarkListShow = false
            mIsSettingDocShow = false
            binding.ivBattery.visibility = View.GONE
            binding.tvBattery.visibility = View.GONE
            binding.ivTime.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            binding.imgSetting.visibility = View.GONE
            binding.imgScale.visibility = View.GONE
            binding.imgMark.visibility = View.GONE
            binding.imgDownload.visibility = View.GONE
            binding.tvLockScreen.visibility = View.GONE
            if (isLive) {
                binding.ivHotWord.visibility = View.GONE
                binding.llChatInputContainerFullScreen.visibility = View.INVISIBLE
            }else{
                mIsSpeedShow = false
            }
            binding.tvVideoSpeed.visibility = View.GONE
            binding.llBottomControlContainer.setPadding(0, 0, 0, 0)
            binding.llVideoAndChatContainer.visibility = View.GONE
            binding.rvHotWord.visibility = View.GONE
            binding.tvVideoChange.visibility = View.GONE
            // Writing layoutParams back below requests a new layout with the updated height.
            defineAutoHeight()
        }

        layoutParams = p
    }

    /**
     * The mark list slides in or out. While it is shown, tapping the list container hides it
     * through this setter. While it is hidden, the container's listener only sets the visibility.
     */
    var mIsMarkListShow: Boolean = false
        set(value) {
            if (value) {
                val animRight = AnimationUtils.loadAnimation(context, R.anim.anim_right_in)
                animRight?.apply {
                    binding.markList.startAnimation(this)
                }
                binding.markList.visibility = View.VISIBLE
                binding.markList.setOnClickListener {
                    binding.markList.visibility = View.GONE
                    mIsMarkListShow = false
                }
            } else {
                val animRight = AnimationUtils.loadAnimation(context, R.anim.anim_right_out)
                animRight?.apply {
                    binding.markList.startAnimation(this)
                }
                binding.markList.visibility = View.GONE
                binding.markList.setOnClickListener {
                    binding.markList.visibility = View.GONE
                }
            }
            field = value
        }

    fun setBattery(batteryPercent: Int) {
        binding.tvBattery.text = "$batteryPercent%"
    }

    private var mIsVideoChange: Boolean = false

    /**
     * A single reused list that holds the seek-bar ticks. setImpotPoints clears and refills it.
     */
    val changeData: MutableList<TickSeekBar.TickData> by lazy {
        mutableListOf<TickSeekBar.TickData>()
    }

    /**
     * Showing the tip also saves false through SpUtils at that moment. Hiding it saves nothing.
     */
    var mShouldShowGestureTip: Boolean = true
        set(value) {
            if (value) {
                binding.viewGestureTip.flGestureTip.visibility = View.VISIBLE
                SpUtils.setShouldShowVideoGestureTip(false)
            } else {
                binding.viewGestureTip.flGestureTip.visibility = View.GONE
            }
            field = value
        }

    fun isBackgroundPlay(): Boolean {
        return isBackPlay
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its measured size. This captures what the view
     * draws itself, and is used when no TextureView frame is available.
     */
    private fun screenCapture(view: View): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        view.draw(canvas);
        return bitmap;
    }

    var mIsSpeedShow: Boolean = false
        set(value) {
            if (value) {
                binding.flSpeedContainer.visibility = View.VISIBLE
            } else {
                binding.flSpeedContainer.visibility = View.GONE
            }
            field = value
        }

    /**
     * Saves the bitmap as a PNG named from the current time, to the second, and returns a file
     * path, or null when the API 30+ save fails. API 30 and up use saveImageToGallery2. API 29
     * inserts into MediaStore Pictures. Older versions write straight to the public Pictures
     * folder.
     */
    private fun saveMediaToStorage(bitmap: Bitmap): String? {
        val currentTimeMillis = System.currentTimeMillis()
        val timestampFormat = SimpleDateFormat("yyyyMMdd-HHmmss")
        val timestamp = timestampFormat.format(Date(currentTimeMillis))
        val filename = String.format("demoapp_%s.png", timestamp)
        var fos: OutputStream? = null
        var imagePath: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imagePath = saveImageToGallery2(context, bitmap).takeIf { it.isNotEmpty() }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 the row is created first, and the stream and path come from its Uri. The
            // PNG is written after this block.
            context.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = imageUri?.let {
                    resolver.openOutputStream(it)
                }
                val file: File = FileUtils.getCropFile(context, imageUri)
                imagePath = file.path
            }
        } else {
            // Before API 29, the file is written straight into the public Pictures directory. This
            // needs the legacy storage permission checked by the screenshot handler.
            val imagesDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            fos = image.outputStream()
            imagePath = image.absolutePath
        }
        // use closes the stream after compressing. When no stream was opened, nothing is written,
        // but the path is still returned.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return imagePath
    }

    /**
     * Sets up both sliders in the settings panel and stores the volume max. Call it before
     * assigning mVolume, which stays inactive while mMaxVolume is 0.
     */
    fun initYinLight(lightMax: Int, lightCurrent: Int, volumeMax: Int, volumeCurrent: Int) {
        binding.settingYinControlProgress.max = volumeMax
        binding.settingYinControlProgress.progress = volumeCurrent
        binding.settingLightControlProgress.max = lightMax
        binding.settingLightControlProgress.progress = lightCurrent
        mMaxVolume = volumeMax
        binding.settingYinControlProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so progress set through mVolume or mBrightness is also
            // reported to the host.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mOnBtnClickListener?.apply {
                    onChangeVolume(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        binding.settingLightControlProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mOnBtnClickListener?.apply {
                    onChangeLight(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
    }

    /**
     * The last speed the user picked. mIsBeiSuShow restores it when the forced 2x ends.
     */
    var mLastSpeed: Float = 1.0F


    /**
     * Writes the PNG into Pictures/DemoApp through MediaStore and returns its file path, or an
     * empty string when writing fails. The row is created as pending, filled, and then published.
     */
    fun saveImageToGallery2(context: Context, image: Bitmap): String {
        val folderName = "DemoApp"
        val currentTimeMillis = System.currentTimeMillis()
        val timestampFormat = SimpleDateFormat("yyyyMMdd-HHmmss")
        val timestamp = timestampFormat.format(Date(currentTimeMillis))
        val filename = String.format("demoapp_%s.png", timestamp)
        val DAY_DURATION_MS: Long = 86400000L
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName)
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000)
            put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000)
            // DATE_EXPIRES is in seconds, one day ahead. For example, a time of 1000000000 ms
            // gives (1000000000 + 86400000) / 1000 = 1086400. A row left pending until then can be
            // removed by the media provider.
            put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTimeMillis + DAY_DURATION_MS) / 1000)
            // IS_PENDING 1 keeps the item hidden from other apps while the bytes are being
            // written.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }


        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            resolver.openOutputStream(uri!!).use {
                if (!image.compress(Bitmap.CompressFormat.PNG, 100, it))
                    throw IOException("Failed to compress")
            }
            // The update clears the pending flag and the expiry, so the image stays in the
            // gallery.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
            resolver.update(uri, contentValues, null, null)
        } catch (e: IOException) {
            uri?.let { orphanUri ->
                resolver.delete(orphanUri, null)
            }
            return ""
        }
        // The file path comes from FileUtils.getCropFile for the new Uri.
        val file: File = FileUtils.getCropFile(context, uri)
        val imagePath: String? = file.path
        return imagePath!!
    }

    interface ShotScreenHandler {
        fun onSuccess(bitmap: Bitmap)
        fun onError(msg: String)
    }

    /**
     * Set through setVideoChangeable and read only by setOrientation in full screen.
     */
    var mVideoChangeable: Boolean = true

    /**
     * Declared after every property, so all backing fields exist before initView runs. isBackPlay
     * has to be loaded before initView, because initView uses it to style the toggle.
     */
    init {
        isBackPlay = SpUtils.getLiveOpenAlertWindow()
        initView()
        initHotWord()
        changeChatContent(false)
    }

    /**
     * Values for mType. Any other value is stored as TYPE_LIVE_PLAY.
     */
    companion object {
        val TYPE_LIVE_PLAY = 0
        val TYPE_LIVE_REPLAY = 1
    }
}
