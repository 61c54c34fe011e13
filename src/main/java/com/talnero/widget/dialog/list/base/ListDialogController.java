/*
 * Shows a dialog whose body is a vertical RecyclerView list, while subclasses supply the row
 * count, row layout, holder creation and click handling. bindView finds the list, gives it a
 * linear layout manager and the inner adapter. The adapter asks the subclass for the count and for
 * new holders, and forwards each bind to the holder's onBindView. Each holder sends taps on its
 * whole row back to the enclosing controller's onItemClick.
 */
package com.talnero.widget.dialog.list.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.widget.R$id;
import com.talnero.widget.R$layout;
import com.talnero.widget.dialog.base.DialogPresenter;

public abstract class ListDialogController extends DialogPresenter {
    public RecyclerView recyclerView;

    @Override
    public final int getLayoutId() {
        return R$layout.widget_list_dialog_layout;
    }

    @Override
    public final void bindView(View containerView) {
        super.bindView(containerView);
        // The layout from getLayoutId must contain a view with the dialog_list id; otherwise
        // findViewById gives null and the next line fails.
        recyclerView = containerView.findViewById(R$id.dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ListDialogAdapter());
    }

    public abstract class BaseListDialogViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder cache from view id to view, so repeated getView calls skip searching the
         * row's view tree.
         */
        private SparseArray<View> mViewIdCache = new SparseArray<>();

        public final View getView(int viewId) {
            View view = mViewIdCache.get(viewId);

            // A stored null looks the same as a missing entry, so an id absent from the row is
            // searched for again on every call.
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViewIdCache.append(viewId, view);
            }

            return view;
        }

        public BaseListDialogViewHolder(ViewGroup parent) {
            // The row is inflated from getItemLayoutId without attaching it to the parent, because
            // RecyclerView attaches it itself. initItemView runs once per holder, after the click
            // listener is set and after itemView exists, so subclasses can use getView there.
            super(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getController().onItemClick(BaseListDialogViewHolder.this);
                }
            });
            initItemView();
        }

        public abstract void initItemView();

        /**
         * Gives inner code the enclosing controller; the click listener uses it to reach
         * onItemClick.
         */
        final ListDialogController getController() {
            return ListDialogController.this;
        }

        /**
         * Does nothing by default; subclasses override it to fill the row for the given adapter
         * position.
         */
        public void onBindView(int position) {
        }
    }

    public class ListDialogAdapter extends RecyclerView.Adapter<BaseListDialogViewHolder> {

        @Override
        public void onBindViewHolder(BaseListDialogViewHolder holder, int position) {
            if (holder != null) {
                holder.onBindView(position);
            }
        }

        @Override
        public int getItemCount() {
            return getListItemCount();
        }

        @Override
        public BaseListDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(parent);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports the same view type, so onCreateViewHolder ignores viewType and
            // always delegates to createViewHolder.
            return 1;
        }
    }

    public abstract BaseListDialogViewHolder createViewHolder(ViewGroup parent);

    public abstract int getItemLayoutId();

    public abstract void onItemClick(BaseListDialogViewHolder holder);

    public abstract int getListItemCount();
}
