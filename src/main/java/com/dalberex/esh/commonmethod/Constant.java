package com.dalberex.esh.commonmethod;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Values shared by the screens: the language the labels are shown in.
 */
public class Constant {

    public static String language = "en";

    // Resources for the given language, so labels follow the chosen language and not the device's.
    public static Resources updateViews(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getResources();
    }
}
