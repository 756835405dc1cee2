package com.galvolor.android.store;

import android.content.Context;
import android.content.res.AssetManager;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.stream.YxrInputStream;

import java.io.InputStream;

//cache resource in Android
public class YxrAndroidCacheResource
{
	/**
	 * read local resource file
	 * @param sourceName   file name
	 * @return
	 */
	public static AYxrPermanentObject readAndroidResource(String sourceName)
	{
	    // Any failure, including a missing asset, returns null.
	    Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		AssetManager assetMgr = context.getAssets();
		AYxrPermanentObject object = null;
		try
		{
			InputStream stream = assetMgr.open(sourceName);
			object = YxrInputStream.readObjectFromStream(stream);
		}
		catch (Exception err) 
		{
		} 
		return object;
	}
	
	/**
	 * read local resource file
	 * @param sourceName   file name
	 * @return
	 */
	public static byte[] readAndroidFileInfo(String sourceName)
	{
	    Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		AssetManager assetMgr = context.getAssets();
		byte[] fileInfo = null;
		try
		{
			InputStream stream = assetMgr.open(sourceName);
			fileInfo = YxrInputStream.readInfoFromStream(stream);
		}
		catch (Exception err) 
		{
		} 
		return fileInfo;
	}	
	
	/**
	 * read object in cache sdcard, network accelerate
	 * @param sourceName
	 * @return
	 */
	public static AYxrPermanentObject readAndroidCacheFile(String sourceName)
	{
		AYxrPermanentObject object = null;
		try
		{
			byte[] sourceInfo = YxrAndroidCacheFile.readFileInfoInCard(sourceName);
			// Decoded with the platform default charset. The "<-YXR2->" prefix marks transfer
			// format; anything else is parsed as XML. A missing file, no storage or a parse error
			// all give null.
			String sourceXml = new String(sourceInfo);
			//analyse read card file info: transfer format or xml format
			if (sourceXml.startsWith("<-YXR2->"))
			{
				object = AYxrPermanentObject.getPermanentObjectByTransfer(sourceXml);
			}
			else
			{
				object = AYxrPermanentObject.getPermanentObjectByXml(sourceXml);
			}
		}
		catch (Exception err) { }
		return object;
	}

	/**
	 * save object in cache sdcard, network accelerate
	 * @param sourceName
	 * @return
	 */	
	public static boolean saveAndroidCacheFile(AYxrPermanentObject perObject, String sourceName)
	{
		// Always saved as XML, which readAndroidCacheFile reads through its non-transfer branch.
		// Returns true even with no storage, since saveFileInfoInCard then returns null without
		// throwing.
		String sourceXml = perObject.getPermanentXml();
		boolean result = false;
		try
		{
			byte[] sourceInfo = sourceXml.getBytes();
			YxrAndroidCacheFile.saveFileInfoInCard(sourceName, sourceInfo);
			result = true;
		}
		catch (Exception err) { }
		return result;
	}

}
