/*
 * Reads a file from the "/filesave/" area of extended storage and puts what it read into the
 * action's parameter map. executeAndroidAction resolves the configured relative path against
 * paraMap and turns it into an absolute path. isInsideSaveFolder then checks that this path stays
 * below the save folder before any bytes are read. The outcome goes into paraMap under
 * saveKeyValue: "1" on success, with the text stored under the exeParameter key, or a message
 * otherwise. The method returns "EXECUTE_SUCCESS" in every case, so later actions must inspect
 * that key to learn whether the read worked.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.store.YxrAndroidCacheFile;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitFileRead;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.util.action.YxrActionUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class YxrAndroidActionFileRead extends AYxrAndroidActionAnalyse
{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap, List remainActionList,
			YxrPermanentView actView)
	{
		YxrPermanentActionUnitFileRead fileRead = (YxrPermanentActionUnitFileRead) actionUnit;
		YxrPermanentString saveVaryKey = fileRead.saveKeyValue;
		YxrPermanentString fileContent = fileRead.exeParameter;
		
		YxrPermanentString readFilePath = YxrActionUtil.getOperatorString(fileRead.readFilePath, paraMap);
		String filePath = YxrAndroidCacheFile.getExtendFilePath("/filesave/"+readFilePath.toString());
		// A null path means there is no extended storage; only a console line is printed and
		// paraMap is left as it was, so saveVaryKey keeps whatever value it held before.
		if(filePath==null)
		{
			System.out.println("no extend storage.");
		}
		else
		{
			try
			{
				if(!isInsideSaveFolder(filePath))
				{
					// Thrown rather than returned so that the catch below records "invalid file
					// path" under saveVaryKey, the same channel used for I/O errors.
					throw new IllegalArgumentException("invalid file path");
				}
				byte[] fileInfo = YxrInputStream.readInfoFromFile(filePath);
				if(fileInfo==null)
				{
					paraMap.put(saveVaryKey, new YxrPermanentString(new String("没有读到文件内容")));
				}
				else
				{
					paraMap.put(saveVaryKey, new YxrPermanentString(new String("1")));
					// The bytes are decoded with the platform default charset, and the text is
					// stored under the exeParameter value used as a key, not under saveVaryKey.
					paraMap.put(fileContent, new YxrPermanentString(new String(fileInfo)));
				}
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
		// Both paths are canonicalised so "..", "." and symbolic links are resolved before
		// comparing; for example "a/../../x" ends outside the base and fails. Appending the
		// separator also rejects the base folder itself and a sibling such as "filesave2".
		return target.startsWith(base + File.separator);
	}

}
