// Stand-in for the support recyclerview-v7 library: a LinearLayout that holds one bound item view per adapter position.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private static final int NO_POSITION = -1;

    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.layOut(this);
    }

    /** Item views are measured as they are; the hint changes nothing here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) return;
        View item = holders.get(position).itemView;
        if (getOrientation() == VERTICAL) scrollTo(0, item.getTop());
        else scrollTo(item.getLeft(), 0);
    }

    private void rebuild() {
        for (ViewHolder holder : holders) holder.position = NO_POSITION;
        holders.clear();
        // Every holder is made afresh for each position on each rebuild, while the library
        // recycles views and binds only what is on screen.
        removeAllViews();
        if (adapter != null) insert(0, adapter.getItemCount());
    }

    @SuppressWarnings("unchecked")
    private ViewHolder create(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        holder.itemViewType = adapter.getItemViewType(position);
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    private void insert(int start, int count) {
        // A count that disagrees with the adapter leads to a full rebuild here, while the library
        // reports an inconsistency when it lays out.
        if (holders.size() + count != adapter.getItemCount()) {
            rebuild();
            return;
        }
        for (int i = start; i < start + count; i++) {
            ViewHolder holder = create(i);
            holders.add(i, holder);
            addView(holder.itemView, i);
        }
        renumber(start + count);
        for (int i = start; i < start + count; i++) bind(holders.get(i), i);
    }

    private void remove(int start, int count) {
        if (holders.size() - count != adapter.getItemCount()) {
            rebuild();
            return;
        }
        for (int i = 0; i < count; i++) {
            holders.remove(start).position = NO_POSITION;
            removeViewAt(start);
        }
        renumber(start);
    }

    private void change(int start, int count) {
        if (holders.size() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        // positions outside the list (e.g. -1 for "no selection") change nothing
        for (int i = Math.max(start, 0); i < Math.min(start + count, holders.size()); i++) {
            if (holders.get(i).itemViewType != adapter.getItemViewType(i)) {
                holders.set(i, create(i)).position = NO_POSITION;
                removeViewAt(i);
                addView(holders.get(i).itemView, i);
            }
            // Rebinding happens at once, inside the notify call, while the library defers it to
            // the next layout pass.
            bind(holders.get(i), i);
        }
    }

    private void renumber(int from) {
        for (int i = from; i < holders.size(); i++) holders.get(i).position = i;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (recyclerView != null) recyclerView.change(positionStart, itemCount);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            if (recyclerView != null) recyclerView.insert(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) recyclerView.remove(position, 1);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Both positions are the same number here, while the library's adapter and layout
         * positions can differ while updates are pending.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        abstract void layOut(RecyclerView recyclerView);
    }
}
