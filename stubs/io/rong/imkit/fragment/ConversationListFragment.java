/*
 * Lists only the chats in RongIM's in-memory map, reread at each resume, as plain text rows;
 * IMKit's list instead loads stored conversations, shows portraits, last messages and unread
 * counts, and refreshes as messages arrive.
 */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;

/**
 * Stands in for Rong IMKit's conversation list: lists the private chats started through
 * RongIM.startPrivateChat in this process (title and target id), the latest first; a tap opens the
 * chat again.
 */
public class ConversationListFragment extends Fragment {

    private final List<String> mTargetIds = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FrameLayout root = new FrameLayout(inflater.getContext());
        final ListView listView = new ListView(inflater.getContext());
        final TextView emptyView = new TextView(inflater.getContext());
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(emptyView);
        listView.setEmptyView(emptyView);
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                RongIM.getInstance().startPrivateChat(getActivity(), mTargetIds.get(position), mTitles.get(position)));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        mTargetIds.clear();
        mTitles.clear();
        mAdapter.clear();
        for (Map.Entry<String, String> chat : RongIM.getInstance().getPrivateChats().entrySet()) {
            mTargetIds.add(0, chat.getKey());
            mTitles.add(0, chat.getValue());
            mAdapter.insert(chat.getValue() + "（" + chat.getKey() + "）", 0);
        }
    }
}
