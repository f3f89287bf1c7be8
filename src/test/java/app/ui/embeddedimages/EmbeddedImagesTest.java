/*
 * Checks that the EmbeddedImages getters each decode a bitmap of the expected pixel size at 320
 * density, making a new object per call, and that the public Base64 text fields decode to the same
 * sizes; both paths share assertSize.
 */
package app.ui.embeddedimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmbeddedImagesTest {
    private static void assertSize(Bitmap bitmap, int width, int height) {
        assertNotNull(bitmap);
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    private static void assertGetter(Supplier<Bitmap> getter, int width, int height) {
        Bitmap bitmap = getter.get();
        assertSize(bitmap, width, height);
        assertEquals(320, bitmap.getDensity());
        // Comparing identity with a second call shows the getter decodes again instead of handing
        // back one cached bitmap.
        assertNotSame(bitmap, getter.get());
    }

    @Test
    public void gettersDecodeEachImageAsANew320DpiBitmap() {
        assertGetter(EmbeddedImages::getLOGO, 126, 126);
        assertGetter(EmbeddedImages::getNOTICE, 286, 97);
        assertGetter(EmbeddedImages::getCcPlay, 283, 127);
        assertGetter(EmbeddedImages::getDownloadBtnBg, 42, 40);
    }

    private static void assertText(String text, int width, int height) {
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        // decodeByteArray returns null for bytes it cannot decode, which assertNotNull in
        // assertSize then reports.
        assertSize(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), width, height);
    }

    @Test
    public void publicTextDecodesToTheSameImage() {
        assertText(EmbeddedImages.LOGO, 126, 126);
        assertText(EmbeddedImages.NOTICE, 286, 97);
        assertText(EmbeddedImages.CC_PLAY, 283, 127);
    }
}
