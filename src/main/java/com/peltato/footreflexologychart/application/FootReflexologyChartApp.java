package com.peltato.footreflexologychart.application;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;

import com.peltato.footreflexologychart.models.TranslationItemModel;
import com.peltato.footreflexologychart.utils.LocalizedAnnotationsSupport;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the state the screens share: the loaded translations, the map geometry set by
 * MainActivity, the show-all and selection flags, and the sizes of the controls.
 */
public class FootReflexologyChartApp extends Application {
    private static final String TAG = FootReflexologyChartApp.class.getSimpleName();
    public static final String SHOW = "Show";
    public static final String HIDE = "Hide";
    private static FootReflexologyChartApp instance;

    public boolean isTablet;
    public boolean isShowAll;
    /** True when the selection came from a touch on the map, false when it came from the list. */
    public boolean locally;
    public boolean isShowWhenClickShowBtn;
    public int buttonSize, optionsMargin, showHideTextSize;

    private final Map<String, String> translations = new HashMap<>();
    private int mapSize;
    private float scaleFactor = 1;

    public static FootReflexologyChartApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        float density = getResources().getDisplayMetrics().density;
        buttonSize = Math.round((isTablet ? 56 : 32) * density);
        optionsMargin = buttonSize / 2;
        showHideTextSize = isTablet ? 28 : 20;
    }

    /** The language saved under "lan_code" by the language sheet, English when none is saved. */
    public String getLanguageCode() {
        return getSharedPreferences("foot_reflexology_chart", MODE_PRIVATE).getString("lan_code", "en");
    }

    public void setTranslations(List<TranslationItemModel> items) {
        translations.clear();
        for (TranslationItemModel item : items) {
            translations.put(item.getKey(), item.getValue());
        }
    }

    public String translationWithKey(String key) {
        String value = translations.get(key);
        return value != null ? value : key;
    }

    /**
     * The language codes are the folder names of the shipped LocalizedStrings. Android lists those
     * folders, while Robolectric lists the files below them ("de/LocalizedStrings.plist"), so each
     * code is the entry's part before the first '/'.
     */
    public String[] getListOfLanguageCode() {
        try {
            Set<String> codes = new LinkedHashSet<>();
            for (String entry : getAssets().list(LocalizedAnnotationsSupport.getLocalizationStringPath())) {
                codes.add(entry.split("/")[0]);
            }
            return codes.toArray(new String[0]);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    /** Each language named in itself, in the order of getListOfLanguageCode. */
    public String[] getLanguageNames() {
        String[] codes = getListOfLanguageCode();
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            Locale locale = Locale.forLanguageTag(codes[i]);
            String name = locale.getDisplayLanguage(locale);
            names[i] = name.substring(0, 1).toUpperCase(locale) + name.substring(1);
        }
        return names;
    }

    public Typeface getMainTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public void setMapSize(int mapSize) {
        this.mapSize = mapSize;
    }

    public int getMapSize() {
        return mapSize;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }
}
