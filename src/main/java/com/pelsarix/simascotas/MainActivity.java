/*
 * Opens the app database into the static Foto.db, creates the foto table if absent, and on a fresh
 * start shows a FotoDialogFragment given the intent's extras.
 */
package com.pelsarix.simascotas;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsarix.simascotas.fragments.FotoDialogFragment;
import com.pelsarix.simascotas.models.Foto;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Foto.db = openOrCreateDatabase("simascotas.db", MODE_PRIVATE, null);
        Foto.db.execSQL("CREATE TABLE IF NOT EXISTS foto (id INTEGER PRIMARY KEY, name TEXT, uri TEXT)");
        // After recreation the fragment manager restores the earlier dialog, so showing another
        // would duplicate it.
        if (savedInstanceState != null) return;
        Bundle extras = getIntent().getExtras();
        FotoDialogFragment dialog = new FotoDialogFragment();
        dialog.setArguments(extras != null ? extras : new Bundle());
        dialog.show(getSupportFragmentManager(), "foto");
    }
}
