/*
 * Checks the app's network layer against ApiServer: a call to a stopped server reaches the user as
 * a toast, and HttpMultipartPostHead uploads a file whose returned href serves back the same
 * bytes.
 */
package controller.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import controller.url.AppUrl;
import support.AppTest;

public class NetworkTest extends AppTest {

    @Test
    public void failedCallReachesTheUserAsAMessage() {
        // With the server stopped before signing in, the login call fails and the app must show
        // the network-interruption toast.
        server.stop();
        signIn("13800000001", "secret");
        assertEquals("网络中断，请检查您的网络状态", toast());
    }

    @Test
    public void uploadedFileIsServedBackUnderTheImageBase() throws Exception {
        File picture = File.createTempFile("head", ".png");
        // Small fixed content; only that the same bytes come back is checked.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        final List<Message> answers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) keeps a copy, since the looper recycles msg once
                // handleMessage returns.
                answers.add(Message.obtain(msg));
            }
        };
        // get() waits for the background upload, but the answer still comes through the handler,
        // so the loop below idles the main looper up to 100 × 20 ms = 2 s.
        new HttpMultipartPostHead(RuntimeEnvironment.getApplication(), picture.getPath(), handler, "7", "head").execute().get();
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            idle();
            Thread.sleep(20);
        }
        // The first message must have what 801 and a JSON string in obj whose data[0].href names
        // the stored file.
        assertEquals(801, answers.get(0).what);
        String href = JsonParser.parseString((String) answers.get(0).obj).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("href").getAsString();
        // href is relative, built from the passed "head" and user id "7"; it is fetched by
        // prefixing the image base URL.
        assertTrue(href.startsWith("jjja/head/7/"));
        try (InputStream in = new URL(AppUrl.getBaseImageUrl() + href).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
