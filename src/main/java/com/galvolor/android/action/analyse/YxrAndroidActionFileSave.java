/*
 * Writes text from the parameter map to a file in the "/filesave/" area of extended storage.
 * executeAndroidAction resolves both the content and the target path against paraMap and builds
 * the absolute path. It confirms the path lies below the save folder, then writes the bytes.
 * Success stores "1" under saveKeyValue, and every failure stores a message there instead. The
 * return value is always "EXECUTE_SUCCESS", so the stored key is the only signal of the outcome.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.store.YxrAndroidCacheFile;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitFileSave;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.util.action.YxrActionUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class YxrAndroidActionFileSave extends AYxrAndroidActionAnalyse
{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap, List remainActionList,
			YxrPermanentView actView)
	{
		YxrPermanentActionUnitFileSave fileSave = (YxrPermanentActionUnitFileSave) actionUnit;
		YxrPermanentString saveVaryKey = fileSave.saveKeyValue;
		
		YxrPermanentString saveFileInfo = YxrActionUtil.getOperatorString(fileSave.exeParameter, paraMap);
		YxrPermanentString saveFilePath = YxrActionUtil.getOperatorString(fileSave.writeFilePath, paraMap);
		
		String filePath = YxrAndroidCacheFile.getExtendFilePath("/filesave/"+saveFilePath.toString());
		if(filePath==null)
		{
			// Unlike the read action, the missing-storage case is also reported through
			// saveVaryKey, so callers see "no extend storage" rather than a stale value.
			paraMap.put(saveVaryKey, new YxrPermanentString("no extend storage"));
			System.out.println(">>>>devuser: no extend storage.");
		}
		else
		{
			// A null resolved content is written as an empty file rather than failing; getBytes
			// uses the platform default charset.
			String infoStr = (saveFileInfo==null)?"":saveFileInfo.toString();
			byte[] fileInfo = infoStr.getBytes();
			try
			{
				if(!isInsideSaveFolder(filePath))
				{
					throw new IllegalArgumentException("invalid file path");
				}
				// Runs only after the path check, so nothing is written outside the save folder,
				// including when the path resolves to the folder itself.
				YxrOutputStream.sendInfoToFile(filePath, fileInfo);
				paraMap.put(saveVaryKey, new YxrPermanentString("1"));
			}
			catch (Exception err)
			{
				paraMap.put(saveVaryKey, new YxrPermanentString(err.getMessage()));
			}
		}
		return "EXECUTE_SUCCESS";
	}

	private static boolean isInsideSaveFolder(String filePath) throws IOException
	{
		String basePath = YxrAndroidCacheFile.getExtendFilePath("/filesave/");
		if(basePath==null)
			return false;
		String base = new File(basePath).getCanonicalPath();
		String target = new File(filePath).getCanonicalPath();
		// Canonical forms make "x/../../y" compare by its resolved location; the trailing
		// separator rejects both the base folder itself and prefix siblings such as "filesave2".
		return target.startsWith(base + File.separator);
	}

}
