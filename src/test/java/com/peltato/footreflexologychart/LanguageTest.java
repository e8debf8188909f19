/*
 * Checks the language sheet opened by the world button. Picking a language saves its code under
 * lan_code in the preferences that FootReflexologyChartApp.getLanguageCode reads, translates the
 * show text, labels and names, and survives a fresh launch. Cancelling the sheet, and a saved code
 * with no shipped strings, are covered too. Each test launches the activity itself so preferences
 * can be written first.
 */
package com.peltato.footreflexologychart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peltato.footreflexologychart.activities.MainActivity;
import com.peltato.footreflexologychart.application.FootReflexologyChartApp;
import com.peltato.footreflexologychart.models.AnnotationView;
import com.peltato.footreflexologychart.models.BodyNameModel;
import com.peltato.footreflexologychart.models.FootMapStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private MainActivity activity;

    private MainActivity launch() {
        // Assigns the field as well, so the helpers read the newest activity after a relaunch.
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SharedPreferences prefs() {
        // The same preferences file and mode the application reads the language code from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("foot_reflexology_chart", Context.MODE_PRIVATE);
    }

    private AlertDialog openSheet() {
        activity.findViewById(R.id.btn_world_rotation).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // Each shipped language is named in itself, with Deutsch before English, so item 0 is
        // German.
        assertArrayEquals(new CharSequence[] {"Deutsch", "English"}, shadowOf(sheet).getItems());
        return sheet;
    }

    private String txtShow() {
        return ((TextView) activity.findViewById(R.id.txt_show)).getText().toString();
    }

    private List<String> names() {
        Adapter adapter = ((ListView) activity.findViewById(R.id.list_name)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((BodyNameModel) adapter.getItem(i)).getName());
        }
        return names;
    }

    private List<String> labels() {
        List<String> texts = new ArrayList<>();
        FootMapStack map = activity.findViewById(R.id.foot_view);
        for (AnnotationView.Annotation annotation : map.currentMap.annotations.getShownAnnotations()) {
            texts.add(annotation.text);
        }
        return texts;
    }

    @Test
    public void pickedLanguageTranslatesAndStaysAfterRestart() {
        launch();
        // Show-all comes first, so all three labels show and the button text is the German word
        // for hide.
        activity.findViewById(R.id.btn_show).performClick();
        shadowOf(openSheet()).clickOnItem(0);

        assertEquals("de", prefs().getString("lan_code", null));
        assertEquals("Ausblenden", txtShow());
        assertEquals(List.of("Stirnhöhle", "Mastdarm", "Wurmfortsatz"), labels());
        List<String> names = names();
        assertTrue(names.contains("Zwölffingerdarm"));
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(null);
        // The translated names must already be sorted: sorting a copy must change nothing.
        assertEquals(sorted, names);

        // The second activity must come up still German and still in show-all, with the same names
        // and labels.
        launch();
        assertEquals("Ausblenden", txtShow());
        assertEquals(names, names());
        assertEquals(List.of("Stirnhöhle", "Mastdarm", "Wurmfortsatz"), labels());
    }

    @Test
    public void languageChangeInHideModeClearsTheSelection() {
        launch();
        FootMapStack map = activity.findViewById(R.id.foot_view);
        ListView list = activity.findViewById(R.id.list_name);
        // Selects the first row in hide mode. Switching language must then drop that selection on
        // the stack and on the current map.
        list.performItemClick(null, 0, 0);
        shadowOf(openSheet()).clickOnItem(0);

        assertEquals("Zeigen", txtShow());
        assertEquals(-1, map.lastSelectedIndex);
        assertEquals(-1, map.currentMap.lastTouchBodyPartIndex);
        assertEquals(List.of(), labels());
        // A key the strings do not hold shows the key itself.
        assertEquals("Cancel", FootReflexologyChartApp.getInstance().translationWithKey("Cancel"));
    }

    @Test
    public void cancelChangesNothing() {
        launch();
        // Cancel must write no lan_code, and every text stays English.
        openSheet().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(prefs().getString("lan_code", null));
        assertEquals("Show", txtShow());
        assertTrue(names().contains("Duodenum"));
    }

    @Test
    public void savedLanguageWithoutStringsRunsOnTheKeys() {
        // commit writes synchronously, so the code is stored before the activity starts and reads
        // it.
        prefs().edit().putString("lan_code", "fr").commit();
        launch();
        assertEquals("Show", txtShow());
        // No strings ship for fr, so each translation falls back to its key, and the list shows
        // Duodenum as in English, with no German name.
        assertTrue(names().contains("Duodenum"));
        assertFalse(names().contains("Zwölffingerdarm"));
    }
}
