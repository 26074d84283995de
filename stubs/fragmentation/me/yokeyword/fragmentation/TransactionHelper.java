// Stand-in for Fragmentation (me.yokeyword.fragmentation): the FragmentManager transactions shared by
// SupportActivity and SupportFragment (root loading, show/hide, start, startForResult, pop, back dispatch).
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class TransactionHelper {

    static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String KEY_REQUESTER = "fragmentation_arg_requester";
    static final String KEY_RESULT_CODE = "fragmentation_arg_result_code";
    static final String KEY_RESULT_DATA = "fragmentation_arg_result_data";

    private TransactionHelper() {
    }

    static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    /** Adds the root fragment of a container; it is the first entry of the back stack. */
    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        String tag = tagOf(fragment);
        fm.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Adds sibling roots (tabs) to one container, shows the one at showPosition and hides the rest. */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            ft.add(containerId, fragment, tagOf(fragment));
            if (i != showPosition) ft.hide(fragment);
        }
        ft.commit();
    }

    /** Shows one fragment and hides another; both are already added to fm. */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null && hide != show) ft.hide((Fragment) hide);
        ft.commit();
    }

    /** Adds to on top of from, in from's container, hiding from; the step goes on the back stack. */
    static void start(Fragment from, ISupportFragment to) {
        FragmentManager fm = from.getParentFragmentManager();
        Fragment fragment = (Fragment) to;
        String tag = tagOf(fragment);
        fm.beginTransaction()
                .add(from.getId(), fragment, tag)
                .hide(from)
                .addToBackStack(tag)
                .commit();
    }

    /** Like start, and remembers from so it gets onFragmentResult when to is popped. */
    static void startForResult(Fragment from, ISupportFragment to, int requestCode) {
        Fragment fragment = (Fragment) to;
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt(KEY_REQUEST_CODE, requestCode);
        from.getParentFragmentManager().putFragment(args, KEY_REQUESTER, from);
        start(from, to);
    }

    static void setResult(Fragment fragment, int resultCode, Bundle data) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE)) return; // not started for a result
        args.putInt(KEY_RESULT_CODE, resultCode);
        args.putBundle(KEY_RESULT_DATA, data);
    }

    /** The fragment added by the last back stack entry of fm. */
    static Fragment top(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count == 0) return null;
        return fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
    }

    /** Pops the last back stack entry of fm, handing the popped fragment's result to its requester. */
    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0) return;
        Fragment popped = top(fm);
        fm.popBackStack();
        if (popped != null) deliverResult(fm, popped);
    }

    private static void deliverResult(FragmentManager fm, Fragment popped) {
        Bundle args = popped.getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE)) return;
        Fragment requester;
        try {
            requester = fm.getFragment(args, KEY_REQUESTER);
        } catch (IllegalStateException gone) {
            return; // the requester has left the stack
        }
        int requestCode = args.getInt(KEY_REQUEST_CODE);
        int resultCode = args.getInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED);
        Bundle data = args.getBundle(KEY_RESULT_DATA);
        args.remove(KEY_REQUEST_CODE);
        if (requester instanceof ISupportFragment) {
            ((ISupportFragment) requester).onFragmentResult(requestCode, resultCode, data);
        }
    }

    /** The previous ISupportFragment in fm's added order, or null. */
    static ISupportFragment pre(Fragment fragment) {
        FragmentManager fm = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if (fm == null) return null;
        List<Fragment> list = fm.getFragments();
        for (int i = list.indexOf(fragment) - 1; i >= 0; i--) {
            if (list.get(i) instanceof ISupportFragment) return (ISupportFragment) list.get(i);
        }
        return null;
    }

    /** The innermost shown ISupportFragment, looking from the top of fm down its children. */
    static ISupportFragment active(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                ISupportFragment child = active(f.getChildFragmentManager());
                return child != null ? child : (ISupportFragment) f;
            }
        }
        return null;
    }

    /** Offers the back press to the active fragment, then to its parents; true when one consumed it. */
    static boolean dispatchBack(ISupportFragment active) {
        Fragment f = (Fragment) active;
        while (f != null) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return true;
            f = f.getParentFragment();
        }
        return false;
    }
}
