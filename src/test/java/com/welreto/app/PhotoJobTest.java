/*
 * Drives the photo features end to end under Robolectric through AppDriver. Each test reaches the
 * main screen with toMain. It then enters a feature either by tapping a home list row or by
 * calling a Companion.action launcher directly. Finally it checks the result screen's image, age
 * label or tips dialog, and what save writes into the MediaStore. photo and write make the input
 * pictures, stub and takenPicture feed a JPEG into CameraView as if the camera had shot it, fitted
 * computes where a picture lands inside a view, and saved taps save and polls the album. clean
 * runs before every test and resets the sticky events, DataManager's picture, the media provider
 * and the permissions, so no test sees another's leftovers.
 */
package com.welreto.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import com.welreto.app.data.DataManager;
import com.welreto.app.entity.bd.DetectLocation;
import com.welreto.app.eventbus.PhotoResultAdConfigEvent;
import com.welreto.app.ui.main.MainActivity;
import com.welreto.app.ui.camera.Image;
import com.welreto.app.ui.photo.PhotoComposeActivity;
import com.welreto.app.ui.photo.PhotoResultActivity;
import com.welreto.app.ui.photo.PhotoResultViewModel;
import com.welreto.app.ui.setting.SettingActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/** Issue 11: home functions → camera or album → compose → result (age test, comic face, template fusion), save. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void clean() {
        // A sticky PhotoResultAdConfigEvent left by an earlier test could otherwise satisfy the
        // ad-config assertion before this test's click posts its own.
        EventBus.getDefault().removeAllStickyEvents();
        // The camera picture kept by DataManager would otherwise carry into the next test's
        // compose step.
        DataManager.getInstance().setPictureResult(null);
        // Registers DeviceMediaStore under the MediaStore authority, so the album insert, the
        // album screen and the saved poll all use a provider that starts empty for this test.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // The camera and storage permissions are granted before any activity starts, so the camera
        // and album paths open without a permission prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Home grid → camera → album → edit ✓ → compose → template tabs, a template, fused, saved. */
    @Test
    public void homeFunctionThroughAlbumToSavedFusion() throws Exception {
        ContentValues image = new ContentValues(); // a picture in the device's album
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "face.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        image.put(MediaStore.Images.Media.WIDTH, 400);
        image.put(MediaStore.Images.Media.HEIGHT, 500);
        // The provider fills the DATA column with a file path for the new row; the face picture is
        // written to that path so the album row has real pixels behind it.
        Uri uri = AppDriver.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (Cursor c = AppDriver.app().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            write(photo(true), new File(c.getString(0)));
        }
        toMain();
        // getRealCount counts only the real pages, without the extra pages a looping banner adds.
        assertEquals(3, ((Banner<?, ?>) AppDriver.find("home_banner")).getRealCount());
        // A round trip to settings and back, before the feature flow starts.
        AppDriver.find("home_setting_iv").performClick();
        driver.run(200);
        assertTrue(driver.top() instanceof SettingActivity);
        driver.back();
        driver.run(200);

        ((RecyclerView) AppDriver.find("home_rv")).findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.run(300);
        assertEquals("前世今生", ((TextView) AppDriver.find("title")).getText().toString());
        // The album button on the camera screen leads to the picture list, which holds only the
        // row inserted above.
        AppDriver.find("camera_ablum_ll").performClick();
        driver.run(500);
        RecyclerView album = (RecyclerView) AppDriver.find("photo_select_rv");
        assertEquals(1, album.getAdapter().getItemCount());
        album.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.run(500);
        RectF shown = fitted(AppDriver.find("image_view"), 400, 500); // the picture centred in the edit view
        // Tapping ✓ writes the edited copy and opens PhotoResultActivity with that file's path in
        // the image_path extra.
        AppDriver.find("photo_edit_complete_iv").performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof PhotoResultActivity, 3000));
        Bitmap copy = BitmapFactory.decodeFile(driver.top().getIntent().getStringExtra("image_path")); // the ✓ copy
        // At x = 5 the face photo is plain background with red 220, so rows just inside the fitted
        // top and bottom read above 200: the copy keeps the letterboxed layout of the edit view.
        for (float y : new float[]{shown.top + 2, shown.bottom - 3}) assertTrue(Color.red(copy.getPixel(5, (int) y)) > 200);
        assertTrue(Color.red(copy.getPixel(5, (int) shown.top - 3)) < 50); // the band above is black

        // Waits until the template list holds more than one item, so that position 1 exists for
        // the tap below.
        assertTrue(driver.runUntil(() -> AppDriver.find("recyclerview") != null
                && ((RecyclerView) AppDriver.find("recyclerview")).getAdapter().getItemCount() > 1, 3000));
        TabLayout tabs = (TabLayout) AppDriver.find("photo_result_tab_layout");
        assertEquals(Arrays.asList("Retro", "Classic"),
                Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        ((RecyclerView) AppDriver.find("recyclerview")).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Gives the template click time to post its ad-config event before the sticky event is
        // read.
        driver.run(100);
        // the ad config of the function, not of the tab's type
        assertEquals("qianshi_chakan",
                EventBus.getDefault().getStickyEvent(PhotoResultAdConfigEvent.class).watchVideoAdConfig.keyad);
        AppDriver.find("photo_result_watch_video_tv").performClick(); // the reward video has no fill: composes at once
        // The save button appears only once the fused result is on screen.
        assertTrue(driver.runUntil(() -> AppDriver.find("photo_result_save_tv") != null, 5000));
        Bitmap fused = ((BitmapDrawable) ((ImageView) AppDriver.find("photo_result_img_iv")).getDrawable()).getBitmap();
        assertEquals(200, fused.getWidth()); // the template's size: the photo set into the template
        // The album's newest finished image is the fused picture, still 200 px wide.
        assertEquals(200, saved().getWidth());
    }

    /** Camera: switch, shutter, the picture the camera hands over → compose → age label on the photo, saved. */
    @Test
    public void cameraShotToAgeLabel() throws Exception {
        // The returned activity is the caller for PhotoResultActivity.Companion.action later in
        // this test.
        Activity main = toMain();
        ((RecyclerView) AppDriver.find("home_rv")).findViewHolderForAdapterPosition(5).itemView.performClick();
        driver.run(300);
        CameraView camera = (CameraView) AppDriver.find("camera");
        AppDriver.find("camera_switch_ll").performClick();
        // Facing has only FRONT and BACK, so after one switch landing on BACK the screen must have
        // opened on the front lens.
        assertEquals(Facing.BACK, camera.getFacing());
        AppDriver.find("take_picture").performClick(); // no camera device under Robolectric: no frame comes
        // Hands the face photo to CameraView as the shot, through the view's own callback
        // dispatch, so the camera screen's listener moves on to compose.
        takenPicture(camera, photo(true));
        assertTrue(driver.runUntil(() -> driver.top() instanceof PhotoResultActivity, 3000));
        driver.run(300);
        AppDriver.find("photo_result_watch_video_tv").performClick();
        assertTrue(driver.runUntil(() -> AppDriver.find("photo_result_img_info_tv") != null, 3000));
        // The label is a bare number, such as 27 or 27.5: digits with an optional fraction.
        assertTrue(((TextView) AppDriver.find("photo_result_img_info_tv")).getText().toString().matches("\\d+(\\.\\d+)?"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) AppDriver.find("photo_result_img_iv")).getDrawable()).getBitmap();
        assertEquals(400, shown.getWidth()); // the label is over the photo itself
        assertLabelOverFace();
        View result = AppDriver.find("photo_result_img_cl");
        Bitmap saved = saved(); // the result area, label included
        // The saved image is as wide as the result layout, so save captures the whole area rather
        // than the photo bitmap alone.
        assertEquals(result.getWidth(), saved.getWidth());

        // Second pass with a 1000×400 picture. It is wider than tall, so it fills the view's width
        // and leaves a top offset, which tests the label's vertical mapping as well.
        driver.back();
        driver.run(200);
        Bitmap wide = Bitmap.createScaledBitmap(photo(true), 1000, 400, false); // fits the width
        // Opens the result screen straight from a file path for the age feature, skipping camera
        // and compose.
        PhotoResultActivity.Companion.action(main, false, "年龄检测", write(wide, new File(AppDriver.app().getExternalFilesDir(null), "w.png")).getPath());
        driver.run(500);
        AppDriver.find("photo_result_watch_video_tv").performClick();
        assertTrue(driver.runUntil(() -> AppDriver.find("photo_result_img_info_tv") != null, 3000));
        assertLabelOverFace();
    }

    /** Where a picture of {@code w}×{@code h} shows in {@code v}: scaled to fit and centred. */
    private static RectF fitted(View v, int w, int h) {
        // The smaller ratio keeps the whole picture inside the view. For example, a 400×500
        // picture in a 400×800 view gives scale min(1, 1.6) = 1, left 0 and top (800 − 500) / 2 =
        // 150, so the result is 0,150 to 400,650.
        float scale = Math.min(v.getWidth() / (float) w, v.getHeight() / (float) h);
        float left = (v.getWidth() - w * scale) / 2, top = (v.getHeight() - h * scale) / 2;
        return new RectF(left, top, left + w * scale, top + h * scale);
    }

    /** The age label's left edge at the shown face's horizontal centre, its bottom above the face's top. */
    private void assertLabelOverFace() {
        // Lets the label finish its layout after it first appears.
        driver.run(100);
        ImageView photo = (ImageView) AppDriver.find("photo_result_img_iv");
        Bitmap picture = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        RectF shown = fitted(photo, picture.getWidth(), picture.getHeight());
        // Converts picture pixels to view pixels; the detected face box is given in picture
        // pixels.
        float scale = shown.width() / picture.getWidth();
        // Reads the detection result held by the result screen's view model and checks the first
        // face in face_list.
        DetectLocation face = new ViewModelProvider((ViewModelStoreOwner) driver.top()).get(PhotoResultViewModel.class)
                .getDetect().getValue().face_list.get(0).location;
        View label = AppDriver.find("photo_result_img_info_tv");
        // The expected left is the face's horizontal centre mapped into the view, with 3 px
        // allowed for rounding.
        assertEquals(shown.left + (face.left + face.width / 2) * scale, label.getLeft(), 3);
        // The label's bottom must be above the face's top edge, mapped the same way.
        assertTrue(label.getBottom() < shown.top + face.top * scale);
    }

    /** Compose started with the camera's picture or with an image's bytes hands it on to the result screen. */
    @Test
    public void composeOverloadsCarryThePicture() throws Exception {
        Activity main = toMain();
        // The PictureResult constructor that takes a Stub is reached through reflection, so a
        // result can be built from the JPEG stub directly.
        Constructor<PictureResult> results = PictureResult.class.getDeclaredConstructor(PictureResult.Stub.class);
        results.setAccessible(true);
        // First overload: a PictureResult shot with the front camera.
        PhotoComposeActivity.Companion.action(main, false, "年龄检测", results.newInstance(stub(photo(true), Facing.FRONT)));
        // An image on the result screen shows that the picture reached it.
        assertTrue(driver.runUntil(() -> driver.top() instanceof PhotoResultActivity
                && ((ImageView) AppDriver.find("photo_result_img_iv")).getDrawable() != null, 3000));
        // Closes the result and clears DataManager's picture, so the second overload cannot show
        // the first overload's picture.
        driver.top().finish();
        DataManager.getInstance().setPictureResult(null);
        driver.run(200);

        // Second overload: the same photo as PNG bytes wrapped in Image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo(true).compress(Bitmap.CompressFormat.PNG, 100, png);
        PhotoComposeActivity.Companion.action(main, false, "年龄检测", new Image(png.toByteArray()));
        assertTrue(driver.runUntil(() -> driver.top() instanceof PhotoResultActivity, 3000));
        // The file handed to the result screen decodes at the photo's 400 px width.
        assertEquals(400, BitmapFactory.decodeFile(driver.top().getIntent().getStringExtra("image_path")).getWidth());
    }

    /**
     * Comic face shows the anime image; an image without a face gets the no-face dialog, and so does each image-AI
     * request (anime, detect, fusion) that fails at the server.
     */
    @Test
    public void comicFaceAndFailures() throws Exception {
        Activity main = toMain();
        // Opens the result screen for the comic-face feature with a face picture written under the
        // app's files folder.
        PhotoResultActivity.Companion.action(main, false, "专属漫画脸", write(photo(true), new File(AppDriver.app().getExternalFilesDir(null), "a.png")).getPath());
        driver.run(500);
        AppDriver.find("photo_result_watch_video_tv").performClick();
        assertTrue(driver.runUntil(() -> AppDriver.find("photo_result_save_tv") != null, 3000));
        Bitmap anime = ((BitmapDrawable) ((ImageView) AppDriver.find("photo_result_img_iv")).getDrawable()).getBitmap();
        // The middle pixel of the anime image; each channel rounds to the nearest of 0, 85, 170 or
        // 255, so 190 and 130 become 170 and 90 becomes 85, and the OR with 0xFF000000 sets alpha
        // so only colour is compared.
        int face = anime.getPixel(anime.getWidth() / 2, anime.getHeight() / 2);
        assertEquals(Color.rgb(170, 170, 85), face | 0xFF000000); // (190,130,90) in four levels a channel
        driver.back();
        driver.run(200);

        // A picture with no face, for the age feature, must end in the tips dialog titled 未检测到人脸.
        PhotoResultActivity.Companion.action(main, false, "年龄检测", write(photo(false), new File(AppDriver.app().getExternalFilesDir(null), "b.png")).getPath());
        driver.run(500);
        AppDriver.find("photo_result_watch_video_tv").performClick();
        assertTrue(driver.runUntil(() -> AppDriver.find("tips_dialog_title") != null, 3000));
        assertEquals("未检测到人脸", ((TextView) AppDriver.find("tips_dialog_title")).getText().toString());

        // StandInServer keeps its answers in a static data object; its config's bdtoken entry is
        // rewritten below, and the old value is kept so finally can put it back.
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject config = ((JsonObject) data.get(null)).getAsJsonObject("config");
        JsonElement tokens = config.get("bdtoken");
        try {
            String path = write(photo(true), new File(AppDriver.app().getExternalFilesDir(null), "c.png")).getPath();
            // the image-AI service refuses every token (as when expired), then answers 500
            for (JsonArray refused : new JsonArray[]{new JsonArray(), null}) for (String title : new String[]{"专属漫画脸", "年龄检测", "前世今生"}) {
                if (refused == null) config.remove("bdtoken");
                else config.add("bdtoken", refused);
                // Closes the screen left by the previous round before the next result screen
                // starts.
                driver.top().finish();
                driver.run(200);
                PhotoResultActivity.Companion.action(main, false, title, path);
                driver.run(500);
                if (title.equals("前世今生")) { // a template picked first, as the fusion needs
                    assertTrue(driver.runUntil(() -> AppDriver.find("recyclerview") != null
                            && ((RecyclerView) AppDriver.find("recyclerview")).getAdapter().getItemCount() > 1, 3000));
                    ((RecyclerView) AppDriver.find("recyclerview")).findViewHolderForAdapterPosition(1).itemView.performClick();
                    driver.run(100);
                }
                AppDriver.find("photo_result_watch_video_tv").performClick();
                // Each failing request must still bring up a tips dialog within 3 s; the message
                // names the feature and the round.
                assertTrue(title + (refused == null ? ": 500" : ": token refused"), driver.runUntil(() -> AppDriver.find("tips_dialog_title") != null, 3000));
            }
        } finally {
            // StandInServer's data is static and outlives this test, so the tokens are restored
            // even when an assertion fails.
            config.add("bdtoken", tokens);
        }
    }

    /** Taps save and returns the picture that landed in the album. */
    private Bitmap saved() {
        AppDriver.find("photo_result_save_tv").performClick();
        // A one-element array lets the lambda pass the decoded picture out.
        Bitmap[] saved = new Bitmap[1];
        assertTrue(driver.runUntil(() -> {
            try (Cursor c = AppDriver.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.MIME_TYPE + "='image/*' and "
                            + MediaStore.Images.Media.IS_PENDING + "=0", null, null);
                 FileInputStream in = c.moveToFirst() ? new FileInputStream(c.getString(0)) : null) {
                // The poll succeeds only once a row exists and its file decodes; with no row the
                // stream is null and the poll tries again.
                return in != null && (saved[0] = BitmapFactory.decodeStream(in)) != null;
            } catch (IOException e) {
                // An I/O error ends the test instead of being retried.
                throw new IllegalStateException(e);
            }
        }, 2000));
        return saved[0];
    }

    /**
     * Launches the app, accepts the consent dialog, waits for MainActivity and clears any upgrade
     * offer, then returns the top activity.
     */
    private Activity toMain() {
        driver.launch();
        assertTrue(driver.runUntil(() -> AppDriver.find("dialog_use") != null, 3000));
        AppDriver.find("dialog_use").performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 3000));
        // Gives the main screen 1.5 s to show whatever it shows at start.
        driver.run(1500);
        if (!(driver.top() instanceof MainActivity)) driver.back(); // the upgrade offer
        return driver.top();
    }

    /** A face-like oval with two eyes on a plain background, or the background alone. */
    private static Bitmap photo(boolean withFace) {
        // 400×500, the size stated for the album row. The oval spans x 120–280 and y 140–340, so
        // its centre is (200, 240), with the eyes at y 210.
        Bitmap b = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(220, 220, 220));
        if (withFace) {
            Paint p = new Paint();
            p.setColor(Color.rgb(190, 130, 90));
            c.drawOval(120, 140, 280, 340, p);
            p.setColor(Color.BLACK);
            c.drawCircle(165, 210, 12, p);
            c.drawCircle(235, 210, 12, p);
        }
        return b;
    }

    private static File write(Bitmap photo, File file) throws Exception {
        // The app files folder may not exist yet. The file is returned so callers can chain
        // getPath().
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What the camera engine hands CameraView after a shot (a JPEG), through the view's own callbacks. */
    private static void takenPicture(CameraView camera, Bitmap photo) throws Exception {
        // Uses the camera's current facing, so the shot matches the lens the screen is set to.
        PictureResult.Stub stub = stub(photo, camera.getFacing());
        // mCameraCallbacks is a private field of CameraView; its dispatchOnPictureTaken delivers
        // the stub to the listeners the camera screen registered.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Method dispatch = callbacks.getType().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        dispatch.setAccessible(true);
        dispatch.invoke(callbacks.get(camera), stub);
    }

    /** A shot from the camera engine: {@code photo} as a JPEG. */
    private static PictureResult.Stub stub(Bitmap photo, Facing facing) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG at quality 95, the format the stub declares.
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        // Stub's no-argument constructor is reached through reflection.
        Constructor<PictureResult.Stub> stubs = PictureResult.Stub.class.getDeclaredConstructor();
        stubs.setAccessible(true);
        PictureResult.Stub stub = stubs.newInstance();
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        // Records the source bitmap's width and height, 400×500 for photo().
        stub.size = new Size(photo.getWidth(), photo.getHeight());
        stub.facing = facing;
        return stub;
    }

}
