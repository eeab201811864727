// Replacement for the city picker's screen (the project's fork), written for this project's callers
// and built in code: the located city of the "LocationCity" extra, the hot cities of the "hotCity"
// extra, then every city of area.db under its province.
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.db.AddressDbManager;

import java.util.List;

/**
 * A tap answers result code 101 with the city as "picked_city".
 */
public class CityPickerActivity extends Activity {
    private LinearLayout list;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);

        addHeader("当前定位城市");
        addCity(getIntent().getStringExtra("LocationCity"));
        List<String> hotCities = (List<String>) getIntent().getSerializableExtra("hotCity");
        if (hotCities != null && !hotCities.isEmpty()) {
            addHeader("热门城市");
            for (String city : hotCities) {
                addCity(city);
            }
        }
        AddressDbManager dbManager = AddressDbManager.getInstance(this);
        dbManager.copyDbFile("area.db");
        for (String province : dbManager.getProvince()) {
            addHeader(province);
            for (String city : dbManager.getCitis(province)) {
                addCity(city);
            }
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    private void addHeader(String text) {
        TextView tv = addRow(text);
        tv.setBackgroundColor(0xFFEEEEEE);
        tv.setTextColor(0xFF888888);
    }

    private void addCity(final String city) {
        TextView tv = addRow(city);
        tv.setTextColor(0xFF333333);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(101, new Intent().putExtra("picked_city", city));
                finish();
            }
        });
    }

    private TextView addRow(String text) {
        TextView tv = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextSize(16);
        tv.setText(text);
        list.addView(tv);
        return tv;
    }
}
