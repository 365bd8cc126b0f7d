package org.ap.pairs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Theme list rows: the theme's name and its icon, ziconmenu1 to ziconmenu5 by position.
 */
public class MyArrayAdapter extends ArrayAdapter<String> {
	public MyArrayAdapter(Context context, String[] values) {
		super(context, R.layout.rowlayout, R.id.label, values);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = super.getView(position, convertView, parent);
		ImageView imageView = rowView.findViewById(R.id.iconView);
		imageView.setImageResource(R.drawable.ziconmenu1 + position);
		return rowView;
	}
}
