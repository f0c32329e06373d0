/*
 * Shows one stored photo and its name in a dialog whose window background is made transparent. The
 * image file is looked up in a hidden ".MascotaSI" folder under the first external media
 * directory. It is found either through a Foto record fetched by the "idfoto" argument, or
 * directly by the "name" argument when no positive id is given. Any failure while loading is only
 * logged, and the dialog still shows its layout.
 */
package com.pelsarix.simascotas.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.pelsarix.simascotas.R;
import com.pelsarix.simascotas.models.Foto;

import java.io.File;

public class FotoDialogFragment extends AppCompatDialogFragment {
    private final static String TAG = "TAGFOTO_DIALOG";
    String ExternalDirectory = "";

    private View view;
    private ImageView imgFoto;
    private TextView txtName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_foto_dialog, container, false);
        imgFoto = view.findViewById(R.id.imgFoto);
        txtName = view.findViewById(R.id.lblNameImage);

        // Only the first external media directory is used, so every photo name is resolved against
        // this one folder.
        ExternalDirectory = getActivity().getExternalMediaDirs()[0] + File.separator + ".MascotaSI";

        if(!getArguments().isEmpty()) {
            int id = getArguments().getInt("idfoto", 0);

            try {
                // getInt returns 0 when "idfoto" is absent, so a missing or non-positive id falls
                // through to loading by the "name" argument.
                if (id > 0) {
                    Foto foto = Foto.get(id);
                    if (foto != null) {
                        File miFile = new File(ExternalDirectory, foto.name);
                        Uri path = Uri.fromFile(miFile);
                        // The bitmap is decoded through the content resolver from a file URI, and
                        // the result is kept on the Foto object.
                        foto.bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), path);
                        if (foto.bitmap != null) {
                            imgFoto.setImageBitmap(foto.bitmap);
                            Log.d(TAG, "idFoto1: " + id);
                        } else {
                            // The stored uriFoto is tried only when decoding the file produced no
                            // bitmap.
                            if (foto.uriFoto != null) {
                                imgFoto.setImageURI(foto.uriFoto);
                                Log.d(TAG, "idFoto2: " + id);
                            }
                        }
                    }

                    txtName.setText(foto.name);
                } else {
                    File miFile = new File(ExternalDirectory, getArguments().getString("name", ""));
                    Uri path = Uri.fromFile(miFile);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), path);
                    imgFoto.setImageBitmap(bitmap);
                    txtName.setText(getArguments().getString("name", ""));
                }
            } catch (Exception ex) {
                // Exceptions from decoding, such as a missing file, end up here and leave the
                // remaining views unset.
                Log.d(TAG, ex.getMessage());
            }
        }

        // Replacing the default window background with a transparent one leaves only the layout's
        // own drawing visible.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return view;
    }
}
