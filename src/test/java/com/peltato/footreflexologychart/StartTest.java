/*
 * Checks the first launch. The application object is FootReflexologyChartApp, and MainActivity,
 * built with the package's launch intent, opens the Front map with a list of 53 names in ascending
 * order.
 */
package com.peltato.footreflexologychart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.peltato.footreflexologychart.activities.MainActivity;
import com.peltato.footreflexologychart.application.FootReflexologyChartApp;
import com.peltato.footreflexologychart.models.BodyNameModel;
import com.peltato.footreflexologychart.models.FootMapStack;
import com.peltato.footreflexologychart.utils.BodyPartNamesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensFrontMapAndSortedNames() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FootReflexologyChartApp);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.peltato.footreflexologychart");
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        FootMapStack map = activity.findViewById(R.id.foot_view);
        assertEquals("Front", map.currentMap.getMapName());
        ListView list = activity.findViewById(R.id.list_name);
        assertEquals(53, list.getAdapter().getCount());
        for (int i = 1; i < 53; i++) {
            String before = ((BodyNameModel) list.getAdapter().getItem(i - 1)).getName();
            String after = ((BodyNameModel) list.getAdapter().getItem(i)).getName();
            // compareTo orders by UTF-16 code units, so this holds the list to case-sensitive
            // order, with capitals before lowercase letters.
            assertTrue(before + " > " + after, before.compareTo(after) <= 0);
        }
        // The first row, "Anus", shows its part's colour.
        ColorDrawable swatch = (ColorDrawable) list.getChildAt(0).findViewById(R.id.view_color).getBackground();
        // NameAdapter sets the swatch through setBackgroundColor, which reads back as a
        // ColorDrawable. Its colour must equal entry 1 of bodyPartColors.
        assertEquals(BodyPartNamesUtil.bodyPartColors[1], swatch.getColor());
    }
}
