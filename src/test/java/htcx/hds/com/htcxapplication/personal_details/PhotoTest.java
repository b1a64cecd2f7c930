/*
 * Drives the profile and identity screens through their camera and gallery flows under
 * Robolectric, and writes a real JPEG wherever a photo is expected. photo() makes the image.
 * camera() and gallery() click a row of the latest source dialog, check the intent that row
 * started and feed an Activity result back. waitForUploads() polls the fake server, because
 * uploads finish off the test thread. Each test must first click the view that opens the source
 * dialog, since both helpers act on ShadowDialog's latest dialog. PathCursor answers the gallery
 * Uri's query, so a DATA-column lookup yields the written file.
 */
package htcx.hds.com.htcxapplication.personal_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.bean.Login;
import htcx.hds.com.htcxapplication.utils.phopo_xiangji.NewPhoto;
import htcx.hds.com.htcxapplication.utils.phopo_xiangji.Photo_All;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo jobs, on real image decoding and compression (AppTest's native graphics). */
public class PhotoTest extends AppTest {

    /** Writes a 1600x1200 JPEG where the camera or gallery would have put it. */
    private static File photo(File file) throws Exception {
        // The camera's output path can point into a directory that does not exist yet, so the
        // parents are created before writing.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        // At quality 95 the 1600-pixel-wide file stays large, so any shrinking seen later comes
        // from the app's own compression and not from this file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    /** Picks the camera row of the source dialog, "takes" the photo and hands the result back. */
    private static void camera(Activity activity) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangji).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app names the capture file in EXTRA_OUTPUT, so the JPEG is written at that path
        // before the result is delivered. The result intent is null because the image is only on
        // disk.
        photo(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Picks the gallery row and hands back a content Uri whose DATA column is the photo's path. */
    private static void gallery(Activity activity, String name) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // No real provider backs this authority; the shadow resolver serves both the query and the
        // stream registered below for this Uri.
        Uri uri = Uri.parse("content://gallery/images/" + name);
        File file = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg"));
        // Covers code that resolves the picked Uri to a file path through the media DATA column.
        shadowOf(activity.getContentResolver()).setCursor(uri, new PathCursor(file.getPath()));
        // Covers code that opens the Uri as a stream. The FileInputStream can be read through only
        // once.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static int shownWidth(ImageView view) {
        // Casting to BitmapDrawable fails if the view shows any other drawable, so the assertions
        // also check that a bitmap was set.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private static void waitForUploads(final String id, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The size must equal count exactly, so extra uploads also keep the wait from
                // ending.
                return server.uploads(id).size() == count;
            }
        });
    }

    /** Camera -> compressed -> shown in the round head image -> uploaded with the user's id. */
    @Test
    public void headImageIsCompressedShownAndUploaded() throws Exception {
        Login.ContentBean user = newUser("13900000016");
        Personal_details details = PersonalTest.open(user);
        click(details, R.id.headImg);
        camera(details);
        ImageView head = (ImageView) details.findViewById(R.id.headImg);
        // The 1600-pixel-wide source is shown at 400 pixels, a quarter of its width, which proves
        // the compressed copy is displayed and not the original.
        assertEquals(400, shownWidth(head));
        waitForUploads(user.getId(), 1);
        // The stored name starts with "small_", which ties the upload to the compressed file.
        assertTrue(server.uploads(user.getId()).get(0).startsWith("small_"));
    }

    /** A head image picked from the gallery is shown and uploaded too. */
    @Test
    public void headImageFromTheGalleryIsUploaded() throws Exception {
        Login.ContentBean user = newUser("13900000116");
        Personal_details details = PersonalTest.open(user);
        click(details, R.id.headImg);
        gallery(details, "head");
        assertTrue(shownWidth((ImageView) details.findViewById(R.id.headImg)) > 0);
        waitForUploads(user.getId(), 1);
    }

    /** ID number rules, both ID photos, no submit before the licence photo, then the licence photo, the ID update and three uploads. */
    @Test
    public void identityIsSubmitted() throws Exception {
        final Login.ContentBean user = newUser("13900000017");
        Personal_details details = PersonalTest.open(user);
        click(details, R.id.approve_lay);
        Personal_me card = next(details, Personal_me.class);
        ((EditText) card.findViewById(R.id.name_et)).setText("张三");
        EditText number = (EditText) card.findViewById(R.id.shenfenzheng_et);
        // This number and the one below differ only in the final check character, so the page must
        // reject this one by its checksum before it asks for any photo.
        number.setText("110105194912310021");
        click(card, R.id.next_text);
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        number.setText("11010519491231002X");
        click(card, R.id.next_text);
        assertEquals("请上传身份证图片", ShadowToast.getTextOfLatestToast());
        // The front of the ID card comes from the camera and the back from the gallery, so the
        // card page handles both result paths.
        click(card, R.id.zheng_text);
        camera(card);
        click(card, R.id.fan_text);
        gallery(card, "back");
        assertTrue(shownWidth((ImageView) card.findViewById(R.id.fan_img)) > 0);
        click(card, R.id.next_text);

        Personal_me licence = next(card, Personal_me.class);
        // NewPhoto.ioio is static and outlives the card page. It is set to null before the licence
        // page's first submit, which must then fail with the licence-photo toast.
        NewPhoto.ioio = null;
        click(licence, R.id.tijiao_gogog);
        assertEquals("请上传驾驶证图片", ShadowToast.getTextOfLatestToast());
        // The ID photos are not uploaded until the final submit, so at this point the server has
        // received nothing.
        assertEquals(0, server.uploads(user.getId()).size());
        click(licence, R.id.shangchaun_text);
        gallery(licence, "licence");
        assertTrue(((ImageView) licence.findViewById(R.id.img_zheng_1)).getDrawable() instanceof BitmapDrawable);
        click(licence, R.id.tijiao_gogog);
        // Three uploads: both ID card photos and the licence photo.
        waitForUploads(user.getId(), 3);
        // The ID update is a separate request, so the test polls until the server stores both the
        // name and the number.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Map<String, String> stored = server.user(user.getId());
                return "11010519491231002X".equals(stored.get("idCard")) && "张三".equals(stored.get("name"));
            }
        });
    }

    /** The shared photo helper's source dialog, camera result and gallery result. */
    @Test
    public void photoHelperShowsCameraAndGalleryResults() throws Exception {
        Personal_details host = PersonalTest.open(newUser("13900000024"));
        ImageView view = new ImageView(host);
        // The helper returns 0 and shows its own source dialog, which is clicked next without
        // going through any screen.
        assertEquals(0, Photo_All.TanChuang(host, 7, 8));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.xiangji).performClick();
        Intent capture = shadowOf(host).getNextStartedActivity();
        photo(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The camera result is passed straight to the helper. The detached ImageView gets no
        // bitmap from the host's own result handling, so the width seen here comes from the helper
        // alone.
        Photo_All.XiangjiImg(host, view);
        assertEquals(400, shownWidth(view));

        // A fresh dialog is shown, because gallery() clicks whatever dialog is the latest.
        Photo_All.TanChuang(host, 7, 8);
        // The drawable is cleared so that the check below can only pass if XiangCeImg set a new
        // bitmap.
        view.setImageDrawable(null);
        gallery(host, "helper");
        Photo_All.XiangCeImg(host, new Intent().setData(Uri.parse("content://gallery/images/helper")), view);
        assertTrue(shownWidth(view) > 0);
    }

    /** A gallery pick with no media row behind it is told to the user, in the helpers and on the ID page. */
    @Test
    public void unreadableGalleryPickIsTold() throws Exception {
        Personal_details host = PersonalTest.open(newUser("13900000124"));
        // No cursor or stream is registered for this Uri, so neither lookup finds the file.
        Intent unknown = new Intent().setData(Uri.parse("content://gallery/images/missing"));
        Photo_All.XiangCeImg(host, unknown, new ImageView(host));
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        // The toast is reset so that the next assertion proves NewPhoto showed the failure itself
        // rather than the helper's earlier toast.
        ShadowToast.reset();
        NewPhoto.PhotoCe(false, host, unknown, new ImageView(host));
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        click(host, R.id.approve_lay);
        Personal_me card = next(host, Personal_me.class);
        click(card, R.id.zheng_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce).performClick();
        // The same unknown Uri arrives through the ID page's own result handling.
        shadowOf(card).receiveResult(shadowOf(card).getNextStartedActivity(), Activity.RESULT_OK, unknown);
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
    }

    /** A media row whose DATA column holds a file's path. */
    static class PathCursor extends BaseCursor {
        final String path;

        /**
         * Each method answers as one row holding path, whatever column is asked for.
         */
        PathCursor(String path) {
            this.path = path;
        }

        @Override
        public int getColumnIndexOrThrow(String column) {
            // Every column name maps to index 0, so getString(0) returns path.
            return 0;
        }

        @Override
        public boolean moveToFirst() {
            // Reports a first row, so a query always looks non-empty.
            return true;
        }

        @Override
        public String getString(int column) {
            return path;
        }
    }
}
