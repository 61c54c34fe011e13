/*
 * FragmentActivity base that forwards each lifecycle callback it overrides to an
 * ActivityPresenterProxy, which keeps the presenter in its field t. Subclasses must implement
 * onPresenterCreate and getContext, and setPresenter and getPresenter read and write the same
 * proxy field. Creation, start and resume callbacks run the framework's super call before the
 * proxy. onDestroy lets the proxy run first, while the activity is still intact.
 */
package com.talnero.base.viper.wrapper;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import mvphost.MvpHost;

import mvpactivity.BasePresenter;

import mvpactivity.ActivityPresenterProxy;

import mvpview.MvpView;

/**
 * MvpActivityWrapper 也可以实现所有Activity的生命周期回调，Presenter可以拿到所有的Activity生命周期回调
 */
public abstract class MvpActivityWrapper<V extends MvpView, P extends BasePresenter<V>>
        extends FragmentActivity
        implements MvpHost, MvpView{

    /**
     * Built during construction with this host, so it already exists when the first lifecycle
     * callback reaches it.
     */
    private ActivityPresenterProxy<V, P> mPresenterProxy = new ActivityPresenterProxy<>(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions thrown while the proxy handles creation are printed and swallowed, so
        // onCreate still returns normally; onPause does the same, but the other callbacks let
        // exceptions propagate.
        try {
            mPresenterProxy.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        mPresenterProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mPresenterProxy.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenterProxy.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        mPresenterProxy.onPostResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mPresenterProxy.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenterProxy.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the proxy writes into the same outState bundle the framework has
        // already filled.
        mPresenterProxy.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenterProxy.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenterProxy.onStop();
    }

    /**
     * Overwrites whatever presenter the proxy held; this method calls nothing else, so the new
     * presenter hears no earlier callbacks.
     */
    public void setPresenter(P presenter) {
        mPresenterProxy.t = presenter;
    }

    @Override
    public P getPresenter() {
        return mPresenterProxy.t;
    }

    @Override
    public abstract P onPresenterCreate();

    public abstract Context getContext();

}
