/*
 * Adapts an ArrayList for a ListView. The position-based BaseAdapter calls look up the element and
 * forward it to the element-based methods that subclasses override, so rows, enabled state and
 * view type all depend on the item rather than on its index.
 */
package com.belravel.common.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over an ArrayList. Subclasses make each row from its element and may tell the
 * row's view type and whether it can be tapped.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected final LayoutInflater inflate;
    protected final ViewFormatter format = new ViewFormatter();
    /**
     * Stored as given, not copied: changes the caller makes to the list show after
     * notifyDataSetChanged.
     */
    protected final ArrayList<T> objects;

    public ArrayListAdapter(Context context, ArrayList<T> objects) {
        this.inflate = LayoutInflater.from(context);
        this.objects = objects;
    }

    protected abstract View getView(View convertView, T elem, int position);

    public boolean isEnabled(T item) {
        return true;
    }

    /**
     * Values must lie between 0 and getViewTypeCount() minus one. BaseAdapter's count is 1 unless
     * overridden, so a subclass that returns other types must override that count as well.
     */
    public int getItemViewType(T item) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(convertView, objects.get(position), position);
    }

    @Override
    public boolean isEnabled(int position) {
        return isEnabled(objects.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(objects.get(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False makes the list ask isEnabled for each row, so disabled items are honoured.
        return false;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public T getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when items move.
        return position;
    }
}
