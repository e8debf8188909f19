/*
 * Launches MainActivity in phone and tablet configurations and checks where the map, the control
 * row and the name list are laid out. No density qualifier is given, so Robolectric uses mdpi: dp
 * equals px, and buttonSize is 32 on the phone and 56 on the tablets. launch first asserts the
 * rules shared by all layouts: every control is exactly one button high and has width, and the
 * list has height.
 */
package com.peltato.footreflexologychart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.peltato.footreflexologychart.activities.MainActivity;
import com.peltato.footreflexologychart.application.FootReflexologyChartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    private MainActivity activity;
    private int btn;

    private View launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        btn = FootReflexologyChartApp.getInstance().buttonSize;
        ViewGroup controls = activity.findViewById(R.id.control_options_view);
        for (int i = 0; i < controls.getChildCount(); i++) {
            assertTrue(controls.getChildAt(i).getWidth() > 0 && controls.getChildAt(i).getHeight() == btn);
        }
        assertTrue(activity.findViewById(R.id.list_name).getHeight() > 0);
        return activity.findViewById(R.id.foot_view);
    }

    private int top(int id) {
        return activity.findViewById(id).getTop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    public void phoneLocksPortraitAndStacksMapControlsList() {
        View map = launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(350, map.getWidth());
        assertEquals(350, map.getHeight());
        assertEquals(10, map.getTop());
        // The controls overlap the bottom of the map, which ends at 360, by half a button: 360 -
        // 16 = 344. The list starts at 370 + 32 - 16 = 386.
        assertEquals(360 - btn / 2, top(R.id.control_options_view));
        assertEquals(370 + btn - btn / 2, top(R.id.listview_layout));
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    public void tabletPortraitPutsTheListUnderTheControls() {
        View map = launch();
        // With buttonSize 56, the map is 724 wide and starts at 28 + 10 = 38. optionsMargin is 28,
        // so the controls sit at 716 and the list at 792.
        assertEquals(780 - btn, map.getWidth());
        assertEquals(btn / 2 + 10, map.getLeft());
        assertEquals(800 - btn - FootReflexologyChartApp.getInstance().optionsMargin, top(R.id.control_options_view));
        assertEquals(820 - FootReflexologyChartApp.getInstance().optionsMargin, top(R.id.listview_layout));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletLandscapePutsTheListBesideTheMap() {
        View map = launch();
        // In landscape the map is 724 high and the controls sit at 744, while the list fills the
        // 480 px to the right of x = 800.
        assertEquals(780 - btn, map.getHeight());
        assertEquals(800 - btn, top(R.id.control_options_view));
        assertEquals(800, activity.findViewById(R.id.listview_layout).getLeft());
        assertEquals(480, activity.findViewById(R.id.listview_layout).getWidth());
    }
}
