/*
 * One page of the share dialog: a four-column grid of share targets that the view model loads from
 * the fragment's arguments. A tap copies the text link, shares the file, or shares the text,
 * depending on the entry and the tab type. It then notifies the listener and records a "click_ve"
 * event holding the page value, the tab type and the target package.
 */
package com.ralbefen.defaultImpl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventCollector;

import com.ralbefen.R;
import com.ralbefen.SocialShare;
import com.ralbefen.defaultImpl.view.DefaultShareEntryAdapter;
import com.ralbefen.defaultImpl.viewmodel.ShareTabViewModel;

import java.util.HashMap;
import java.util.List;

import share.ShareEntry;

import util2.Logger;

public class DefaultShareTabFragment extends Fragment {
    private DefaultShareEntryAdapter mAdapter;
    private ShareTabViewModel mViewModel;
    private ShareCallback<Object> mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.framework_socialshare_tab_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initView(view);
        // Observers are registered before loadData, so the grid receives the items that loading
        // produces.
        registerObserver();
        loadData();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(ShareTabViewModel.class);
    }

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        mAdapter = new DefaultShareEntryAdapter(
                item -> clickItem(item)
        );
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(mAdapter);
    }

    private void clickItem(ShareEntry item) {
        String packageName = item.packageName;
        //Clipboard copy
        if (TextUtils.equals("copy.link", packageName)) {
            SocialShare.INSTANCE.copyLink(getContext(), mViewModel.getShareText()
                    + (shareWithChannel ? ("&_shre=" + packageName) : ""));
        } else {
            // With no type loaded, the tap ends here, before the listener and the event.
            if (mViewModel.getType().getValue() == null) {
                return;
            }
            // Type 1 shares the stored file path; any other type shares the text.
            if (mViewModel.getType().getValue() == 1) {
                SocialShare.INSTANCE.shareFile(getContext(), item, mViewModel.getShareFilePath());
            } else {
                SocialShare.INSTANCE.shareString(getContext(), item, mViewModel.getShareText()
                        + (shareWithChannel ? ("&_shre=" + packageName) : ""));
            }
        }


        // With the dialog's default listener, this dismisses the dialog after the share is
        // launched.
        if (mListener != null) {
            mListener.onResult(item);
        }
        //collect
        Bundle bundle = getArguments();
        String pveCur = "";
        if (bundle != null) {
            // Arguments must hold "pve_cur"; the dialog always supplies one, possibly empty.
            pveCur = bundle.get("pve_cur").toString();
        }
        Context iContext = requireContext();
        HashMap<String,String> map = new HashMap<>();
        if (iContext == null) {
            Logger.info("PlayItStatusHelper","iContext is null");
        }
        if (pveCur == null) {
            Logger.info("PlayItStatusHelper","pveCur is null");
        }else {
            map.put("pve_cur", pveCur);
        }
        // Type 1 is recorded as "apk" and every other type as "url".
        String type = mViewModel.getType().getValue() == 1 ? "apk" : "url";

        map.put("item_type", type);
        String id = packageName;
        map.put("item_app", id);
        if (TextUtils.isEmpty("click_ve") || iContext == null) {
            Logger.warn("PlayItStatusHelper", "can't collect()");

        } else {
             EventCollector.collect(iContext,"click_ve",map);
        }
    }

    private void loadData() {
        // The arguments reach the view model before loadItems runs.
        mViewModel.setData(getArguments());
        mViewModel.loadItems();
    }

    private void registerObserver() {
        mViewModel.getData().observe(
                getViewLifecycleOwner(),
                items -> showItems(items)
        );
    }

    private void showItems(List<ShareEntry> items) {
        mAdapter.setItems(items);
    }

    /**
     * The dialog calls this both when the tab is created and when it is reattached.
     */
    public void setListener(ShareCallback<Object> listener) {
        mListener = listener;
    }

    private boolean shareWithChannel;

    public void setShareWithChannel(boolean shareWithChannel) {
        this.shareWithChannel = shareWithChannel;
    }
}
