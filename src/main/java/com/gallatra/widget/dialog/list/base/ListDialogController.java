/*
 * Shows a vertical list inside a dialog and leaves the item layout, item count, holder creation
 * and click handling to subclasses. onViewCreated finds the RecyclerView and attaches an inner
 * adapter. The adapter asks the controller for the count and for holders, and binds a row by
 * passing its position to the holder's onBindView. Each holder inflates the controller's item
 * layout, forwards item clicks to onItemClicked and caches child views by id.
 */
package com.gallatra.widget.dialog.list.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.widget.R;

import melletor.dialog.BaseController;

public abstract class ListDialogController extends BaseController {

  public RecyclerView listView;

  @Override public void onViewCreated(View view) {
    super.onViewCreated(view);

    listView = view.findViewById(R.id.dialog_list);

    // A LinearLayoutManager built from only a context lays items out vertically.
    listView.setLayoutManager(new LinearLayoutManager(context));
    ListDialogAdapter adapter = new ListDialogAdapter();
    listView.setAdapter(adapter);
  }

  public abstract int getItemLayoutId();

  public abstract int getDataCount();

  public abstract BaseListDialogViewHolder createViewHolder(ViewGroup parent);

  public abstract void onItemClicked(@NonNull BaseListDialogViewHolder holder);

  public class ListDialogAdapter extends RecyclerView.Adapter<BaseListDialogViewHolder> {

    @Override
    public BaseListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return createViewHolder(parent);
    }

    @Override public void onBindViewHolder(BaseListDialogViewHolder holder, int position) {
      if (holder != null) {
        holder.onBindView(position);
      }
    }

    @Override public int getItemCount() {
      return getDataCount();
    }

    /**
     * Every position reports the same type, so all rows come from createViewHolder alike.
     */
    @Override public int getItemViewType(int position) {
      return 1;
    }
  }

  public abstract class BaseListDialogViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViewIdCache = new SparseArray();

    public BaseListDialogViewHolder(@NonNull ViewGroup parent) {
      // The item view is inflated without attaching it, because RecyclerView adds it to the list
      // itself.
      super(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));

      itemView.setOnClickListener(view -> {
        onItemClicked(this);
      });

      // This runs inside the superclass constructor, so a subclass's own field initializers have
      // not run yet.
      initItemView();
    }

    public abstract void initItemView();

    //返回视图
    public final View getView(int id) {
      View view = mViewIdCache.get(id);
      if (view == null) {
        view = itemView.findViewById(id);
        mViewIdCache.append(id, view);
      }
      return view;
    }

    public void onBindView(int index) {

    }
  }
}
