/*
 * Handles clicks on the companion image. It reads the CompanionView's listener when the click
 * happens and, if one is set, passes that listener's cardView and the label "companionView" to
 * AdCardView.onClick. The cast requires that listener to be a CompanionViewListenerImpl.
 */
package san.c;

import android.view.View;

/**
 * 图片点击监听器类
 * 实现了View.OnClickListener接口，用于处理ImageView的点击事件
 */
final class ImageClickListener implements View.OnClickListener {
    final CompanionView companionView;

    /**
     * 构造函数
     *
     * @param companionView 伴随视图实例
     */
    public ImageClickListener(CompanionView companionView) {
        this.companionView = companionView;
    }

    /**
     * 处理点击事件方法
     * 当ImageView被点击时调用此方法
     *
     * @param view 被点击的视图对象
     */
    @Override
    public final void onClick(View view) {
        final CompanionView helper = this.companionView;
        // 如果视图监听器不为空，则执行点击处理逻辑
        if (CompanionView.getCompanionViewListener(helper) != null) {
            // 调用AdCardView的onClick方法处理点击事件
            AdCardView.onClick(((CompanionViewListenerImpl) CompanionView.getCompanionViewListener(helper)).cardView, "companionView");
        }
    }
}
