/*
 * Exposes login state as LiveData through one shared AccountViewModel instance. getInstance
 * creates that instance directly with the application factory instead of through a ViewModelStore.
 * As a result, its lifetime is not tied to any screen.
 */
package com.example.framework_login.account;

import app.AppContextHolder;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public class AccountViewModel extends AndroidViewModel {
    private static AccountViewModel accountViewModel;
    private final MutableLiveData<Boolean> isLogin = new MutableLiveData<>();

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The instance is cached in a static field and not held by any ViewModelStore. Nothing shown
     * clears it, so onCleared is not triggered for it.
     */
    public static AccountViewModel getInstance() {
        if (accountViewModel == null) {
            //noinspection ConstantConditions
            accountViewModel = new ViewModelProvider.AndroidViewModelFactory(
                    (Application) AppContextHolder.appContext.getApplicationContext())
                    .create(AccountViewModel.class);
        }
        return accountViewModel;
    }

    public MutableLiveData<Boolean> getIsLogin() {
        return isLogin;
    }

    /**
     * Uses setValue, so it must be called on the main thread; observers then receive the new login
     * flag.
     */
    public void updateLogin(boolean isLogin) {
        this.isLogin.setValue(isLogin);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
