package com.peltato.footreflexologychart.models;

/**
 * One entry of a LocalizedStrings plist: a translation key and its text.
 */
public class TranslationItemModel {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
