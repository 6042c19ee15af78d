/*
 * Static view setters for image URLs, a try-on badge, prices and size text.
 */
package com.calririx.vicloth2.component;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.vicloth2.support.utils.DressUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 数据绑定适配器
 */
public class ViclothBindingAdapter {
    private static final String PRICE_FORMAT = "￥%1$s";

    public static void setUrl(SimpleDraweeView view, String url) {
        // A null URL leaves whatever image the view already had.
        if (url != null) {
            view.setImageURI(url);
        }
    }

    //可试穿标识
    public static void setDisplay(ImageView view, String enable) {
        // Only the string "1" shows the badge; null or any other value hides it without keeping
        // its space.
        view.setVisibility("1".equals(enable) ? View.VISIBLE : View.GONE);
    }

    //原价，加中划线
    public static void setPrice(TextView view, float price) {
        // String.valueOf keeps float formatting, so 199f shows as ￥199.0.
        view.setText(String.format(PRICE_FORMAT, String.valueOf(price)));
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    //折后价
    public static void setDiscount(TextView view, float discount) {
        view.setText(String.format(PRICE_FORMAT, String.valueOf(discount)));
    }

    //尺码
    public static void setSize(TextView view, Integer size) {
        if (size != null) {
            view.setText(DressUtil.getInstance().translateSize(size));
        }
    }
}
