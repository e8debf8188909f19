/*
 * Drives MainActivity under Robolectric by sending synthetic touches to the FootMapStack and
 * clicks to the name list and control buttons. It then checks the selected part index, the overlay
 * images, the shown labels, the highlighted row and the current map name. Touch points come from
 * the colour map's own pixel grid and are mapped through the image matrix into view coordinates,
 * so taps land on a known zone whatever size the map was laid out at. Overlays are read back by
 * sampling each bitmap at zone centres in bitmap coordinates. Each test starts from a freshly
 * built activity.
 */
package com.peltato.footreflexologychart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltato.footreflexologychart.activities.MainActivity;
import com.peltato.footreflexologychart.models.AnnotationView;
import com.peltato.footreflexologychart.models.BodyNameModel;
import com.peltato.footreflexologychart.models.FootMapStack;
import com.peltato.footreflexologychart.models.FootMapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    private MainActivity activity;
    private FootMapStack map;
    private ListView list;
    /**
     * Start time of the gesture in progress. It is set on each down and reused by the following
     * events so they all belong to one gesture.
     */
    private long downTime;

    @Before
    public void launch() {
        // setup() takes the activity through create, start, resume and visible, so the views are
        // measured and laid out before any touch.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        map = activity.findViewById(R.id.foot_view);
        list = activity.findViewById(R.id.list_name);
    }

    /** The centre of colour-map zone z in map view coordinates (the art's grid: 7 columns of 20 px from 58, 48). */
    private float[] zone(int z) {
        // Zone 16 is column 16 % 7 = 2 and row 16 / 7 = 2, which gives the pixel (58 + 40 + 10, 48
        // + 40 + 10) = (108, 98) before the matrix is applied.
        float[] pt = {58 + (z % 7) * 20 + 10, 48 + (z / 7) * 20 + 10};
        // mapPoints rewrites pt in place, turning bitmap pixels into the image view's coordinates,
        // and the result is sent to the map stack as is.
        map.currentMap.bodyPartMap.getImageMatrix().mapPoints(pt);
        return pt;
    }

    private void touch(int action, float[] pt, long time) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // The event time is downTime plus the offset, so the offsets set how long the gesture
        // lasts. The meta state is 0.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + time, action, pt[0], pt[1], 0);
        map.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float[] pt) {
        touch(MotionEvent.ACTION_DOWN, pt, 0);
        touch(MotionEvent.ACTION_UP, pt, 50);
    }

    private void swipe(float[] from, float[] to) {
        touch(MotionEvent.ACTION_DOWN, from, 0);
        for (int i = 1; i <= 4; i++) {
            // Four evenly spaced moves, 10 ms apart. For example, from x = 0.2w to x = 0.8w they
            // pass 0.35w, 0.5w, 0.65w and 0.8w.
            touch(MotionEvent.ACTION_MOVE, new float[] {from[0] + (to[0] - from[0]) * i / 4, from[1] + (to[1] - from[1]) * i / 4}, 10 * i);
        }
        touch(MotionEvent.ACTION_UP, to, 50);
        // Runs the work posted to the main looper during the gesture, so it has taken effect
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rowOf(String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((BodyNameModel) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        // Fails with the missing name instead of handing -1 to performItemClick.
        throw new AssertionError("no row " + name);
    }

    private void tapRow(String name) {
        int row = rowOf(name);
        // No row view is passed. Position and id are both the row index, which matches
        // NameAdapter.getItemId.
        list.performItemClick(null, row, row);
    }

    private ImageView overlay(int slot) {
        // The four overlay image views are children 4 to 7 of the current map view.
        return (ImageView) map.currentMap.getChildAt(4 + slot);
    }

    /** The overlay files shown, read back by the zone each one colours. */
    private List<Integer> overlayZones() {
        List<Integer> zones = new ArrayList<>();
        for (int slot = 0; slot < 4; slot++) {
            Bitmap bitmap = ((BitmapDrawable) overlay(slot).getDrawable()).getBitmap();
            // A null bitmap counts as no overlay. Slots run 0 to 3 and zones 0 to 52, so the
            // result is ordered by slot, then by zone.
            for (int z = 0; bitmap != null && z < 53; z++) {
                // A non-zero pixel at the zone's centre (fully transparent is 0) marks the zone as
                // coloured. This is the same grid as zone(), but in bitmap coordinates, without
                // the matrix.
                if (bitmap.getPixel(58 + (z % 7) * 20 + 10, 48 + (z / 7) * 20 + 10) != 0) {
                    zones.add(z);
                }
            }
        }
        return zones;
    }

    private List<String> labels() {
        List<String> texts = new ArrayList<>();
        for (AnnotationView.Annotation annotation : map.currentMap.annotations.getShownAnnotations()) {
            texts.add(annotation.text);
        }
        return texts;
    }

    private String highlightedRow() {
        String found = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            BodyNameModel model = (BodyNameModel) list.getAdapter().getItem(i);
            if (model.isHighlight) {
                // Fails if more than one row is highlighted. A null result means no row is.
                assertNull("two rows highlighted", found);
                found = model.getName();
            }
        }
        return found;
    }

    private String txtShow() {
        return ((TextView) activity.findViewById(R.id.txt_show)).getText().toString();
    }

    @Test
    public void touchOnFootSelectsPartUnderFinger() {
        tap(zone(16));
        assertEquals(16, map.currentMap.lastTouchBodyPartIndex);
        assertEquals(List.of(16), overlayZones());
        assertEquals(List.of("Frontal sinus"), labels());
        assertEquals("Frontal sinus", highlightedRow());
        // Idling lets the list's scroll towards the selected row finish; after that the row must
        // lie between the first and last visible positions.
        shadowOf(Looper.getMainLooper()).idle();
        int row = rowOf("Frontal sinus");
        assertTrue(list.getFirstVisiblePosition() <= row && row <= list.getLastVisiblePosition());

        // A drag moves the selection to the part under the finger.
        touch(MotionEvent.ACTION_DOWN, zone(30), 0);
        // The move comes 400 ms after the down, so this is a drag, not a quick tap. The selection
        // must follow the finger from zone 30 to zone 34.
        touch(MotionEvent.ACTION_MOVE, zone(34), 400);
        touch(MotionEvent.ACTION_UP, zone(34), 800);
        assertEquals(34, map.currentMap.lastTouchBodyPartIndex);
        assertEquals("Rectum", highlightedRow());
        assertEquals(List.of("Rectum"), labels());
    }

    @Test
    public void touchOutsideThePartsSelectsNothing() {
        // (1, 1) lies outside every zone, so the touch must select index -1 and leave nothing lit
        // or highlighted.
        tap(new float[] {1, 1});
        assertEquals(-1, map.currentMap.lastTouchBodyPartIndex);
        assertEquals(List.of(), overlayZones());
        assertNull(highlightedRow());
    }

    @Test
    public void listTapSelectsPartAndLeavesShowAll() {
        tapRow("Frontal sinus");
        assertEquals(List.of(16), overlayZones());
        assertEquals(List.of("Frontal sinus"), labels());
        assertEquals("Frontal sinus", highlightedRow());

        // Enters show-all first. A later list tap must leave it, putting the text back to Show and
        // hiding the coloured image.
        activity.findViewById(R.id.btn_show).performClick();
        tapRow("Rectum");
        assertEquals("Show", txtShow());
        assertEquals(View.INVISIBLE, map.currentMap.coloredImgView.getVisibility());
        assertEquals(List.of(34), overlayZones());
        assertEquals(List.of("Rectum"), labels());
        assertEquals("Rectum", highlightedRow());
    }

    @Test
    public void showButtonRevealsAllAndHideClears() {
        tap(zone(16));
        View btnShow = activity.findViewById(R.id.btn_show);
        TextView txtShow = activity.findViewById(R.id.txt_show);
        int press = activity.getColor(R.color.color_btn_press);
        int normal = activity.getColor(R.color.color_btn_normal);
        long now = SystemClock.uptimeMillis();
        // Raw down and up events at (5, 5) check the pressed text colour on down and the normal
        // colour on up; performClick would skip both.
        btnShow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(press, txtShow.getCurrentTextColor());
        btnShow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(normal, txtShow.getCurrentTextColor());
        // The click triggered by the up event is posted to the main looper, so idling runs it
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Hide", txtShow());
        assertEquals(View.VISIBLE, map.currentMap.coloredImgView.getVisibility());
        // In show-all, every label of the Front map shows, not only the label of the tapped part.
        assertEquals(List.of("Frontal sinus", "Rectum", "Vermiform appendix"), labels());

        // A second click returns to hide mode and drops the selection both on the current map and
        // on the stack.
        btnShow.performClick();
        assertEquals("Show", txtShow());
        assertEquals(View.INVISIBLE, map.currentMap.coloredImgView.getVisibility());
        assertEquals(List.of(), labels());
        assertEquals(List.of(), overlayZones());
        assertEquals(-1, map.currentMap.lastTouchBodyPartIndex);
        assertEquals(-1, map.lastSelectedIndex);
        // Touch selection still works after the reset.
        tap(zone(34));
        assertEquals("Rectum", highlightedRow());
    }

    @Test
    public void rotateButtonsKeepTheSelection() {
        tap(zone(16));
        // A right rotation turns Front into FrontLeft, and the overlay for zone 16 carries over to
        // the new map.
        activity.findViewById(R.id.btn_right_rotation).performClick();
        assertEquals("FrontLeft", map.currentMap.getMapName());
        assertEquals(List.of(16), overlayZones());

        activity.findViewById(R.id.btn_down_rotation).performClick();
        assertEquals("FrontLeft45", map.currentMap.getMapName());
        // Reset returns to Front from a tilted map in one click, keeping overlay and label.
        activity.findViewById(R.id.btn_reset_rotation).performClick();
        assertEquals("Front", map.currentMap.getMapName());
        assertEquals(List.of(16), overlayZones());
        assertEquals(List.of("Frontal sinus"), labels());
    }

    @Test
    public void rotationWrapsFacingsAndStopsTilts() {
        View left = activity.findViewById(R.id.btn_left_rotation);
        View right = activity.findViewById(R.id.btn_right_rotation);
        View up = activity.findViewById(R.id.btn_up_rotation);
        View down = activity.findViewById(R.id.btn_down_rotation);
        // From Front, a left click gives FrontRight. Two right clicks then pass back through Front
        // to FrontLeft.
        left.performClick();
        assertEquals("FrontRight", map.currentMap.getMapName());
        right.performClick();
        right.performClick();
        assertEquals("FrontLeft", map.currentMap.getMapName());
        // Two up clicks reach FrontLeft-90. Three down clicks from there end at FrontLeft45.
        up.performClick();
        up.performClick();
        assertEquals("FrontLeft-90", map.currentMap.getMapName());
        down.performClick();
        down.performClick();
        down.performClick();
        assertEquals("FrontLeft45", map.currentMap.getMapName());
    }

    @Test
    public void swipeRotatesByDirectionAndStartingHalf() {
        // Swipes are placed by fractions of the map's laid-out size. Horizontal ones run at a
        // quarter or three quarters of the height, so they start in the top or bottom half.
        float w = map.getWidth(), h = map.getHeight();
        // A rightward swipe in the top half gives FrontLeft, while the same swipe in the bottom
        // half turns back to Front, so the starting half reverses the turn.
        swipe(new float[] {w * 0.2f, h * 0.25f}, new float[] {w * 0.8f, h * 0.25f});
        assertEquals("FrontLeft", map.currentMap.getMapName());
        swipe(new float[] {w * 0.2f, h * 0.75f}, new float[] {w * 0.8f, h * 0.75f});
        assertEquals("Front", map.currentMap.getMapName());
        // Leftward swipes mirror this: the top half gives FrontRight and the bottom half returns
        // to Front.
        swipe(new float[] {w * 0.8f, h * 0.25f}, new float[] {w * 0.2f, h * 0.25f});
        assertEquals("FrontRight", map.currentMap.getMapName());
        swipe(new float[] {w * 0.8f, h * 0.75f}, new float[] {w * 0.2f, h * 0.75f});
        assertEquals("Front", map.currentMap.getMapName());
        // Vertical swipes along the centre line tilt the map: upward gives Front-90 and downward
        // returns to Front.
        swipe(new float[] {w * 0.5f, h * 0.8f}, new float[] {w * 0.5f, h * 0.2f});
        assertEquals("Front-90", map.currentMap.getMapName());
        swipe(new float[] {w * 0.5f, h * 0.2f}, new float[] {w * 0.5f, h * 0.8f});
        assertEquals("Front", map.currentMap.getMapName());
    }

    @Test
    public void touchSwapsStomachAndSuprarenalGland() {
        // Zone 42 selects part 43 and zone 43 selects part 42. Each overlay still shows the zone
        // that was touched.
        tap(zone(42));
        assertEquals(43, map.currentMap.lastTouchBodyPartIndex);
        assertEquals("Suprarenal gland", highlightedRow());
        assertEquals(List.of(42), overlayZones());
        tap(zone(43));
        assertEquals(42, map.currentMap.lastTouchBodyPartIndex);
        assertEquals("Stomach", highlightedRow());
        assertEquals(List.of(43), overlayZones());
    }

    @Test
    public void touchAndListUseTheirOwnOverlayTables() {
        // A touch on zone 25 lights four zones, but the list rows whose overlays include zone 25
        // light fewer. Touch and list selection therefore produce different overlay sets.
        tap(zone(25));
        assertEquals(List.of(6, 9, 25, 37), overlayZones());
        tapRow("Left Trapezius muscle");
        assertEquals(List.of(25), overlayZones());
        tapRow("Brain stem / Cerebellum / Head");
        assertEquals(List.of(25, 37), overlayZones());
    }

    @Test
    public void indexOutsideThePartsClearsOverlays() {
        FootMapView current = map.currentMap;
        tap(zone(16));
        // 53 is one past the last zone index, 52, and -1 means no part. Each must clear the
        // overlay left by the preceding tap.
        current.lastTouchBodyPartIndex = 53;
        current.showBodyPartViewWithIndex();
        assertEquals(List.of(), overlayZones());
        tap(zone(16));
        current.lastTouchBodyPartIndex = -1;
        current.showBodyPartViewWithIndex();
        assertEquals(List.of(), overlayZones());
    }
}
