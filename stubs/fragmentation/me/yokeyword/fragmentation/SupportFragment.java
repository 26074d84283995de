// Stand-in for Fragmentation (me.yokeyword.fragmentation): an androidx Fragment with visibility callbacks
// (onSupportVisible / onSupportInvisible / onLazyInitView), back handling, a child stack and fragment results.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mSupportVisible && shouldBeVisible()) dispatchSupportVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSupportVisible) dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) return;
        if (hidden) {
            if (mSupportVisible) dispatchSupportVisible(false);
        } else if (!mSupportVisible && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) return;
        if (isVisibleToUser) {
            if (!mSupportVisible && shouldBeVisible()) dispatchSupportVisible(true);
        } else if (mSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSupportVisible = false;
        mLazyInitDone = false;
    }

    @SuppressWarnings("deprecation")
    private boolean shouldBeVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        if (parent instanceof ISupportFragment) return ((ISupportFragment) parent).isSupportVisible();
        return !parent.isHidden() && parent.isResumed();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (!(child instanceof SupportFragment)) continue;
            SupportFragment c = (SupportFragment) child;
            if (visible) {
                if (!c.mSupportVisible && c.shouldBeVisible()) c.dispatchSupportVisible(true);
            } else if (c.mSupportVisible) {
                c.dispatchSupportVisible(false);
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Adds the root fragment of this fragment's child stack into containerId. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionHelper.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /** Adds several sibling roots (tabs) into containerId of the child stack, showing showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionHelper.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides hideFragment, both children of this fragment. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionHelper.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Opens toFragment over this one, in the same container and stack. */
    public void start(ISupportFragment toFragment) {
        TransactionHelper.start(this, toFragment);
    }

    /** Opens toFragment over this one; its result comes back through onFragmentResult when it is popped. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionHelper.startForResult(this, toFragment, requestCode);
    }

    /** Pops the top fragment of the stack this fragment is in. */
    public void pop() {
        TransactionHelper.pop(getParentFragmentManager());
    }

    /** The fragment below this one in its stack, or null when this is the first. */
    public ISupportFragment getPreFragment() {
        return TransactionHelper.pre(this);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        TransactionHelper.setResult(this, resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }
}
