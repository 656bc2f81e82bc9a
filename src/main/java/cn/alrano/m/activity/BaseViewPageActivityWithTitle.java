/*
 * Builds a horizontal row of clickable titles, one for each entry in listTitle and each offset
 * pixels wide, then adds it to titleParent. Clicks are handled by a MyOnClickListener given the
 * title's index. changeTitleView recolours every title so only the current page's stands out.
 */
package cn.alrano.m.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题栏的ViewPage页面：子类在getTitleContents里往listTitle加标题，每页一个可点的标题。
 */
public abstract class BaseViewPageActivityWithTitle extends BaseViewPageActivity {
	/**
	 * Must be filled before getTitleView runs; entries added afterwards get no title view.
	 */
	public List<String> listTitle = new ArrayList<String>();
	private List<TextView> titleViews = new ArrayList<TextView>();

	@Override
	public void getTitleView(int offset) {
		LinearLayout titles = new LinearLayout(this);
		titles.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < listTitle.size(); i++) {
			TextView title = new TextView(this);
			title.setText(listTitle.get(i));
			title.setGravity(Gravity.CENTER);
			title.setOnClickListener(new MyOnClickListener(i));
			titles.addView(title, new LinearLayout.LayoutParams(offset, LinearLayout.LayoutParams.WRAP_CONTENT));
			titleViews.add(title);
		}
		titleParent.addView(titles);
		changeTitleView(index);
	}

	//当前页的标题变蓝
	@Override
	public void changeTitleView(int position) {
		for (int i = 0; i < titleViews.size(); i++) {
			titleViews.get(i).setTextColor(getResources().getColor(i == position ? R.color.text_blue_color : R.color.black));
		}
	}
}
