/*
 * Uploads one image file in a multipart POST to FileHandler.ashx with op uploadImage, filed under
 * a directory built from type and id, while a non-cancelable spinner dialog is shown. onPreExecute
 * shows the dialog on the UI thread. doInBackground names the upload from the current time,
 * reports percentages via publishProgress to onProgressUpdate and returns the response body.
 * onPostExecute then dismisses the dialog and forwards the body to the handler with a what code
 * picked from type; the connection manager is shut down in the finally block whenever one was
 * created.
 */
package controller.http;

import android.app.ProgressDialog;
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
import java.text.SimpleDateFormat;
import java.util.Date;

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
public class HttpMultipartPostHead extends AsyncTask<String, Integer, String>
{
    private Context context;
    /**
     * A single path; a null value makes new File throw NullPointerException, which none of the
     * catches handle.
     */
    private String filePath;
    public Handler handler;
    String id, type;
    private ProgressDialog pd   ;
    /**
     * Zero until the entity is measured; the progress listener divides by it, so it is assigned
     * before execute starts sending.
     */
    private long totalSize;
    public HttpMultipartPostHead(Context context, String filePath, Handler handler, String id, String type)
    {
        this.context = context;
        this.filePath = filePath;
        this.handler = handler;
        this.id = id;
        this.type = type;
    }

    @Override
    protected void onPreExecute()
    {

        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage("Uploading Picture...");
        // Because it is non-cancelable, only the dismiss calls in onPostExecute close it.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params)
    {
        // A failed upload answers "" (not null), so the handler still hears of it and reads it as a failure.
        String serverResponse = "";
        // Declared outside the try so the finally block can reach it; it stays null if the key
        // store steps fail first.
        ClientConnectionManager conManager = null;

        try
        {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null input and null password gives an empty key store; its checked
            // exceptions are caught below and leave the result as "".
            keyStore.load(null, null);

            HttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();

            HttpParams param = new BasicHttpParams();
            HttpProtocolParams.setVersion(param, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(param, "ISO-8859-1");
            // With expect-continue on, the client sends the headers first and waits for the
            // server's 100 Continue before sending the file.
            HttpProtocolParams.setUseExpectContinue(param, true);

            SchemeRegistry schReg = new SchemeRegistry();
            // Only plain http on port 80 is registered, so the new base URL must be an http
            // address.
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            conManager = new ThreadSafeClientConnManager(param, schReg);
                httpClient = new DefaultHttpClient(conManager, param);

                // type and id are inserted without encoding: type "head" with id "7" gives
                // dir=jjja/head/7, with op uploadImage for a single file.
                String serverURLFive = controller.url.AppUrl.getNewBaseUrl() + "FileHandler.ashx?op=uploadImage&dir=jjja/" + type + "/" + id;
                HttpPost httpPost = new HttpPost(serverURLFive);
                CustomMultipartEntity multipartContent = new CustomMultipartEntity(
                        new CustomMultipartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // The float cast avoids integer division: 30000 of 120000 bytes
                                // sent gives 0.25 × 100 = 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String date = df.format(new Date());// new Date()为获取当前系统时间
                // Removing the dashes, colons and space leaves fourteen digits (year, month, day,
                // hour, minute, second) plus .png. The device's default time zone is used, and
                // uploads within the same second get the same name.
                String filename = date.replace("-", "").replace(":", "").replace(" ", "") + ".png";
                //filename
                StringBody stringBody1 = new StringBody(filename);
                multipartContent.addPart("filename", stringBody1);

                    // The file goes in the single part named files, after the filename field.
                    multipartContent.addPart("files", new FileBody(new File(filePath)));
                // Measured after both parts are added, so the percentages cover the whole body.
                totalSize = multipartContent.getContentLength();
                //设置post请求参数。
                httpPost.setEntity(multipartContent);

                HttpResponse response = httpClient.execute(httpPost, httpContext);
                // Prints the response's string form to standard output; the result does not depend
                // on it.
                System.out.print(response.toString());
                serverResponse = EntityUtils.toString(response.getEntity());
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
            // An IOException leaves the result as "".
            e.printStackTrace();
        }
        finally
        {
            // The check covers failures that happen before the manager exists.
            if (conManager != null)
            {
                conManager.shutdown();
            }
        }
        return serverResponse;
    }
    @Override
    protected void onProgressUpdate(Integer ... progress){
        // Values are whole percentages from the listener; a spinner-style dialog draws no bar for
        // them.
        pd.setProgress((int) (progress[0]));
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        // Caught failures arrive as "" and pass this check, so the receiver must test obj for
        // emptiness.
        if (result != null)
        {
                // Codes by type: head 801, settleright 800, settlehand 802, settlerecerse 803,
                // restaurant 100, kitchen 101, bedrooom 102, toilet 103, balcony 104, parlour 105.
                // Any other type sends nothing, and a null type throws NullPointerException here.
                if (type.equals("head")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 801;
                    // Each branch closes the dialog before the message is queued.
                    pd.dismiss();
                handler.sendMessage(message);
                // Clears the interrupt flag of the UI thread running this callback.
                Thread.interrupted();
                }else if(type.equals("settleright")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 800;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }else if (type.equals("settlehand")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 802;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }else if (type.equals("settlerecerse")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 803;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }else if (type.equals("restaurant")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 100;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }else if (type.equals("kitchen")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 101;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }else if (type.equals("bedrooom")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 102;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }else if (type.equals("toilet")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 103;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }else if (type.equals("balcony")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 104;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }else if (type.equals("parlour")){
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 105;
                    pd.dismiss();
                handler.sendMessage(message);
                Thread.interrupted();
                }
        }
        //上传失败时也关闭进度框
        if (pd.isShowing())
        {
            // For unmatched types this is the only dismiss; after a branch has run, isShowing is
            // false and this is skipped.
            pd.dismiss();
        }
    }

    @Override
    protected void onCancelled()
    {
        // Cancellation only prints; onPostExecute is skipped after a cancel, so neither the dialog
        // nor the handler is touched from here.
        System.out.println("cancle");
    }
}
