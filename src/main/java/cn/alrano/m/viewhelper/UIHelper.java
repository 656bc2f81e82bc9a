/*
 * Shows up to two comma-separated labels in two TextViews and hides any view that has no text to
 * show.
 */
package cn.alrano.m.viewhelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class UIHelper {
    public static void showLabels(TextView tv_label1,TextView tv_label2,String label){
        // If either view is null, nothing is changed.
        if(tv_label1==null || tv_label2==null){
            return;
        }
        if(TextUtils.isEmpty(label)){
            tv_label1.setVisibility(View.GONE);
            tv_label2.setVisibility(View.GONE);
        }else{
            // For example, "new,hot,x" shows "new" and "hot" and drops "x", and ",hot" hides the
            // first view. String.split drops trailing empty parts, so "a," gives one element and
            // hides the second view.
            String[] split = label.split(",");
            if(split.length>0 && !TextUtils.isEmpty(split[0])){
                tv_label1.setVisibility(View.VISIBLE);
                tv_label1.setText(split[0]);
            }else{
                tv_label1.setVisibility(View.GONE);
            }
            if(split.length>1 && !TextUtils.isEmpty(split[1])){
                tv_label2.setVisibility(View.VISIBLE);
                tv_label2.setText(split[1]);
            }else{
                tv_label2.setVisibility(View.GONE);
            }
        }
    }
}
