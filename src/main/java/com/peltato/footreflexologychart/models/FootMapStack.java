/*
 * Keeps one FootMapView on screen at a time, chosen from a grid of 24 named views: eight
 * horizontal angles in each of three vertical rows. Each rotate method either moves the horizontal
 * position with wrap-around or moves the vertical position with clamping. showCurrentMap then
 * builds a new FootMapView for the name at row times eight plus column, and addViews swaps it in
 * as the only child. The selected part index in lastSelectedIndex is handed to each new map so
 * that its overlays are redrawn.
 */
package com.peltato.footreflexologychart.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class FootMapStack extends RelativeLayout {
    private static final String TAG = FootMapStack.class.getSimpleName();
    private static final boolean FULL_MAP_SET = false;
    private static final int NUM_HORIZONTAL_MAPS = 8;
    private static final int NUM_VERTICAL_MAPS = 3;
    /**
     * With FULL_MAP_SET false the extra term is 0, so NUM_MAPS is 8 * 3 = 24, which is the length
     * of MAP_NAMES.
     */
    private static final int NUM_MAPS = ((NUM_HORIZONTAL_MAPS * NUM_VERTICAL_MAPS) +
                                             (FULL_MAP_SET && (NUM_VERTICAL_MAPS > 1)?
                                                  (NUM_HORIZONTAL_MAPS * (NUM_VERTICAL_MAPS - 1)) :
                                                  0)
                                        );
    /**
     * Ordered by vertical position: indexes 0-7 are the -90 row, 8-15 the level row and 16-23 the
     * 45 row, each in the same horizontal order.
     */
    private static final String MAP_NAMES[] = {
           "Front-90", "FrontLeft-90", "Left-90", "BackLeft-90", "Back-90", "BackRight-90", "Right-90", "FrontRight-90",
           "Front", "FrontLeft", "Left", "BackLeft", "Back", "BackRight", "Right", "FrontRight",
           "Front45", "FrontLeft45", "Left45", "BackLeft45", "Back45", "BackRight45", "Right45", "FrontRight45"
        };

    private final Context context;
    private final List<FootMapView> maps = new ArrayList<>();
    private int mapPos = 0;
    private int horizontalPos, verticalPos;
    public FootMapView currentMap;
    private int loadingMapIndex;
    public int lastSelectedIndex = -1;

    public FootMapStack(Context context) {
        super(context);
        this.context = context;
        // initViews must come first because it creates currentMap, which addViews then attaches.
        initViews();
        initLayouts();
        addViews();
    }

    public FootMapStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initLayouts();
        addViews();
    }

    public void initViews() {
        // Row 1 holds the level views, so the stack starts on "Front".
        horizontalPos = 0;
        verticalPos = 1;
        showCurrentMap();
    }

    public void initLayouts() {
    }

    public void addViews() {
        removeAllViews();
        addView(currentMap);
    }

    /**
     * Builds a fresh FootMapView, which reloads all its bitmaps. It carries lastSelectedIndex over
     * so the selection survives rotation. The new view is not attached until addViews runs.
     */
    public void showCurrentMap() {
        int mapPos = getMapPos();
        if (mapPos != -1) {
            currentMap = new FootMapView(context);
            currentMap.setMapName(MAP_NAMES[mapPos]);
            currentMap.lastTouchBodyPartIndex = lastSelectedIndex;
            currentMap.showBodyPartViewWithIndex();
        }
    }

    public void rotateLeft() {
        // Adding NUM_HORIZONTAL_MAPS before the modulo keeps the result non-negative: from 0, (8 +
        // -1) % 8 = 7, which is FrontRight.
        horizontalPos = (NUM_HORIZONTAL_MAPS + (--horizontalPos)) % NUM_HORIZONTAL_MAPS;
        showCurrentMap();
        addViews();
    }

    public void rotateRight() {
        // Wraps from 7 back to 0, so eight right rotations return to the starting angle.
        horizontalPos = ++horizontalPos % NUM_HORIZONTAL_MAPS;
        showCurrentMap();
        addViews();
    }

    public void rotateUp() {
        // Vertical moves clamp instead of wrapping, so rotating up at row 0 or down at row 2
        // rebuilds the same map.
        verticalPos = Math.max(--verticalPos, 0);
        showCurrentMap();
        addViews();
    }

    public void rotateDown() {
        verticalPos = Math.min(++verticalPos, NUM_VERTICAL_MAPS - 1);
        showCurrentMap();
        addViews();
    }

    public void refresh() {
        showCurrentMap();
        addViews();
    }

    public int getMapPos() {
        // Also stores the result in the mapPos field. Example: verticalPos 2 and horizontalPos 3
        // give 8 * 2 + 3 = 19, which is BackLeft45.
        return mapPos = NUM_HORIZONTAL_MAPS * verticalPos + horizontalPos;
    }

    public void resetRotation() {
        horizontalPos = 0;
        verticalPos = 1;

        showCurrentMap();
        addViews();
    }
}
