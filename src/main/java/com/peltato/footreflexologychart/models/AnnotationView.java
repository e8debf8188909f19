package com.peltato.footreflexologychart.models;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import com.peltato.footreflexologychart.application.FootReflexologyChartApp;
import com.peltato.footreflexologychart.utils.LocalizedAnnotationsSupport;

import io.keiji.plistparser.PListDict;
import io.keiji.plistparser.PListException;
import io.keiji.plistparser.PListParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the part labels of one map. The plist at "Annotations/<map>/<language>/Annotations.plist"
 * maps a body-part index to a dict with its "text" and its "x" and "y" on the 1024-unit chart
 * grid; a label is drawn at x and y divided by the app's scale factor.
 */
public class AnnotationView extends View {
    private static final String TAG = AnnotationView.class.getSimpleName();

    public static class Annotation {
        public final int index;
        public final String text;
        public final float x, y;

        Annotation(int index, String text, float x, float y) {
            this.index = index;
            this.text = text;
            this.x = x;
            this.y = y;
        }
    }

    private final List<Annotation> annotations = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF backgroundRect = new RectF();
    private String mapName;
    private boolean showAll;
    private int selectedAnnoIndex = -1;

    public AnnotationView(Context context) {
        super(context);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setColor(Color.argb(220, 255, 255, 255));
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    /** Reads the labels in the saved language. A missing or unreadable file leaves no labels. */
    public void loadAnnotations() {
        annotations.clear();
        String path = LocalizedAnnotationsSupport.getDataPathForAnnotationWithLanguage(mapName,
                FootReflexologyChartApp.getInstance().getLanguageCode());
        try (InputStream is = getContext().getAssets().open(path)) {
            PListDict dict = (PListDict) PListParser.parse(is);
            for (String key : dict.keySet()) {
                PListDict item = dict.getPListDict(key);
                annotations.add(new Annotation(Integer.parseInt(key), item.getString("text"),
                        Float.parseFloat(item.getString("x")), Float.parseFloat(item.getString("y"))));
            }
        } catch (IOException | PListException e) {
            Log.e(TAG, path + ": " + e.getMessage());
        }
        invalidate();
    }

    /** The labels drawn now: every one in show-all mode, else only the selected part's. */
    public List<Annotation> getShownAnnotations() {
        List<Annotation> shown = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (showAll || annotation.index == selectedAnnoIndex) {
                shown.add(annotation);
            }
        }
        return shown;
    }

    public void setShowAll() {
        showAll = true;
        invalidate();
    }

    public void setHideAll() {
        showAll = false;
        invalidate();
    }

    /** Selects the part whose label shows in hide mode; -1 selects none. */
    public void setSelectedAnnoIndex(int index) {
        selectedAnnoIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FootReflexologyChartApp app = FootReflexologyChartApp.getInstance();
        float scale = app.getScaleFactor();
        textPaint.setTextSize(Math.max(app.getMapSize() / 30f, 10f));
        float pad = textPaint.getTextSize() / 4;
        for (Annotation annotation : getShownAnnotations()) {
            float x = annotation.x / scale;
            float y = annotation.y / scale;
            float halfWidth = textPaint.measureText(annotation.text) / 2;
            backgroundRect.set(x - halfWidth - pad, y + textPaint.ascent() - pad, x + halfWidth + pad,
                    y + textPaint.descent() + pad);
            canvas.drawRoundRect(backgroundRect, pad, pad, backgroundPaint);
            canvas.drawText(annotation.text, x, y, textPaint);
        }
    }
}
