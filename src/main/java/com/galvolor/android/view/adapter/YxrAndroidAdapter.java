/*
 * Holds an adapter's rows in one list that subclasses share and that is never null after
 * construction. It supplies the count, an item lookup that wraps around the end of the list, and
 * the position as the id. Subclasses supply getView and can call getShowFormatText to turn stored
 * values into display text.
 */
package com.galvolor.android.view.adapter;

import android.widget.BaseAdapter;

import com.galvolor.permanent.YxrPermanentDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class YxrAndroidAdapter extends BaseAdapter {
	
	public static final String UUID_KEY = "UUID";

	protected List adapterDataList;

	public YxrAndroidAdapter(){
		this.adapterDataList = new ArrayList();
	}

	/**
	 * A null argument is replaced with an empty ArrayList, so size() and get() calls in this class
	 * and its subclasses never run on null.
	 */
	public YxrAndroidAdapter(List adapterDataList) {
		this.adapterDataList = adapterDataList == null ? new ArrayList()
				: adapterDataList;
	}

	@Override
	public int getCount() {
		return adapterDataList.size();
	}

	@Override
	public Object getItem(int position) {
		Object currentObj = null;
		if (adapterDataList.size() > 0) {
			// The position wraps modulo the size, so with 3 items position 7 returns index 1; this
			// lets subclasses report a count larger than the list.
			position = position % adapterDataList.size();
			currentObj = adapterDataList.get(position);
		}
		return currentObj;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取AdapterDataList值
	 * @return 返回List值
	 */
	public List getAdapterDataList() {
		return adapterDataList;
	}
	
	/**
	 * Returns txtStr unchanged when either argument is null or empty, and otherwise trims it
	 * first. With "DATE", "TIME" or "DATETIME" and an all-digit value, the value is read as epoch
	 * milliseconds and formatted with the matching YxrPermanentDate format. Digits too long for a
	 * long throw NumberFormatException. With "YESORNO", "1" gives one fixed label and any other
	 * text gives the other. With any other showStr, the trimmed text is returned.
	 */
	protected String getShowFormatText(String txtStr, String showStr) {
		if (txtStr != null && txtStr.length() != 0) {
			if(showStr != null && showStr.length() != 0){
				txtStr = txtStr.trim();
				if(showStr.equals("DATE") && txtStr.matches("\\d{1,}")){
					long dateLng = Long.parseLong(txtStr);
					Date dateObj = new Date(dateLng);
					txtStr = YxrPermanentDate.DEFAULT_DATE_FORMAT.format(dateObj);
				}
				else if(showStr.equals("TIME") && txtStr.matches("\\d{1,}")){
					long dateLng = Long.parseLong(txtStr);
					Date dateObj = new Date(dateLng);
					txtStr = YxrPermanentDate.DEFAULT_TIME_FORMAT.format(dateObj);
				}
				else if(showStr.equals("DATETIME") && txtStr.matches("\\d{1,}")){
					long dateLng = Long.parseLong(txtStr);
					Date dateObj = new Date(dateLng);
					txtStr = YxrPermanentDate.DEFAULT_DATETIME_FORMAT.format(dateObj);
				}
				else if(showStr.equals("YESORNO")){
					if(txtStr.equals("1")){
						txtStr = "是";
					}
					else txtStr = "否";
				}
			}
		}
		return txtStr;
	}	
}
