/*
 * Drives the settings screen's image picker under Robolectric with native graphics. A test content
 * provider answers the picker with a file path in the DATA column, which is where
 * ImageUtils.getPath reads it. pick() clicks load_image_key, checks the request and delivers the
 * result. The tests then decode files/xxoo_p.jpg to check its scaled size and read the AppState
 * flags, for a normal pick, a cancel and a file that is not a picture.
 */
package com.cylatia.husky;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTest {
    /** Serves a picture's DATA column, as a gallery does. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by pick(): the single value every query returns, or null for a cancel.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns come from the caller's projection, so the DATA column that
            // getPath asks for is the one filled.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File saved;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "xxoo_p.jpg");
    }

    private File picture(int width, int height) throws IOException {
        // The temp file sits beside the saved one in the app's files directory.
        File file = File.createTempFile("pick", ".png", saved.getParentFile());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An empty bitmap is enough, since only its size is checked later.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks "load_image_key" and answers the picker with the given file, or cancels it. */
    private void pick(File file) {
        ActivityS settings = Robolectric.buildActivity(ActivityS.class).setup().get();
        // The screen's first start stores the checkboxes' defaults, which requests a reload.
        AppState.customImageLoaded = false;
        AppState.reloadRequested = false;
        settings.onPreferenceTreeClick(settings.getPreferenceScreen(), settings.findPreference("load_image_key"));
        // The click must have started an activity for result, and its intent is both checked and
        // answered.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The picker must offer JPEG photos, not only PNG images.
        assertTrue(ClipDescription.compareMimeTypes("image/jpeg", request.intent.getType()));
        Gallery.path = file == null ? null : file.getPath();
        // A null file stands for a cancel: RESULT_CANCELED with no data intent.
        Intent answer = file == null ? null : new Intent().setData(Uri.parse("content://gallery/images/1"));
        shadowOf(settings).receiveResult(request.intent, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
    }

    private void assertSaved(int width, int height) {
        // Decoding the saved JPEG gives its real pixel size, which is compared as one "WxH" string
        // so that a failure shows both sides.
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
        assertTrue(AppState.customImageLoaded && AppState.reloadRequested);
    }

    @Test
    public void aPickIsSavedScaledToTheScreen() throws IOException {
        // saveScaled caps the longer side: with a cap of 512, 2000x1000 scales by 512/2000 = 0.256
        // to 512x256.
        pick(picture(2000, 1000));
        assertSaved(512, 256);
        // The larger screen raises the cap to 1024, so the same picture becomes 1024x512.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        pick(picture(2000, 1000));
        assertSaved(1024, 512);
        // saveScaled never enlarges: the scale is min(1, 1024/300) = 1, so 300x200 stays as it is.
        pick(picture(300, 200));
        assertSaved(300, 200);
    }

    @Test
    public void aCancelledPickChangesNothing() {
        pick(null);
        // A cancel leaves no saved file and neither flag set.
        assertFalse(saved.exists() || AppState.customImageLoaded || AppState.reloadRequested);
    }

    @Test
    public void aFileThatIsNoPictureStillRequestsAReload() throws IOException {
        // BitmapFactory can't decode a text file, so saveScaled returns false and nothing is
        // marked as loaded, yet a reload is still requested.
        File text = File.createTempFile("note", ".txt", saved.getParentFile());
        pick(text);
        assertFalse(AppState.customImageLoaded);
        assertTrue(AppState.reloadRequested);
    }
}
