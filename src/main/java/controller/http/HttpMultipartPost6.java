/*
 * Uploads each path in the list as its own multipart POST to the base URL's uploadImage.action,
 * every request carrying the same itemid, itemtype and fileFileName fields plus one file part.
 * doInBackground runs the requests one after another on a worker thread through one connection
 * manager, which is shut down when the loop ends or fails. Only the last response body survives.
 * onPostExecute then hands that body, or null, to the handler on the UI thread under code 800.
 */
package controller.http;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**上传图片*/
public class HttpMultipartPost6 extends AsyncTask<String, Integer, String>
{
    private Context context;
    /**
     * One request is made per entry, in list order; an empty list makes no request and the task
     * answers null.
     */
    private List<String> filePath;
    public Handler handler;
    /**
     * All three are sent unchanged with every file, so several files share one fileFileName value.
     */
    String itemid,filename,itemtype;

    public HttpMultipartPost6(Context context, List<String> filePath, Handler handler, String itemid, String filename, String itemtype)
    {
        this.context = context;
        this.filePath = filePath;
        this.handler = handler;
        this.itemid = itemid;
        //上传文件的名字
        this.filename = filename;
        //上传itemtype
        this.itemtype = itemtype;
    }

    @Override
    protected String doInBackground(String... params)
    {
        String serverResponse = null;

        try
        {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null input and null password gives an empty key store; its checked
            // exceptions end the task with null before any request is made.
            keyStore.load(null, null);

            HttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();

            HttpParams param = new BasicHttpParams();
            HttpProtocolParams.setVersion(param, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(param, "ISO-8859-1");
            // With expect-continue on, the client sends the headers first and waits for the
            // server's 100 Continue before streaming the file body.
            HttpProtocolParams.setUseExpectContinue(param, true);

            SchemeRegistry schReg = new SchemeRegistry();
            // Only plain http on port 80 is registered, so the base URL must be an http address
            // for the manager to route it.
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // Each per-file client below is built on this one manager, so connections can be
            // reused between files.
            ClientConnectionManager conManager = new ThreadSafeClientConnManager(param, schReg);
            try {
            for(int i = 0;i < filePath.size();i++) {
                httpClient = new DefaultHttpClient(conManager, param);

                String serverURL = controller.url.AppUrl.getBaseUrl() + "uploadImage.action";
                HttpPost httpPost = new HttpPost(serverURL);
                // The listener ignores the byte counts, so this task never publishes progress.
                CustomMultipartEntity multipartContent = new CustomMultipartEntity(
                        new CustomMultipartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                            }
                        });

                //上传的其他数据
                StringBody stringBody1 = new StringBody(itemid);
                StringBody stringBody2 = new StringBody(itemtype);
                //filename
                StringBody stringBody3 = new StringBody(filename);

                multipartContent.addPart("itemid", stringBody1);
                multipartContent.addPart("itemtype", stringBody2);
                // 文件名
                multipartContent.addPart("fileFileName", stringBody3);

                multipartContent.addPart("files", new FileBody(new File(filePath.get(i))));
                //设置post请求参数。
                httpPost.setEntity(multipartContent);

                HttpResponse response = httpClient.execute(httpPost, httpContext);
                // Each body replaces the one before: with two files answered A then B, the task
                // returns B.
                serverResponse = EntityUtils.toString(response.getEntity());
            }
            } finally {
                conManager.shutdown();
            }
        }
        catch (KeyStoreException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (CertificateException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // An IOException, even on a later file, discards earlier answers, so a partial upload
            // is reported as null.
            serverResponse = null;
        }
        return serverResponse;
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        // A failed upload (null) is handed on too, so the caller can tell the user.
        Message message = handler.obtainMessage();
        message.obj = result;
        // The code is 800 whatever the outcome, so the receiver must test obj for null to tell a
        // failure from a success.
        message.what = 800;
        handler.sendMessage(message);

        // Thread.interrupted() clears the interrupt flag of the calling thread, here the UI thread
        // that runs onPostExecute.
        Thread.interrupted();
    }

    @Override
    protected void onCancelled()
    {
        // Cancellation only prints; onPostExecute is not run after a cancel, so the handler gets
        // no message.
        System.out.println("cancle");
    }
}
