/*
 * Shows the hotList rows and then the list rows in one ListView, with a catalog header over the
 * first row of each group. updateListView replaces both lists, and list is expected to be sorted
 * by letter, as CountryComparator does, for the headers and getPositionForSection to group
 * correctly. The SectionIndexer methods map a letter's char code to positions and back, offset by
 * the hot rows.
 */
package cn.alrano.m.utils.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.alrano.m.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 区号列表：先是热门，再按首字母分组的全部国家/地区
 */
public class CountrySortAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	/**
	 * Starts empty, so the adapter works with only the constructor's list until updateListView
	 * supplies hot items.
	 */
	private List<CountrySortModel> hotList = new ArrayList<CountrySortModel>();
	private List<CountrySortModel> list;

	public CountrySortAdapter(Context context, List<CountrySortModel> list) {
		this.context = context;
		this.list = list;
	}

	public void updateListView(List<CountrySortModel> hotList, List<CountrySortModel> list) {
		this.hotList = hotList;
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return hotList.size() + list.size();
	}

	@Override
	public CountrySortModel getItem(int position) {
		// With 3 hot rows, position 5 maps to list.get(2).
		return position < hotList.size() ? hotList.get(position) : list.get(position - hotList.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.coogame_country_item, parent, false);
		}
		TextView catalog = (TextView) convertView.findViewById(R.id.country_catalog);
		TextView name = (TextView) convertView.findViewById(R.id.country_name);
		TextView number = (TextView) convertView.findViewById(R.id.country_number);
		CountrySortModel model = getItem(position);
		// 每组第一条显示分组标题
		if (position == 0) {
			catalog.setVisibility(View.VISIBLE);
			catalog.setText(hotList.isEmpty() ? letter(model) : "热门");
		} else if (position >= hotList.size() && (position == hotList.size() || !letter(model).equals(letter(getItem(position - 1))))) {
			catalog.setVisibility(View.VISIBLE);
			catalog.setText(letter(model));
		} else {
			catalog.setVisibility(View.GONE);
		}
		name.setText(model.countryName);
		number.setText(model.countryNumber);
		return convertView;
	}

	private String letter(CountrySortModel model) {
		return model.sortLetters == null ? "#" : model.sortLetters;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/** 该首字母在全部列表中第一次出现的位置，没有时返回 -1 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < list.size(); i++) {
			// section is compared with the letter's first char code, for example 66 for "B", and
			// the list index is shifted past the hot rows.
			if (letter(list.get(i)).charAt(0) == section) {
				return i + hotList.size();
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Hot rows report their own letter, not a separate hot section.
		return letter(getItem(position)).charAt(0);
	}
}
