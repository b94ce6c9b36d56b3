// Stands in for Fragmentation's ISupportFragment (not served): what a fragment in a support stack
// offers to the stack and to its caller.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    /**
     * Launch mode for start(fragment, launchMode): an instance of the same class already in the
     * stack is brought back to the top instead of adding a new one.
     */
    int SINGLETASK = 2;

    /**
     * Result codes, the same values as Activity's.
     */
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /**
     * Called on back before the stack pops; true when this fragment consumed it.
     */
    boolean onBackPressedSupport();

    /**
     * Called when a fragment started with startForResult(fragment, requestCode) leaves the stack.
     */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
