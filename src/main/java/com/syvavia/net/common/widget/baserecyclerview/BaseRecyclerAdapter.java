/*
 * A generic RecyclerView adapter base that keeps its rows as an ArrayList of T, plus an inflater
 * taken from the given Activity. Subclasses create and bind the view holders. The helpers here
 * change the list directly and never notify the RecyclerView, so a caller must send the matching
 * notify call after clear, removeItem or addAll.
 */
package com.syvavia.net.common.widget.baserecyclerview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerViewAdapter
 * 基于泛型，用于强制规定所使用的数据实体的类型
 *
 * @param <T> ViewHolder中的数据实体类型
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected LayoutInflater inflater = null;
	protected List<T> items = new ArrayList<T>();

	protected Activity activity = null;

	// 初始化
	public BaseRecyclerAdapter(Activity activity) {
		this.activity = activity;
		// The Activity must be non-null, because its getSystemService supplies the inflater that
		// subclasses use to build rows.
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// 清除list
	public void clear() {
		this.items.clear();
	}

	/**
	 * Returns the adapter's own list, so changes made through it show up in getItemCount at once.
	 */
	public List<T> getItems() {
		return this.items;
	}

	/**
	 * 通过对应的索引获得item
	 *
	 * @param index 要获取的索引
	 * @return 返回index对应的item。如果index不小于item数量或列表为null，返回null
	 */
	public T getItem(int index) {
		if (this.items == null) {
			return null;
		}
		// Example: with 3 items, index 3 returns null and index 2 returns the last item. A
		// negative index passes this check, and List.get then throws.
		if (index < this.getItemCount()) {
			return this.items.get(index);
		} else {
			return null;
		}
	}

	public int indexOf(T item) {
		return this.items.indexOf(item);
	}

	public void onDataEmpty() {
	}

	public void removeItem(int index) {
		items.remove(index);
	}

	public void addAll(List<T> items) {
		// A null list is ignored and the current items stay as they are.
		if (items == null) {
			return;
		}
		this.items.addAll(items);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
