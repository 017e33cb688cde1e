/*
 * Gives the list adapters a shared holder type, plus the row click callback they accept.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the list adapters; subclasses bind their views in the constructor.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row click, set through BaseListAdapter.setClickListener.
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter position at click time; view is the clicked row.
         */
        void onItemClick(int position, View view);
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
