package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 替身（stand-in）用：一条广告的视图，写着广告类型的纯色块。点击时从容器移除并回调 onClose。
 */
public final class StubAdView {

    public static View show(ViewGroup container, String word, final Runnable onClose) {
        TextView view = new TextView(container.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#1E88E5"));
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 24, 48, 24);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getParent() != null) {
                    ((ViewGroup) v.getParent()).removeView(v);
                    onClose.run();
                }
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }
}
