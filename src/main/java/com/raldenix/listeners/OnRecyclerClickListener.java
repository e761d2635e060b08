/*
 * Callback for a tapped row: position, its model, action code.
 */
package com.raldenix.listeners;

public interface OnRecyclerClickListener<T> {
    void onRecyclerClick(int position, T model, int actionType);
}
