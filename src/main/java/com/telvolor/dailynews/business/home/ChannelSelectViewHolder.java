/*
 * Feed card that lets the user pick content channels. The constructor logs a show event and
 * updates display counters in preferences. The first bind registers LiveData observers on
 * LabelManager; they build a SelectableTabView per label in a FlowLayout, mark the selected ids
 * and enable Submit. Submit joins the selected ids and names into comma strings, hides the card
 * through the fragment callback, saves the choice and uploads the ids in the background. Cancel
 * also hides the card and saves the time of the click.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.RequestManager;
import com.example.framework_login.R;
import com.example.framework_login.account.AccountManager;
import com.telvolor.common.widget.FlowLayout;
import com.telvolor.dailynews.base.widget.SelectableTabView;
import com.telvolor.dailynews.business.model.LabelModel;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.telvolor.dailynews.business.net.NewsNetFacade;
import com.telvolor.dailynews.util.LabelManager;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import app.AppContextHolder;
import analytics.EventCollector;
import task.TaskRunner;
import util2.Logger;
import util2.PrefStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ChannelSelectViewHolder extends BaseRecyclerViewHolder<NewsBeeItemModel> {

    private final Context mContext;

    private TextView mTvCancel;
    private FlowLayout mFlowLayout;

    TextView mTvSubmit;
    private String[] channels = { "Games" ,"Pets", "Racing", "Hot topic","Economy", "Film and television"};

    /**
     * Selected label ids. Either observer may replace this with the list held by LabelManager's
     * LiveData, so it can be that same list object.
     */
    ArrayList<Integer> mSelectedChannels = new ArrayList<Integer>();
    private ArrayList<String> mSelectedChannelNames = new ArrayList<String>();
    private ArrayList<LabelModel> mLableModels = new ArrayList<LabelModel>();
    /**
     * Comma-joined ids built by Submit and read by the background upload; for example, ids [3,7]
     * give "3,7".
     */
    private String uploadChannels = "";
    private String uploadChannelNames = "";
    /**
     * Keeps the LabelManager observers from being registered more than once per holder.
     */
    private boolean mObserversAdded = false;

    /**
     * Must be a NewsTabFragment.ChannelSubmitCallback, because both click handlers cast it to
     * reach the owning fragment.
     */
    private SubmitChannelCallback mSubmitChannelCallback;

    public interface SubmitChannelCallback {

    }

    public ChannelSelectViewHolder(ViewGroup parent, final Context context, RequestManager mRequestManager,
                                   View itemView, SubmitChannelCallback callback) {
        super(parent, itemView, mRequestManager);
        this.mSubmitChannelCallback = callback;
        this.mContext = context;

        mFlowLayout = itemView.findViewById(R.id.channel_flow_layout);
        mTvCancel = itemView.findViewById(R.id.tv_cancel);
        mTvSubmit = itemView.findViewById(R.id.tv_submit);

        HashMap<String, String> map = new HashMap<>();
        if (context == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
        }
        map.put("pve_cur", "/home/channel/x");
        if (context != null && !TextUtils.isEmpty("show_ve")) {
            EventCollector.collect(context, "show_ve", map);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }

        // Reads the stored counter and writes it back plus one, so 2 becomes 3. putInt takes the
        // value before the key.
        final int dayOfShowHomeChannelSelect = new PrefStore(AppContextHolder.appContext).getInt("days_of_show_home_channel_select", 0) + 1;
        new PrefStore(AppContextHolder.appContext).putInt(dayOfShowHomeChannelSelect, "days_of_show_home_channel_select");
        long currentTimeMillis = System.currentTimeMillis();
        // Time of the latest display, in milliseconds since the epoch.
        new PrefStore(AppContextHolder.appContext).putLong(currentTimeMillis, "latest_show_home_channel_select_times");

    }

    /**
     * mContext must be a LifecycleOwner because this cast is applied to it, and LiveData stops
     * delivering once that owner is destroyed.
     */
    private void initSelectedChannelObserver() {
        LabelManager.getInstance().selectedIdList.observe((LifecycleOwner) mContext, new androidx.lifecycle.Observer<ArrayList<Integer>>() {
            @Override
            public void onChanged(ArrayList<Integer> selectList) {
                // Tabs are only ever set selected here: a tab whose id leaves the list keeps its
                // state, and Submit stays enabled.
                mSelectedChannels = selectList;
                for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
                    SelectableTabView tabView = (SelectableTabView) mFlowLayout.getChildAt(i);
                    for (Integer selectId : selectList) {
                        // Objects.equals compares the tag with the boxed id by value, not by
                        // reference.
                        if (Objects.equals(tabView.getTag(), selectId)) {
                            tabView.setSelected(true);
                            mTvSubmit.setEnabled(true);
                            mTvSubmit.setOnClickListener(mSubmitOnclickListener);
                        }
                    }

                }

            }
        });
    }

    /**
     * Each non-empty label list rebuilds all tabs; an empty list leaves the existing tabs
     * untouched.
     */
    public void initChannelObserver() {
        LabelManager.getInstance().labelList.observe((LifecycleOwner) mContext, new ChannelSelectViewHolderListener(this) {
            @Override
            public void onChanged(ArrayList<LabelModel> labelModels) {
                mLableModels = labelModels ;

                if(labelModels.size() > 0) {
                    mFlowLayout.removeAllViews();
                    if (LabelManager.getInstance().selectedIdList.getValue() != null) {
                        mSelectedChannels = LabelManager.getInstance().selectedIdList.getValue();
                    }
                    // labels are added in reverse order
                    for(int i= 0;i < labelModels.size();i ++) {
                        SelectableTabView tabView = new SelectableTabView(mContext);


                        // Index size - i - 1 reads the labels from last to first; with three
                        // labels, i = 0, 1, 2 reads items 2, 1, 0.
                        String channel = labelModels.get(labelModels.size() - i  - 1).getName();
                        if(tabView.label != null) {
                            tabView.label.setText(channel);
                        }
                        tabView.setTag(labelModels.get(labelModels.size() - i  - 1).getId());
                        if (mSelectedChannels != null && mSelectedChannels.size() > 0) {
                            for(Integer selectId : mSelectedChannels) {
                                if(labelModels.get(labelModels.size() - i  - 1).getId() == selectId) {
                                    tabView.setSelectedState(true);
                                    mTvSubmit.setEnabled(true);
                                    mTvSubmit.setOnClickListener(mSubmitOnclickListener);
                                }
                            }
                        }
                        tabView.setOnClickListener(new ChannelSelectClickListener(this,tabView));
                        mFlowLayout.addView(tabView);
                    }



                }

            }
        });
    }

    /**
     * Once tabs exist, rebinding does nothing. While no tabs have been built, every bind registers
     * the cancel listener again; both observers are registered only on the first such bind.
     */
    @Override
    public void onBindViewHolder(final NewsBeeItemModel item) {
        super.onBindViewHolder(item);
        if(mFlowLayout.getChildCount() > 0) {
            return;
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug("ChannelSelectViewHolder", "Cancel");

                HashMap<String, String> map = new HashMap<>();
                if (mContext == null) {
                    Logger.debug("PlayItStatusHelper", "iContext is null");
                }
                map.put("pve_cur", "/home/channel/neglect");
                if (mContext != null && !TextUtils.isEmpty("click_ve")) {
                    EventCollector.collect(mContext, "click_ve", map);
                } else {
                    Logger.warn("PlayItStatusHelper", "can't collect()");
                }

                // Hides the card on the owning fragment and restarts its refresh with onPtrBegin,
                // the same steps Submit takes.
                if (mSubmitChannelCallback != null) {
                    ((NewsTabFragment.ChannelSubmitCallback) mSubmitChannelCallback).owner.mShowChannelSelect = false;
                    ((NewsTabFragment.ChannelSubmitCallback) mSubmitChannelCallback).owner.onPtrBegin();

                }

                long currentTimeMillis = System.currentTimeMillis();
                // Written to the newsbeesSettings store, unlike the display counters, which go to
                // the default PrefStore.
                new PrefStore(AppContextHolder.appContext, "newsbeesSettings").putLong(currentTimeMillis, "latest_click_channel_cancel");
            }
        });

        if (!mObserversAdded) {
            mObserversAdded = true;
            initChannelObserver();
            initSelectedChannelObserver();
        }

    }




    /**
     * Attached to Submit only when an observer finds a selected tab, so it runs only after a
     * selection has been loaded.
     */
    View.OnClickListener mSubmitOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Logger.debug("ChannelSelectViewHolder", "Submit success");
            if (mSelectedChannels!= null && mSelectedChannels.size() > 0) {
                // Ids [3,7,12] give "3,7,12". With no selection, both upload strings keep their
                // values from the previous click.
                uploadChannels = mSelectedChannels.get(0).toString();
                if (mSelectedChannels.size() > 1) {
                    for (int i = 1; i < mSelectedChannels.size(); i++) {
                        uploadChannels = uploadChannels + "," + mSelectedChannels.get(i);

                    }
                }

                if (mLableModels!= null && mLableModels.size() > 0) {
                    mSelectedChannelNames.clear();
                    for (Integer selectId : mSelectedChannels) {
                        // Names follow the order of mSelectedChannels; each id is looked up among
                        // all labels, and ids without a matching label add no name.
                        for (int i = 0; i < mLableModels.size(); i++) {
                            if (mLableModels.get(i).getId() == selectId) {
                                mSelectedChannelNames.add(mLableModels.get(i).getName());
                            }
                        }

                    }
                    if (mSelectedChannelNames != null && mSelectedChannelNames.size() >0)
                    {
                        uploadChannelNames = mSelectedChannelNames.get(0).toString();
                        if (mSelectedChannelNames.size() > 1) {
                            for (int i = 1; i < mSelectedChannelNames.size(); i++) {
                                uploadChannelNames = uploadChannelNames + "," + mSelectedChannelNames.get(i);
                            }
                        }
                    }



                }
            }
            if (mSubmitChannelCallback != null) {
                ((NewsTabFragment.ChannelSubmitCallback) mSubmitChannelCallback).owner.mShowChannelSelect = false;
                ((NewsTabFragment.ChannelSubmitCallback) mSubmitChannelCallback).owner.onPtrBegin();

            }
            // This flag goes to the default PrefStore, while the id string and has_show_label_page
            // go to newsbeesSettings below.
            new PrefStore(AppContextHolder.appContext).putBoolean("is_submit_home_channel_select", true);

            HashMap<String, String> map = new HashMap<>();
            if (mContext == null) {
                Logger.debug("PlayItStatusHelper", "iContext is null");
            }
            map.put("pve_cur", "/home/channel/submit");
            map.put("upload_channel", uploadChannelNames);
            if (mContext != null && !TextUtils.isEmpty("click_ve")) {
                EventCollector.collect(mContext, "click_ve", map);
            } else {
                Logger.warn("PlayItStatusHelper", "can't collect()");
            }
            PrefStore prefStore = new PrefStore(AppContextHolder.appContext, "newsbeesSettings");
            prefStore.putString("userSelectLabelListServer", uploadChannels);
            prefStore.putBoolean("has_show_label_page", true);

            // Runs last, so uploadChannels has already been rebuilt for this click.
            uploadSelectedChannels();
        }
    };

    private void uploadSelectedChannels() {
        // Exceptions from the request are caught and printed, and the callback is empty, so the UI
        // is never told the result.
        TaskRunner.execute(new TaskRunner.AsyncTask2() {
            @Override
            public void execute() throws Exception {
                try {
                    HashMap<String, String> channelMap = new HashMap<>();
                    // uploadChannels is read when the task runs, not when it is queued, so a
                    // second Submit before then changes what is sent.
                    channelMap.put("userId", AccountManager.getUserId());
                    channelMap.put("labels", uploadChannels);
                    NewsNetFacade.getLabelJson(channelMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callback(Exception e) {
            }
        });
    }
}
