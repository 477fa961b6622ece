/*
 * Uploads a list of files to fileuploaddiarypicture.action, one multipart POST per file, each
 * tagged with the same itemid and fileFileName, and hands the last reply to the handler as what =
 * 102. No progress is shown: the listener ignores byte counts and neither onPreExecute nor
 * onProgressUpdate is overridden, so nothing appears on screen until onPostExecute posts the
 * message. All the requests draw on one connection manager, which the finally block shuts down
 * whether the run ends in success or failure.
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

public class HttpMultipartPost2 extends AsyncTask<String, Integer, String> {
	private Context context;
	public Handler handler;
	/**
	 * Sent in list order; an empty list makes no request, and the handler receives "" with what =
	 * 102.
	 */
	private List<String> filePath;
	/**
	 * itemid and filename are sent unchanged with every file, so all files of one run carry the
	 * same fileFileName value.
	 */
	String itemid;
	String filename;
	public HttpMultipartPost2(Context context, List<String> filePath,
			Handler handler,String itemid,String filename) {
		this.context = context;
		this.filePath = filePath;
		this.handler = handler;
		this.itemid = itemid;
		this.filename = filename;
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
			// HTTP/1.1 with Expect: 100-continue makes each request wait for the server's go-ahead
			// before sending the file body.
			HttpProtocolParams.setVersion(param, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(param, "ISO-8859-1");
			HttpProtocolParams.setUseExpectContinue(param, true);
			
			SchemeRegistry schReg = new SchemeRegistry();
			// Only plain http on port 80 is registered, so the base URL must be an http address.
			schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			conManager = new ThreadSafeClientConnManager(param, schReg);
			
			for (int i = 0; i < filePath.size(); i++) {
				// A new client is built for each file, but every client draws connections from the
				// shared manager, so one shutdown in finally closes them all.
				httpClient = new DefaultHttpClient(conManager, param);
				HttpPost httpPost = new HttpPost(controller.url.AppUrl.getBaseUrl() + "fileuploaddiarypicture.action");
				CustomMultipartEntity multipartContent = new CustomMultipartEntity(
						new CustomMultipartEntity.ProgressListener() {
							// Empty because nothing in this task displays progress.
							@Override
							public void transferred(long num) {
							}
						});
				
				// StringBody(String) can throw UnsupportedEncodingException, an IOException, which
				// falls into the catch below.
				StringBody itemidnum = new StringBody(itemid);
				StringBody filenum = new StringBody(filename);
				
				multipartContent.addPart("itemid", itemidnum);
				multipartContent.addPart("fileFileName", filenum);
				multipartContent.addPart("file", new FileBody((new File(filePath.get(i)))));
				
				httpPost.setEntity(multipartContent);
				// Reading the body to a string consumes the entity, which releases the connection
				// before the next file's request reuses the pool.
				serverResponse = EntityUtils.toString(httpClient.execute(httpPost,
						localContext).getEntity());
			}
		} catch (KeyStoreException e) {
			// The three security exceptions can only arise while the key store is created or
			// loaded, before any file is sent.
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// an earlier file's answer must not stand for the whole upload
			serverResponse = "";
		} finally {
			if (conManager != null) {
				conManager.shutdown();
			}
		}
		return serverResponse;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Any reply, including "", is sent as obj with what = 102.
		if (result != null) {
			Message message = handler.obtainMessage();
			message.obj = result;
			message.what = 102;
			handler.sendMessage(message);
			Thread.interrupted();
			
		}
	}

	@Override
	protected void onCancelled() {
		// After cancel, AsyncTask runs this instead of onPostExecute, so the handler hears
		// nothing.
		System.out.println("cancle");
	}

}
