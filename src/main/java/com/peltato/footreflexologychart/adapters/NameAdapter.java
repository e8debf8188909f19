/*
 * Feeds BodyNameModel entries to a list view, one inflated item_body_name row per entry, showing
 * the name, a colour swatch, and a shaded, bold look for the highlighted entry. Every call reads
 * straight from the held list, so getCount, getItem and getView follow that list's current
 * contents once the view is asked to redraw.
 */
package com.peltato.footreflexologychart.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltato.footreflexologychart.R;
import com.peltato.footreflexologychart.models.BodyNameModel;

import java.util.List;

/**
 * Adapts the list it is given, not a copy, so MainActivity can rebuild that list in place and
 * call notifyDataSetChanged. The highlighted row is shaded and bold.
 */
public class NameAdapter extends BaseAdapter {
    private final Context context;
    private final List<BodyNameModel> names;

    public NameAdapter(Context context, List<BodyNameModel> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public BodyNameModel getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a click reports the same number for both, and no id
        // stays with an entry once the list is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still carries the previous entry's typeface and backgrounds, so every
        // property below is set on both branches of its condition.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_body_name, parent, false);
        BodyNameModel model = names.get(position);
        TextView txtName = row.findViewById(R.id.txt_name);
        txtName.setText(model.getName());
        txtName.setTypeface(null, model.isHighlight ? Typeface.BOLD : Typeface.NORMAL);
        row.findViewById(R.id.view_color).setBackgroundColor(model.getColor());
        row.setBackgroundColor(model.isHighlight ? Color.LTGRAY : Color.TRANSPARENT);
        return row;
    }
}
