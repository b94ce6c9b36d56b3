/*
 * Checks MultipleRecyclerAdapter with two rows: one row's type is set through setItemType and the
 * other's through the ITEM_TYPE field. Each type is mapped to a platform list item layout. setUp
 * attaches the adapter to a RecyclerView with a linear layout manager. layout forces a measure and
 * layout pass at 480 by 800, so that rows are bound and become child views. One test checks that
 * each type inflates its own layout; the other adds a header and checks the position reported when
 * a row's child view is clicked.
 */
package com.mivotec.left.zapp.ui.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultipleRecyclerAdapterTest {

    private static final int ONE_LINE = 1;
    private static final int TWO_LINES = 2;

    private RecyclerView recyclerView;
    private TestAdapter adapter;

    /** Type ONE_LINE rows use simple_list_item_1 (text1 only), TWO_LINES rows simple_list_item_2. */
    static class TestAdapter extends MultipleRecyclerAdapter {
        TestAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(ONE_LINE, android.R.layout.simple_list_item_1);
            addItemType(TWO_LINES, android.R.layout.simple_list_item_2);
        }

        /**
         * The base convert runs first. Then text1 gets the TEXT_1 field and is registered for
         * child clicks, which the click test depends on.
         */
        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            holder.setText(android.R.id.text1, entity.<String>getField(MultipleFields.TEXT_1));
            holder.addOnClickListener(android.R.id.text1);
        }
    }

    @Before
    public void setUp() {
        List<MultipleItemEntity> data = new ArrayList<>();
        data.add(MultipleItemEntity.builder().setItemType(ONE_LINE).setField(MultipleFields.TEXT_1, "a").build());
        // Storing ITEM_TYPE as a plain field is expected to select the row type the same way
        // setItemType does.
        data.add(MultipleItemEntity.builder().setField(MultipleFields.ITEM_TYPE, TWO_LINES)
                .setField(MultipleFields.TEXT_1, "b").build());
        adapter = new TestAdapter(data);
        recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * An unmeasured RecyclerView has no size to lay rows into, so the tests call this only after
     * their last change to the adapter, such as adding the header.
     */
    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    @Test
    public void eachItemTypeInflatesItsOwnLayout() {
        layout();

        assertEquals(2, recyclerView.getChildCount());
        View first = recyclerView.getChildAt(0);
        View second = recyclerView.getChildAt(1);
        assertEquals("a", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        // A missing text2 shows that the first row was inflated from the one-line layout.
        assertNull(first.findViewById(android.R.id.text2));
        assertEquals("b", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        assertNotNull(second.findViewById(android.R.id.text2));
    }

    @Test
    public void childClickReportsTheViewAndDataPositionBelowAHeader() {
        final Object[] clicked = new Object[2];
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clicked[0] = view;
                clicked[1] = position;
            }
        });
        adapter.addHeaderView(new TextView(RuntimeEnvironment.getApplication()));
        layout();

        // The header is child 0, so child 2 is the second data row.
        assertEquals(3, recyclerView.getChildCount());
        View text = recyclerView.getChildAt(2).findViewById(android.R.id.text1);
        text.performClick();

        assertSame(text, clicked[0]);
        // The reported position is 1, the index in the data list, not the adapter position 2 that
        // counts the header. The last assertion confirms that index 1 holds "b".
        assertEquals(1, clicked[1]);
        assertEquals("b", adapter.getData().get(1).getField(MultipleFields.TEXT_1));
    }
}
