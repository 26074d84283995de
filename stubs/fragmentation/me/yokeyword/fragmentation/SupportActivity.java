// Stand-in for Fragmentation (me.yokeyword.fragmentation): an AppCompatActivity that hosts a stack of
// SupportFragments in its FragmentManager and routes the back press to the shown fragment first.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {

    /** Adds the root fragment into containerId (the first back stack entry). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionHelper.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** Adds several sibling roots into containerId and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionHelper.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides hideFragment, both already added. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionHelper.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /** Pops the top fragment of this activity's stack. */
    public void pop() {
        TransactionHelper.pop(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        ISupportFragment active = TransactionHelper.active(getSupportFragmentManager());
        if (TransactionHelper.dispatchBack(active)) return;
        onBackPressedSupport();
    }

    /**
     * Called when no fragment consumed the back press: pops the stack while more than the root is on
     * it, otherwise closes the activity.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
