/*
 * Caches work forms in a static map keyed by uuid text and records the latest known version for
 * each form uuid. readWorkFormShow looks a form up in memory, then in a stored cache file, then in
 * packaged resources, and puts anything found in storage into the memory map through
 * setWorkFormToCache. checkLatestWorkForm compares a form's version against the map filled by
 * setFormVersionUuidMap or setFormVersionUuid.
 */
package com.galvolor.android.form;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.store.YxrAndroidCacheResource;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;

import java.util.HashMap;
import java.util.Map;

public class YxrAndroidFormCache 
{
	//---------------------------------------------------------------
	public static final String ACCESS_MAINPAGE_FORM = "ACCESSFIRSTFORM";
	/**
	 * Key used by readWorkFormShow when it is given a null or empty uuid.
	 */
	public static final String WORK_FORM_SHOW_KEY = "workformindex"; 
	public static final Map WORK_FORM_SHOW_MAP = new HashMap(); 
	/**
	 * Maps a form uuid to its latest version; read by checkLatestWorkForm.
	 */
	private static final Map FORM_VERSION_UUID = new HashMap(); 
	private static String INDEX_PAGE_UUID = null;
	public static final String NETWORK_ERROR_FORM = "NETWORKERRORFORM";
	//---------------------------------------------------------------
	public static void setFormVersionUuidMap(Map uuidVersionMap, String indexPageUuid)
	{
		// Replaces all previous entries rather than merging with them.
		FORM_VERSION_UUID.clear(); 
		FORM_VERSION_UUID.putAll(uuidVersionMap); 
		INDEX_PAGE_UUID = indexPageUuid; 
	}
	//---------------------------------------------------------------
	public static String getIndexPageUuid() 
	{
		return INDEX_PAGE_UUID; 
	}
	//---------------------------------------------------------------
	public static void setFormVersionUuid(YxrPermanentString formUuid, YxrPermanentString formVersion)
	{
		FORM_VERSION_UUID.put(formUuid, formVersion); 
	}
	//---------------------------------------------------------------
	public static boolean checkLatestWorkForm(YxrPermanentTableForm workForm)
	{
		// A null form counts as not current. When NEED_UPDATE_SERVER is off, or no version is
		// recorded for this uuid, any form counts as current; otherwise the recorded version and
		// the form's version must be equal.
		if(workForm == null)
			return false; 
		else if(!YxrAndroidPlateConfig.NEED_UPDATE_SERVER)
			return true; 
		else 
		{
			YxrPermanentString workFormVersion = (YxrPermanentString)FORM_VERSION_UUID.get(workForm.uuid); 
			if(workFormVersion == null)
				return true; 
			else 
				return workFormVersion.equals(workForm.workFormVersion); 
		}
	}
	//---------------------------------------------------------------
	public static synchronized YxrPermanentTableForm readWorkFormShow(String workFormUuid)
	{
		long loadStartTime = System.currentTimeMillis(); 
		String workFormKey = workFormUuid; 
		// The uuid doubles as the lookup key and as the file name stem, for example "abc" reads
		// "abc.yxr".
		if(workFormUuid == null || workFormUuid.length() == 0)
			workFormKey = WORK_FORM_SHOW_KEY; 
		YxrPermanentTableForm workForm = null; 
		
		String fromWhere = ""; 
		//------------------------------------------
		if(workForm == null)
		{
			workForm = (YxrPermanentTableForm)WORK_FORM_SHOW_MAP.get(workFormKey); 
			fromWhere = "从内存中提取"; 
		} 
		//------------------------------------------
		if(workForm == null)
		{
			// The stored file may hold either a server response carrying the form in result or the
			// form itself; any other object type leaves workForm null.
			AYxrPermanentObject perObject = YxrAndroidCacheResource.readAndroidCacheFile(workFormKey + ".yxr");  
			if(perObject != null)
			{
				if(perObject instanceof YxrPermanentResponse)
				{
					YxrPermanentResponse response = (YxrPermanentResponse)perObject; 
					if(response != null)
						workForm = (YxrPermanentTableForm)response.result; 
				}
				else if(perObject instanceof YxrPermanentTableForm)
					workForm = (YxrPermanentTableForm)perObject; 
			} 
			if(workForm != null)
			{
				// Forms found in storage are kept in memory under their own uuid.elementValue, not
				// under workFormKey, so a later call with the default key hits memory only if that
				// key equals the uuid.
				setWorkFormToCache(workForm);
				fromWhere = "从SD中提取"; 
			} 
		}
		//------------------------------------------
		if(workForm == null)
		{
			System.currentTimeMillis();
			// Last fallback: the packaged resource with the same file name.
			workForm = (YxrPermanentTableForm)YxrAndroidCacheResource.readAndroidResource(workFormKey + ".yxr"); 
			System.currentTimeMillis();
			
			if(workForm != null)
			{
				setWorkFormToCache(workForm);
				fromWhere = "从ASSET中提取"; 
			}
		}
		if(workForm != null)
		{
			long loadEndTime = System.currentTimeMillis(); 
			// Logs the source and the elapsed milliseconds only when a form was found.
			System.out.println(">>>>" + fromWhere + "加载展现 [" + workForm + "(UUID=" + workFormUuid + ")]"
					+ "，耗时" + (loadEndTime - loadStartTime) + "毫秒");
		}
		
		return workForm;
	} 
	//---------------------------------------------------------------
	public static void setWorkFormToCache(YxrPermanentTableForm workForm) 
	{
		WORK_FORM_SHOW_MAP.put(workForm.uuid.elementValue, workForm); 
	}
	//---------------------------------------------------------------
}
