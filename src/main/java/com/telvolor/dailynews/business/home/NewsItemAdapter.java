/*
 * Turns each news list item's type into a view holder: -100 gives the channel selector, 3 a
 * diversion row, 1 a native ad, 4 a banner ad, 0 a small news row, and any other type a big-image
 * news row. News rows report button actions through NewsItemAdapterListener, and those actions
 * reach an OnActionListener if one is set. The label is static, so it is shared by every instance
 * of this adapter.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.framework_login.R;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.telvolor.dailynews.business.model.NewsModel;
import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import java.util.List;

import util2.Logger;

/**
 * @description 新闻列表适配器
 */
public class NewsItemAdapter extends CommonPageAdapter<NewsBeeItemModel> {

    private final Context mContext;
    /**
     * Set from the constructor, and meant to hold one of the two source constants below.
     */
    public int sourceType;
    public static final int SOURCE_TYPE_HOME = 1;
    public static final int SOURCE_TYPE_SEARCH = 2;
    /**
     * Static, so setLabel on any instance changes the label for all instances. Only the adapter
     * that made the call is refreshed.
     */
    public static String label = "";
    /**
     * Passed on to each channel selector holder so its submit action reaches the code that made
     * this adapter.
     */
    private ChannelSelectViewHolder.SubmitChannelCallback mSubmitChannelCallback;

    public NewsItemAdapter(Context context, int type, ChannelSelectViewHolder.SubmitChannelCallback callback) {
        mContext = context;
        sourceType = type;
        this.mSubmitChannelCallback = callback;
    }

    /**
     * Holds the last position whose type was asked for. It is used only in the log line when a
     * news row holder is created.
     */
    private int pos = 0;
    @Override
    public int getBasicItemViewType(int position) {
        Logger.log("BaseRecyclerViewHolder", "getBasicItemViewType=pos=" + position);
        pos = position;
        NewsBeeItemModel item = getData().get(position);
        int itemType = item.getItemType();
        return itemType;
    }

    @Override
    public BaseRecyclerViewHolder<NewsBeeItemModel> onCreateBasicItemViewHolder(ViewGroup parent, int type) {
        // The special types are checked first. Any type not matched here falls through to a news
        // row.
        if(type == -100){
            return new ChannelSelectViewHolder(parent, this.mContext,getRequestManager(),LayoutInflater.from(this.mContext).inflate(R.layout.item_channel_select, parent, false),mSubmitChannelCallback);
        }
        if(type==3){
            return new AdDiversionViewHolder(parent, this.mContext,getRequestManager(),LayoutInflater.from(this.mContext).inflate(R.layout.item_diversion, parent, false));
        }
        if(type==1){
            return new AdViewHolder(parent, this.mContext,getRequestManager(),MainPageAdViewHolder.inflateView(parent));
        }
        if(type==4){
            return new BannerAdViewHolder(parent, this.mContext,getRequestManager(), MainPageAdViewHolder.inflateBannerAdView(parent));
        }

        List<NewsBeeItemModel> list = getData();
        Logger.log("BaseRecyclerViewHolder", "pos====" + pos + "====data=size==" + list.size() + "==itemType==" + type);
        NewsItemView itemView;
        // Only type 0 gets the small row. Every other type that reaches here, for example 2, gets
        // the big-image row.
        if (0 == type) {
            itemView = new NewsItemView(mContext);
        } else {
            itemView = new NewsItemViewBigImg(mContext);
        }
        itemView.setOnBtUpdateListener(new NewsItemAdapterListener() {
            @Override
            public void onBtUpdate(int action, NewsModel item, int pos0) {
                // Action 1 refreshes the changed item at its position before telling the listener,
                // so the listener sees the row already updated. Actions 2 and 3 are only passed
                // on. Any other action is dropped.
                if(action == 1){
                    updateItemAndNotify(item,pos0);
                    if(onActionListener != null){
                        onActionListener.onAction(action,item,pos0);
                    }
                }else if (action == 2) {
                    if(onActionListener != null){
                        onActionListener.onAction(action,item,pos0);
                    }
                }else if (action == 3) {
                    if(onActionListener != null){
                        onActionListener.onAction(action,item,pos0);
                    }
                }
            }
        });
        return new NewsViewHolder(parent, itemView, getRequestManager());
    }
    public void setLabel(String label) {
        NewsItemAdapter.label = label;
        notifyDataSetChanged();
    }

    public interface OnActionListener {
        void onAction(int action, NewsModel item, int position);
    }
    private OnActionListener onActionListener;
    public void setOnActionListener(OnActionListener listener){
        this.onActionListener = listener;
    }
}
