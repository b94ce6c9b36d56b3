// Stands in for Fragmentation's SupportActivityDelegate / SupportFragmentDelegate (not served): the
// fragment stack of a container, kept as the order in which the FragmentManager holds the added
// fragments; the top is the last one shown.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportDelegate {

    private final FragmentActivity ACTIVITY;
    private final Fragment FRAGMENT;

    SupportDelegate(FragmentActivity activity) {
        ACTIVITY = activity;
        FRAGMENT = null;
    }

    SupportDelegate(Fragment fragment) {
        ACTIVITY = null;
        FRAGMENT = fragment;
    }

    /**
     * Where roots loaded here go: the activity's manager, or the fragment's child manager.
     */
    private FragmentManager getHostManager() {
        return FRAGMENT == null ? ACTIVITY.getSupportFragmentManager() : FRAGMENT.getChildFragmentManager();
    }

    /**
     * The fragment that start and pop act from: this fragment, or the top of the activity's stack.
     */
    private Fragment getFrom() {
        if (FRAGMENT != null) {
            FRAGMENT.getFragmentManager().executePendingTransactions();
            return FRAGMENT;
        }
        final FragmentManager manager = ACTIVITY.getSupportFragmentManager();
        manager.executePendingTransactions();
        return getActive(manager);
    }

    /**
     * The last added stack fragment that is shown, or null.
     */
    private static Fragment getActive(FragmentManager manager) {
        final List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The stack fragments in the container of the given one, bottom first.
     */
    private static List<Fragment> getStack(Fragment member) {
        final ArrayList<Fragment> stack = new ArrayList<>();
        for (Fragment fragment : member.getFragmentManager().getFragments()) {
            if (fragment instanceof ISupportFragment && fragment.getId() == member.getId()) {
                stack.add(fragment);
            }
        }
        return stack;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getHostManager().beginTransaction()
                .add(containerId, (Fragment) toFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Adds all fragments to one container; only the one at showPosition stays shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        final FragmentTransaction transaction = getHostManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            transaction.add(containerId, (Fragment) toFragments[i]);
            if (i != showPosition) {
                transaction.hide((Fragment) toFragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        final FragmentManager manager = getHostManager();
        manager.executePendingTransactions();
        final FragmentTransaction transaction = manager.beginTransaction().show((Fragment) showFragment);
        if (hideFragment != showFragment) {
            transaction.hide((Fragment) hideFragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, 0);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        final Fragment from = getFrom();
        if (launchMode == ISupportFragment.SINGLETASK) {
            final List<Fragment> stack = getStack(from);
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).getClass() == toFragment.getClass()) {
                    final FragmentTransaction transaction = from.getFragmentManager().beginTransaction();
                    for (Fragment above : stack.subList(i + 1, stack.size())) {
                        transaction.remove(above);
                    }
                    transaction.show(stack.get(i)).commitNowAllowingStateLoss();
                    return;
                }
            }
        }
        from.getFragmentManager().beginTransaction()
                .add(from.getId(), (Fragment) toFragment)
                .hide(from)
                .commitNowAllowingStateLoss();
    }

    /**
     * The caller (this fragment, or the activity's top) gets onFragmentResult when toFragment leaves
     * the stack.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        ((Fragment) toFragment).setTargetFragment(getFrom(), requestCode);
        start(toFragment);
    }

    /**
     * Starts toFragment in place of the caller, which leaves the stack.
     */
    public void startWithPop(ISupportFragment toFragment) {
        final Fragment from = getFrom();
        from.getFragmentManager().beginTransaction()
                .add(from.getId(), (Fragment) toFragment)
                .remove(from)
                .commitNowAllowingStateLoss();
    }

    /**
     * Removes the top of the caller's stack and shows the one below; a lone root stays.
     */
    public void pop() {
        final List<Fragment> stack = getStack(getFrom());
        final int size = stack.size();
        if (size > 1) {
            stack.get(size - 1).getFragmentManager().beginTransaction()
                    .remove(stack.get(size - 1))
                    .show(stack.get(size - 2))
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * The activity's back key: the shown fragments from the innermost outwards may consume it, then
     * the stack pops, and the activity finishes on its root.
     */
    void onBackPressed() {
        final Fragment top = getFrom();
        if (top != null && dispatchBackPressed(top)) {
            return;
        }
        if (top != null && getStack(top).size() > 1) {
            pop();
        } else {
            ACTIVITY.finish();
        }
    }

    private static boolean dispatchBackPressed(Fragment fragment) {
        final Fragment child = getActive(fragment.getChildFragmentManager());
        return (child != null && dispatchBackPressed(child))
                || ((ISupportFragment) fragment).onBackPressedSupport();
    }
}
