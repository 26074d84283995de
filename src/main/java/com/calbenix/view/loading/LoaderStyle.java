package com.calbenix.view.loading;

/**
 * 加载框动画样式：名字即 AVLoadingIndicatorView 的 indicators 包里的类名。
 */
public enum LoaderStyle {
    BallSpinFadeLoaderIndicator
}
