/*
 * Formats the locale of the context's current configuration; a locale with no country, such as
 * plain fr, gives "fr-".
 */
package com.tellator.mi.main;

import android.content.Context;

import java.util.Locale;

/**
 * @Description 工具类
 */

public class AppUtil {

    // 当前语言，格式为 语言-国家，例如 zh-CN
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
