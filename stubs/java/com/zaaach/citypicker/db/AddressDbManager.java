// Replacement for the city picker's address database helper, written for this project's callers:
// copies the assets' area.db into the app's databases dir once, then lists its provinces, the
// cities of a province and the districts of a city (tables province(id, name), city(id, name,
// province_id), district(id, name, city_id)).
package com.zaaach.citypicker.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressDbManager {
    private static AddressDbManager instance;
    private final Context context;
    private String dbName = "area.db";

    private AddressDbManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AddressDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new AddressDbManager(context);
        }
        return instance;
    }

    public void copyDbFile(String name) {
        dbName = name;
        File file = context.getDatabasePath(name);
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open(name);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            file.delete();
            throw new RuntimeException(e);
        }
    }

    public List<String> getProvince() {
        return query("SELECT name FROM province ORDER BY id");
    }

    public List<String> getCitis(String province) {
        return query("SELECT c.name FROM city c JOIN province p ON c.province_id = p.id WHERE p.name = ? ORDER BY c.id", province);
    }

    /** 城市名带不带"市"都能找到（热门城市是"宁波"，库里是"宁波市"） */
    public List<String> getDistrict(String city) {
        String name = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return query("SELECT d.name FROM district d JOIN city c ON d.city_id = c.id WHERE c.name IN (?, ?) ORDER BY d.id", name, name + "市");
    }

    private List<String> query(String sql, String... args) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }
}
