/*
 * Binds each Option to a row inflated from the layout id given at construction. The first text
 * view gets the name and the second gets the label.
 */
package com.TEST.android.lvh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each Option of Load's listing in the given layout: its name, and its label under it.
 */
public class FileArrayAdapter extends ArrayAdapter<Option> {
	/**
	 * The layout resource inflated for every new row. The same id also goes to the ArrayAdapter
	 * base.
	 */
	private int id;

	public FileArrayAdapter(Context context, int textViewResourceId, List<Option> objects) {
		super(context, textViewResourceId, objects);
		id = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused when the list offers one. Otherwise a row is inflated with
		// attachToRoot false, so the list adds the row itself.
		if (v == null) {
			v = LayoutInflater.from(getContext()).inflate(id, parent, false);
		}
		Option o = getItem(position);
		((TextView) v.findViewById(R.id.TextView01)).setText(o.getName());
		((TextView) v.findViewById(R.id.TextView02)).setText(o.getData());
		return v;
	}
}
