/*
 * Uploads one image, with its user id, type, file name and part type as text fields, to
 * uploadType.action as a single multipart POST, while a horizontal progress dialog shows the
 * percentage sent. onPreExecute shows the dialog, doInBackground builds the form and sends it,
 * onProgressUpdate moves the bar, and onPostExecute dismisses the dialog and forwards the server's
 * reply to the handler. The parttype value picks the message code: idcardfront gives 102,
 * idcardreverse gives 103 and idcardhand gives 104, and any other value sends no message at all.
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

public class HttpMultipartPost1 extends AsyncTask<String, Integer, String> {
	private Context context;
	private ProgressDialog pd;
	/**
	 * One local file path, sent under the "file" part.
	 */
	private String filePath;
	public	Handler handler;
	String userid;
	String filename;
	String type;
	/**
	 * Sent to the server as its own part and also read in onPostExecute to pick the message code,
	 * so it must not be null.
	 */
	String parttype;
	/**
	 * Whole body length in bytes. It is set just before the request runs and is the denominator of
	 * the percentage.
	 */
	private long totalSize;

	public HttpMultipartPost1(Context context, String filePath, Handler handler,String userid, String filename,String type,String parttype) {
		this.context = context;
		this.filePath = filePath;
		this.handler = handler;
		this.userid = userid;
		this.filename = filename;
		this.type = type;
		this.parttype = parttype;
	}
	
	@Override
	protected void onPreExecute() {
		pd = new ProgressDialog(context);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("Uploading Picture...");
		// Not cancelable, so the user cannot close it while the upload is running; onPostExecute
		// dismisses it.
		pd.setCancelable(false);
		pd.show();
	}

	@Override
	protected String doInBackground(String... params) {
		// A failed upload answers "" (not null), so the handler still hears of it and reads it as a failure.
		String serverResponse = "";
		ClientConnectionManager conManager = null;
		try {
			KeyStore localKeyStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			localKeyStore.load(null, null);
			HttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			
			HttpParams param = new BasicHttpParams();
			// HTTP/1.1 with Expect: 100-continue sends the headers first and waits for the server
			// before streaming the image bytes.
			HttpProtocolParams.setVersion(param, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(param, "ISO-8859-1");
			HttpProtocolParams.setUseExpectContinue(param, true);
			
			SchemeRegistry schReg = new SchemeRegistry();
			// Only plain http on port 80 is registered, so AppUrl.getBaseUrl() must return an http
			// address for the request to go out.
			schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			conManager = new ThreadSafeClientConnManager(param, schReg);
			httpClient = new DefaultHttpClient(conManager, param);
			
			HttpPost httpPost = new HttpPost(controller.url.AppUrl.getBaseUrl() + "uploadType.action");
			CustomMultipartEntity multipartContent = new CustomMultipartEntity(
					new CustomMultipartEntity.ProgressListener() {
						@Override
						public void transferred(long num) {
							// Treats num as the bytes written so far; e.g. 512 of 2,048 bytes
							// gives (int) 25.0 = 25 on the bar.
							publishProgress((int) ((num / (float) totalSize) * 100));
						}
					});
			
			// StringBody(String) declares UnsupportedEncodingException, an IOException, so a
			// failure here lands in the IOException catch below with the reply still "".
			StringBody useridnum = new StringBody(userid);
			StringBody filenum = new StringBody(filename);
			StringBody typenum = new StringBody(type);
			StringBody parttypenum = new StringBody(parttype);
			
			// The part names id, type, fileFileName, file and parttype are the form field names
			// the server receives, and they appear in the body in this order; renaming one changes
			// the request.
			multipartContent.addPart("id", useridnum);
			multipartContent.addPart("type", typenum);
			multipartContent.addPart("fileFileName", filenum);
			multipartContent.addPart("file", new FileBody((new File(filePath))));
			multipartContent.addPart("parttype", parttypenum);

			// Must come before execute, since the listener divides by it once bytes start flowing.
			totalSize = multipartContent.getContentLength();
			httpPost.setEntity(multipartContent);
			HttpResponse response = httpClient.execute(httpPost,
					localContext);
			System.out.print(response.toString());
			// Reading the body to a string consumes the entity and returns the connection to the
			// manager before the finally block shuts the manager down.
			serverResponse = EntityUtils.toString(response.getEntity());
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// With a single request, any I/O failure happens before serverResponse is assigned, so
			// the handler receives "".
			e.printStackTrace();
		} finally {
			if (conManager != null) {
				conManager.shutdown();
			}
		}
		return serverResponse;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		// Runs on the UI thread with the 0 to 100 value from transferred.
		pd.setProgress(progress[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		pd.dismiss();
		if (result != null) {
			// The match is case-sensitive; e.g. "IdCardFront" matches none of the three branches,
			// and the reply is dropped without a message.
			if (parttype.equals("idcardfront")) {
				Message message = handler.obtainMessage();
				message.obj = result;
				message.what = 102;
				handler.sendMessage(message);
				Thread.interrupted();
			}else if (parttype.equals("idcardreverse")){
				Message message = handler.obtainMessage();
				message.obj = result;
				message.what = 103;
				handler.sendMessage(message);
				Thread.interrupted();
			}else if (parttype.equals("idcardhand")){
				Message message = handler.obtainMessage();
				message.obj = result;
				message.what = 104;
				handler.sendMessage(message);
				Thread.interrupted();
			}
		}
	}

	@Override
	protected void onCancelled() {
		// AsyncTask calls this instead of onPostExecute after cancel, so no code is sent to the
		// handler.
		System.out.println("cancle");
	}

}
