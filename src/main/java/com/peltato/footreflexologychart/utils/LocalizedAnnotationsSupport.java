/*
 * Builds asset paths as plain strings, for the foot maps under FootMaps/ and for the annotation
 * data under Annotations/. Every method is static, and the constructor ignores its context.
 * Example: getBodyPartPathForMap("Front") gives "FootMaps/Front/BodyParts/", and
 * getDataPathForAnnotationWithLanguage("A", "en") gives "Annotations/A/en/Annotations.plist".
 */
package com.peltato.footreflexologychart.utils;

import android.content.Context;

public class LocalizedAnnotationsSupport {
    public LocalizedAnnotationsSupport(Context context) {}

    public static String getDataPathForMap(String mapName) {
        return getBasePathForMaps() + mapName + "/";
    }

    public static String getBodyPartPathForMap(String mapName) {
        return getDataPathForMap(mapName) + "BodyParts/";
    }

    public static String getDataPathForAnnotation(String annotationName) {
        return getBasePathForAnnotations() + annotationName + "/";
    }

    public static String getDataPathForAnnotationWithLanguage(String annotationName, String languageCode) {
        return getDataPathForAnnotation(annotationName) + languageCode + "/Annotations.plist";
    }

    public static String getLocalizationStringPath() {
        return getBasePathForAnnotations() + "LocalizedStrings";
    }

    /**
     * Example: "en" gives "Annotations/LocalizedStrings/en/LocalizedStrings.plist".
     */
    public static String getLocalizationStringDataWithLanguageCode(String languageCode) {
        return getLocalizationStringPath() + "/"  + languageCode + "/LocalizedStrings.plist";
    }

    public static String getBasePathForAnnotations() {
        return "Annotations/";
    }

    public static String getBasePathForMaps() {
        return "FootMaps/";
    }
}
