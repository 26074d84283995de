/*
 * Builds loading-indicator views for a style enum by turning the enum's name into an indicator
 * class loaded by reflection. Indicators are cached per name, and create reuses a cached one
 * before calling getIndicator.
 */
package com.calbenix.view.loading;

import android.content.Context;
import android.graphics.Color;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

public final class LoaderCreator {

    /**
     * Keyed by the enum constant's name, so one indicator object is shared by every view created
     * for that style.
     */
    private static final WeakHashMap<String, Indicator> INDICATOR_MAP = new WeakHashMap<>();

    /**
     * 创建LoadingView
     *
     * @param context context
     * @param style   style
     * @return AVLoadingIndicatorView
     */
    public static AVLoadingIndicatorView create(Context context, Enum<LoaderStyle> style) {
        AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(context);
        // A failed lookup is not stored, so it is retried on the next call; until then
        // setIndicator receives null.
        if (INDICATOR_MAP.get(style.name()) == null) {
            final Indicator indicator = getIndicator(style);
            if (indicator != null) {
                INDICATOR_MAP.put(style.name(), indicator);
            }
        }
        avLoadingIndicatorView.setIndicator(INDICATOR_MAP.get(style.name()));
        avLoadingIndicatorView.setIndicatorColor(Color.parseColor("#63B8FF"));
        return avLoadingIndicatorView;
    }

    /**
     * 获取 Indicator
     *
     * @param style style
     * @return Indicator
     */
    private static Indicator getIndicator(Enum<LoaderStyle> style) {
        StringBuilder stringBuilder = new StringBuilder();
        final String target = style.name();
        try {
            // A bare name is resolved inside the library's indicators package, so
            // BallSpinFadeLoaderIndicator becomes
            // com.wang.avi.indicators.BallSpinFadeLoaderIndicator. A name containing a dot is used
            // as the full class name.
            if (!target.contains(".")) {
                final String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
                stringBuilder.append(defaultPackageName).append(".indicators.");
            }
            stringBuilder.append(target);
            final Class<?> targetClass = Class.forName(stringBuilder.toString());
            // newInstance needs an accessible no-argument constructor. Any failure, including a
            // missing class or a failed cast, is printed and yields null.
            return (Indicator) targetClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
