// Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment contract that SupportActivity
// and SupportFragment work with (visibility callbacks, back handling, results between fragments).
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /** Called when the fragment becomes visible to the user (resumed, not hidden, parent visible). */
    void onSupportVisible();

    /** Called when the fragment stops being visible to the user. */
    void onSupportInvisible();

    /** Called once, the first time the fragment becomes visible. */
    void onLazyInitView(Bundle savedInstanceState);

    boolean isSupportVisible();

    /** Return true to consume the back press; false passes it on to the parent / the stack. */
    boolean onBackPressedSupport();

    /** Sets the result this fragment hands to the fragment that started it with startForResult. */
    void setFragmentResult(int resultCode, Bundle bundle);

    /** Receives the result of a fragment started with startForResult once that fragment is popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
