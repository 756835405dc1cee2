/*
 * Shows paged search results as a list whose first row is a header with a selection column
 * followed by the columns described by the search field model. The constructor turns the model's
 * titles, widths, alignments and show flags into per-column lists, scales the widths to the screen
 * and fills the width left over, then hands these to the adapter together with an empty row list.
 * Rows arrive only when reloadPageData or loadNextPageData calls loadTableData, whose server
 * callback appends a page to the adapter's list and updates pageCount. Clicks set or toggle a
 * "1"/"0" flag under SELECT_BOX_KEY in each row map, and getSelectValue and getSelectText read
 * that flag back.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.diyou.R;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidModuleData;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.adapter.YxrAndroidAdapterSearchTable;
import com.galvolor.android.view.complex.swing.table.YxrAndroidTableHeader;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentSearchField;
import com.galvolor.size.YxrDimension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果表格组件
 * 功能特点：表头名称、宽度、对齐方式来源于搜索字段模型；首列为选择列，支持单选或多选。
 *         表格的数据是分页获取的。
 * 组件实现：继承ListView，适配器用YxrAndroidAdapterSearchTable
 */
public class YxrAndroidSearchTable extends ListView {

	private YxrPermanentViewComponentSearchField searchModel;
	private YxrAndroidAdapterSearchTable dataListAdapter;

	/**
	 * Zero-based index of the last page requested; reloadPageData resets it to 0.
	 */
	private int pageNo=0;
	/**
	 * Total pages as reported by the last server response; the starting 1 keeps loadNextPageData
	 * from moving past page 0 before any response has arrived.
	 */
	private int pageCount=1;
	/**
	 * Rows per request; a model value of zero or less falls back to 12.
	 */
	private int pageSize=12;

	public YxrAndroidSearchTable(Context context,YxrPermanentViewComponentSearchField searchModel,int tableWidth){
		super(context);
		
		this.setId(AYxrAndroidView.getAndroidViewId());
		this.setBackgroundColor(Color.WHITE);
		this.setCacheColorHint(0);
		this.setPadding(0, 0, 0, 0);
		this.setDivider(context.getResources().getDrawable(R.drawable.list_divider));	

		this.searchModel = searchModel;
		this.pageSize = searchModel.searchPageSize.getNumberIntValue(12);
		if(this.pageSize<=0){
			this.pageSize=12;
		}

		List nameList = new ArrayList();
		List sizeList =new ArrayList();
		List cellList = searchModel.searchResultList.elementValue;
		List alignList=new ArrayList();
		List showList = new ArrayList();
		// The title list sets the column count, and the width, align and result lists are read at
		// the same indexes, so they must hold at least this many entries; only the show list is
		// bounds-checked.
		int titleCount = searchModel.searchTitleList.elementValue.size();
		//根据虚拟界面的像素分辨率，来变换成屏幕像素分辨率。
		YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
		double widthRate=0;
		// Model widths are designed for an 800-wide virtual screen on upper screens and a 480-wide
		// one otherwise; for example, a 1600-pixel screen gives a rate of 2.0, so a width of 100
		// becomes 200 pixels.
		if(YxrAndroidPlateConfig.isUpperScreen()){
			widthRate = 1.0*screenSize.width/800;
		}else{
			widthRate = 1.0*screenSize.width/480;				
		}
		for(int i=0;i<titleCount;i++){
			YxrPermanentString headNamePer = (YxrPermanentString)searchModel.searchTitleList.elementValue.get(i);
			String headNameStr = headNamePer==null?"":headNamePer.toString();
			if(headNameStr.length()==0){
				//标题为空时，用结果的关键字文本替代。
				YxrPermanentKeyText keyTxt = (YxrPermanentKeyText)searchModel.searchResultList.elementValue.get(i);
				headNameStr = keyTxt==null?"":keyTxt.txt.toString();
			}
			nameList.add(headNameStr);
			YxrPermanentNumber headSizeNum = (YxrPermanentNumber)searchModel.searchWidthList.elementValue.get(i);
			int headSizeInt = headSizeNum==null?0:headSizeNum.getNumberIntValue(0);
			headSizeInt = (int)(headSizeInt*widthRate);//单位是像素

			sizeList.add(new Integer(headSizeInt));

			YxrPermanentNumber headAlignPer = (YxrPermanentNumber)searchModel.searchAlignList.elementValue.get(i);
			// Like the width entry, an align entry that is null falls back to the default.
			int headAlignInt = headAlignPer==null?1:headAlignPer.getNumberIntValue(1);
			alignList.add(new Integer(headAlignInt));
			YxrPermanentString showPer = null;
			if(i<searchModel.searchShowList.elementValue.size()){
				showPer =(YxrPermanentString)searchModel.searchShowList.elementValue.get(i);
			}
			showList.add(showPer==null?"":showPer.toString());
		}
		//处理零宽时，自动分配其余宽度。
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// One row height is held back for the selection column that is later put in front of the
		// header.
		int screenWidth = tableWidth-rowHeight;
		int totalWidth=0;
		int blankCount=0;
		for(int i=0;i<sizeList.size();i++){
			Integer tmpSizeInt = (Integer)sizeList.get(i);
			if(tmpSizeInt.intValue()>0){
				totalWidth += tmpSizeInt.intValue();
			}else{
				blankCount++;
			}
		}
		// Worked example: a screenWidth of 501 with widths [200,0,0] gives blankWidth 301 and
		// cellWidth 100, so the blank columns get 100 and 101, and the last blank column absorbs
		// the remainder of the integer division.
		if(blankCount>0){
			//有零宽存在时，剩余宽度平均分给零宽列，最后一列取余数
			int blankWidth = screenWidth-totalWidth;
			int cellWidth = blankWidth/blankCount;
			int blankIndex=0;
			for(int i=0;i<sizeList.size();i++){
				Integer tmpSizeInt = (Integer)sizeList.get(i);
				if(tmpSizeInt.intValue()<=0){
					if(blankIndex==blankCount-1){
						sizeList.set(i, new Integer( blankWidth-(blankCount-1)*cellWidth));
					}else{
						sizeList.set(i, new Integer(cellWidth));						
					}
					blankIndex++;
				}
			}
		}else{
			//没有零宽存在时，所有宽度放大到满屏。
			double cellWidth = 1.0*screenWidth/totalWidth;
			totalWidth=0;
			for(int i=0;i<sizeList.size();i++){
				Integer tmpSizeInt = (Integer)sizeList.get(i);
				if(i==sizeList.size()-1){
					tmpSizeInt = new Integer( screenWidth-totalWidth);
				}else{
					int tmpCellInt = (int)(tmpSizeInt.intValue()*cellWidth);
					totalWidth += tmpCellInt;
					tmpSizeInt = new Integer(tmpCellInt);
				}
				sizeList.set(i, tmpSizeInt);
			}
		}
		
		//表头插入头部，用于多选择
		List headNameList = new ArrayList();
		headNameList.add(0, "选");
		headNameList.addAll(nameList);
		
		// The header width list has the selection column in front, but the sizeList passed to the
		// adapter does not.
		List headSizeList = new ArrayList();
		int selectWidth = rowHeight;
		headSizeList.add(0, new Integer(selectWidth));
		headSizeList.addAll(sizeList);
		
		YxrAndroidTableHeader tableHeader = new YxrAndroidTableHeader(context,
				headNameList,headSizeList,
				new ArrayList(),
				Color.WHITE,0xFF3A3A3A,
				Color.LTGRAY,0,"",false,0,rowHeight);
		this.addHeaderView(tableHeader);

		boolean isSingleSelect = this.searchModel.searchSingle.getBooleanValue();
		List dataArrayList = new ArrayList();
		//数据由loadTableData加载到适配器的数据列表中
		this.dataListAdapter = new YxrAndroidAdapterSearchTable(dataArrayList,
				cellList,sizeList,alignList,showList,
				this.searchModel.resultKeyUuid,
				this.pageNo,this.pageCount,isSingleSelect);
		this.setAdapter(this.dataListAdapter);
		this.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView adapter, View view, int position,
                  long id) {
				List adapterDataList=YxrAndroidSearchTable.this.dataListAdapter.getAdapterDataList();
				//位置需要减去1（表头占一行）
				int selectIndex = position-1;
				if(selectIndex>=0 && selectIndex<adapterDataList.size()){
					// In single-select mode every row is rewritten, so exactly one row stays at
					// "1" after a click.
					if(isSingleSelect){
						//如果是单选时，其余的选择项都要复位。
						for(int i=0;i<adapterDataList.size();i++){
							YxrPermanentMap tmpDataMap = (YxrPermanentMap)adapterDataList.get(i);
							if(i==selectIndex){
								tmpDataMap.elementValue.put(YxrAndroidAdapterSearchTable.SELECT_BOX_KEY, new YxrPermanentString("1"));								
							}else{
								tmpDataMap.elementValue.put(YxrAndroidAdapterSearchTable.SELECT_BOX_KEY, new YxrPermanentString("0"));
							}
						}
					}else{
						//当是多选时，选择状态标志切换一下。
						YxrPermanentMap tmpDataMap = (YxrPermanentMap)adapterDataList.get(selectIndex);
						YxrPermanentString boxSelectPer = (YxrPermanentString)tmpDataMap.elementValue.get(YxrAndroidAdapterSearchTable.SELECT_BOX_KEY);
						if(boxSelectPer!=null && boxSelectPer.toString().equals("1")){
							//原先选择的变为不选
							tmpDataMap.elementValue.put(YxrAndroidAdapterSearchTable.SELECT_BOX_KEY, new YxrPermanentString("0"));
						}else{
							//原先没有选择的变为已经选择
							tmpDataMap.elementValue.put(YxrAndroidAdapterSearchTable.SELECT_BOX_KEY, new YxrPermanentString("1"));
						}
					}
					//更新界面数据及显示状态
					YxrAndroidSearchTable.this.dataListAdapter.notifyDataSetChanged();
				}
			}
		});

	}
	/**
	 * 分页加载表格数据，成功后追加到适配器并刷新画面
	 */
	private void loadTableData(){
		// Calls selectModuleData on the business server with, in order, the module data uuid, page
		// number, page size, the plate parameter map and a fixed product string.
		String className =YxrPlateBusinessServer.class.getName();
		String methodName = "selectModuleData";
		Map paraMap = new HashMap();
		YxrAndroidViewUtil.addPlateParameter(paraMap);

		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
		AYxrPermanentObject paraObj[] =new AYxrPermanentObject[]{
				this.searchModel.moduleDataUuid,
				new YxrPermanentNumber(this.pageNo),
				new YxrPermanentNumber(this.pageSize),
				new YxrPermanentMap(paraMap),
				productPer };

		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("加载数据，请稍候......","",className,methodName,paraObj){
			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
				// A null result leaves pageCount and the rows unchanged.
				if(result!=null){
					YxrPermanentPageData pageData =(YxrPermanentPageData)result;
					YxrAndroidSearchTable.this.pageCount = pageData.getPageCount();
					if(pageData.dataList!=null){
						//合并数据并缓存。
						pageData = YxrAndroidModuleData.merginDataAndCache(pageData);
						List adapterList = YxrAndroidSearchTable.this.dataListAdapter.getAdapterDataList();
						adapterList.addAll(pageData.dataList.elementValue);
						// post runs the refresh on the view's UI thread; the Thread is only used
						// here as a Runnable.
						YxrAndroidSearchTable.this.post(new Thread(){
							@Override
							public void run() {
								//请求界面立刻更新
								YxrAndroidSearchTable.this.dataListAdapter.notifyDataSetChanged();
							}
						});
					}
				}
			}
		};
		YxrAndroidHandler.getInstance().toldMessage(callServer);

	}
	/**
	 * 分页加载数据
	 */
	public void loadNextPageData(){
		// For example, with pageCount 3 this moves pageNo from 0 to 1 and then 2, and after that
		// it does nothing.
		if(this.pageNo<this.pageCount-1){
			this.pageNo +=1;
			this.loadTableData();
		}
	}
	/**
	 * 刷新表格数据
	 */
	public void reloadPageData(){
		//清空表格数据
		List adapterList = this.dataListAdapter.getAdapterDataList();
		// Clearing before the request makes the list empty while the first page is loading.
		// pageCount is not reset and is only refreshed by the response.
		adapterList.clear();
		this.dataListAdapter.notifyDataSetChanged();
		this.pageNo=0;
		//重新加载新的数据
		this.loadTableData();
	}
	/**
	 * 取得选择内容的值   多个项时，用逗号隔开
	 */
	public String getSelectValue(){
		// Joins the resultKeyUuid values of rows flagged "1" in list order, for example "a,c" when
		// the first and third rows are selected. It returns an empty string when nothing is
		// selected, and a row without a key still adds an empty entry.
		StringBuffer sb = new StringBuffer();
		List adapterList = this.dataListAdapter.getAdapterDataList();
		for(int i=0;i<adapterList.size();i++){
			YxrPermanentMap dataMap = (YxrPermanentMap)adapterList.get(i);
			if(dataMap!=null){
				YxrPermanentString selectBox = (YxrPermanentString)dataMap.elementValue.get(YxrAndroidAdapterSearchTable.SELECT_BOX_KEY);
				if(selectBox!=null && selectBox.toString().equals("1")){
					if(sb.length()>0){
						sb.append(",");
					}
					Object selectUuid = dataMap.elementValue.get(this.searchModel.resultKeyUuid);
					sb.append(selectUuid==null?"":selectUuid.toString());
				}
			}
		}
		return sb.toString();
	}
	/**
	 * 取得选择内容的文本   多个项时，用逗号隔开
	 */
	public String getSelectText(){
		// Same walk as getSelectValue, but it reads the resultTxtUuid field of each selected row.
		StringBuffer sb = new StringBuffer();
		List adapterList = this.dataListAdapter.getAdapterDataList();
		for(int i=0;i<adapterList.size();i++){
			YxrPermanentMap dataMap = (YxrPermanentMap)adapterList.get(i);
			if(dataMap!=null){
				YxrPermanentString selectBox = (YxrPermanentString)dataMap.elementValue.get(YxrAndroidAdapterSearchTable.SELECT_BOX_KEY);
				if(selectBox!=null && selectBox.toString().equals("1")){
					if(sb.length()>0){
						sb.append(",");
					}
					Object selectUuid = dataMap.elementValue.get(this.searchModel.resultTxtUuid);
					sb.append(selectUuid==null?"":selectUuid.toString());
				}
			}
		}
		return sb.toString();
	}
}
