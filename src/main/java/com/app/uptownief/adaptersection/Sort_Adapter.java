/*
 * Fills a list of sort choices from a JSONArray of strings. Each choice is shown in lower case,
 * the row at selectedPosition is painted red, and all other rows are painted white.
 */
package com.app.uptownief.adaptersection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.uptownief.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.json.JSONArray;

public class Sort_Adapter extends BaseAdapter {
    private final WeakReference<Context> contextRef;
    private final JSONArray items;
    /**
     * Static, and replaced by the constructor of each new instance.
     */
    private static LayoutInflater inflater;
    @BindView(R.id.MageNative_SortLabel)
    TextView text;
    /**
     * Compared with position in getView, so a value outside the array highlights no row.
     */
    private final int selectedPosition;

    public Sort_Adapter(Context context, JSONArray items, int selectedPosition) {

        this.contextRef=new WeakReference<>(context);
        this.items = items;
        this.selectedPosition = selectedPosition;
        inflater = (LayoutInflater)contextRef.get().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.length();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                convertView = Objects.requireNonNull(inflater).inflate(R.layout.magenative_sort_components,parent,false);
            }
            // Rebinding points text at the label inside this row before the label is set.
            ButterKnife.bind(this, convertView);
            text.setText(this.items.getString(position).toLowerCase());
            // Both colors are set explicitly because a recycled row may still have the red
            // background of another position.
            if (position == selectedPosition) {
                convertView.setBackgroundColor(contextRef.get().getResources().getColor(R.color.red));
            } else {
                convertView.setBackgroundColor(contextRef.get().getResources().getColor(R.color.white));
            }
        } catch (Exception ex) {
            // A failure is only logged, and the row is returned as it stands, possibly without its
            // text or color.
            ex.printStackTrace();
        }
        return convertView;
    }
}
