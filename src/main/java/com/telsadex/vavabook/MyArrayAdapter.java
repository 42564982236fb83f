/*
 * Subclasses supply only bindView; getView reuses a row the list view hands back when there is one
 * and inflates a new one only otherwise, then passes it to bindView with the item at that
 * position.
 */
package com.telsadex.vavabook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over the caller's own ArrayList. setSource keeps that list, not a copy, so
 * items the caller adds, removes or changes show after notifyDataSetChanged. Each row is
 * inflated from the layout given to the constructor (or reused) and filled by bindView.
 */
public abstract class MyArrayAdapter<T> extends BaseAdapter {

	Context m_Context;
	int m_nLayoutId;
	ArrayList<T> m_listSource;

	public MyArrayAdapter(Context context, int layoutId) {
		m_Context = context;
		m_nLayoutId = layoutId;
	}

	public void setSource(ArrayList<T> source) {
		m_listSource = source;
	}

	public abstract void bindView(View v, T item);

	@Override
	public int getCount() {
		// setSource must be called before the adapter is attached, because the list is null until
		// then.
		return m_listSource.size();
	}

	@Override
	public T getItem(int position) {
		return m_listSource.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// attachToRoot is false because the list view adds the returned row to the parent itself.
		if (v == null)
			v = LayoutInflater.from(m_Context).inflate(m_nLayoutId, parent, false);

		// bindView must set every field of the row, because a reused row still shows its previous
		// item's values.
		bindView(v, getItem(position));
		return v;
	}
}
