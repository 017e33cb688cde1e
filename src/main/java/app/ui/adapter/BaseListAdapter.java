/*
 * Generic RecyclerView adapter over a shared list. Subclasses supply createViewHolder and
 * bindItem. onCreateViewHolder inflates the single layoutId for every row. onBindViewHolder binds
 * the item and then, if a listener is set, attaches a row click. getItemCount reads the list live,
 * so every change to it must be followed by refresh before the RecyclerView next lays out.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list: one layout for every row, the holder and the
 * binding come from the subclass. The list is kept by reference, so callers change it in place
 * and then call refresh() / notifyDataSetChanged().
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> list;
    public int layoutId;
    public Context context;
    public BaseViewHolder.OnItemClickListener clickListener;

    public BaseListAdapter(List<T> list, int layoutId, Context context) {
        this.list = list;
        this.layoutId = layoutId;
        this.context = context;
    }

    /**
     * Receives the inflated row and the viewType. Every row uses the same layout whatever the
     * viewType.
     */
    public abstract BaseViewHolder createViewHolder(View view, int viewType);

    /**
     * item is the list element at position, already looked up by onBindViewHolder.
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, T item);

    public void setClickListener(BaseViewHolder.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        // Rows already bound get the click on this rebind.
        notifyDataSetChanged();
    }

    //数据变化后重新绑定所有行
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // bindItem runs first, so when a listener is set, any row click listener that bindItem put
        // on itemView is replaced.
        bindItem(holder, position, list.get(position));
        // Only rows of an adapter with a listener take the click, so rows with their own buttons
        // keep them.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so a
                    // row that has moved reports its current index. NO_POSITION, seen during
                    // removal, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(pos, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
