/*
 * Holds an item view, plus a second ViewGroup passed in at construction and exposed as a public
 * field, for adapters that need it when binding.
 */
package com.syvavia.net.common.widget.baserecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Container对象
	 */
	public ViewGroup container;

	public BaseViewHolder(final View itemView, final ViewGroup container) {
		super(itemView);
		this.container = container;

	}
}
