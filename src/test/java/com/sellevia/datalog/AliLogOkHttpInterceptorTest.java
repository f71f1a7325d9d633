/*
 * Checks that AliLogOkHttpInterceptor does not drain a large response body. A fake 16 MB source
 * counts the bytes pulled from it, and a second interceptor answers without any network. Once
 * execute returns, fewer than all the bytes may have been read.
 */
package com.sellevia.datalog;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

import org.junit.Test;

/** The HTTP record of a call: what the request log takes of a response's body. */
public class AliLogOkHttpInterceptorTest {

    @Test
    public void aLargeDownloadIsHandedOnWithoutBeingReadWhole() throws Exception {
        long size = 16 * 1024 * 1024;
        AtomicLong sent = new AtomicLong();
        // a 16 MB file, handed out as the network would, counting what was read of it
        Source file = new Source() {
            @Override
            public long read(Buffer sink, long byteCount) {
                // At most 8192 bytes per read, never past the end: once 16777216 bytes (16 MB) are
                // out, n is 0 and the source reports end of stream with -1.
                long n = Math.min(Math.min(byteCount, 8192), size - sent.get());
                if (n == 0) {
                    return -1;
                }
                sink.write(new byte[(int) n]);
                sent.addAndGet(n);
                return n;
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {
            }
        };
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AliLogOkHttpInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(null, size, Okio.buffer(file))).build())
                .build();

        Response response = client.newCall(new Request.Builder().url("http://localhost/video.mp4").build()).execute();

        assertTrue(sent.get() + " of " + size + " bytes read", sent.get() < size);
        // Closing releases the body that was left mostly unread.
        response.close();
    }
}
