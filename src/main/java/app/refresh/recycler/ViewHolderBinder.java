/*
 * Empty generic marker interface, typed by a RecyclerView.ViewHolder subtype.
 */
package app.refresh.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderBinder<VH extends RecyclerView.ViewHolder> {
}
