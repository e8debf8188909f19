/*
 * Turns touches on the foot stack into either part selection or rotation. Every press and every
 * scroll step goes through getPosition. It maps the point into the hidden body-part map bitmap,
 * reads the pixel's red channel as a part index, shows that part's overlays on the current
 * FootMapView and reports the index to MainActivity. A fling long and fast enough on its main axis
 * rotates the stack instead. Horizontal flings turn it one way or the other depending on which
 * half of the stack they start in, and vertical ones move it up or down a row.
 */
package com.peltato.footreflexologychart.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.peltato.footreflexologychart.activities.MainActivity;
import com.peltato.footreflexologychart.application.FootReflexologyChartApp;
import com.peltato.footreflexologychart.models.FootMapStack;

public class OnSwipeTouchListener implements View.OnTouchListener {
    private final Context context;
    private final FootMapStack mapView;
    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context, FootMapStack mapView) {
        this.context = context;
        this.mapView = mapView;
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning the detector's result consumes the gesture, so this listener keeps receiving
        // the events that follow the down event.
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            getPosition(e);
            // Returning true from onDown is what lets the detector go on to report scrolls and
            // flings for this gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            getPosition(e2);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = motionEvent2.getY() - motionEvent1.getY();
                float diffX = motionEvent2.getX() - motionEvent1.getX();
                // The larger displacement picks the axis, and both the distance and the velocity
                // on that axis must exceed 100. Example: dx 150, dy 40 and vx 300 count as a right
                // swipe, while dx 150 with vx 80 does nothing.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight(motionEvent1);
                        } else {
                            onSwipeLeft(motionEvent1);
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }

    public void onSwipeRight(MotionEvent motionEvent1) {
        // The Y of the fling's first event is compared with half the stack's height, so a right
        // swipe in the top half rotates right and one in the bottom half rotates left; onSwipeLeft
        // mirrors this.
        if (motionEvent1.getY() < (mapView.getHeight() / 2)) {
            mapView.rotateRight();
        } else {
            mapView.rotateLeft();
        }
    }

    public void onSwipeLeft(MotionEvent motionEvent1) {
        if (motionEvent1.getY() < (mapView.getHeight() / 2)) {
            mapView.rotateLeft();
        } else {
            mapView.rotateRight();
        }
    }


    /**
     * An upward fling (negative diffY) moves toward row 0 through rotateUp.
     */
    public void onSwipeTop() {
        mapView.rotateUp();
    }

    public void onSwipeBottom() {
        mapView.rotateDown();
    }

    public void getPosition(MotionEvent motionEvent) {
        float viewX = motionEvent.getX();
        float viewY = motionEvent.getY();

        float[] pt = {viewX, viewY};
        Matrix mtx = new Matrix();
        // Inverting the image matrix maps view coordinates back to pixels of the body-part map
        // bitmap, whatever scaling the ImageView applied.
        mapView.currentMap.bodyPartMap.getImageMatrix().invert(mtx);
        mtx.mapPoints(pt);

        int realImageX = (int) pt[0];
        int realImageY = (int) pt[1];

        System.out.println("touched position: " + viewX + " / " + viewY );
        System.out.println("touched position: " + realImageX + " / " + realImageY);

        Bitmap mapBitmap = ((BitmapDrawable) mapView.currentMap.bodyPartMap.getDrawable()).getBitmap();
        System.out.println("drawable size: " + mapBitmap.getWidth() + " / " + mapBitmap.getHeight());

        // Clamping keeps getPixel inside the bitmap for touches in the margins around the image,
        // where getPixel would otherwise throw.
        if (realImageX < 0) {
            realImageX = 0;
        } else if (realImageX > mapBitmap.getWidth() - 1) {
            realImageX = mapBitmap.getWidth() - 1;
        }

        if (realImageY < 0) {
            realImageY = 0;
        } else if (realImageY > mapBitmap.getHeight() - 1) {
            realImageY = mapBitmap.getHeight() - 1;
        }

        int touchedRGB = mapBitmap.getPixel(realImageX, realImageY);
        System.out.println("touched color: #" + Integer.toHexString(touchedRGB) + " index = " + Color.red(touchedRGB));
        // The red channel holds the index plus one, so red 0 gives -1, meaning no part. Example:
        // red 24 gives index 23, Left knee / Left leg.
        int touchedIndex = Color.red(touchedRGB) - 1;
        if (touchedIndex >= 0) {

            // The map colors for these two parts are swapped relative to the name list
            if(touchedIndex == 42) {
                touchedIndex = 43;
            } else if(touchedIndex == 43) {
                touchedIndex = 42;
            }

            // Setting locally makes FootMapView use the BodyPartNameIndexes table for this
            // selection and later ones.
            FootReflexologyChartApp.getInstance().locally = true;
            mapView.currentMap.lastTouchBodyPartIndex = touchedIndex;
            mapView.currentMap.showBodyPartViewWithIndex();

            // Only a MainActivity context is told about the touch; with any other context the
            // overlay change is the only effect.
            if(context instanceof MainActivity) {
                ((MainActivity) context).onTouchedPosition(touchedIndex);
            }
        }
    }
}
