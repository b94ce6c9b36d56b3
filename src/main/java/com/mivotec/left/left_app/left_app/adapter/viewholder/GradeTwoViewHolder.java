/*
 * Binds one child grade entry to an item_grade_two row. It sets the label, then picks a style from
 * the entry's type. Type 0 gets the shape_grade_one background with text_blue text. Every other
 * type gets shape_grade_two with white text.
 */
package com.mivotec.left.left_app.left_app.adapter.viewholder;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.bean.GradeSubjeceBean;

public class GradeTwoViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout root;
    private TextView name;

    public GradeTwoViewHolder(View itemView) {
        super(itemView);

        // Looked up once when the holder is created, so each bind only sets text and style.
        root =  itemView.findViewById(R.id.grade_root_two) ;
        name = itemView.findViewById(R.id.grade_name_tv_two);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void BindHolder(Context mContext, GradeSubjeceBean.ResultBean.ChildrenBean childrenBean, int position) {

        name.setText(childrenBean.getLabel());
        // Each branch sets both background and text colour, so a reused row does not carry over
        // the previous entry's look on Lollipop or later.
        if (childrenBean.getType()==0){
            // Context.getDrawable needs Lollipop, so styling is skipped on older versions.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                root.setBackground(mContext.getDrawable(R.drawable.shape_grade_one));
                name.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue));
            }


        }else {

            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                root.setBackground(mContext.getDrawable(R.drawable.shape_grade_two));
                name.setTextColor(ContextCompat.getColor(mContext, R.color.white));

            }

        }
    }
}
