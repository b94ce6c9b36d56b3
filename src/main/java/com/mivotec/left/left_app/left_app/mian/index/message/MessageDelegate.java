package com.mivotec.left.left_app.left_app.mian.index.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.delegates.Bottom.BottomItemDelegate;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * Messages tab: the IM conversation list in rong_content.
 */
public class MessageDelegate extends BottomItemDelegate {

    @BindView(R.id.rong_content)
    FrameLayout frameLayout;

    @Override
    public Object setLayout() {
        return R.layout.delegate_message;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rong_content, new ConversationListFragment())
                .commit();
    }
}
