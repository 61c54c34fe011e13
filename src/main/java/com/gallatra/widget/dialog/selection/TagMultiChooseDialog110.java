/*
 * A full-screen dialog fragment for choosing tags, built through a builder that hands the dialog
 * class and a controller to DialogBuilder. The controller inflates multi_choose_tag_dialog, hides
 * the message and the other-tag section, and styles the other-tag input by its focus and content.
 * A tap outside the dialog body dismisses the dialog. The fragment itself makes the status bar
 * transparent, pans the window for the soft keyboard, and stretches the window over the system
 * bars when DeviceChecker allows it.
 */
package com.gallatra.widget.dialog.selection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnero.core.utils.Utils;
import com.gallatra.widget.R;
import com.gallatra.widget.dialog.base.SIDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import melletor.common.GenericBase;
import melletor.device.DeviceChecker;
import melletor.dialog.BaseController;
import melletor.dialog.DialogBuilder;

public class TagMultiChooseDialog110 extends SIDialogFragment {
  public static TagMultiChooseDialogBuilder builder() {
    return new TagMultiChooseDialogBuilder();
  }

  public static class TypedBase<T> extends GenericBase<T> {

  }

  public static final class TagMultiChooseDialogBuilder
      extends DialogBuilder<TagMultiChooseDialogBuilder> {

    /**
     * There is one controller per builder, and getController returns this same instance each time.
     */
    public final TagChooserController controller = new TagChooserController();

    public TagMultiChooseDialogBuilder() {
      super(TagMultiChooseDialog110.class);
    }

    @Override public final BaseController getController() {
      return this.controller;
    }
  }

  public static final class TagChooserController extends BaseController {

    public FrameLayout otherContainer;

    public View dialogContainer;
    public View flContainer;

    public TextView otherTitle;

    public EditText editText;

    private final Set<String> selectedOtherCategories = new HashSet<>();

    /**
     * The watcher is registered in onViewCreated only while the edit field is visible and is
     * removed in onDestroy; all three of its callbacks are empty.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
      public void beforeTextChanged(final CharSequence s, final int start, final int count,
          final int after) {
      }

      public void onTextChanged(final CharSequence s, final int start, final int before,
          final int count) {
      }

      public void afterTextChanged(final Editable s) {
      }
    };

    public TagChooserController() {
    }

    @Override
    public void onViewCreated(View view) {
      super.onViewCreated(view);

      initParams(view);

      TextView tvTitle = view.findViewById(R.id.tv_title);
      tvTitle.setText(null);

      TextView msgView = view.findViewById(R.id.msg_view);
      // TextUtils.isEmpty treats null as empty, so this takes the GONE branch.
      if (TextUtils.isEmpty(null)) {
        msgView.setVisibility(View.GONE);
      } else {
        msgView.setVisibility(View.VISIBLE);
        CharSequence msgCharSequence = null;
        msgView.setText(msgCharSequence);
      }

      otherContainer = view.findViewById(R.id.fl_other);

      otherContainer.setVisibility(View.GONE);

      //修改input
      otherTitle = view.findViewById(R.id.other_title);
      editText = view.findViewById(R.id.edit_other);

      editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          // When the field gains focus, the input background and title colour switch to the
          // focused style and the title shows. When it loses focus, an empty field returns to the
          // default background and hides the title, while a filled one keeps the title visible in
          // a second colour over a different background.
          if (hasFocus) {
            //选中态
            editText.setBackgroundResource(R.drawable.bg_other_tag_edit_input_bg);
            otherTitle.setTextColor(context.getResources().getColor(R.color.color_247fff));
            otherTitle.setVisibility(View.VISIBLE);
          } else {
            //失效的status
            if (TextUtils.isEmpty(editText.getText().toString())) {
              editText.setBackgroundResource(R.drawable.other_multi_tag_edit_input_bg_default);
              otherTitle.setVisibility(View.GONE);
            } else {
              editText.setBackgroundResource(R.drawable.other_tag_edit_input_bg_default);
              otherTitle.setTextColor(context.getResources().getColor(R.color.color_999999));
              otherTitle.setVisibility(View.VISIBLE);
            }
          }
        }
      });
      if (editText.getVisibility() == View.VISIBLE) {
        editText.addTextChangedListener(textWatcher);
      }

      dialogContainer = view.findViewById(R.id.dialog_container);
      // The no-op listener makes the dialog body clickable, so a tap on it is consumed there
      // instead of reaching a clickable parent.
      dialogContainer.setOnClickListener(new EmptyClickListener());

      flContainer = view.findViewById(R.id.fl_container);
      // Taps on fl_container that the dialog body does not consume dismiss the dialog.
      flContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialogFragment.dismiss();
        }
      });
    }

    @Override
    public int getLayoutId() {
      return R.layout.multi_choose_tag_dialog;
    }

    @Override
    public void onStart() {
      super.onStart();
    }

    @Override
    public void dismissDialog() {
      super.dismissDialog();

      final List<String> selectedCategoryEntries = new ArrayList<>();
      final Fragment targetFragment = dialogFragment;
      // The dialog is dismissed with state loss allowed, and only while the fragment exists and is
      // not hidden, so dismissing does not fail after the fragment's state has been saved.
      if (targetFragment != null && !targetFragment.isHidden()) {
        dialogFragment.dismissAllowingStateLoss();
      }
    }

    @Override public void onDestroy() {
      // This relies on onViewCreated having set editText.
      editText.removeTextChangedListener(this.textWatcher);
    }
  }

  @Override
  public int navColor() {
    // This is the navigation bar colour that updateStatusBar applies.
    return getResources().getColor(R.color.anyshare_common_mask_background_color);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    final Window window = dialog.getWindow();
    // ADJUST_PAN shifts the window so the focused input stays above the keyboard, instead of
    // resizing the layout.
    window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void updateStatusBar(Dialog dialog) {
    if (dialog != null) {

      int statusBarColor = Color.TRANSPARENT;
      // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content draw under the transparent
      // status bar.
      int uiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      // From API 23 the light-status-bar flag is added, which gives dark status bar icons.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        uiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      }
      Window window = dialog.getWindow();
      // This flag is needed for the status and navigation bar colours set below to take effect.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

      window.setStatusBarColor(statusBarColor);
      window.setNavigationBarColor(navColor());
      dialog.getWindow()
          .getDecorView()
          .setSystemUiVisibility(uiVisibility);
    }
  }

  @Override
  public void updateWindowAttributes(Dialog dialog) {
    // An exception at any step is caught and ignored; since setAttributes is the last call, the
    // window then keeps its previous attributes.
    try {
      // The window is resized only when DeviceChecker reports full-screen windows enabled and this
      // device is not excluded.
      if (dialog != null && DeviceChecker.isFullScreenWindowEnabled()
          && !DeviceChecker.isFullScreenWindowExcluded()) {
        Window win = dialog.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) win.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        winParams.width = displayMetrics.widthPixels;
        // The height covers the display plus the status and navigation bars, then is capped at the
        // real display height. Example: 2000 + 80 + 120 = 2200 is kept on a display whose real
        // height is 2280, but is cut to 2160 on a 2160 display.
        winParams.height =
            displayMetrics.heightPixels + Utils.getStatusBarHeight(win.getContext())
                + Utils.getNavigationBarHeight();
        //获取真实高度，含导航栏
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        winParams.height = Math.min(winParams.height, displayMetrics.heightPixels);
        win.setAttributes(winParams);
      }
    } catch (Exception e) {

    }
  }
}
