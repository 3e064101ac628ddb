/*
 * Starts the main screen under Robolectric and draws its whole window into a bitmap, which it
 * writes as a PNG under target. It then prints the toolbar title and, for each row the
 * RecyclerView has laid out, the title and the subtitle if there is one. It asserts nothing and
 * fails only if a step on the way throws.
 */
package com.bravavel.usconstitution;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: launches MainConstitucion as the launcher does, writes a screenshot to
 * target/screenshot.png and prints the toolbar title and the rows on screen.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainConstitucion activity = Pantallas.principal();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes its size from the decor view, which is already measured and laid out
        // here; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rows = activity.findViewById(R.id.RecView);
        // getChildCount counts only the rows attached on screen, not every item in the adapter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView titulo = rows.getChildAt(i).findViewById(R.id.LblTitulo);
            TextView subtitulo = rows.getChildAt(i).findViewById(R.id.LblSubTitulo);
            System.out.println("  " + titulo.getText() + (subtitulo == null ? "" : " - " + subtitulo.getText()));
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
