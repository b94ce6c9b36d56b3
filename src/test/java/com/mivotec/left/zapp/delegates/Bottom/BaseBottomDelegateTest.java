/*
 * Checks the bottom tab bar built by BaseBottomDelegate. Tabs registers three tabs, each an icon
 * code and a title mapped to its own Page; it opens on index 0 and uses blue as the clicked
 * colour. The test hosts Tabs as the root delegate, reads the bar from R.id.bottom_bar and the
 * pages from the child fragment manager, clicks the third tab, and checks which pages are hidden
 * and how the titles are coloured. Iconify is given FontLeftModule before the activity is built,
 * so that the icon codes in the tabs can be resolved into glyphs.
 */
package com.mivotec.left.zapp.delegates.Bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.joanzapata.iconify.Iconify;
import com.mivotec.left.R;
import com.mivotec.left.zapp.activitys.ProxyActivity;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.icon.FontLeftModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseBottomDelegateTest {

    public static class Host extends ProxyActivity {
        @Override
        public LeftDelegate setRootDelegate() {
            return new Tabs();
        }
    }

    public static class Tabs extends BaseBottomDelegate {
        @Override
        public LinkedHashMap<BottomTabBean, BottomItemDelegate> setItems(ItemBuilder builder) {
            // A LinkedHashMap keeps insertion order, and the test relies on that order when it
            // indexes the bar's children and the pages 0 to 2.
            final LinkedHashMap<BottomTabBean, BottomItemDelegate> items = new LinkedHashMap<>();
            items.put(new BottomTabBean("{icon-work}", "A"), new Page());
            items.put(new BottomTabBean("{icon-message}", "B"), new Page());
            items.put(new BottomTabBean("{icon-my}", "C"), new Page());
            return builder.addItems(items).builder();
        }

        @Override
        public int setIndexDelegate() {
            return 0;
        }

        @Override
        public int setClickedColor() {
            return Color.BLUE;
        }
    }

    public static class Page extends BottomItemDelegate {
        @Override
        public Object setLayout() {
            return new FrameLayout(getContext());
        }

        @Override
        public void onBindView(Bundle savedInstanceState, View rootView) {
        }
    }

    @Test
    public void aClickedTabShowsOnlyItsPageAndTakesTheClickedColour() {
        Iconify.with(new FontLeftModule());
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        final Tabs tabs = (Tabs) host.getSupportFragmentManager().findFragmentById(R.id.delegate_container);
        final ViewGroup bar = tabs.getView().findViewById(R.id.bottom_bar);
        final List<Fragment> pages = tabs.getChildFragmentManager().getFragments();
        assertEquals(3, pages.size());
        // The second tab's icon view is expected to hold the glyph that FontLeftModule gives for
        // its icon code.
        assertEquals("\u2709", ((TextView) bar.getChildAt(1).findViewById(R.id.icon_bottom_item)).getText().toString());

        bar.getChildAt(2).performClick();

        assertTrue(pages.get(0).isHidden());
        assertTrue(pages.get(1).isHidden());
        assertFalse(pages.get(2).isHidden());
        // The tab that was not clicked is expected in grey, while the clicked tab takes the colour
        // returned by setClickedColor.
        assertEquals(Color.GRAY, ((TextView) bar.getChildAt(0).findViewById(R.id.tv_bottom_item)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView) bar.getChildAt(2).findViewById(R.id.tv_bottom_item)).getCurrentTextColor());
    }
}
