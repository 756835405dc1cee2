/*
 * Downloads a file in the AsyncTask background method, saves it to external storage and then opens
 * it with a viewer app chosen by extension. doInBackground shows a progress dialog through the
 * handler, builds the full URL, streams the body to disk while updating the dialog text, then
 * calls downloadSuccess or downloadFailure. Both of these close the progress dialog first. The
 * constructor flags decide whether the app exits a second after success or after failure.
 */
package com.galvolor.android.handler.dialog.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProShow;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.store.YxrAndroidCacheFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class YxrAndroidDialogMessageDownload extends AsyncTask {

	/**
	 * Created inside doInBackground, so downloadSuccess and downloadFailure work only after it has
	 * been set there.
	 */
	private YxrAndroidDialogProShow progressDialog;
	private String downFileUrls;
	private String fileNameStr;
	private boolean exitAfterDownload = false;
	private boolean exitAfterFailure = false;

	/**
	 * Byte counts for the progress text: the length the server declares, and the bytes written so
	 * far.
	 */
	private int downLength = 0;
	private int haveLength = 0;

	public YxrAndroidDialogMessageDownload(String downNameStr,
			String fileNameStr, boolean exitAfterDownload,
			boolean exitAfterFailure) {
		this.downFileUrls = downNameStr;
		this.fileNameStr = fileNameStr;
		this.exitAfterDownload = exitAfterDownload;
		this.exitAfterFailure = exitAfterFailure;
	}

	/**
	 * 必须重写,在后台运行
	 */
	protected Object doInBackground(Object... params) {
		progressDialog = new YxrAndroidDialogProShow(fileNameStr, "下载中", true);
		progressDialog.setShowProMessage(true);
		progressDialog.setExceedToCloseDialog(false);
		YxrAndroidHandler.getInstance().toldMessage(progressDialog);
		String cachePath = YxrAndroidCacheFile.getExtendValidStorage();
		// With no usable storage nothing is fetched; the failure path reports it and may exit.
		if (cachePath == null) {
			downloadFailure("没有找到可保存的空间");
		} else {			
			String serverIp=YxrAndroidCallServer.getInstance().serverIp;
			int serverPort=YxrAndroidCallServer.getInstance().serverPort;
			String fileUrl=downFileUrls;
			// relative paths are served from the file upload directory of the server
			if (!downFileUrls.startsWith("http://")&&!downFileUrls.startsWith("https://")){
				if (downFileUrls.startsWith("/")){
					fileUrl ="http://"+serverIp+":"+serverPort+"/fileupload"+downFileUrls;
				}else{
				    fileUrl ="http://"+serverIp+":"+serverPort+"/fileupload/"+downFileUrls;
				}
			}
			// The File only extracts the last path segment of the URL as the local name, e.g.
			// a.pdf, which is appended to cachePath with no separator added.
			File fileObj = new File(fileUrl);
            System.out.println(">>>>>>>>>>>>>>fileUrl="+fileUrl);
			String cacheSave = cachePath + fileObj.getName();
			try {
				// 创建java.net.URL并打开连接
				URL url = new URL(fileUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				// HttpURLConnection gives -1 when the server sends no length, and that -1 then
				// appears in the progress text.
				downLength = conn.getContentLength();
				haveLength = 0;
				InputStream is = conn.getInputStream();
				FileOutputStream os = new FileOutputStream(cacheSave);
				byte[] fileInfo = new byte[1024 * 4];
				int readCount = 0;
				int showCount = 0;
				while ((readCount = is.read(fileInfo)) != -1) {
					os.write(fileInfo, 0, readCount);
					haveLength = haveLength + readCount;
					// The text updates after reads 0, 10, 20 and so on, which is about every 40 KB
					// when reads fill the 4 KB buffer.
					if (showCount % 10 == 0) {
						String downInfoStr = "正在下载中:" + haveLength + "/" + downLength;
						progressDialog.setProgressMessage(downInfoStr);
					}
					showCount++;
				}
				os.close();
				is.close();
				// 关闭连接
				conn.disconnect();
			} catch (Exception err) {
				// Any connection, read or write error lands here, and the early return keeps
				// downloadSuccess from running.
				downloadFailure("下载文件失败：" + err.getMessage());
				return "";
			}
			// 执行下载成功动作
			downloadSuccess(cacheSave);
		}
		return "";
	}

	private void downloadSuccess(String fileName) {
		// 关闭进度条
		progressDialog.closeDialogLayout();

		// 打开下载的文件
		tryToOpenDownFile(fileName);
		// 关闭程序
		if (this.exitAfterDownload) {
			closeCurrentProgram();
		}
	}

	private void downloadFailure(String errInfo) {
		// 关闭进度条
		progressDialog.closeDialogLayout();

		YxrAndroidMessageToast msgToast = new YxrAndroidMessageToast(errInfo,
				"E");
		YxrAndroidHandler.getInstance().toldMessage(msgToast);
		// 关闭程序
		if (this.exitAfterFailure) {
			closeCurrentProgram();
		}
	}

	public static void tryToOpenDownFile(String fileName) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(fileName));
		int index = fileName.lastIndexOf(".");
		if (index != -1) {
			String tail = fileName.substring(index + 1).toLowerCase();
			if (tail.equals("jpg") || tail.equals("gif") || tail.equals("png")) {
				intent.setDataAndType(uri, "image/*");
			} else if (tail.equals("htm") || tail.equals("html")) {
				intent.setDataAndType(uri, "text/html");
			} else if (tail.equals("doc") || tail.equals("docx")) {
				intent.setDataAndType(uri, "application/msword");
			} else if (tail.equals("pdf")) {
				intent.setDataAndType(uri, "application/pdf");
			} else if (tail.equals("xls")) {
				intent.setDataAndType(uri, "application/vnd.ms-excel");
			} else if (tail.equals("ppt")) {
				intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
			} else if (tail.equals("txt") || tail.equals("xml")) {
				intent.setDataAndType(uri, "text/plain");
			} else if (tail.equals("audio") || tail.equals("amr")
					|| tail.equals("mp3") || tail.equals("wav")) {
				intent.setDataAndType(uri, "audio/*");
			} else if (tail.equals("wma") || tail.equals("mp4")
					|| tail.equals("rm") || tail.equals("avi")) {
				intent.setDataAndType(uri, "video/*");
			} else if (tail.equals("apk")) {
				intent.setAction("android.intent.action.VIEW");
				intent.setDataAndType(uri,
						"application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(uri, "*/*");
			}
		} else {
			intent.setDataAndType(uri, "text/html");
		}
		Activity rootActivity = YxrAndroidUIManager.getInstance()
				.getRootActivity();
		rootActivity.startActivity(intent);
	}

	/**
	 * Exits on a new thread after a one-second pause so the caller returns first; an interrupted
	 * sleep is ignored and the exit still happens.
	 */
	private void closeCurrentProgram() {
		new Thread() {
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
				}
				YxrAndroidUIManager.getInstance().exitSystem();
			}
		}.start();
	}

}
