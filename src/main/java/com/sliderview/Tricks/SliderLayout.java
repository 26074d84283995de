/*
 * A RelativeLayout that inflates a pager and a dot indicator, feeds the pager from a list of
 * BaseSliderView pages, and turns pages on a main-thread Handler timer. addSlider appends a page,
 * refreshes the adapter and redraws the dots, and a page-change listener keeps the dots in step
 * with swipes and timed moves. startAutoCycle arms a runnable that reposts itself every mDuration
 * ms, moving forward one page each time and wrapping to the first page. Detaching from the window
 * stops it. A setDuration call only affects delays scheduled after it.
 */
package com.sliderview.Tricks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.databinding.SliderLayoutBinding;
import com.sliderview.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：addSlider 加页，setDuration 设每页停留毫秒数，startAutoCycle 开始循环翻页；
 * 页码圆点显示在底部中间。
 */
public class SliderLayout extends RelativeLayout {

    public enum Transformer {
        ZoomOutSlide
    }

    private final SliderLayoutBinding binding;
    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private final SliderAdapter mAdapter = new SliderAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Dwell of 4000 ms per page when setDuration is never called.
     */
    private long mDuration = 4000;
    /**
     * Gates the runnable: once false, a run that is already queued returns without reposting,
     * which ends the loop.
     */
    private boolean mCycling;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (!mCycling) {
                return;
            }
            // With zero or one page there is no move, but the runnable still reposts, so paging
            // begins once more pages are added.
            if (mSliders.size() > 1) {
                ViewPager pager = binding.daimajiaSliderViewpager;
                // Wraps with a modulo: with 3 pages, from index 2 the next index is (2+1)%3 = 0, a
                // smooth scroll back to the first page.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % mSliders.size(), true);
            }
            // Posted after the move, so each page stays about mDuration ms before the next turn.
            mHandler.postDelayed(this, mDuration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SliderLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.daimajiaSliderViewpager.setAdapter(mAdapter);
        binding.daimajiaSliderViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for every selection, including swipes by hand, so the dots follow the pager
                // whatever moved it.
                binding.defaultCenterBottomIndicator.showDots(mSliders.size(), position);
            }
        });
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
        // Passes the pager's current item so the existing selection is kept; while the pager is
        // still on its first page, this is 0.
        binding.defaultCenterBottomIndicator.showDots(mSliders.size(), binding.daimajiaSliderViewpager.getCurrentItem());
    }

    /**
     * How long each page stays, in ms.
     */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.ZoomOutSlide) {
            // Pages within one page-width of centre shrink and fade: at position 0 the scale and
            // alpha are both 1; at 0.1 the scale is 0.9 and alpha is 0.5+(0.05/0.15)*0.5 ≈ 0.67;
            // from 0.15 outward both stay at 0.85 and 0.5. Pages beyond ±1 keep the values last
            // set on them.
            binding.daimajiaSliderViewpager.setPageTransformer(true, (page, position) -> {
                if (position >= -1 && position <= 1) {
                    float scale = Math.max(0.85f, 1 - Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
                }
            });
        }
    }

    public void startAutoCycle() {
        // Removing first keeps a second startAutoCycle call from running two loops at once.
        mHandler.removeCallbacks(mNextPage);
        mCycling = true;
        mHandler.postDelayed(mNextPage, mDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mCycling = false;
        // Drops the pending turn; cycling resumes only after another startAutoCycle call.
        mHandler.removeCallbacks(mNextPage);
    }

    private class SliderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object returned by instantiateItem is the page view itself, so identity
            // decides the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // getView is called again each time a position is instantiated, so a page's view is
            // built anew after it has been destroyed.
            View v = mSliders.get(position).getView();
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
