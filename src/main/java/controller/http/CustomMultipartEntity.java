/*
 * Wraps the stream handed to MultipartEntity.writeTo so that every byte written is counted, and
 * the running total goes to the listener after each write. Each writeTo call creates a new
 * wrapper, so counting starts again from zero every time the body is written.
 */
package controller.http;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/** A multipart request body that reports the bytes written so far to a listener. */
public class CustomMultipartEntity extends MultipartEntity {
    private final ProgressListener listener;

    public CustomMultipartEntity(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        super.writeTo(new FilterOutputStream(out) {
            private long transferred;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // Writes straight to out rather than calling super. FilterOutputStream's array
                // write sends each byte through write(int), which would count every byte twice.
                out.write(b, off, len);
                transferred += len;
                // The listener receives the running total, not the chunk size. Example: writes of
                // 100 and 50 bytes report 100, then 150.
                listener.transferred(transferred);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                listener.transferred(++transferred);
            }
        });
    }

    public interface ProgressListener {
        void transferred(long num);
    }
}
