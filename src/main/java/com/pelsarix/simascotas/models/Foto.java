/*
 * Represents one photo and loads it by id from the foto table through the static db, which
 * MainActivity.onCreate assigns first.
 */
package com.pelsarix.simascotas.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;

public class Foto {
    public static SQLiteDatabase db;

    public String name;
    public Bitmap bitmap;
    public Uri uriFoto;

    public static Foto get(int id) {
        try (Cursor c = db.rawQuery("SELECT name, uri FROM foto WHERE id = " + id, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            Foto foto = new Foto();
            foto.name = c.getString(0);
            // A NULL uri column leaves uriFoto null, as when a row has only a name.
            if (!c.isNull(1)) {
                foto.uriFoto = Uri.parse(c.getString(1));
            }
            return foto;
        }
    }
}
