/*
 * Robolectric tests that launch MainActivity with intent extras and read the name label of the
 * dialog tagged foto, plus a check that recreation keeps a single fragment.
 */
package com.pelsarix.simascotas;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelsarix.simascotas.models.Foto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> create(Intent intent) {
        ShadowEnvironment.addExternalDir("media");
        return Robolectric.buildActivity(MainActivity.class, intent).create();
    }

    /**
     * Starting the activity creates the dialog's view so lblNameImage can be found.
     */
    private String shownName(ActivityController<MainActivity> controller) {
        TextView name = controller.start().get().getSupportFragmentManager().findFragmentByTag("foto").getView().findViewById(R.id.lblNameImage);
        return name.getText().toString();
    }

    @Test
    public void showsPhotoByName() {
        assertEquals("gato.jpg", shownName(create(new Intent().putExtra("name", "gato.jpg"))));
    }

    @Test
    public void showsPhotoById() {
        ActivityController<MainActivity> controller = create(new Intent().putExtra("idfoto", 7));
        // The row is inserted after create, which makes the table, but before shownName starts the
        // activity.
        Foto.db.execSQL("INSERT INTO foto (id, name) VALUES (7, 'perro.jpg')");
        assertEquals("perro.jpg", shownName(controller));
        // Recreating passes saved state to onCreate, which then skips adding a second dialog.
        assertEquals(1, controller.recreate().get().getSupportFragmentManager().getFragments().size());
    }
}
