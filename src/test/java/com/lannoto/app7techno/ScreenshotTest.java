/*
 * Checks that the EMI screen's share button sends a picture of the screen. The chooser has to wrap
 * a SEND intent whose stream URI comes from the app's provider authority and ends in .jpg. Native
 * graphics mode makes the screen really render. The file, found by that name under external
 * storage, has to begin with JPEG bytes.
 */
package com.lannoto.app7techno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lannoto.app7techno.Design.Calculate_EMI;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTest extends AppTest {

    @Test
    public void shareSendsAJpegOfTheScreen() throws Exception {
        Calculate_EMI emi = calculateEmi("100000", "12", "12");
        click(emi, R.id.btn_share);

        Intent chooser = next(emi);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lannoto.app7techno.provider", image.getAuthority());
        assertTrue(image.getPath().endsWith(".jpg"));
        File jpeg = new File(Environment.getExternalStorageDirectory(), image.getLastPathSegment());
        try (InputStream in = new FileInputStream(jpeg)) {
            // 0xFF followed by 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
