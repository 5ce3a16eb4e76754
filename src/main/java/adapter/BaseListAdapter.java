package adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fourk.general.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the row adapters. One adapter serves a ListView or GridView (as a {@link ListAdapter}) and a
 * RecyclerView alike: each row is the data-bound layout {@code layoutId}; before
 * {@link #bindItem(int)} runs, {@link #binding} holds that row's binding. {@link #selectedPosition} is
 * the row picked last, which subclasses show apart; {@link #selector} is the drawable a list highlights
 * its current row with. {@code focusableRows} makes each row take focus itself, as RecyclerView rows
 * need for D-pad navigation; rows of a ListView or GridView leave focus to the list.
 */
public abstract class BaseListAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseListAdapter.ViewHolder> implements ListAdapter {
    public final int layoutId;
    public final int selector;
    public final boolean focusableRows;
    public final List<T> items = new ArrayList<>();
    public B binding;
    public int selectedPosition = -1;
    private final DataSetObservable listObservers = new DataSetObservable();

    public BaseListAdapter(Context context, int layoutId, int selector, boolean focusableRows, List<T> items) {
        this(layoutId, selector, focusableRows, items);
    }

    /** Rows are inflated with their parent's context, so an adapter needs none of its own. */
    protected BaseListAdapter(int layoutId, int selector, boolean focusableRows, List<T> items) {
        this.layoutId = layoutId;
        this.selector = selector;
        this.focusableRows = focusableRows;
        this.items.addAll(items);
        // notifyDataSetChanged() reaches the RecyclerView observers; lists and grids hear it from here.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listObservers.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                listObservers.notifyChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                listObservers.notifyChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                listObservers.notifyChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                listObservers.notifyChanged();
            }
        });
    }

    /** Fills {@link #binding} (this row's binding) from {@code getItem(position)}. */
    public abstract void bindItem(int position);

    /** Makes the holder of a new row; subclasses attach row listeners here. */
    protected ViewHolder newHolder(ViewDataBinding rowBinding) {
        return new ViewHolder(rowBinding);
    }

    public void setItems(Collection<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        listObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        listObservers.unregisterObserver(observer);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null ? createHolder(parent) : (ViewHolder) convertView.getTag(R.id.list_row_holder);
        bindHolder(holder, position);
        return holder.itemView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private ViewHolder createHolder(ViewGroup parent) {
        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        ViewHolder holder = newHolder(rowBinding);
        holder.itemView.setFocusable(focusableRows);
        holder.itemView.setTag(R.id.list_row_holder, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void bindHolder(ViewHolder holder, int position) {
        binding = (B) holder.binding;
        bindItem(position);
        holder.binding.executePendingBindings();
    }

    /** A row and its binding. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
