/*
 * Keeps the signed-in user's SZUser record in memory, built from the JSON string stored under
 * key_user_info and guarded by a read-write lock. The single instance is created on the first
 * getInstance call. Its constructor first migrates older separate keys into that JSON when it is
 * absent, then loads it. saveLoginResult writes the logged-in user's fields and avatar and updates
 * session state. It then clears and reloads userInfo from storage and broadcasts a user-changed
 * intent, notifying the listener from i1_2.a0() at several steps whenever one is returned.
 */
package user;

import app.AppContextHolder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import avatar.AvatarStorage;
import avatar.AvatarUpdatedEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.google.common.collect.i1_2;
import com.talnero.entity.user.SZUser;

import common.Logger;
import common.NicknameChanged;
import common.NicknameHolder;
import common.StringPrefEvent;

import listener.UserListener;

import loader.UrlLoaderOptions;

import logging.LogUtils;

import session.LoginResult;
import session.SessionManager;
import session.SessionState;

import task.TaskRunner;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserManager2 {
   /**
    * Volatile so that the unlocked first check in getInstance sees a fully built instance.
    */
   public static volatile UserManager2 instance;
   public SZUser userInfo;
   /**
    * Writers take the write lock around each change to userInfo.
    */
   public final ReentrantReadWriteLock userLock = new ReentrantReadWriteLock();

   public UserManager2() {
      try {
         // Builds the stored user record from the older separate preference keys
         if (Logger.getString("key_user_info", null) == null) {
            SZUser user = SZUser.createUser(new JSONObject());
            user.mUserId = Logger.getString("key_user_id", "");
            user.mDescription = Logger.getString("key_user_profile_intro", "");
            user.mNickname = NicknameHolder.loadNickname();
            user.mUserType = Logger.getString("key_user_type", "visitor");
            // The JSON is posted after each migration stage, so later posts also carry the
            // Facebook and phone details added since.
            String userJson = user.toJson().toString();
            TaskRunner.post(new StringPrefEvent("key_user_info", userJson));
            String thirdUserId = Logger.getString("key_third_user_id", null);
            // With no stored third-party id, the current Facebook access token's A field is used
            // when a token exists.
            if (TextUtils.isEmpty(thirdUserId)) {
               AccessToken token = AccessToken.getCurrentAccessToken();
               if (token != null) {
                  thirdUserId = token.A;
               } else {
                  thirdUserId = null;
               }
            }

            LogUtils.d("UserHelper", "upgrade ---->" + thirdUserId);
            if (!TextUtils.isEmpty(thirdUserId)) {
               user.mFacebookUser = new SZUser.FacebookUser(thirdUserId);
               TaskRunner.post(new StringPrefEvent("key_third_user_id", thirdUserId));
            }

            LogUtils.d("UserHelper", "upgrade ---->" + thirdUserId);
            userJson = user.toJson().toString();
            TaskRunner.post(new StringPrefEvent("key_user_info", userJson));
            String thirdUser = Logger.getString("key_sz_third_user", null);
            if (thirdUser != null) {
               LogUtils.d("UserHelper", "upgrade---->".concat(thirdUser));
               // The stored third-user JSON is read with optString, so a missing field reads as
               // empty.
               JSONObject object = new JSONObject(thirdUser);
               String countryTeleCode = object.optString("country_tele_code");
               String phoneCode = object.optString("phone_code");
               SZUser.PhoneUser phoneUser = new SZUser.PhoneUser(countryTeleCode, phoneCode);
               // The phone user is attached only when both codes are non-empty.
               if (!TextUtils.isEmpty(countryTeleCode) && !TextUtils.isEmpty(phoneCode)) {
                  user.mPhoneUser = phoneUser;
               }

               // This id is used only when no Facebook user was set above, so the stored key or
               // the token takes precedence.
               if (!TextUtils.isEmpty(object.optString("id")) && user.mFacebookUser == null) {
                  String id = object.optString("id");
                  user.mFacebookUser = new SZUser.FacebookUser(id);
                  TaskRunner.post(new StringPrefEvent("key_third_user_id", id));
               }
            }

            userJson = user.toJson().toString();
            TaskRunner.post(new StringPrefEvent("key_user_info", userJson));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.loadUserInfo();
   }

   public static UserManager2 getInstance() {
      if (instance != null) {
         return instance;
      }

      // The second check inside the lock stops two threads that both saw null from each building
      // an instance.
      synchronized (UserManager2.class) {
         if (instance == null) {
            instance = new UserManager2();
         }
      }

      return instance;
   }

   public final void loadUserInfo() {
      ReentrantReadWriteLock lock = this.userLock;
      lock.writeLock().lock();

      try {
         String userJson = Logger.getString("key_user_info");
         // Malformed JSON falls back to an empty SZUser, so userInfo is not null after a JSON
         // error.
         this.userInfo = SZUser.createUser(new JSONObject(userJson));
      } catch (JSONException e) {
         this.userInfo = new SZUser();
         LogUtils.log("UserManager", 6, "UserManager loadUserInfo error ", e);
      } finally {
         lock.writeLock().unlock();
      }
   }

   public final void saveLoginResult(LoginResult result) {
      // A null result changes nothing, while a null user skips the profile and avatar steps but
      // the session data is still saved.
      if (result == null) {
         return;
      }

      SZUser user = result.user;
      if (user != null) {
         Logger.putString("key_user_info", user.toJson().toString());
         Logger.putString("key_user_id", user.mUserId);
         boolean isNewUser = user.mIsNewUser;
         Logger.getPrefs().putBoolean("IS_NEW_USER", isNewUser);
         Logger.putString("key_user_guide_sexy", user.mGender);
         Logger.putString("key_user_guide_age_stage", user.mAgeStage);
         Logger.putString("key_user_profile_intro", user.mDescription);
         String nickname;
         // An empty nickname is replaced by the default one before it is stored and announced.
         if (TextUtils.isEmpty(user.mNickname)) {
            nickname = NicknameHolder.defaultNickname();
         } else {
            nickname = user.mNickname;
         }

         NicknameHolder.nickname = nickname;
         TaskRunner.post(new NicknameChanged(nickname));
         UserListener listener = i1_2.a0();
         if (listener != null) {
            listener.onUserUpdated();
         }

         String avatar = user.mAvatar;
         if (avatar != null) {
            // Any exception in the avatar steps, such as a non-numeric index, is swallowed and the
            // remaining avatar steps are skipped.
            try {
               if (avatar.startsWith("internal://100")) {
                  int iconIndex = Integer.valueOf(user.mAvatar.replace("internal://100", ""));
                  Logger.getPrefs().putInt(9, "USER_ICON");
                  Logger.getPrefs().putInt(iconIndex, "append_user_icon");
                  AvatarStorage.reset(AppContextHolder.appContext);
                  UserListener avatarListener = i1_2.a0();
                  if (avatarListener != null) {
                     avatarListener.onCustomAvatarSelected();
                  }
               } else if (user.mAvatar.startsWith("internal://")) {
                  int iconIndex = Integer.valueOf(user.mAvatar.replace("internal://", ""));
                  Logger.getPrefs().putInt(iconIndex, "USER_ICON");
                  Logger.getPrefs().putInt(-1, "append_user_icon");
                  UserListener avatarListener = i1_2.a0();
                  if (avatarListener != null) {
                     avatarListener.onInternalAvatarSelected();
                  }
               } else {
                  // Any other value is treated as an image address: Glide downloads it with a
                  // 15000 timeout option, and get() blocks until the file is ready before it is
                  // decoded.
                  RequestManager manager = Glide.with(AppContextHolder.appContext);
                  String avatarUrl = user.mAvatar;
                  Bitmap bitmap = BitmapFactory.decodeFile(manager.downloadOnly().load(avatarUrl)
                        .apply(new RequestOptions().set(UrlLoaderOptions.TIMEOUT, Integer.valueOf(15000)))
                        .submit().get().toString());
                  if (bitmap != null) {
                     int width = bitmap.getWidth();
                     int height = bitmap.getHeight();
                     // Crops the downloaded picture to a centered square
                     if (width != height) {
                        // For a 200x100 picture, size is 100 and scaledHeight is 200*100/100=200,
                        // giving a 200x100 bitmap cropped from x offset 50 to 100x100. For 100x300
                        // the width stays 100, the height is 300 and the crop starts at y 100.
                        int size = Math.min(width, height);
                        int scaledHeight = Math.max(width, height) * size / Math.min(width, height);
                        int scaledWidth;
                        if (width > height) {
                           scaledWidth = scaledHeight;
                        } else {
                           scaledWidth = size;
                        }

                        if (width > height) {
                           scaledHeight = size;
                        }

                        bitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true),
                              (scaledWidth - size) / 2, (scaledHeight - size) / 2, size, size);
                     }
                  }

                  // Custom pictures set USER_ICON to 9 and append_user_icon to -1, then the
                  // listener and an AvatarUpdatedEvent are notified.
                  AvatarStorage.saveBitmap(AppContextHolder.appContext, Bitmap.CompressFormat.JPEG, bitmap);
                  Logger.getPrefs().putInt(9, "USER_ICON");
                  Logger.getPrefs().putInt(-1, "append_user_icon");
                  AvatarStorage.reset(AppContextHolder.appContext);
                  UserListener avatarListener = i1_2.a0();
                  if (avatarListener != null) {
                     avatarListener.onCustomAvatarSelected();
                  }

                  TaskRunner.post(new AvatarUpdatedEvent());
               }
            } catch (Exception e) {
            }
         }

         NicknameHolder.loadNickname();
         // With no icon stored (default -1), a random one from 1 to avatarCount is chosen; with
         // avatarCount 8, Math.random() 0.99 gives 7+1=8.
         if (Logger.getPrefs().getInt("USER_ICON", -1) < 0) {
            int icon = (int) (Math.random() * AvatarStorage.avatarCount) + 1;
            Logger.getPrefs().putInt(icon, "USER_ICON");
         }

         UserListener refreshListener = i1_2.a0();
         if (refreshListener != null) {
            refreshListener.onUserInfoRefreshed();
         }
      }

      SZUser savedUser = result.user;
      // Only a non-empty type other than visitor is kept as the last user info.
      if (savedUser != null && (!TextUtils.isEmpty(savedUser.mUserType) && !"visitor".equals(savedUser.mUserType))) {
         Logger.putString("key_last_user_info", savedUser.toJson().toString());
      }

      SessionManager sessionManager = SessionManager.get();
      String userId = result.session.userId;
      SessionState state = sessionManager.state;
      TextUtils.equals(state.userId, userId);
      // The session user id and token are written both to the shared state and to storage.
      state.userId = userId;
      Logger.putString("key_user_id", userId);
      String token = result.session.token;
      SessionManager.get().state.token = token;
      Logger.putString("key_user_token", token);
      SessionManager accountManager = SessionManager.get();
      SZUser loginUser = result.user;
      if (loginUser != null) {
         String userType = loginUser.mUserType;
         String thirdPartyId = loginUser.getThirdPartyId();
         // setAccount runs while holding the SessionManager's monitor.
         synchronized (accountManager) {
            accountManager.state.setAccount(userType, thirdPartyId);
         }
      }

      ReentrantReadWriteLock lock = this.userLock;
      lock.writeLock().lock();

      try {
         // userInfo is cleared under the write lock, then reread from key_user_info, which holds
         // the new user when one was given.
         this.userInfo = null;
      } finally {
         lock.writeLock().unlock();
      }

      this.loadUserInfo();
      // The broadcast goes out only after userInfo has been reloaded.
      Intent intent = new Intent("com.lenovo.anyshare.sharezone.USER_CHANGED");
      AppContextHolder.appContext.sendBroadcast(intent);
   }
}
