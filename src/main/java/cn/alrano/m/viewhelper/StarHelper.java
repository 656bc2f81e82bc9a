/*
 * Shows a rating as text plus five star icons, where star n lights when the parsed score is at
 * least 2n, so the thresholds are 2, 4, 6, 8 and 10.
 */
package cn.alrano.m.viewhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;

/**
 * 星级 工具
 */

public class StarHelper {

    private ImageView iv_star1;
    private ImageView iv_star2;
    private ImageView iv_star3;
    private ImageView iv_star4;
    private ImageView iv_star5;
    private TextView tv_star;

    /**
     * Views are looked up in the given item view; a missing id leaves that field null.
     */
    public StarHelper(View itemView) {
        //获取布局
        iv_star1 = (ImageView) itemView.findViewById(R.id.iv_star1);
        iv_star2 = (ImageView) itemView.findViewById(R.id.iv_star2);
        iv_star3 = (ImageView) itemView.findViewById(R.id.iv_star3);
        iv_star4 = (ImageView) itemView.findViewById(R.id.iv_star4);
        iv_star5 = (ImageView) itemView.findViewById(R.id.iv_star5);
        tv_star = (TextView) itemView.findViewById(R.id.tv_star);
    }

    //更新星级
    public void updateStar(String scoreLevel) {
        try {

            // The raw string is shown before parsing, so unparseable text is still displayed and
            // the exception skips the star updates.
            tv_star.setText("" + scoreLevel);

            float score = Float.parseFloat(scoreLevel);

            //更新星
            updateStar(iv_star1, 2, score);
            // Example: "7.5" lights stars one to three (2, 4 and 6 are reached) and grays stars
            // four and five.
            updateStar(iv_star2, 4, score);
            updateStar(iv_star3, 6, score);
            updateStar(iv_star4, 8, score);
            updateStar(iv_star5, 10, score);

        } catch (Exception e) {
        }
    }

    /**
     * Full stars only: a score between thresholds leaves that star gray.
     */
    private void updateStar(ImageView iv_star, int maxLevel, float score) {
        if (score >= maxLevel) {

            //大于 要亮
            iv_star.setImageResource(R.drawable.icon_star_yellow);
        } else {
            //小于 全暗
            iv_star.setImageResource(R.drawable.icon_star_gray);

        }
    }
}
