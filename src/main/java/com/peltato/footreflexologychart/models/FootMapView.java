/*
 * Shows one foot view as a stack of image layers loaded from assets under FootMaps/<mapName>/: the
 * plain foot, a mask, a fully colored foot that starts hidden, an invisible body-part map and four
 * overlay slots, with an AnnotationView on top. setMapName stores the name and loads the layer
 * bitmaps and annotations. After that, showBodyPartViewWithIndex turns lastTouchBodyPartIndex into
 * up to four overlay images through a BodyPartNamesUtil row. showAll, hideAll and the other
 * visibility methods switch the colored layer and the annotations between showing every part and
 * showing none, steered by the app-wide flags isShowAll, locally and isShowWhenClickShowBtn.
 */
package com.peltato.footreflexologychart.models;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peltato.footreflexologychart.R;
import com.peltato.footreflexologychart.application.FootReflexologyChartApp;
import com.peltato.footreflexologychart.utils.BodyPartNamesUtil;
import com.peltato.footreflexologychart.utils.LocalizedAnnotationsSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FootMapView extends RelativeLayout {
    /**
     * Matches the 53 rows of the BodyPartNamesUtil tables; larger indexes are treated as no
     * selection.
     */
    public static final int NUM_BODY_PARTS = 53;
    /**
     * Number of overlay slots per selection, equal to the width of each BodyPartNamesUtil row.
     */
    private static final int MAX_NUM_MAP_INDEXES = 4;
    private static final String TAG = FootMapView.class.getSimpleName();

    public ImageView footImgView;
    public ImageView maskImgView;
    public ImageView coloredImgView;
    public ImageView bodyPartMap;
    public AnnotationView annotations;
    private String mapName;

    private final List<String> bodyParts = new ArrayList<>();
    public int lastTouchBodyPartIndex = -1;
    private List<ImageView> bodyPartViews;
    private float mapWidth, mapHeight;
    private int numParts;
    private int[] bodyPartsList;
    private RelativeLayout.LayoutParams layoutParams;
    private final Context context;


    public FootMapView(Context context) {
        super(context);
        this.context = context;
        initViews();
        initLayouts();
        addViews();
    }

    public FootMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initLayouts();
        addViews();
    }

    public void initViews() {
        footImgView = new ImageView(context);
        maskImgView = new ImageView(context);
        coloredImgView = new ImageView(context);
        bodyPartMap = new ImageView(context);
        annotations = new AnnotationView(context);
        numParts = 0;
        bodyPartViews = new ArrayList<>();
        for (int i = 0; i < MAX_NUM_MAP_INDEXES; i++) {
            bodyPartViews.add(new ImageView(context));
        }
    }

    public void initLayouts() {
        View.generateViewId();
        footImgView.setId(View.generateViewId());
        maskImgView.setId(View.generateViewId());
        coloredImgView.setId(View.generateViewId());
        bodyPartMap.setId(View.generateViewId());
        annotations.setId(View.generateViewId());

        // One LayoutParams object is shared by every child, so all layers fill this view and line
        // up pixel for pixel.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        footImgView.setLayoutParams(layoutParams);
        maskImgView.setLayoutParams(layoutParams);
        coloredImgView.setLayoutParams(layoutParams);
        bodyPartMap.setLayoutParams(layoutParams);
        annotations.setLayoutParams(layoutParams);

        for (int i = 0; i < MAX_NUM_MAP_INDEXES; i++) {
            bodyPartViews.get(i).setId(View.generateViewId());
            bodyPartViews.get(i).setLayoutParams(layoutParams);
        }
        // The body-part map stays invisible but keeps its bitmap and image matrix, which
        // OnSwipeTouchListener reads to find the touched part.
        bodyPartMap.setVisibility(View.INVISIBLE);
    }

    /**
     * The add order sets the drawing order: later children draw on top, so the overlays sit above
     * the foot layers and the annotations above everything.
     */
    public void addViews() {
        addView(footImgView);
        addView(maskImgView);
        addView(coloredImgView);
        addView(bodyPartMap);
        for (int i = 0; i < MAX_NUM_MAP_INDEXES; i++) {
            addView(bodyPartViews.get(i));
        }
        addView(annotations);
    }

    public void showBodyPartViewWithIndex() {
        // When the global show-all mode is on, the colored layer and all annotations are shown
        // before the selection is applied.
        if (FootReflexologyChartApp.getInstance().isShowAll) {
            showAll();
        }
        // -1, and any index above 52, clears all four overlay slots.
        if (lastTouchBodyPartIndex == -1 || lastTouchBodyPartIndex > NUM_BODY_PARTS -1) {
            for (int i = 0; i < MAX_NUM_MAP_INDEXES; i++) {
                bodyPartViews.get(i).setImageBitmap(null);
            }
        } else {
            AssetManager assetManager = context.getAssets();
            // The name table is used once locally is set, as touch handling does; otherwise the
            // map table is used. For index 6, the name table yields one overlay (6) while the map
            // table yields 25 and 37.
            int overlayIndices[] = FootReflexologyChartApp.getInstance().locally ?
                                       BodyPartNamesUtil.getBodyPartsNameIndexes(lastTouchBodyPartIndex)
                                    : BodyPartNamesUtil.getBodyPartsMapIndexes(lastTouchBodyPartIndex);

            for (int i = 0; i < MAX_NUM_MAP_INDEXES; i++) {
                int overlayIdx = overlayIndices[i];
                // A -1 entry marks an unused slot; its old image is cleared so that a previous
                // selection does not linger.
                if (overlayIdx == -1) {
                    bodyPartViews.get(i).setImageBitmap(null);
                }
                else {
                    try {
                        // Example: map Front with overlay index 23 opens
                        // FootMaps/Front/BodyParts/23.webp. If the open fails, the error is logged
                        // and the slot keeps its previous bitmap.
                        InputStream is = assetManager.open(LocalizedAnnotationsSupport.getBodyPartPathForMap(mapName)
                                + Integer.toString(overlayIdx) + ".webp");
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        bodyPartViews.get(i).setImageBitmap(bitmap);
                    } catch (IOException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                annotations.setSelectedAnnoIndex(lastTouchBodyPartIndex);
            }
        }
    }

    public void load() {
        AssetManager assetManager = context.getAssets();
        // All four layers share one try block, so a missing file stops the loading of every layer
        // after it and of the annotations.
        try {
            InputStream is = assetManager.open(LocalizedAnnotationsSupport.getDataPathForMap(mapName) + "Foot.webp");
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            footImgView.setImageBitmap(bitmap);

            is = assetManager.open(LocalizedAnnotationsSupport.getDataPathForMap(mapName) + "FootMask.webp");
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            maskImgView.setImageBitmap(bitmap);

            is = assetManager.open(LocalizedAnnotationsSupport.getDataPathForMap(mapName) + "ColoredFoot.webp");
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            coloredImgView.setImageBitmap(bitmap);
            // The colored foot is loaded but hidden; showAllBodyPartViews reveals it.
            coloredImgView.setVisibility(View.INVISIBLE);

            is = assetManager.open(LocalizedAnnotationsSupport.getDataPathForMap(mapName) + "BodyPartsMap.webp");
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            bodyPartMap.setImageBitmap(bitmap);

            // A freshly loaded map starts with no overlays; showBodyPartViewWithIndex fills them
            // afterwards.
            for (int i = 0; i < MAX_NUM_MAP_INDEXES; i++) {
                bodyPartViews.get(i).setImageBitmap(null);
            }

            annotations.setMapName(mapName);
            annotations.loadAnnotations();

        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void showAll() {
        showAllBodyPartViews();
        annotations.setShowAll();
    }

    public void hideAll() {
        // Clearing the index and the label selection first makes the refresh empty the overlays
        // and the label.
        lastTouchBodyPartIndex = -1;
        annotations.setSelectedAnnoIndex(-1);
        showBodyPartViewWithIndex();
        hideAllBodyPartViews();
        annotations.setHideAll();
    }

    /**
     * Unlike hideAll, this keeps the chosen index, so its overlays are drawn while the colored
     * layer and the annotations are hidden.
     */
    public void hideAllWhenClickListItem(int index) {
        lastTouchBodyPartIndex = index;
        showBodyPartViewWithIndex();
        hideAllBodyPartViews();
        annotations.setHideAll();
    }

    public void showAllBodyPartViews() {
        Animation show = AnimationUtils.loadAnimation(context, R.anim.fade_show);

        coloredImgView.setVisibility(View.VISIBLE);

        // The fade plays only when the show button has set the flag; clearing it means later map
        // rebuilds in show-all mode appear without the animation.
        if(FootReflexologyChartApp.getInstance().isShowWhenClickShowBtn) {
            coloredImgView.startAnimation(show);
        }
        FootReflexologyChartApp.getInstance().isShowWhenClickShowBtn = false;
    }

    public void hideAllBodyPartViews() {
        Animation hide = AnimationUtils.loadAnimation(context, R.anim.face_hide);
        coloredImgView.setVisibility(View.INVISIBLE);
        coloredImgView.startAnimation(hide);
    }

    /**
     * Works like hideAll but leaves the colored layer as it is.
     */
    public void clearBodyPartViews () {
        lastTouchBodyPartIndex = -1;
        annotations.setSelectedAnnoIndex(-1);
        showBodyPartViewWithIndex();
        annotations.setHideAll();
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
        // Setting the name is what fills the layers. It must happen before
        // showBodyPartViewWithIndex, which builds the overlay paths from mapName.
        load();
    }

    public String getMapName() {
        return mapName;
    }
}
