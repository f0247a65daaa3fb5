/*
 * RecyclerView that shows either itself or an optional empty view, depending on whether its
 * adapter has any items, and re-checks this whenever the adapter reports changes, inserts or
 * removes.
 */
package com.telmevia.coloringbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ArtRecycleView extends RecyclerView {

    public View emptyView;

    public ArtRecycleView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the callbacks that can change the item count are handled; range changes and moves keep
     * the count the same.
     */
    public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyViewVisibility();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyViewVisibility();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyViewVisibility();
        }
    };

    public final void updateEmptyViewVisibility() {
        // Does nothing until both an empty view and an adapter are set, which is why both setters
        // call it.
        if (emptyView != null && getAdapter() != null) {
            final boolean isEmpty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
            setVisibility(isEmpty ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter is unregistered first so its later changes no longer toggle this view.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        // Applied at once so the new adapter's current count decides visibility; with a null
        // adapter the visibilities stay as they were.
        updateEmptyViewVisibility();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyViewVisibility();
    }
}
