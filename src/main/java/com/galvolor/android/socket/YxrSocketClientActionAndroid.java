/*
 * Client-side callbacks for a socket transfer. readData turns byte counts into a progress text
 * shown in the dialog, and analyseOver stores a received work form both on the card and in the
 * in-memory form cache.
 */
package com.galvolor.android.socket;

import com.galvolor.android.form.YxrAndroidFormCache;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProAction;
import com.galvolor.android.store.YxrAndroidCacheFile;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.socket.client.AYxrSocketClientAction;

public class YxrSocketClientActionAndroid extends AYxrSocketClientAction
{
	/**
	 * Above 10 * 1024 = 10240 total bytes, the progress text switches from bytes to kilobytes.
	 */
	private long cellLength = 10 * 1024;
	private YxrAndroidDialogProAction proDialog = null;
	public YxrSocketClientActionAndroid(YxrAndroidDialogProAction proDialog)
	{
		this.proDialog = proDialog;
	}
	
	public void readData(long readLength, long dataLength)
	{
		if (proDialog != null)
		{		
			proDialog.setShowProMessage(true);
			long readLong = readLength;
			long dataLong = dataLength;
			String tailStr = "B";
			if (dataLong > cellLength)
			{
				// Integer division truncates, e.g. 5000 of 20480 bytes shows as 4KB/20KB.
				readLong /= 1024;
				dataLong /= 1024;
				tailStr = "KB";
			}
			final String message = "已接收" + readLong + tailStr + "/" + dataLong + tailStr;
			// The dialog update is posted through YxrAndroidHandler rather than done here. message
			// is final so the anonymous class can read it.
			YxrAndroidHandler.getInstance().post(new Thread()
			{
				public void run()
				{
					proDialog.setProgressMessage(message);
				}
			});
		}
	}
	
	public void analyseOver(byte[] readInfo, YxrPermanentResponse response)
	{
		// Results that are missing, or that are not a table form, are ignored without caching
		// anything.
		if (response == null) return;
		if (response.result == null) return;
		if (response.result instanceof YxrPermanentTableForm)
		{
			YxrPermanentTableForm workForm = (YxrPermanentTableForm) response.result;
			try
			{
				// An exception from this card write skips the index copy and both cache updates
				// below, and is only printed.
				YxrAndroidCacheFile.saveFileInfoInCard(workForm.uuid.toString() + ".yxr", readInfo);
				String indexFormUuid = YxrAndroidFormCache.getIndexPageUuid();
				String currtFormUuid = workForm.uuid.elementValue;
				if (indexFormUuid != null && indexFormUuid.equals(currtFormUuid))
				{
					System.out.println(">>>>save index work form, uuid=" + indexFormUuid);
					YxrAndroidCacheFile.saveFileInfoInCard("workformindex.yxr", readInfo);
				}
				YxrAndroidFormCache.setFormVersionUuid(workForm.uuid, workForm.workFormVersion);
				YxrAndroidFormCache.setWorkFormToCache(workForm);
			}
			catch (Exception err) { err.printStackTrace(); }
		}
	}

}
