/*
 * Inflates the layout named by getContentViewLayout, then hands the finished view to initView,
 * where subclasses set up their views.
 */
package com.talnero.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that shows the layout getContentViewLayout() names and sets it up in initView.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;

    public abstract int getContentViewLayout();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so subclasses can use the context from attach onward.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the view to the container itself.
        return inflater.inflate(getContentViewLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so a subclass that overrides onViewCreated and calls super first finds
        // its views set up.
        initView(view);
    }

    public void initView(View view) {
    }
}
