// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves:
// wraps an adapter so that its items repeat without end: positions map onto the wrapped items in
// turn, and a DiscreteScrollView it is set on starts in the middle so it can scroll both ways.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * The positions run out after 10,000 repeats and are never moved back to the middle, unlike
     * the library's adapter, which counts up to Integer.MAX_VALUE and jumps back to the middle
     * near either end; with 3 items the stub has 30,000 positions and starts at 15,000.
     */
    private static final int REPEATS = 10_000;

    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView scrollView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's position of the item centred in the DiscreteScrollView. */
    public int getRealCurrentPosition() {
        int count = wrapped.getItemCount();
        if (scrollView == null || count == 0) return count == 0 ? RecyclerView.NO_POSITION : 0;
        int current = scrollView.getCurrentItem();
        return current == RecyclerView.NO_POSITION ? 0 : current % count;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrapped.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof DiscreteScrollView && wrapped.getItemCount() > 0) {
            scrollView = (DiscreteScrollView) recyclerView;
            scrollView.scrollToPosition(REPEATS / 2 * wrapped.getItemCount());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrapped.onDetachedFromRecyclerView(recyclerView);
        if (recyclerView == scrollView) scrollView = null;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, position % wrapped.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position % wrapped.getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        return count == 0 ? 0 : count * REPEATS;
    }
}
