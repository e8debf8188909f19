/*
 * Drives the chart's one screen: it sizes the foot map, the control strip and the name list from
 * the display's pixel size, fills the list with translated body-part names, and keeps list
 * highlighting in step with the map. Translations come from a plist asset for the chosen language
 * code and are stored in the application singleton before any label reads them. Two lists hold the
 * same BodyNameModel entries: bodyNames keeps BodyPartNamesUtil's index order, which the map's
 * selection fields use, while sortedBodyNames is the alphabetical order the adapter shows; indexOf
 * converts between the two. Show/hide state is kept both in isShowAll here and in the singleton,
 * and each handler updates both.
 */
package com.peltato.footreflexologychart.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import com.baoyz.actionsheet.ActionSheet;
import com.peltato.footreflexologychart.R;
import com.peltato.footreflexologychart.adapters.NameAdapter;
import com.peltato.footreflexologychart.application.FootReflexologyChartApp;
import com.peltato.footreflexologychart.models.BodyNameModel;
import com.peltato.footreflexologychart.models.FootMapStack;
import com.peltato.footreflexologychart.models.TranslationItemModel;
import com.peltato.footreflexologychart.utils.BodyPartNamesUtil;
import com.peltato.footreflexologychart.utils.LocalizedAnnotationsSupport;
import com.peltato.footreflexologychart.utils.OnSwipeTouchListener;

import io.keiji.plistparser.PListDict;
import io.keiji.plistparser.PListException;
import io.keiji.plistparser.PListParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Also receives the language picker's callbacks, which is why the ActionSheet builder is given
 * this as its listener.
 */
public class MainActivity extends AppCompatActivity implements ActionSheet.ActionSheetListener {
    private static final String TAG = "MainActivity";
    private RelativeLayout btnShow;
    private TextView txtShow;
    private Button btnRotateLeft, btnRotateUp, btnResetRotation, btnRotateDown, btnRotateRight, btnWorld;
    private ListView listName;
    private LinearLayout controlOptionsLayout;
    private RelativeLayout listViewLayout;
    private FootMapStack mapView;
    /**
     * Index order matches BodyPartNamesUtil's arrays, so position p here is the same number stored
     * in mapView.lastSelectedIndex and lastTouchBodyPartIndex.
     */
    private final List<BodyNameModel> bodyNames = new ArrayList<>();
    /**
     * Final because the adapter keeps this list; setBodyNames refills it in place rather than
     * replacing it.
     */
    private final List<BodyNameModel> sortedBodyNames = new ArrayList<>();
    private NameAdapter nameAdapter;
    private int deviceWidth, deviceHeight, mapSize;
    private String[] languageNames;
    /**
     * Local copy of the singleton's isShowAll flag, read to decide how list taps and language
     * changes behave.
     */
    private Boolean isShowAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Translations must be set before initView, because the label text and the body-part names
        // are both read through translationWithKey.
        FootReflexologyChartApp.getInstance().setTranslations(getTranslations(FootReflexologyChartApp.getInstance().getLanguageCode()));
        initView();
        initLayoutView();
    }

    private void initView() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        deviceWidth = displayMetrics.widthPixels;
        deviceHeight = displayMetrics.heightPixels;
        // The map is square and uses the shorter screen side, e.g. 1080x1920 gives mapSize 1080.
        mapSize = Math.min(deviceHeight, deviceWidth);

        FootReflexologyChartApp.getInstance().setMapSize(mapSize);

        // Computed as 1024 divided by mapSize, e.g. mapSize 512 gives 2.0 and mapSize 1080 gives
        // about 0.948.
        float scaleFactor = 1024f / mapSize;
        FootReflexologyChartApp.getInstance().setScaleFactor(scaleFactor);

        btnShow = findViewById(R.id.btn_show);
        txtShow = findViewById(R.id.txt_show);
        btnRotateLeft = findViewById(R.id.btn_left_rotation);
        btnRotateUp = findViewById(R.id.btn_up_rotation);
        btnResetRotation = findViewById(R.id.btn_reset_rotation);
        btnRotateDown = findViewById(R.id.btn_down_rotation);
        btnRotateRight = findViewById(R.id.btn_right_rotation);
        btnWorld = findViewById(R.id.btn_world_rotation);
        controlOptionsLayout = findViewById(R.id.control_options_view);
        listViewLayout = findViewById(R.id.listview_layout);

        txtShow.setTypeface(FootReflexologyChartApp.getInstance().getMainTypeface());
        // Lets the label shrink from showHideTextSize down to 10 sp less, in 1 sp steps, so a long
        // translated word still fits.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(txtShow, FootReflexologyChartApp.getInstance().showHideTextSize - 10, FootReflexologyChartApp.getInstance().showHideTextSize, 1, TypedValue.COMPLEX_UNIT_SP);

        mapView = findViewById(R.id.foot_view);
        listName = findViewById(R.id.list_name);

        // Tablets pick a layout by the current orientation; phones always use phoneLayout, which
        // also locks the screen to portrait.
        if (FootReflexologyChartApp.getInstance().isTablet) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                tabletPortraitLayout();
            } else {
                tabletLandscapeLayout();
            }
        } else {
            phoneLayout();
        }

        // Restores the show-all state kept in the singleton so the button label matches what the
        // map displays.
        if (FootReflexologyChartApp.getInstance().isShowAll) {
            isShowAll = true;
            txtShow.setText(FootReflexologyChartApp.getInstance().translationWithKey(FootReflexologyChartApp.HIDE));
        } else {
            txtShow.setText(FootReflexologyChartApp.getInstance().translationWithKey(FootReflexologyChartApp.SHOW));
        }

        // Names must be filled before the adapter is built, since the adapter is handed
        // sortedBodyNames directly.
        setBodyNames();

        nameAdapter =
                new NameAdapter(this, sortedBodyNames);
        listName.setAdapter(nameAdapter);

        nameAdapter.notifyDataSetChanged();

        // i is a row in alphabetical order; it is turned into a bodyNames index p before touching
        // the map, e.g. if row 0 holds the entry stored at bodyNames index 7, p is 7.
        listName.setOnItemClickListener((adapterView, view, i, l) -> {

            FootReflexologyChartApp.getInstance().locally = false;

            // Both lists are built from the same entries, so bodyNames.size() also bounds the
            // sorted row index.
            if (i >= 0 && i < bodyNames.size()) {

                int p = bodyNames.indexOf(sortedBodyNames.get(i));

                setHighlightInListviewWithPosition(p);
                mapView.currentMap.lastTouchBodyPartIndex = p;

                // A tap while everything is shown drops back to single-part mode: both flags are
                // cleared, the label returns to the show text and the map hides all but p.
                if (isShowAll) {
                    isShowAll = false;
                    FootReflexologyChartApp.getInstance().isShowAll = false;
                    txtShow.setText(FootReflexologyChartApp.getInstance().translationWithKey(FootReflexologyChartApp.SHOW));
                    mapView.currentMap.hideAllWhenClickListItem(p);
                }

                // Called only after lastTouchBodyPartIndex has been set to p above.
                mapView.currentMap.showBodyPartViewWithIndex();
            }
        });

    }

    /**
     * Clears the highlight flag of the previously selected part. A lastSelectedIndex of -1 means
     * nothing is selected.
     */
    private void removeLastHighlight() {
        // Each step guards against no selection, an empty list, or an index past the end.
        if (mapView.lastSelectedIndex != -1) {
            if (!bodyNames.isEmpty()) {
                if (bodyNames.size() - 1 >= mapView.lastSelectedIndex) {
                    var name = bodyNames.get(mapView.lastSelectedIndex);
                    int sortedIndex = sortedBodyNames.indexOf(name);
                    sortedBodyNames.get(sortedIndex).isHighlight = false;
                }
            }
        }
    }

    /**
     * position is in bodyNames order; the list is scrolled first, then the matching row is
     * highlighted.
     */
    public void onTouchedPosition(int position) {
        Log.d(TAG, "onTouchedPosition: " + position);
        scrollToSelectedPos(position);
        setHighlightInListviewWithPosition(position);
    }

    public void scrollToSelectedPos(int position) {
        // Scrolling with an offset of half the list height places the row's top at the list's
        // middle, e.g. an 800 px list puts it 400 px down.
        int listHeight = listName.getMeasuredHeight();
        if (!bodyNames.isEmpty()) {
            if (bodyNames.size() - 1 >= position) {
                var name = bodyNames.get(position);

                int sortedIndex = sortedBodyNames.indexOf(name);
                listName.smoothScrollToPositionFromTop(sortedIndex, listHeight / 2);
            }
        }
    }

    /**
     * removeLastHighlight reads the previous lastSelectedIndex, so it must run before that field
     * is overwritten. An out-of-range position is still stored, but no row is highlighted for it.
     */
    public void setHighlightInListviewWithPosition(int position) {
        removeLastHighlight();
        mapView.lastSelectedIndex = position;
        if (!bodyNames.isEmpty()) {
            if (bodyNames.size() - 1 >= position) {
                var name = bodyNames.get(mapView.lastSelectedIndex);
                int sortedIndex = sortedBodyNames.indexOf(name);
                sortedBodyNames.get(sortedIndex).isHighlight = true;
            }
        }
        // Rows are redrawn only after the old flag is cleared and the new one set, so a single
        // refresh shows both changes.
        nameAdapter.notifyDataSetChanged();
    }

    /**
     * When hiding, the selected row's highlight is cleared and the selection is reset to -1, as the
     * map no longer shows it.
     */
    private final View.OnClickListener showClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flips the local flag first; each branch then sets the singleton flag, the label and
            // the map to match.
            isShowAll = !isShowAll;
            if (!isShowAll) {
                FootReflexologyChartApp.getInstance().isShowAll = false;
                txtShow.setText(FootReflexologyChartApp.getInstance().translationWithKey(FootReflexologyChartApp.SHOW));
                mapView.currentMap.hideAll();
                removeLastHighlight();
                mapView.lastSelectedIndex = -1;
                nameAdapter.notifyDataSetChanged();
            } else {
                txtShow.setText(FootReflexologyChartApp.getInstance().translationWithKey(FootReflexologyChartApp.HIDE));
                FootReflexologyChartApp.getInstance().isShowAll = true;
                // This flag is set only on the show path here; nothing in this class clears it.
                FootReflexologyChartApp.getInstance().isShowWhenClickShowBtn = true;
                mapView.currentMap.showAll();
            }

        }
    };
    /**
     * Runs before the button handles the event, so isPressed reflects the state before this event:
     * not yet pressed gives the press color, already pressed gives the normal color. Returning
     * false leaves the event unconsumed so the click listener still fires.
     */
    private final View.OnTouchListener showTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (!btnShow.isPressed()) {
                txtShow.setTextColor(getResources().getColor(R.color.color_btn_press));
            } else {
                txtShow.setTextColor(getResources().getColor(R.color.color_btn_normal));
            }
            return false;
        }
    };
    /**
     * Each rotation button only forwards to the matching FootMapStack method; no state is kept
     * here.
     */
    private final View.OnClickListener btnRotateLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mapView.rotateLeft();
        }
    };
    private final View.OnClickListener btnRotateUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mapView.rotateUp();
        }
    };
    private final View.OnClickListener btnResetRotationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mapView.resetRotation();
        }
    };
    private final View.OnClickListener btnRotateDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mapView.rotateDown();
        }
    };
    private final View.OnClickListener btnRotateRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mapView.rotateRight();
        }
    };

    /**
     * Must run after initView, which looks up every view this method wires.
     */
    private void initLayoutView() {
        btnShow.setOnClickListener(showClickListener);
        btnShow.setOnTouchListener(showTouchListener);
        btnRotateLeft.setOnClickListener(btnRotateLeftClickListener);
        btnRotateUp.setOnClickListener(btnRotateUpClickListener);
        btnResetRotation.setOnClickListener(btnResetRotationClickListener);
        btnRotateDown.setOnClickListener(btnRotateDownClickListener);
        btnRotateRight.setOnClickListener(btnRotateRightClickListener);
        btnWorld.setOnClickListener(btnWorldClickListener);
        // Swipes on the map go through OnSwipeTouchListener, which is given both this activity and
        // the map view.
        mapView.setOnTouchListener(new OnSwipeTouchListener(MainActivity.this, mapView));
    }

    private final View.OnClickListener btnWorldClickListener = view -> {
        // The picker opens only when a language code list exists; its button titles come from
        // getLanguageNames, and the tapped index is later used against getListOfLanguageCode, so
        // both arrays must be in the same order.
        if (FootReflexologyChartApp.getInstance().getListOfLanguageCode() != null) {
            ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("Cancel")
                    .setOtherButtonTitles(FootReflexologyChartApp.getInstance().getLanguageNames())
                    .setCancelableOnTouchOutside(true)
                    .setListener(this).show();
        }
    };

    /**
     * Cancelling changes nothing, so the current language stays in effect.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int i) {
        // i is the tapped title's position in the picker, used directly as an index into the
        // language code array.
        String key = FootReflexologyChartApp.getInstance().getListOfLanguageCode()[i];
        // The chosen code is saved under "lan_code" in private preferences; apply writes it in the
        // background.
        SharedPreferences prefs = getSharedPreferences("foot_reflexology_chart", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("lan_code", key);
        editor.apply();

        // Names are rebuilt after the new translations load, and their alphabetical order can
        // change with the language.
        FootReflexologyChartApp.getInstance().setTranslations(getTranslations(key));

        setBodyNames();

        nameAdapter.notifyDataSetChanged();

        // When not showing all, the map's part views and selection are cleared before refreshing;
        // when showing all, only the label and map are refreshed.
        if (!isShowAll) {
            txtShow.setText(FootReflexologyChartApp.getInstance().translationWithKey(FootReflexologyChartApp.SHOW));
            FootReflexologyChartApp.getInstance().isShowAll = false;
            mapView.currentMap.clearBodyPartViews();
            mapView.lastSelectedIndex = -1;
            mapView.refresh();
        } else {
            txtShow.setText(FootReflexologyChartApp.getInstance().translationWithKey(FootReflexologyChartApp.HIDE));
            mapView.refresh();
        }

    }
    /**
     * Builds one key/value pair per key of the plist dictionary for the language's asset. If
     * opening or parsing fails, the error is logged and whatever pairs were collected, possibly
     * none, are returned.
     */
    private  List<TranslationItemModel> getTranslations(String languageCode) {
        AssetManager am = getAssets();
        List<TranslationItemModel>  translations = new ArrayList<>();

        try (InputStream is = am.open(LocalizedAnnotationsSupport.getLocalizationStringDataWithLanguageCode(languageCode))) {
            // The cast requires the plist's root element to be a dictionary.
            PListDict dict = (PListDict) PListParser.parse(is);
            for (Object o : dict.keySet()) {
                TranslationItemModel translationItemModel = new TranslationItemModel();
                translationItemModel.setKey(o.toString());
                translationItemModel.setValue(dict.getString(o.toString()));
                translations.add(translationItemModel);
            }

        } catch (IOException  e) {
            Log.e(TAG, e.getMessage());
        } catch (PListException e) {
            e.printStackTrace();
        }

        return translations;
    }

    /**
     * bodyPartNames and bodyPartColors are parallel arrays read at the same index i; the loop
     * length comes from bodyPartNames only.
     */
    private void setBodyNames() {
        bodyNames.clear();

        BodyNameModel temp;
        for (int i = 0; i < BodyPartNamesUtil.bodyPartNames.length; i++) {
            temp = new BodyNameModel();
            temp.setName(FootReflexologyChartApp.getInstance().translationWithKey(BodyPartNamesUtil.bodyPartNames[i]));
            temp.setColor(BodyPartNamesUtil.bodyPartColors[i]);
            bodyNames.add(temp);
        }


        sortedBodyNames.clear();

        // Sorting a copy and then refilling sortedBodyNames keeps the list object the adapter
        // already holds.
        var newList = new ArrayList<BodyNameModel>(bodyNames);
        // Compares names in natural String order, which is case-sensitive; List.sort is stable, so
        // equal names keep their bodyNames order.
        newList.sort(Comparator.comparing(BodyNameModel::getName));
        sortedBodyNames.addAll(newList);

    }

    /**
     * Places the map, the control strip below it and the list below that. With mapSize 1200,
     * btnSize 80 and padding 20, the map is 1100x1100 with a left margin of 50, and the list
     * starts at 1100 - optionsMargin + 140.
     */
    private void tabletPortraitLayout() {
        int padding = 20;
        int btnSize = FootReflexologyChartApp.getInstance().buttonSize;

        RelativeLayout.LayoutParams mapLayoutParams = new RelativeLayout.LayoutParams(mapSize - btnSize - padding, mapSize - btnSize - padding);
        mapLayoutParams.topMargin = padding;
        mapLayoutParams.leftMargin = (btnSize / 2) + 10;
        mapView.setLayoutParams(mapLayoutParams);

        // The strip's width is taken from deviceHeight and its top is set so it overlaps the map's
        // bottom by optionsMargin.
        RelativeLayout.LayoutParams controlOptionsLayoutParams = new RelativeLayout.LayoutParams(deviceHeight, btnSize);
        controlOptionsLayoutParams.topMargin = mapLayoutParams.height + padding - FootReflexologyChartApp.getInstance().optionsMargin;
        controlOptionsLayout.setLayoutParams(controlOptionsLayoutParams);

        RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(deviceWidth, deviceHeight - (mapLayoutParams.height + padding + padding));
        listLayoutParams.topMargin = mapLayoutParams.height - FootReflexologyChartApp.getInstance().optionsMargin + padding + btnSize + padding;
        listViewLayout.setLayoutParams(listLayoutParams);

        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(btnSize, btnSize);

        LinearLayout.LayoutParams btnWorldLayoutParams = new LinearLayout.LayoutParams(btnSize, btnSize);
        btnWorldLayoutParams.leftMargin = padding;

        // Gives the show button the width left after six button widths, 50 px and two paddings,
        // e.g. deviceWidth 1200 with btnSize 80 gives 1200 - 480 - 50 - 40 = 630.
        LinearLayout.LayoutParams btnShowLayoutParams = new LinearLayout.LayoutParams(deviceWidth - (btnLayoutParams.width * 6) - 50 - (2 * padding), btnSize);

        // Set after btnShowLayoutParams reads its width, and this one params object is shared by
        // five buttons, so each gets the same 10 px left margin.
        btnLayoutParams.leftMargin = 10;
        btnResetRotation.setLayoutParams(btnLayoutParams);

        btnWorld.setLayoutParams(btnWorldLayoutParams);

        btnRotateDown.setLayoutParams(btnLayoutParams);
        btnRotateUp.setLayoutParams(btnLayoutParams);
        btnRotateLeft.setLayoutParams(btnLayoutParams);
        btnRotateRight.setLayoutParams(btnLayoutParams);
        btnShow.setLayoutParams(btnShowLayoutParams);
    }

    /**
     * Puts the map at the left, the control strip at the bottom, and the list to the right of a
     * left margin equal to deviceHeight. In landscape mapSize equals deviceHeight, so e.g. on
     * 1920x1200 the list is 720 wide starting at 1200.
     */
    private void tabletLandscapeLayout() {
        int padding = 20;
        int btnSize = FootReflexologyChartApp.getInstance().buttonSize;

        RelativeLayout.LayoutParams mapLayoutParams = new RelativeLayout.LayoutParams(mapSize - btnSize - padding, mapSize - btnSize - padding);
        mapLayoutParams.topMargin = padding;
        mapLayoutParams.leftMargin = (btnSize / 2) + 10;
        mapView.setLayoutParams(mapLayoutParams);

        RelativeLayout.LayoutParams controlOptionsLayoutParams = new RelativeLayout.LayoutParams(deviceHeight, btnSize);
        controlOptionsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        controlOptionsLayout.setLayoutParams(controlOptionsLayoutParams);

        RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(deviceWidth - mapSize, deviceHeight);
        listLayoutParams.leftMargin = deviceHeight;
        listViewLayout.setLayoutParams(listLayoutParams);

        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(btnSize, btnSize);

        LinearLayout.LayoutParams btnWorldLayoutParams = new LinearLayout.LayoutParams(btnSize, btnSize);
        btnWorldLayoutParams.leftMargin = padding;

        // Sized from deviceHeight rather than deviceWidth, matching the strip width set above.
        LinearLayout.LayoutParams btnShowLayoutParams = new LinearLayout.LayoutParams(deviceHeight - (btnLayoutParams.width * 6) - 50 - (2 * padding), btnSize);

        btnLayoutParams.leftMargin = 10;
        btnResetRotation.setLayoutParams(btnLayoutParams);

        btnWorld.setLayoutParams(btnWorldLayoutParams);

        btnRotateDown.setLayoutParams(btnLayoutParams);
        btnRotateUp.setLayoutParams(btnLayoutParams);
        btnRotateLeft.setLayoutParams(btnLayoutParams);
        btnRotateRight.setLayoutParams(btnLayoutParams);
        btnShow.setLayoutParams(btnShowLayoutParams);
    }

    /**
     * Uses a 10 px padding and no side margin for the map. On 1080x1920 with btnSize 100 the map
     * is 1070x1070, the strip starts at 1030 so half a button overlaps the map, and the list
     * starts at 1140 with height 780.
     */
    private void phoneLayout() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int padding = 10;
        int btnSize = FootReflexologyChartApp.getInstance().buttonSize;

        RelativeLayout.LayoutParams mapLayoutParams = new RelativeLayout.LayoutParams(mapSize - padding, mapSize - padding);
        mapLayoutParams.topMargin = padding;
        mapView.setLayoutParams(mapLayoutParams);

        RelativeLayout.LayoutParams controlOptionsLayoutParams = new RelativeLayout.LayoutParams(deviceWidth, btnSize);
        controlOptionsLayoutParams.topMargin = (mapLayoutParams.height + padding) - (btnSize / 2);
        controlOptionsLayout.setLayoutParams(controlOptionsLayoutParams);

        RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(deviceWidth, deviceHeight - ((mapLayoutParams.height + padding + controlOptionsLayoutParams.height + padding) - (btnSize / 2)));
        listLayoutParams.topMargin = (mapLayoutParams.height + padding + controlOptionsLayoutParams.height + padding) - (btnSize / 2);
        listViewLayout.setLayoutParams(listLayoutParams);

        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(btnSize, btnSize);

        LinearLayout.LayoutParams btnWorldLayoutParams = new LinearLayout.LayoutParams(btnSize, btnSize);
        btnWorldLayoutParams.leftMargin = padding;

        // Same remaining-width rule as on tablets, e.g. 1080 - 600 - 50 - 20 = 410 px on a
        // 1080-wide screen with btnSize 100.
        LinearLayout.LayoutParams btnShowLayoutParams = new LinearLayout.LayoutParams(deviceWidth - (btnLayoutParams.width * 6) - 50 - (2 * padding), btnSize);

        btnLayoutParams.leftMargin = 10;
        btnResetRotation.setLayoutParams(btnLayoutParams);

        btnWorld.setLayoutParams(btnWorldLayoutParams);

        btnRotateDown.setLayoutParams(btnLayoutParams);
        btnRotateUp.setLayoutParams(btnLayoutParams);
        btnRotateLeft.setLayoutParams(btnLayoutParams);
        btnRotateRight.setLayoutParams(btnLayoutParams);

        btnShow.setLayoutParams(btnShowLayoutParams);
    }

}
