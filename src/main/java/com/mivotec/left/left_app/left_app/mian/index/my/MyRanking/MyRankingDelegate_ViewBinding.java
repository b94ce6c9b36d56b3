/*
 * Connects MyRankingDelegate to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the delegate's fields. It also wires the issue and back icons to the
 * delegate's handlers through debouncing click listeners. unbind reverses this by nulling the view
 * fields and detaching both listeners, and it may run only once.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.MyRanking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRankingDelegate_ViewBinding implements Unbinder {
    private MyRankingDelegate target;

    /**
     * These are kept so that unbind can remove the click listeners attached in the constructor.
     */
    private View view2131755386;
    private View view2131755297;

    @UiThread
    public MyRankingDelegate_ViewBinding(final MyRankingDelegate target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the view is absent or has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
        target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
        target.tv_my_ranking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tv_my_ranking'", TextView.class);
        target.tv_ranking_score = Utils.findRequiredViewAsType(source, R.id.tv_ranking_score, "field 'tv_ranking_score'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo_imageCircle, "field 'photo'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.image_issue, "method 'issue'");
        view2131755386 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens only one
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.issue();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        view2131755297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRankingDelegate target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_ranking = null;
        target.tv_my_ranking = null;
        target.tv_ranking_score = null;
        target.photo = null;
        target.name = null;
        target.tv_score = null;
        target.refreshLayout = null;

        // Detaching the listeners drops the anonymous classes that hold the delegate, so the views
        // no longer reference it.
        view2131755386.setOnClickListener(null);
        view2131755386 = null;
        view2131755297.setOnClickListener(null);
        view2131755297 = null;
    }
}
