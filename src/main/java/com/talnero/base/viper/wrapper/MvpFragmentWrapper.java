/*
 * Fragment base that relays each lifecycle callback it overrides, from onAttach through the view
 * callbacks to onDetach, to a FragmentPresenterProxy that keeps the presenter in its field t. It
 * implements MvpFragmentHost alongside MvpHost and MvpView, and subclasses must implement
 * onPresenterCreate. Attach, create, activity-created, view-created, start and resume reach the
 * proxy after the super call. Stop, destroy-view, destroy and detach reach it before, so the
 * presenter still sees the fragment and its view in place. None of these calls catch exceptions.
 */
package com.talnero.base.viper.wrapper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mvphost.MvpFragmentHost;

import mvphost.MvpHost;

import mvpfragment.FragmentBasePresenter;

import mvpfragment.FragmentPresenterProxy;

import mvpview.MvpView;

/**
 * MvpFragmentWrapper 也可以实现所有Fragment的生命周期回调，Presenter可以拿到所有的Fragment生命周期回调
 */
public abstract class MvpFragmentWrapper<V extends MvpView, P extends FragmentBasePresenter<V>>
        extends Fragment
        implements MvpFragmentHost, MvpHost, MvpView{

    /**
     * Created at construction with this fragment as its host.
     */
    private FragmentPresenterProxy<V, P> mPresenterProxy = new FragmentPresenterProxy<>(this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenterProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenterProxy.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenterProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mPresenterProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mPresenterProxy.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mPresenterProxy.onDetach();
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenterProxy.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenterProxy.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenterProxy.onStart();
    }

    @Override
    public void onStop() {
        // Unlike the activity wrapper, the proxy hears onStop before super.onStop.
        mPresenterProxy.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenterProxy.onViewCreated(view, savedInstanceState);
    }

    public void setPresenter(P presenter) {
        // Assigns the proxy field directly and triggers no callbacks on the new presenter.
        mPresenterProxy.t = presenter;
    }

    @Override
    public P getPresenter() {
        return mPresenterProxy.t;
    }

    @Override
    public abstract P onPresenterCreate();
}
