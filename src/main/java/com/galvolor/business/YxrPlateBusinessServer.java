/*
 * Serves a platform's client calls from one shared instance. It caches global variables read from
 * the tablevarymanage table, grouped by the submitter column that callers pass as a product uuid,
 * and merges them into request parameters before module data and list queries run. Work forms are
 * prepared for the client by copying the stored form, filling code values, page sizes and
 * navigation data into the views of one half (upper or lower), blanking the other half, and
 * caching the result by form uuid and half until the stored version changes. Submission, base
 * operation and flow methods turn client maps into SQL or workflow calls and answer with short
 * strings, while export and import move module data through a jxl spreadsheet or row-by-row
 * inserts. The private constructor creates the three maps and loads the variables before the
 * instance is published.
 */
package com.galvolor.business;

import com.galvolor.author.server.YxrAuthorServer;
import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.data.server.YxrModuleDataServer;
import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnitBaseOperate;
import com.galvolor.permanent.YxrPermanentActionUnitExportData;
import com.galvolor.permanent.YxrPermanentActionUnitImportData;
import com.galvolor.permanent.YxrPermanentBaseDelete;
import com.galvolor.permanent.YxrPermanentBaseInsert;
import com.galvolor.permanent.YxrPermanentBaseUpdate;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMuster;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentListDataMuster;
import com.galvolor.permanent.YxrPermanentListDataMusterDFrom;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCell;
import com.galvolor.permanent.YxrPermanentModuleCellFromBase;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentResultCell;
import com.galvolor.permanent.YxrPermanentResultMuster;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableCallQuartz;
import com.galvolor.permanent.YxrPermanentTableDemoList;
import com.galvolor.permanent.YxrPermanentTableDynamic;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.permanent.YxrPermanentTableTaskInstance;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentCodeField;
import com.galvolor.permanent.YxrPermanentViewComponentImageText;
import com.galvolor.permanent.YxrPermanentViewComponentListView;
import com.galvolor.permanent.YxrPermanentViewComponentNevigation;
import com.galvolor.permanent.YxrPermanentViewComponentSearchField;
import com.galvolor.permanent.YxrPermanentViewComponentTable;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerBorderVer;
import com.galvolor.permanent.YxrPermanentViewContainerListForm;
import com.galvolor.permanent.YxrPermanentViewContainerListGroup;
import com.galvolor.permanent.YxrPermanentWhereCell;
import com.galvolor.permanent.YxrPermanentWhereValueBase;
import com.galvolor.permanent.YxrPermanentWhereValueFunVarible;
import com.galvolor.permanent.container.IYxrContainerFillSubView;
import com.galvolor.plate.server.call.AYxrPlateQuartzCall;
import com.galvolor.quartz.server.YxrCallQuartzServer;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.util.YxrCloneUtil;
import com.galvolor.work.server.YxrWorkFormDataTransfer;
import com.galvolor.work.server.YxrWorkFormServer;
import com.galvolor.work.server.YxrWorkInstanceServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.CellView;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * manage the plate business model
 */
public class YxrPlateBusinessServer {

	/**
	 * the default position to save uploaded files in the app server
	 */
	public final static String FILE_SAVE_PATH="./fileupload/";
	/**
	 * the static instance
	 */
	private static YxrPlateBusinessServer instance;
	
	/**
	 * get the static instance
	 * @return
	 */
	public static YxrPlateBusinessServer  getInstance(){
		// Returns the instance built by the static initializer, so it is non-null once the class
		// has loaded, and every caller shares its maps.
		return instance;
	}

	/**
	 * map to save the user global variable by product uuid
	 */
	private Map varyMap;

	/**
	 * map to save the user global variable list by product uuid 
	 */
	private Map varyListMap;

	/**
	 * mark one work form is send to the client to save the traffic
	 */
	private Map formSendToClientMap;
	
	static{
		// Runs the constructor once when the class loads; because the constructor calls
		// reloadGlobalVaryInfo, the first touch of this class already issues a database query.
		instance=new YxrPlateBusinessServer();
	}

	/**
	 * init the class
	 */
	private YxrPlateBusinessServer(){
		// The maps must exist before reloadGlobalVaryInfo runs, because that method clears them
		// first; creating them afterwards would make the clear calls fail on null.
		varyMap=new HashMap();
		varyListMap=new HashMap();
		formSendToClientMap=new HashMap();
		// Fills varyMap and varyListMap from the database so the select methods below can merge
		// globals from the first call on.
		reloadGlobalVaryInfo();
	}

	/**
	 * Reload the global variable
	 * @return
	 */
	public YxrPermanentString reloadGlobalVaryInfo(){
		// Clearing both maps first makes a reload replace the cached variables instead of merging
		// with them, so rows deleted from the table disappear from the cache too.
		varyMap.clear();
		varyListMap.clear();
		String tableName="tablevarymanage";
		// Reads key, value and submitter for every row; the submitter column becomes the grouping
		// key that the other methods look up with productUuid.toString().
		String selectSql="SELECT "
			+"VARYKEY VARYKEY,"
			+"VARYVAL VARYVAL,"
			+"VARYSUBMITOR VARYSUBMITOR FROM "
			+tableName;
		YxrBaseOperateServer baseServer=YxrBaseOperateServer.getInstance();
		// Passes default-constructed page number, page size and connection uuid objects, unlike
		// the other queries here, which set explicit page values.
		YxrPermanentPageData pageData=baseServer.selectDataList(
			new YxrPermanentString(selectSql),new YxrPermanentNumber(),
			new YxrPermanentNumber(),new YxrPermanentString());
		// When the query yields null the maps stay empty, yet the method still returns RELOAD.
		if(pageData!=null){
			// Row maps are keyed by YxrPermanentString column aliases, so the three lookup keys
			// are built once before the loop and reused for every row.
			YxrPermanentString keyPer=new YxrPermanentString("VARYKEY");
			YxrPermanentString valPer=new YxrPermanentString("VARYVAL");
			YxrPermanentString proPer=new YxrPermanentString("VARYSUBMITOR");
			for(int i=0;i<pageData.dataList.elementValue.size();i++){
				YxrPermanentMap dataMap=(YxrPermanentMap)pageData.dataList.
					elementValue.get(i);
				YxrPermanentString keyObj=(YxrPermanentString)dataMap.
					elementValue.get(keyPer);
				YxrPermanentString valObj=(YxrPermanentString)dataMap.
					elementValue.get(valPer);
				YxrPermanentString proObj=(YxrPermanentString)dataMap.
					elementValue.get(proPer);
				String proKey;
				// A row without a submitter is filed under the empty string, the same bucket
				// getGlobalVaryList uses for a null product uuid.
				if(proObj==null){
					proKey="";
				}else{
					proKey=proObj.toString();
				}
				// varyMap holds, per submitter, a map from variable key object to value object;
				// these pairs are later copied straight into request parameter maps, so the
				// variable keys become parameter keys there.
				Map proMap=(Map)varyMap.get(proKey);
				if(proMap==null){
					proMap=new HashMap();
					varyMap.put(proKey,proMap);
				}
				// If two rows of one submitter share a key, the later row wins in this map, while
				// the list below keeps both rows.
				proMap.put(keyObj,valObj);
				YxrPermanentList proLst=(YxrPermanentList)varyListMap.
					get(proKey);
				if(proLst==null){
					proLst=new YxrPermanentList();
					varyListMap.put(proKey,proLst);
				}
				// The list keeps the whole row map, so callers of getGlobalVaryList see key, value
				// and submitter together.
				proLst.elementValue.add(dataMap);
			}
		}
		System.out.println(">>>>reload plate variable");
		return new YxrPermanentString("RELOAD");
	}

	/**
	 * Get the global variable list info
	 * @param productUuid
	 * @return
	 */
	public YxrPermanentList getGlobalVaryList(YxrPermanentString productUuid){
		// A null product uuid maps to the empty-string bucket, matching how reloadGlobalVaryInfo
		// files rows that have no submitter.
		String listKey;
		if(productUuid==null){
			listKey="";
		}else{
			listKey=productUuid.toString();
		}
		YxrPermanentList tmpList=(YxrPermanentList)varyListMap.get(listKey);
		// An unknown product gets an empty list that is stored, so later calls for it return this
		// same list object; the returned list is the cached one itself, so changes a caller makes
		// to it stay in the cache until the next reload.
		if(tmpList==null){
			tmpList=new YxrPermanentList();
			varyListMap.put(listKey,tmpList);
		}
		return tmpList;
	}


	/**
	 * get all the product demo list
	 * @return
	 */
	public YxrPermanentList getProductDemoList(){
		YxrPermanentTableDemoList demoList=new YxrPermanentTableDemoList();
		// The select statement comes from the demo list table model rather than being written
		// here.
		String selectSql=demoList.getPermanentTable().getSelectSql();
		YxrBaseOperateServer baseServer=YxrBaseOperateServer.getInstance();
		// Asks for page 0 with page size 50.
		YxrPermanentPageData pageData=baseServer.selectDataList(
			new YxrPermanentString(selectSql),new YxrPermanentNumber(0L),
			new YxrPermanentNumber(50L),new YxrPermanentString());
		// A null result becomes an empty page so the caller receives an empty list instead of
		// null.
		if(pageData==null){
			pageData=new YxrPermanentPageData();
		}
		return pageData.dataList;
	}

	/**
	 * get all the workform by module sort uuid
	 * @param moduleSortUuid
	 * @return
	 */
	public YxrPermanentList getWorkFormVersionList(YxrPermanentString moduleSortUuid){
		// These four objects are shared by both queries in this method: the empty connect uuid,
		// the same page values, and one selectSql whose text is replaced between the queries.
		YxrPermanentString connectUuid=new YxrPermanentString();
		YxrPermanentString selectSql=new YxrPermanentString();
		YxrPermanentNumber pageNo=new YxrPermanentNumber(0L);
		YxrPermanentNumber pageSize=new YxrPermanentNumber(-1L);
		String enterModuleUuidStr="";

		String tableTableName="TABLEMODULEINFO".toLowerCase();
		// Single quotes in the sort uuid are doubled so it stays inside one SQL string literal;
		// String.valueOf turns a null sort uuid into the text null.
		selectSql.elementValue=new StringBuilder(
			"SELECT UUID UUID,MAINMODULE MAINMODULE FROM ").append(
			tableTableName).append(
			" WHERE MODULESORT='").append(String.valueOf(moduleSortUuid)
			.replace("'","''")).append("'").toString();
		YxrPermanentPageData modulePageData=YxrBaseOperateServer.
			getInstance().selectDataList(selectSql,pageNo,
			pageSize,connectUuid);
		StringBuffer modulesb=new StringBuffer();
		List moduleInfoList=modulePageData.dataList.elementValue;
		for(int i=0;i<moduleInfoList.size();i++){
			YxrPermanentMap dataMap=(YxrPermanentMap)moduleInfoList.get(i);
			AYxrPermanentObject mainModule=(AYxrPermanentObject)
				dataMap.elementValue.get(new YxrPermanentString("MAINMODULE"));
			YxrPermanentString moduleUuid=(YxrPermanentString)
				dataMap.elementValue.get(new YxrPermanentString("UUID"));
			// A module whose MAINMODULE prints as 1 is the entrance module; if several modules are
			// flagged, the last one read wins.
			if(mainModule!=null&&mainModule.toString().equals("1")){
				enterModuleUuidStr=moduleUuid.toString();
				System.out.println(new StringBuilder(">>>>entrance module in ")
					.append(moduleSortUuid).append(" is ").append(
					enterModuleUuidStr).toString());
			}
			// Builds a quoted, comma-separated list for the IN clause; modules a and b give
			// 'a','b'.
			if(modulesb.length()>0){
				modulesb.append(",");
			}
			modulesb.append(new StringBuilder("'").append(moduleUuid)
				.append("'").toString());
		}

		tableTableName="TABLEFORM".toLowerCase();
		// The second query fetches every form belonging to any module found above, aliasing
		// INDEXSHOWFORM as INDEXFORM for the index check below.
		selectSql.elementValue=new StringBuilder(
			"SELECT UUID UUID,WORKFORMVERSION VERSION,"
			+"PREVLOADFORM PREVLOAD,MODULEUUID MODULEUUID,"
			+"INDEXSHOWFORM INDEXFORM FROM ").append(
			tableTableName).append(" WHERE MODULEUUID IN (").append(modulesb)
			.append(")").toString();
		YxrPermanentPageData pageData=YxrBaseOperateServer.getInstance().
			selectDataList(selectSql,pageNo,pageSize,connectUuid);
		YxrPermanentList pageDataList=null;
		if(pageData!=null&&pageData.dataList!=null){
			YxrPermanentString uuidPer=new YxrPermanentString("UUID");
			YxrPermanentString modulePer=new YxrPermanentString("MODULEUUID");
			YxrPermanentString formPer=new YxrPermanentString("INDEXFORM");
			// INDEXPAGE is not a selected column; the loop below adds it to the rows to mark the
			// index form for the client.
			YxrPermanentString indexPer=new YxrPermanentString("INDEXPAGE");
			pageDataList=pageData.dataList;

			// Once one index form is found, every later row gets INDEXPAGE 0 and no other row can
			// become the index. Rows read before the match that are not the main form get no
			// INDEXPAGE entry at all. For rows f1 (other module), f2 (entrance module, INDEXFORM
			// 1) and f3, the result is f1 without the key, f2 with 1 and f3 with 0.
			boolean hasFindIndex=false;
			for(int i=0;i<pageDataList.elementValue.size();i++){
				YxrPermanentMap dataMap=(YxrPermanentMap)pageDataList.
					elementValue.get(i);

				YxrPermanentString formUuid=(YxrPermanentString)dataMap.
					elementValue.get(uuidPer);
				YxrPermanentString moduleUuid=(YxrPermanentString)dataMap.
					elementValue.get(modulePer);
				if(hasFindIndex){
					dataMap.elementValue.put(indexPer,new YxrPermanentNumber(0L));
				}else{
					boolean isMainForm=false;
					// Appending to a StringBuilder makes a null module uuid compare as the text
					// null instead of failing; an empty entrance uuid skips the check, so no row
					// is marked.
					if(enterModuleUuidStr.length()>0&&enterModuleUuidStr
						.equals(new StringBuilder().append(moduleUuid).toString())){
						AYxrPermanentObject indexForm=(AYxrPermanentObject)
							dataMap.elementValue.get(formPer);
						if(indexForm!=null&&indexForm.toString().equals("1")){
							isMainForm=true;
							hasFindIndex=true;
						}
					}
					if(isMainForm){
						dataMap.elementValue.put(indexPer,new YxrPermanentNumber(1L));
					}
				}
			}
		}
		// Returns an empty list instead of null when the form query gave no page or no data list.
		if(pageDataList==null){
			pageDataList=new YxrPermanentList();
		}
		return pageDataList;
	}

	/**
	 * get the product WorkForm, and inject the canbe variable into the viewmodel
	 * @param workFormUuid
	 * @param productUuid
	 * @param isUpper
	 * @return
	 */
	public YxrPermanentTableForm getWorkFormShow(YxrPermanentString workFormUuid,
		YxrPermanentString productUuid,YxrPermanentBoolean isUpper){
		YxrWorkFormServer formServer=YxrWorkFormServer.getInstance();
		boolean isUpperView;
		// A null isUpper is treated as false, so the lower half is prepared.
		if(isUpper!=null&&isUpper.getBooleanValue()){
			isUpperView=true;
		}else{
			isUpperView=false;
		}
		String workFormUuidStr="";
		if(workFormUuid!=null&&workFormUuid.toString().length()>0){
			workFormUuidStr=workFormUuid.toString();
		}
		YxrPermanentTableForm workForm;
		// With no form uuid the product's index work form is loaded instead of a specific one.
		if(workFormUuidStr.length()==0){
			workForm=formServer.getIndexWorkForm(new YxrPermanentString(""),
				productUuid,new YxrPermanentString(""));
		}else{
			workForm=formServer.getWorkForm(workFormUuid);
		}

		YxrPermanentTableForm cacheWorkForm;
		// A missing form skips all preparation, and null is returned.
		if(workForm==null){
			cacheWorkForm=workForm;
		}else{
			boolean sameAsCache=false;
			//verify the cache information
			cacheWorkForm=(YxrPermanentTableForm)formSendToClientMap
				.get(workFormUuidStr+(isUpperView?"_UPPER":"_LOWER"));
			// A cached entry is reused only when its workFormVersion text equals the stored
			// form's; any version change rebuilds the entry.
			if(cacheWorkForm!=null&&((cacheWorkForm.workFormVersion.toString())
				.equals(workForm.workFormVersion.toString()))){
				//same as cache version
				sameAsCache=true;
			}

			if(!sameAsCache){
				// All preparation below works on the object returned by YxrCloneUtil.cloneObject,
				// not on the form the form server returned.
				YxrPermanentTableForm tmpWorkForm=
					(YxrPermanentTableForm)YxrCloneUtil.cloneObject(workForm);
				if(tmpWorkForm!=null){

					workForm=tmpWorkForm;
					// The copy is stored before its views are changed; since the stored object is
					// the same one changed below, the cache ends up holding the prepared form.
					formSendToClientMap.put(workForm.uuid.toString()+(isUpperView?"_UPPER":"_LOWER"),workForm);

					// Only the views of the requested half are visited.
					List allViewList=workForm.getAllViewList(isUpperView);
					for(int i=0;i<allViewList.size();i+=1){
						YxrPermanentView viewModel=(YxrPermanentView)allViewList.get(i);
						if(viewModel==null){
						}else if(viewModel instanceof YxrPermanentViewComponentCodeField){
							//set the view code field information
							YxrPermanentViewComponentCodeField codeField=
								(YxrPermanentViewComponentCodeField)viewModel;
							// The code field's value is produced on the server from its rule
							// before the form is sent.
							codeField.viewValue.elementValue=codeField.
								createServerCodeByRule();
						}else if(viewModel instanceof YxrPermanentViewComponentTable){
							//view table
							YxrPermanentViewComponentTable tableViewModel
								=(YxrPermanentViewComponentTable)viewModel;
							// The table, list view, list form, list group and search field
							// branches copy page size settings from each view's module data; see
							// the filter methods below.
							filterTableModelByUser(tableViewModel);
						}else if(viewModel instanceof YxrPermanentViewComponentListView){
							//list view
							YxrPermanentViewComponentListView listViewModel
								=(YxrPermanentViewComponentListView)viewModel;
							filterListViewForRows(listViewModel);
						}else if(viewModel instanceof YxrPermanentViewContainerListForm){
							//list form
							YxrPermanentViewContainerListForm listFormModel=
								(YxrPermanentViewContainerListForm)viewModel;
							filterListFormForRows(listFormModel);
						}else if(viewModel instanceof YxrPermanentViewContainerListGroup){
							//list group
							YxrPermanentViewContainerListGroup listGroupModel=
								(YxrPermanentViewContainerListGroup)viewModel;
							filterListGroupForRows(listGroupModel);
						}else if(viewModel instanceof YxrPermanentViewComponentSearchField){
							//search field
							YxrPermanentViewComponentSearchField searchFieldModel=
								(YxrPermanentViewComponentSearchField)viewModel;
							filterSearchFieldForRows(searchFieldModel);
						}else if(viewModel instanceof YxrPermanentViewComponentImageText){
							//image text
							YxrPermanentViewComponentImageText imageTextModel=
								(YxrPermanentViewComponentImageText)viewModel;
							// The image text is resolved with an empty parameter map, so no client
							// or global variables take part here.
							imageTextModel.resultText.elementValue=imageTextModel
								.resultMuster.getDataMuster(new HashMap());
						}else if(viewModel instanceof YxrPermanentViewComponentNevigation){
							//nevigation
							YxrPermanentViewComponentNevigation nevigationModel=
								(YxrPermanentViewComponentNevigation)viewModel;
							// Replaces the navigation's data source with a preloaded one; see
							// filterNevigationData.
							filterNevigationData(nevigationModel);
						}else{
						}
						// This is a separate if rather than another else-if, so a view handled by
						// one of the branches above is still checked here for being a container.
						if(viewModel instanceof YxrPermanentViewContainer){
							//how to add all the sub component
							YxrPermanentViewContainer viewContainer=(YxrPermanentViewContainer)viewModel;
							String howToAddSubView=viewContainer.howToAddSubView.toString();
							if(howToAddSubView.length()>0){
								try{
									// howToAddSubView holds a class name; the class needs a public
									// no-argument constructor and must implement
									// IYxrContainerFillSubView. Any failure to load, build or run
									// it is swallowed and the container is left as it was.
									Class clsObj=Class.forName(howToAddSubView);
									IYxrContainerFillSubView fillSubView=(IYxrContainerFillSubView)clsObj.newInstance();
									fillSubView.fillSubViewToContainer(viewContainer);
								}catch(Exception err){
								}
							}
						}
						
					}
					// The half that was not requested is replaced by an empty border container, so
					// the cached and returned form carries only the prepared half.
					if(isUpperView){
						workForm.lowerView=new YxrPermanentViewContainerBorderVer();
					}else{
						workForm.upperView=new YxrPermanentViewContainerBorderVer();
					}
					cacheWorkForm=workForm;

				}else{
					// When cloneObject returns null, null is returned.
					cacheWorkForm=tmpWorkForm;
				}
			}
		}
		// Returns the cached form on a version match, the newly prepared copy otherwise, or null
		// as above.
		return cacheWorkForm;
	}

	/**
	 * get all attribute info of the specified class
	 * @param className
	 * @return
	 */
	public YxrPermanentPageData getPermanentObjectAttr(YxrPermanentString className){
		YxrPermanentPageData pageData=new YxrPermanentPageData();
		try{
			// A null class name fails here and, like any other failure below, is swallowed,
			// leaving whatever rows were already added.
			String classNameStr=className.elementValue;
			// The named class must have a public no-argument constructor and extend
			// AYxrPermanentObject, since a fresh instance supplies the field values.
			Class clsObj=Class.forName(classNameStr);
			AYxrPermanentObject permanentObj=(AYxrPermanentObject)clsObj.newInstance();
			// getFields returns public fields only, including inherited ones, so private or
			// protected members are never listed.
			Field[] fieldArr=clsObj.getFields();
			for(int i=0;i<fieldArr.length;i++){
				YxrPermanentMap dataMap=new YxrPermanentMap();
				// The row is added before it is filled, so if reading a field throws, a partly
				// filled row stays in the result.
				pageData.dataList.elementValue.add(dataMap);
				Class fieldClass=(fieldArr[i].getType());
				String fieldClassName=fieldClass.getName();
				Object tmpFieldVal=fieldArr[i].get(permanentObj);
				dataMap.elementValue.put(new YxrPermanentString("FIELDNAME"),
					new YxrPermanentString(fieldArr[i].getName()));
				dataMap.elementValue.put(new YxrPermanentString("CLASSNAME"),
					new YxrPermanentString(fieldClassName));
				dataMap.elementValue.put(new YxrPermanentString("FIELDVALUE"),
					new YxrPermanentString(tmpFieldVal==null?"null":tmpFieldVal.toString()));
			}
		}catch(Exception err){
		}
		return pageData;
	}

	/**
	 * get server VM memory information
	 * @return
	 */
	public YxrPermanentNumber getServerTotalMemory(){
		Runtime runtime=Runtime.getRuntime();
		// totalMemory is the heap currently reserved by the VM, not its maximum, so this figure
		// can rise or fall while running.
		long totalMemory=runtime.totalMemory();
		return new YxrPermanentNumber(totalMemory);
	}
	/**
	 * get the server VM using memory size
	 * @return
	 */
	public YxrPermanentNumber getServerUsingMemory(){
		Runtime runtime=Runtime.getRuntime();
		long totalMemory=runtime.totalMemory();
		long freeMemory=runtime.freeMemory();
		// Used memory is reserved heap minus its free part; with 512 MB reserved and 200 MB free
		// the result is 312 MB in bytes.
		return new YxrPermanentNumber(totalMemory-freeMemory);
	}

	/**
	 * submit a form value
	 * @param dataMap
	 * @return
	 */
	public YxrPermanentString submitFormData(YxrPermanentMap dataMap){
		//get the form value
		YxrWorkFormServer workFormServer=YxrWorkFormServer.getInstance();
		// The form uuid travels inside the submitted map under a reserved key rather than as a
		// separate argument.
		YxrPermanentString workFormUuid=(YxrPermanentString)dataMap.
			elementValue.get(new YxrPermanentString("YXR_WORK_FORM_UUID"));
		YxrPermanentTableForm workForm=workFormServer.getWorkForm(workFormUuid);
		if(workForm==null){
			// Any non-empty string reports a failure, and the empty string returned at the end
			// reports success.
			return new YxrPermanentString("没有找到UUID="+workFormUuid+"的表单");
		}

		YxrPermanentString flowInstanceUuid=(YxrPermanentString)dataMap.
			elementValue.get(new YxrPermanentString("YXR_WORK_FLOW_UUID"));
		YxrPermanentString nodeInstanceUuid=(YxrPermanentString)dataMap.
			elementValue.get(new YxrPermanentString("YXR_WORK_NODE_UUID"));
		YxrPermanentString taskInstanceUuid=(YxrPermanentString)dataMap.
			elementValue.get(new YxrPermanentString("YXR_WORK_TASK_UUID"));
		// History is written only when flow, node and task instance uuids are all present and
		// non-empty, so a plain form submission skips it.
		if(flowInstanceUuid!=null&&flowInstanceUuid.toString().length()>0
			&&nodeInstanceUuid!=null&&nodeInstanceUuid.toString().length()>0
			&&taskInstanceUuid!=null&&taskInstanceUuid.toString().length()>0){
			//save the historical datas
			YxrPermanentMap historyMap=new YxrPermanentMap();
			// History gets its own map holding the same entries, so keys it adds or removes do not
			// change dataMap, which is used below.
			historyMap.elementValue.putAll(dataMap.elementValue);
			YxrWorkInstanceServer.getInstance().submitHistoryData(historyMap,
				flowInstanceUuid,nodeInstanceUuid,taskInstanceUuid);
		}
		
		// Collects the uuids of the data saves the form defines; analyseWorkFormData turns the
		// submitted values into SQL for each of them.
		YxrPermanentList formSaveList=workForm.getAllDataSaveUuid();
		List updateObjectList=new ArrayList();
		
		//get all the update SQL
		YxrPermanentList objectSqlList=
			workFormServer.analyseWorkFormData(workForm,
			formSaveList,dataMap,updateObjectList);
		// An empty SQL list returns a message without touching the database.
		if(objectSqlList.elementValue.size()==0){
			return new YxrPermanentString("数据已经存在或无有效的数据");
		}

		// All generated statements go to executeSqlList in one call; a null result counts as
		// failure.
		YxrPermanentBoolean submitDataOk=YxrBaseOperateServer.getInstance().
			executeSqlList(objectSqlList);
		boolean submitOk;
		if(submitDataOk!=null&&submitDataOk.getBooleanValue()){
			submitOk=true;
		}else{
			submitOk=false;
		}
		return new YxrPermanentString(submitOk?"":"数据保存失败");
	}
	/**
	 * update the base object, and add or delete
	 * one transaction from datawarehouse
	 * @param baseOperate
	 * @return
	 */
	public YxrPermanentString updateBaseOperate(
		YxrPermanentActionUnitBaseOperate baseOperate){
		// Holds the table of the last insert or update seen; deletes do not set it, so it decides
		// which connection the whole batch uses.
		YxrPermanentString tableUuid = null;
		YxrPermanentList sqlList = new YxrPermanentList();
		for(int i = 0; i<baseOperate.baseObjectList.elementValue.size();
			i+=1){
			Object baseObject = baseOperate.baseObjectList.elementValue
				.get(i);
			String updateSql = null;
			if(baseObject instanceof YxrPermanentBaseInsert){
				YxrPermanentBaseInsert insertModel = (YxrPermanentBaseInsert) baseObject;
				tableUuid = insertModel.insertTableUuid;
				updateSql = insertModel.getInsertSql();
			}else if(baseObject instanceof YxrPermanentBaseUpdate){
				YxrPermanentBaseUpdate updateModel = (YxrPermanentBaseUpdate) baseObject;
				tableUuid = updateModel.updateTableUuid;
				updateSql = updateModel.getUpdateSql();
			}else if(baseObject instanceof YxrPermanentBaseDelete){
				YxrPermanentBaseDelete deleteModel = (YxrPermanentBaseDelete) baseObject;
				updateSql = deleteModel.getDeleteSql();
			}
			// An object of another type, or one whose builder returns null, aborts the whole batch
			// before anything is executed.
			if(updateSql==null){
				return new YxrPermanentString("数据组装失败，停止更新");
			}else{
				sqlList.elementValue.add(new YxrPermanentString(updateSql));
			}
		}
		// An empty object list returns a message without calling the database.
		if(sqlList.elementValue.size()==0){
			return new YxrPermanentString("没有要更新的数据");
		}else{
			// find the usable database link uuid
			YxrPermanentString connectUuid = null;
			// With only deletes in the batch, connectUuid stays null when passed to
			// executeSqlList.
			if(tableUuid!=null){
				YxrTableModelServer tableModelServer = YxrTableModelServer
					.getInstance();
				YxrPermanentTableTableMgr tableMgrModel = tableModelServer
					.getTableModel(tableUuid);
				connectUuid = tableMgrModel.connectUuid;
			}

			// execute the sql list
			YxrBaseOperateServer dmlServer = YxrBaseOperateServer
				.getInstance();
			YxrPermanentBoolean updateOk = dmlServer.executeSqlList(
				sqlList, connectUuid);
			if(updateOk!=null&&updateOk.getBooleanValue()){
				// The text 1 signals success to the caller; any other string is an error message.
				return new YxrPermanentString("1");
			}else{
				return new YxrPermanentString("数据操作调用失败");
			}
		}
	}
	/**
	 * starte run one pre-defined flow
	 * @param flowUuid
	 * @param dataMap
	 * @return
	 */
	public YxrPermanentString startRunFlow(YxrPermanentString flowUuid,
		YxrPermanentMap dataMap){
		// The parent flow, node and task ids and the form uuid are read from the same reserved
		// keys that submitFormData uses.
		YxrPermanentString parentFlowUuid=(YxrPermanentString)dataMap.
			elementValue.get(new YxrPermanentString("YXR_WORK_FLOW_UUID"));
		YxrPermanentString parentNodeUuid=(YxrPermanentString)dataMap.
			elementValue.get(new YxrPermanentString("YXR_WORK_NODE_UUID"));
		YxrPermanentString parentTaskUuid=(YxrPermanentString)dataMap.
			elementValue.get(new YxrPermanentString("YXR_WORK_TASK_UUID"));
		YxrPermanentString userUuid=(YxrPermanentString)dataMap.elementValue.
			get(new YxrPermanentString("CREATEUSER"));
		YxrPermanentString workFormUuid=(YxrPermanentString)dataMap.
			elementValue.get(new YxrPermanentString("YXR_WORK_FORM_UUID"));
		YxrPermanentResponse response=YxrWorkInstanceServer.getInstance().
			startAutoFlow(flowUuid,parentFlowUuid,parentNodeUuid,parentTaskUuid,
			userUuid,workFormUuid,dataMap);
		// Success yields the text 1; otherwise the response's result text is returned as the
		// message.
		boolean submitOk=false;
		if(response!=null){
			submitOk=response.status.getBooleanValue();
		}
		return new YxrPermanentString(
			submitOk?"1":response.result.toString());
	}
	/**
	 * user login information
	 * 
	 * @param userAccount
	 * @param userPass
	 * @return
	 */
	public YxrPermanentTableAuthorUser loginPlateUser(
		YxrPermanentString userAccount,YxrPermanentString userPass){
		YxrAuthorServer authorServer=YxrAuthorServer.getInstance();
		// Looks the user up by account and password through the author server and returns its
		// result unchanged.
		return authorServer.getAuthorByAccount(
			userAccount,userPass);
	}
	
	/**
	 * only get the form datas from one specified module datasource of one form
	 * @param workFormUuid
	 * @param paraMap
	 * @param isUpper
	 * @param productUuid
	 * @return
	 */
	public YxrPermanentList searchFormModuleData(YxrPermanentString workFormUuid,
		YxrPermanentMap paraMap,YxrPermanentBoolean isUpper,YxrPermanentString productUuid){

		// Global variables of the product are merged only when a parameter map is given;
		// productUuid must then be non-null. putAll lets a global overwrite a client parameter of
		// the same key, so a client value x for key k becomes the global value for k.
		if(paraMap!=null){
			Map tmpMap=(Map)varyMap.get(productUuid.toString());
			if(tmpMap==null){
				// An unknown product gets an empty map that is stored, so later calls for it find
				// an entry.
				tmpMap=new HashMap();
				varyMap.put(productUuid.toString(),tmpMap);
			}
			paraMap.elementValue.putAll(tmpMap);
		}
		YxrPermanentList dataList=new YxrPermanentList();
		YxrWorkFormServer formServer=YxrWorkFormServer.getInstance();
		YxrPermanentTableForm workForm=formServer.getWorkForm(workFormUuid);
		if(workForm!=null){
			//search the first data from this data source
			YxrModuleDataServer moduleServer=YxrModuleDataServer.getInstance();
			YxrPermanentModuleData moduleData=moduleServer.getModuleDataModel(
				workForm.moduleData);
			if(moduleData!=null){
				// Page 0 with page size 1 limits the query to the first row, which is all this
				// method returns.
				moduleData.dataPageNo.elementValue=new Long(0);
				moduleData.dataPageSize.elementValue=new Long(1);
				YxrPermanentPageData tmpDataList=moduleServer.getModuleDataDataList(
					moduleData,paraMap);
				if(tmpDataList!=null&&tmpDataList.dataList.elementValue.size()>0){
					YxrPermanentMap dataMap=(YxrPermanentMap)tmpDataList.
						dataList.elementValue.get(0);
					// The result list holds at most this one row.
					dataList.elementValue.add(dataMap);
					//object to swing
					YxrWorkFormDataTransfer.changeValueBaseToSwing(workForm,
						(isUpper.getBooleanValue()?workForm.upperView:workForm.lowerView),
						moduleData,dataMap);
				}
			}
		}
		return dataList;
	}

	/**
	 * search the list view data
	 * @param dataMuster
	 * @param pageNoValue
	 * @param pageSizeValue
	 * @param paraMap
	 * @param productUuid
	 * @return
	 */
	public YxrPermanentPageData selectListViewData(
		YxrPermanentListDataMuster dataMuster,
		YxrPermanentNumber pageNoValue,YxrPermanentNumber pageSizeValue,
		YxrPermanentMap paraMap,YxrPermanentString productUuid){
		YxrPermanentPageData data;
		// A null data source returns an empty page instead of null.
		if(dataMuster==null){
			data=new YxrPermanentPageData();
		}else{
			
			// Same global-variable merge as in searchFormModuleData.
			if(paraMap!=null){
				Map tmpMap=(Map)varyMap.get(productUuid.toString());
				if(tmpMap==null){
					tmpMap=new HashMap();
					varyMap.put(productUuid.toString(),tmpMap);
				}
				paraMap.elementValue.putAll(tmpMap);
			}
			// The data source runs its own query with the merged parameters and the caller's
			// paging.
			data=dataMuster.getListDataMuster(paraMap,pageNoValue,pageSizeValue);
		}
		return data;
	}

	/**
	 * search the combox import data
	 * @param dataMuster
	 * @param paraMap
	 * @param pageSize
	 * @param productUuid
	 * @return
	 */
	public YxrPermanentList selectComboBoxData(
		YxrPermanentKeyTxtPntMuster dataMuster,YxrPermanentMap paraMap,
		YxrPermanentNumber pageNo,YxrPermanentNumber pageSize,
		YxrPermanentString productUuid){
		// Same global-variable merge as in searchFormModuleData.
		if(paraMap!=null){
			Map tmpMap=(Map)varyMap.get(productUuid.toString());
			if(tmpMap==null){
				tmpMap=new HashMap();
				varyMap.put(productUuid.toString(),tmpMap);
			}
			paraMap.elementValue.putAll(tmpMap);
		}
		// The data source receives the raw parameter map along with the page number and size.
		List dataList=dataMuster.getDataMuster(paraMap.elementValue,pageNo,
			pageSize);
		// A null result becomes an empty list so the client always receives a list object.
		if(dataList==null){
			dataList=new ArrayList();
		}
		return new YxrPermanentList(dataList);
	}
	/**
	 * get the d-from report data
	 * @param moduleDataUuid
	 * @param reportUuidUuid
	 * @param reportNameUuid
	 * @param reportValueUuid
	 * @param reportGroupUuid
	 * @param paraMap
	 * @param productUuid
	 * @return
	 */
	public YxrPermanentPageData selectReportViewData(
		YxrPermanentString moduleDataUuid,YxrPermanentString reportUuidUuid,
		YxrPermanentString reportNameUuid,YxrPermanentString reportValueUuid,
		YxrPermanentString reportGroupUuid,YxrPermanentMap paraMap,
		YxrPermanentString productUuid){
		// Same global-variable merge as in searchFormModuleData.
		if(paraMap!=null){
			Map tmpMap=(Map)varyMap.get(productUuid.toString());
			if(tmpMap==null){
				tmpMap=new HashMap();
				varyMap.put(productUuid.toString(),tmpMap);
			}
			paraMap.elementValue.putAll(tmpMap);
		}
		// Builds a report data source on the fly: the uuid, name, value and group cells go to
		// dataUuidUuid, dataNorthUuid, dataWestUuid and dataCenterUuid.
		YxrPermanentListDataMusterDFrom dataMuster=new YxrPermanentListDataMusterDFrom();
		dataMuster.moduleDataUuid=moduleDataUuid;
		dataMuster.dataUuidUuid=reportUuidUuid;
		dataMuster.dataNorthUuid=reportNameUuid;
		dataMuster.dataWestUuid=reportValueUuid;
		dataMuster.dataCenterUuid=reportGroupUuid;
		// Both paging values are -1, the same pair exportModuleData sets on its clone.
		YxrPermanentNumber pageNoValue=new YxrPermanentNumber(-1L);
		YxrPermanentNumber pageSizeValue=new YxrPermanentNumber(-1L);
		return dataMuster.getListDataMuster(paraMap,
			pageNoValue,pageSizeValue);
	}

	/**
	 * get the image text element text
	 * @param resultMuster
	 * @param paraMap
	 * @return
	 */
	public YxrPermanentString selectImageTextViewData(
		YxrPermanentResultMuster resultMuster,YxrPermanentMap paraMap){
		YxrPermanentString resultPer=new YxrPermanentString();
		if(resultMuster!=null){
			// A null parameter map is replaced by an empty one; unlike the other select methods,
			// no global variables are merged here.
			resultPer.elementValue=resultMuster.getDataMuster((paraMap==null?
				new YxrPermanentMap():paraMap).elementValue);
		}
		return resultPer;
	}

	/**
	 * get the module data real result
	 * @param moduleDataUuid
	 * @param pageNoValue
	 * @param pageSizeValue
	 * @param paraMap
	 * @param productUuid
	 * @return
	 */
	public YxrPermanentPageData selectModuleData(YxrPermanentString moduleDataUuid,
		YxrPermanentNumber pageNoValue,YxrPermanentNumber pageSizeValue,
		YxrPermanentMap paraMap,YxrPermanentString productUuid){
		//get the module datas
		YxrModuleDataServer dataServer=YxrModuleDataServer.getInstance();
		// The module data model is looked up by uuid; a missing model returns an empty page.
		YxrPermanentModuleData moduleData=dataServer.getModuleDataModel(
			moduleDataUuid);
		YxrPermanentPageData pageData;
		if(moduleData==null){
			pageData=new YxrPermanentPageData();
		}else{
			// Same global-variable merge as in searchFormModuleData, done only when the model
			// exists.
			if(paraMap!=null){
				Map tmpMap=(Map)varyMap.get(productUuid.toString());
				if(tmpMap==null){
					tmpMap=new HashMap();
					varyMap.put(productUuid.toString(),tmpMap);
				}
				paraMap.elementValue.putAll(tmpMap);
			}
			// The caller's page number and size objects are assigned into the model, not copied.
			moduleData.dataPageNo=pageNoValue;
			moduleData.dataPageSize=pageSizeValue;
			pageData=dataServer.getModuleDataDataList(moduleData,paraMap);
			if(pageData!=null){
				//assemble model information
				pageData.assembleCache.elementValue=moduleData.assembleCache.elementValue;
				pageData.saveDataType.elementValue=moduleData.saveDataType.elementValue;
				pageData.assembleKeyName.elementValue=moduleData.assembleKeyName.elementValue;
			}
		}
		return pageData;
	}

	/**
	 * get one exist module data value from the first result line.
	 * here we only need return the string result for a common using
	 * @param moduleDataUuid
	 * @param resultCellUuid
	 * @param paraMap
	 * @param productUuid
	 * @return
	 */
	public YxrPermanentString getModuleDataValue(
		YxrPermanentString moduleDataUuid,
		YxrPermanentString resultCellUuid,YxrPermanentMap paraMap,
		YxrPermanentString productUuid){
		// Same global-variable merge as in searchFormModuleData.
		if(paraMap!=null){
			Map tmpMap=(Map)varyMap.get(productUuid.toString());
			if(tmpMap==null){
				tmpMap=new HashMap();
				varyMap.put(productUuid.toString(),tmpMap);
			}
			paraMap.elementValue.putAll(tmpMap);
		}
		YxrPermanentString dataResult;
		YxrModuleDataServer moduleServer=YxrModuleDataServer
			.getInstance();
		YxrPermanentModuleData moduleData=
			moduleServer.getModuleDataModel(moduleDataUuid);
		if(moduleData==null){
			dataResult=new YxrPermanentString("");
		}else{
			// here only search the first data
			moduleData.dataPageNo.elementValue=new Long(
				0);
			moduleData.dataPageSize.elementValue=new Long(
				1);
			YxrPermanentPageData tmpDataList=
				moduleServer.getModuleDataDataList(
				moduleData,paraMap);

			// A null result at any level, or no rows, gives an empty string.
			if(tmpDataList==null||tmpDataList.dataList==null||
				tmpDataList.dataList.elementValue==null||
				tmpDataList.dataList.elementValue.size()==0){
				dataResult=new YxrPermanentString("");
			}else{
				//get all global result keys
				List keyList=moduleData.getResultKeyNameList();
				Map keyMap=new HashMap();
				int i;
				for(i=0;i<keyList.size();i+=1){
					YxrPermanentKeyText keyTxt=
						(YxrPermanentKeyText)keyList.get(i);
					keyMap.put(keyTxt.key,keyTxt.txt);
				}
				YxrPermanentMap dataMap=(YxrPermanentMap)
					tmpDataList.dataList.elementValue.get(0);
				StringBuffer dataSb=new StringBuffer();
				// The result cell argument may list several cells separated by commas; each
				// becomes label=value, joined by -YXR-. For cells c1,c2 with labels Name and Age
				// and values Ann and 30 the result is Name=Ann-YXR-Age=30.
				String[] resultCellArray=resultCellUuid.toString().split(",");
				// One wrapper is reused as the lookup key, its text replaced on each pass.
				YxrPermanentString resultCellPer=new YxrPermanentString();
				for(i=0;i<resultCellArray.length;i+=1){
					resultCellPer.elementValue=resultCellArray[i];
					AYxrPermanentObject resultObj=
						(AYxrPermanentObject)dataMap.
						elementValue.get(resultCellPer);
					if(i>0){
						dataSb.append("-YXR-");
					}
					String resultValueStr;
					// A missing value prints as an empty string, while a missing label prints as
					// null because StringBuilder appends null that way.
					if(resultObj==null){
						resultValueStr="";
					}else{
						resultValueStr=resultObj.toString();
					}
					YxrPermanentString resultTxt=(YxrPermanentString)
						keyMap.get(resultCellPer);
					dataSb.append(new StringBuilder()
						.append(resultTxt)
						.append("=")
						.append(resultValueStr)
						.toString());
				}
				dataResult=new YxrPermanentString(dataSb.toString());
			}
		}
		return dataResult;
	}

	/**
	 * search the input field text value
	 * @param uuidValue
	 * @param moduleDataUuid
	 * @param resultKeyUuid
	 * @param resultTxtUuid
	 * @return
	 */
	public YxrPermanentString searchInputFieldText(YxrPermanentString uuidValue,
		YxrPermanentString moduleDataUuid,YxrPermanentString resultKeyUuid,
		YxrPermanentString resultTxtUuid){
		YxrPermanentString dataResult;
		
		
		//verify the uuid value
		if(uuidValue.toString().length()==0){
			dataResult=new YxrPermanentString("");
		}else{
			//clone the moduledata instance for add-in the uuid condition
			//get the module datas
			YxrPermanentModuleData moduleData=
				YxrModuleDataServer.getInstance().getModuleDataModel(
					moduleDataUuid);
			if(moduleData==null){
				System.out.println("data source is not exist, UUID="+moduleDataUuid);
				dataResult=new YxrPermanentString("");
			}else{
				// The extra condition is added to the object returned by cloneObject, not to
				// moduleData from the server.
				YxrPermanentModuleData clonedModuleData=
					(YxrPermanentModuleData)YxrCloneUtil.cloneObject(moduleData);
				if(clonedModuleData==null){
					System.out.println("data source is not exist, UUID="+moduleDataUuid);
					dataResult=new YxrPermanentString("");
				}else{
					for(int i=0;i<clonedModuleData.dataGroup.elementValue.size();i+=1){
						YxrPermanentModuleCell moduleCell=
							(YxrPermanentModuleCell)clonedModuleData.
							dataGroup.elementValue.get(i);
						// Only cells drawn from a base table are searched for the key result cell.
						if(moduleCell instanceof YxrPermanentModuleCellFromBase){
							YxrPermanentModuleCellFromBase moduleCellBase=
								(YxrPermanentModuleCellFromBase)moduleCell;
							for(int j=0;j<moduleCellBase.resultList.elementValue.size();j+=1){
								YxrPermanentResultCell resultCell=(YxrPermanentResultCell)
									moduleCellBase.resultList.elementValue.get(j);
								// The first matching result cell in each base cell gets the
								// condition; break leaves only the inner loop, so later base cells
								// are still searched.
								if(resultCell.uuid.equals(resultKeyUuid)){
									//get one condition key, param-in add the condition sql
									YxrPermanentWhereCell whereCell=new YxrPermanentWhereCell();
									YxrPermanentWhereValueBase headWhere=new YxrPermanentWhereValueBase();
									headWhere.tableUuid=
										resultCell.tableUuid;
									headWhere.fieldUuid=
										resultCell.fieldUuid;
									whereCell.headValue=headWhere;
									YxrPermanentWhereValueFunVarible tailWhere=new YxrPermanentWhereValueFunVarible();
									// The condition compares the key's table field with the
									// parameter _MODULE_DATA_UUID_, which paramMap supplies below.
									tailWhere.parameter.elementValue="_MODULE_DATA_UUID_";
									whereCell.tailValue=tailWhere;
									moduleCellBase.whereGroup.cellList.elementValue.add(whereCell);
									break;
								}
							}
						}
					}
					// Only the uuid value is passed as a parameter; no global variables are merged
					// here.
					YxrPermanentMap paramMap=new YxrPermanentMap();
					paramMap.elementValue.put(new YxrPermanentString("_MODULE_DATA_UUID_"),uuidValue);
					YxrPermanentPageData pageData=YxrModuleDataServer.getInstance()
						.getModuleDataDataList(clonedModuleData,paramMap);
					Object tmpTextValue;
					// No rows, or a missing text cell in the first row, give an empty string.
					if(pageData==null||pageData.dataList.elementValue.size()<=0){
						tmpTextValue=null;
					}else{
						YxrPermanentMap tmpDataMap=(YxrPermanentMap)
							pageData.dataList.elementValue.get(0);
						tmpTextValue=tmpDataMap.elementValue.get(resultTxtUuid);
					}
 
					if(tmpTextValue==null){
						dataResult=new YxrPermanentString("");
					}else{
						dataResult=new YxrPermanentString(tmpTextValue.toString());
					}
				}
			}
		}
		return dataResult;
	}

	/**
	 * get the server side upload file byte array
	 * @param fileName
	 * @return
	 */
	public YxrPermanentByteArray getUploadFileInfo(YxrPermanentString fileName){
		YxrPermanentByteArray byteInfo=new YxrPermanentByteArray();
		if(fileName!=null){
			String fileNameStr=fileName.toString();
			if(fileNameStr.length()!=0){
				// http and https names, in any letter case, are fetched from a resource server
				// instead of read from disk.
				if(fileNameStr.toLowerCase().startsWith("http://")||
					fileNameStr.toLowerCase().startsWith("https://")){
					//here send the http request to access the resource server to get the real resource
					YxrHttpClientRequest httpClient=new YxrHttpClientRequest();
					byteInfo.elementValue=httpClient.requestResourceServer(
						fileNameStr,new HashMap());
				}else{
					//local file under the upload path
					int commaIndex=fileNameStr.indexOf(",");
					if(commaIndex!=-1){
						//has comma, only get the left part
						fileNameStr=fileNameStr.substring(0,commaIndex);
					}
					// FILE_SAVE_PATH is relative, so the file is resolved against the process's
					// working directory.
					String filePath=FILE_SAVE_PATH+fileNameStr;
					System.out.println("0001>>>>>>>>>>>>>>>>>>>>>>>>>filePath="
						+filePath);
					File fileInfo=new File(filePath);
					System.out.println("0002>>>>>>>>>>>>>>>>>>>>>>>>>filePath="
						+fileInfo.getAbsolutePath());
					// The file is read only if it exists, is a regular file and resolves under the
					// upload folder; otherwise the byte array is returned as constructed.
					if(fileInfo.exists()&&fileInfo.isFile()&&
						isInsideFolder(new File(FILE_SAVE_PATH),fileInfo)){
						System.out.println("0003>>>>>>>>>>>>>>>>>>>>>>>>>filePath="
							+filePath);
						// A read failure is swallowed and the byte array keeps its constructed
						// value.
						try{
							byte[] readInfo=
								YxrInputStream.readInfoFromFile(filePath);
							byteInfo.elementValue=readInfo;
						}catch(Exception err){
						}
					}
				}
			}
		}
		return byteInfo;
	}

	/**
	 * verify the file lies inside the specified folder
	 * @param baseFolder
	 * @param fileInfo
	 * @return
	 */
	private static boolean isInsideFolder(File baseFolder,File fileInfo){
		try{
			// Canonical paths resolve .. segments and symbolic links, so the check compares where
			// the file really lies, not the text the caller sent.
			String basePath=baseFolder.getCanonicalPath();
			// Appending the separator stops a sibling folder such as fileupload2 from matching the
			// prefix of fileupload.
			if(!basePath.endsWith(File.separator)){
				basePath=basePath+File.separator;
			}
			return fileInfo.getCanonicalPath().startsWith(basePath);
		}catch(IOException err){
			// When a path cannot be resolved the file is treated as outside and is not served.
			return false;
		}
	}

	/**
	 * get all the client need quartz tasks
	 * @return
	 */
	public YxrPermanentList getClientQuartzTask(){
		YxrPermanentTableCallQuartz callQuartz=new YxrPermanentTableCallQuartz();
		// Selects call quartz rows whose QUARTZCANSTART is 1 and RUNATCLIENT is not 0.
		YxrPermanentString wherePer=new YxrPermanentString(
			"QUARTZCANSTART=1 AND RUNATCLIENT!=0");
		YxrPermanentList callQuartzList=YxrTableModelServer.getInstance().
			selectTableObjectList(callQuartz,wherePer,new YxrPermanentString());
		// A null result becomes an empty list.
		if(callQuartzList==null){
			callQuartzList=new YxrPermanentList();
		}
		for(int i=0;i<callQuartzList.elementValue.size();i+=1){
			YxrPermanentTableCallQuartz clientCallQuartz=(YxrPermanentTableCallQuartz)
				callQuartzList.elementValue.get(i);
			// Each row is replaced in place by the object the quartz server returns for its uuid,
			// so the list holds that object, null included.
			clientCallQuartz=YxrCallQuartzServer.getInstance().getCallQuartz(
				clientCallQuartz.uuid);
			callQuartzList.elementValue.set(i,clientCallQuartz);
		}
		return callQuartzList;
	}

	/**
	 * call one plate service quartz, and returns the message content
	 * @param callCallName
	 * @param currentUser
	 * @return
	 */
	public YxrPermanentString callPlateCallQuartz(
		YxrPermanentString callCallName,YxrPermanentString currentUser){
		// Surrounding spaces are trimmed before the class name is checked and loaded.
		String callClassStr=callCallName.toString().trim();
		if(callClassStr.length()>0){
			try{
				// The named class must extend AYxrPlateQuartzCall with a public no-argument
				// constructor; any failure falls through to the message below.
				Class clsObj=Class.forName(callClassStr);
				AYxrPlateQuartzCall callQuartz=(AYxrPlateQuartzCall)clsObj.
					newInstance();
				return callQuartz.callPlateMessage(currentUser);
			}catch(Exception err){
			}
		}
		return new YxrPermanentString("没有指定调用的服务");
	}
	
	/**
	 * export data from the system
	 * @param exportData
	 * @param parameterMap
	 * @return
	 */
	public YxrPermanentByteArray exportModuleData(
		YxrPermanentActionUnitExportData exportData,
		YxrPermanentMap parameterMap){
			YxrPermanentByteArray byteArray=new YxrPermanentByteArray();
			ByteArrayOutputStream output=new ByteArrayOutputStream();
			try{
				// The workbook writes into a memory buffer, so the export never touches the file
				// system.
				WritableWorkbook workBook=Workbook.createWorkbook(output);
				// The single sheet, at index 0, takes its name from the export file name.
				WritableSheet workSheet=workBook.createSheet(exportData.getExportFileName(),0);
				YxrPermanentModuleData moduleData=YxrModuleDataServer.getInstance()
					.getModuleDataModel(exportData.moduleDataUuid);
				if(moduleData!=null){
					// Paging is set to -1 on the object returned by cloneObject, leaving the
					// server's model unchanged.
					YxrPermanentModuleData clonedModuleData=(YxrPermanentModuleData)
						YxrCloneUtil.cloneObject(moduleData);
					clonedModuleData.dataPageNo.elementValue=new Long(-1);
					clonedModuleData.dataPageSize.elementValue=new Long(-1);
					YxrPermanentPageData pageData=YxrModuleDataServer.getInstance()
						.getModuleDataDataList(clonedModuleData,parameterMap);
					if(pageData!=null){
						List dataTitleList=exportData.dataTitleList.elementValue;
						List moduleDataList=pageData.dataList.elementValue;
						List cellResultList=exportData.cellResultList.elementValue;
						List formatTypeList=exportData.formatTypeList.elementValue;
						// A failure while styling the header is swallowed, and the header cells
						// still use this format as far as it was set.
						WritableCellFormat headerFormat=new WritableCellFormat();
						try{
							headerFormat.setAlignment(Alignment.CENTRE);
							headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
							headerFormat.setFont(new WritableFont(WritableFont.TIMES, 12, WritableFont.BOLD));
						}catch(Exception err){
						}
						// One autosize column view is applied to every title column.
						CellView cellView=new CellView();
						cellView.setAutosize(true);
						int i;
						// Titles fill row 0, one column per entry; a null title is written as an
						// empty cell.
						for(i=0;i<dataTitleList.size();i+=1){
							YxrPermanentString titleResultStr=(YxrPermanentString)
								dataTitleList.get(i);
							String titleStr=(titleResultStr==null?"":titleResultStr
								.toString());
							workSheet.setColumnView(i,cellView);
							Label xlsCell=new Label(i, 0, titleStr);
							xlsCell.setCellFormat(headerFormat);
							workSheet.addCell(xlsCell);
						}
						String formatStr;
						// Data rows start at row 1, and columns follow cellResultList;
						// formatTypeList is read at the same index, so it must have at least as
						// many entries.
						for(i=0;i<moduleDataList.size();i+=1){
							YxrPermanentMap dataMap=(YxrPermanentMap)moduleDataList.get(i);
							for(int j=0;j<cellResultList.size();j+=1){
								YxrPermanentString resultCell=(YxrPermanentString)cellResultList.get(j);
								Object resultObj=dataMap.elementValue.get(resultCell);
								// A missing value is written as an empty cell.
								if(resultObj==null){
									Label xlsCell=new Label(j, i+1, "");
									workSheet.addCell(xlsCell);
								}else{
									String resultStr=resultObj.toString();
									YxrPermanentString formatPer=(YxrPermanentString)
										formatTypeList.get(j);
									if(formatPer==null||formatPer.toString()
										.length()==0){
										//no format type
										Label xlsCell=new Label(j, i+1, resultStr);
										workSheet.addCell(xlsCell);
									}else{
										formatStr=formatPer.toString();
										// Only all-digit values are formatted, read as
										// milliseconds since the epoch; 86400000 is one day after
										// it. Values such as 12.5 or -5 are written unchanged. A
										// digit string too long for a long makes parseLong throw,
										// which ends at the outer catch.
										if(formatStr.length()>0&&resultStr.matches("\\d{1,}")){
											//format the value
											Date resultDate=new Date(Long.parseLong(resultStr));
											SimpleDateFormat formatObj=new SimpleDateFormat(formatStr);
											Label xlsCell=new Label(j, i+1, formatObj.
												format(resultDate));
											workSheet.addCell(xlsCell);
										}else{
											Label xlsCell=new Label(j, i+1, resultStr);
											workSheet.addCell(xlsCell);
										}
									}
								}
							}
						}
					}
				}
				// The workbook must be written before it is closed, and both before the buffer is
				// read below.
				workBook.write();
				workBook.close();
				output.close();
			}catch(Exception err){
				// Any failure is printed, and whatever bytes reached the buffer so far are still
				// returned.
				err.printStackTrace();
			}
			byteArray.elementValue=output.toByteArray();
			return byteArray;
	}

	/**
	 * import data from the system
	 * @param importData
	 * @param parameterMap
	 * @return
	 */
	public YxrPermanentString importModuleData(
		YxrPermanentActionUnitImportData importData,
		YxrPermanentMap parameterMap){
		//get the table struct
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		// The target table's structure supplies the field names the insert uses.
		YxrPermanentTableTableMgr tableMgr=tableServer.getTableModel(
			importData.importTableUuid);
		if(tableMgr==null){
			return new YxrPermanentString("没有找到表结构");
		}else{
			//get the module data source
			YxrModuleDataServer moduleServer=YxrModuleDataServer.getInstance();
			YxrPermanentModuleData moduleData=moduleServer.getModuleDataModel(
				importData.moduleDataUuid);
			if(moduleData==null){
				return new YxrPermanentString("没有找到数据源");
			}else{
				//get all info
				YxrBaseOperateServer baseServer=YxrBaseOperateServer.getInstance();
				List fieldList=new ArrayList();
				List resultList=new ArrayList();
				List typeList=new ArrayList();
				List valueList=new ArrayList();
				Map keyValMap=new HashMap();
				YxrPermanentTableFieldMgr fieldModel;
				YxrPermanentString tmpStringPer=new YxrPermanentString();
				YxrPermanentNumber tmpNumberPer;
				YxrPermanentMap tmpDataMap;
				YxrPermanentNumber tmpPageNo=new YxrPermanentNumber(-1L);
				YxrPermanentNumber tmpPageSize=new YxrPermanentNumber(-1L);
				int i,j;
				// Four parallel lists are built from the import settings. A field uuid not found
				// in the table is skipped along with its data cell, type and value, so the lists
				// stay aligned with each other but not with the import setting indices.
				for(i=0;i<importData.fieldCellList.elementValue.size();
					i+=1){
					YxrPermanentString fieldUuid=(YxrPermanentString)importData
						.fieldCellList.elementValue.get(i);
					fieldModel=tableMgr.getFieldModelByUuid(fieldUuid);
					if(fieldModel!=null){
						fieldList.add(fieldModel);
						YxrPermanentString resultCellUuid=(YxrPermanentString)
							importData.dataCellList.elementValue.get(i);
						resultList.add(resultCellUuid);
						tmpNumberPer=(YxrPermanentNumber)importData.
							dataTypeList.elementValue.get(i);
						//VERIFY THE VALUE
						int dataType;
						// A null type counts as 0, a result cell.
						if(tmpNumberPer==null){
							dataType=0;
						}else{
							dataType=tmpNumberPer
								.getNumberIntValue(0);
						}
						typeList.add(new Integer(dataType));
						YxrPermanentString dataValuePer=(YxrPermanentString)importData
							.dataValueList.elementValue.get(i);
						valueList.add(dataValuePer);
						//here get the key text information
						if(dataType==2&&dataValuePer!=null){
							String tableFieldStr=dataValuePer.toString();
							String[] tableFieldArr=tableFieldStr.split(",");
							if(tableFieldArr.length==3){
								//search key value from the table table
								tmpStringPer.elementValue=tableFieldArr[0];
								YxrPermanentTableTableMgr keyTxtTable=tableServer.
									getTableModel(tmpStringPer);
								if(keyTxtTable!=null){
									tmpStringPer.elementValue=tableFieldArr[1];
									YxrPermanentTableFieldMgr keyField=keyTxtTable.
										getFieldModelByUuid(tmpStringPer);
									if(keyField!=null){
										tmpStringPer.elementValue=tableFieldArr[2];
										YxrPermanentTableFieldMgr txtField=keyTxtTable
											.getFieldModelByUuid(tmpStringPer);
										if(txtField!=null){

											// Upper-casing and then lower-casing leaves the table
											// name in lower case.
											String tableName=keyTxtTable.tableName.toString()
												.toUpperCase().toLowerCase();
											String selectSql=new StringBuilder().append(
												"SELECT ").append(txtField.fieldName).append(
												",").append(keyField.fieldName).append(
												" FROM ").append(tableName).toString();
											YxrPermanentPageData pageData=baseServer
												.selectDataList(new YxrPermanentString(
												selectSql),tmpPageNo,tmpPageSize,
												keyTxtTable.connectUuid);
											if(pageData!=null){
												Map tmpKeyValMap=new HashMap();
												// Lookup maps are keyed by the lookup table's uuid,
												// so two fields using the same table share one map,
												// the later load replacing the earlier.
												keyValMap.put(keyTxtTable.uuid.toString(),tmpKeyValMap);
												for(j=0;j<pageData.dataList.elementValue.size();j+=1){
													tmpDataMap=(YxrPermanentMap)
														pageData.dataList.elementValue.get(j);
													Object tmpKeyValue=tmpDataMap.elementValue.get(
														keyField.fieldName);
													Object tmpTxtValue=tmpDataMap.elementValue.get(
														txtField.fieldName);
													// The map goes from text to key, so imported text
													// values can be translated into the stored key
													// values.
													tmpKeyValMap.put(tmpTxtValue,tmpKeyValue);
												}
											}
										}
									}
								}
							}
						}
					}
				}
				int totalInt=0,successInt=0,failureInt=0,dataTypeNum;
				String valueKeyStr;
				// The source query runs with the module data's own paging and the caller's
				// parameters.
				YxrPermanentPageData pageData=moduleServer.getModuleDataDataList(
					moduleData,parameterMap);
				if(pageData!=null){
					totalInt=pageData.dataList.elementValue.size();
					List dataList=pageData.dataList.elementValue;
					YxrPermanentTableDynamic tableObject=new YxrPermanentTableDynamic();
					tableObject.tableModel=tableMgr;
					YxrPermanentString resultCellUuid;
					AYxrPermanentObject resultValue;
					String[] keyTxtStr;
					Map tmpKeyValMap;
					YxrPermanentString uuidKey=new YxrPermanentString("UUID");
					YxrPermanentString sqlPer=new YxrPermanentString();
					// Each source row becomes one insert, built and executed on its own.
					for(i=0;i<totalInt;i+=1){
						// One table object is reused for every row, so its value map is cleared
						// first to keep values from leaking between rows.
						tableObject.valueMap.elementValue.clear();
						YxrPermanentMap dataMap=(YxrPermanentMap)dataList.get(i);
						for(j=0;j<resultList.size();j+=1){
							dataTypeNum=((Integer)typeList.get(j)).intValue();
							if(dataTypeNum==0){
								//result cell
								resultCellUuid=(YxrPermanentString)resultList.get(j);
								resultValue=(AYxrPermanentObject)dataMap.elementValue
									.get(resultCellUuid);
								if(resultValue!=null){
									fieldModel=(YxrPermanentTableFieldMgr)
										fieldList.get(j);
									tableObject.valueMap.elementValue.put(fieldModel.fieldName,
										resultValue);
								}
							}else if(dataTypeNum==1){
								//fixed value
								YxrPermanentString valueKeyPer=
									(YxrPermanentString)valueList.get(j);
								if(valueKeyPer!=null){
									valueKeyStr=valueKeyPer.toString();
									YxrPermanentString fixedValue=new YxrPermanentString();
									// A value wrapped in single quotes is a literal without them,
									// so 'A' gives A; any other value names a parameter, and a
									// missing parameter gives an empty string.
									if(valueKeyStr.startsWith("'")
										&&valueKeyStr.endsWith("'")){
										fixedValue.elementValue=valueKeyStr
											.substring(1,valueKeyStr.length()-1);
									}else{
										YxrPermanentString tmpResult=(YxrPermanentString)
											parameterMap.elementValue.get(valueKeyPer);
										fixedValue.elementValue=(tmpResult==null?"":
											tmpResult.elementValue);
									}
									fieldModel=(YxrPermanentTableFieldMgr)
										fieldList.get(j);
									tableObject.valueMap.elementValue.put(fieldModel.fieldName,
										fixedValue);
								}
							}else if(dataTypeNum==2){
								//enum field value
								resultCellUuid=(YxrPermanentString)resultList.get(j);
								resultValue=(AYxrPermanentObject)dataMap.elementValue
									.get(resultCellUuid);
								if(resultValue!=null){
									YxrPermanentString valueKeyPer=
										(YxrPermanentString)valueList.get(j);
									if(valueKeyPer!=null){
										valueKeyStr=valueKeyPer.toString();
										//search value
										keyTxtStr=valueKeyStr.split(",");
										// The first part of the setting is the lookup table uuid,
										// matching the keys stored in keyValMap above.
										tmpKeyValMap=(Map)keyValMap.get(
											keyTxtStr[0]);
										if(tmpKeyValMap!=null){
											//get one key value
											fieldModel=(YxrPermanentTableFieldMgr)
												fieldList.get(j);
											AYxrPermanentObject tmpResultValue=(AYxrPermanentObject)
												tmpKeyValMap.get(resultValue);
											// A text with no matching key is imported as it
											// stands; if no map exists for the table, the field is
											// left out of the insert.
											if(tmpResultValue!=null){
												resultValue=tmpResultValue;
											}
											tableObject.valueMap.elementValue.put(
												fieldModel.fieldName,resultValue);
										}
									}
								}
							}
						}
						// Every inserted row gets a newly generated UUID.
						tableObject.valueMap.elementValue.put(uuidKey,
							new YxrPermanentString(YxrPermanentString.getPermanentUuid()));
						sqlPer.elementValue=tableObject.getInsertSql();
						// A failing insert is counted and the loop goes on, so earlier inserts
						// stay and later rows are still tried.
						YxrPermanentBoolean updateOk=baseServer.executeUpdate(sqlPer);
						if(updateOk!=null&&updateOk.getBooleanValue()){
							successInt+=1;
						}else{
							failureInt+=1;
						}
					}
				}
				// Reports total,success,failure; ten rows with eight inserted give 10,8,2, and a
				// null source page gives 0,0,0.
				String result=new StringBuilder().append(totalInt).append(",")
					.append(successInt).append(",").append(failureInt).toString();
				return new YxrPermanentString(result);
				
			}
		}
	}

	/**
	 * continue one running flow from the specified task instance
	 * @param taskInstanceUuid
	 * @param userUuid
	 * @param parameterMap
	 * @param nextUserList
	 * @param nextNodeList
	 * @return
	 */
	public YxrPermanentString continueAutoFlow(YxrPermanentString taskInstanceUuid,
		YxrPermanentString userUuid,YxrPermanentMap parameterMap,
		YxrPermanentList nextUserList,YxrPermanentList nextNodeList){
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		YxrPermanentTableTaskInstance taskInstance=new YxrPermanentTableTaskInstance();
		// Single quotes in the task uuid are doubled so it stays inside one SQL string literal.
		YxrPermanentString wherePer=new YxrPermanentString("UUID='"
			+String.valueOf(taskInstanceUuid).replace("'","''")+"'");
		YxrPermanentTableTaskInstance foundTask=(YxrPermanentTableTaskInstance)
			tableServer.selectTableObject(taskInstance,wherePer);
		if(foundTask==null){
			return new YxrPermanentString("没有找到任务实例");
		}
		// The flow and node instances come from the stored task, not from the caller.
		YxrPermanentString flowInstanceUuid=foundTask.flowInstance;
		YxrPermanentString nodeInstanceUuid=foundTask.nodeInstance;
		YxrWorkInstanceServer instanceServer=YxrWorkInstanceServer.getInstance();
		YxrPermanentResponse response=instanceServer.continueAutoFlow(
			flowInstanceUuid,nodeInstanceUuid,foundTask.uuid,userUuid,
			parameterMap,nextUserList,nextNodeList);
		String resultStr;
		// A null result is treated as an empty string.
		if(response.result==null){
			resultStr="";
		}else{
			resultStr=response.result.toString();
		}
		//the flow instance uuid as result means the flow went on
		if(response.status.getBooleanValue()&&resultStr.equals(
			flowInstanceUuid.toString())){
			return new YxrPermanentString();
		}
		return new YxrPermanentString(resultStr);
	}

	/**
	 * filter table model informaton
	 * @param tableView
	 */
	private final void filterTableModelByUser(YxrPermanentViewComponentTable
		tableView){
		// An empty module data uuid leaves the table's page size unchanged.
		if(tableView.moduleDataUuid.toString().length()>0){
			//set the real page number
			YxrModuleDataServer dataServer=YxrModuleDataServer.getInstance();
			YxrPermanentModuleData moduleData=dataServer.getModuleDataModel(
				tableView.moduleDataUuid);
			if(moduleData!=null){
				//set the filter information
				tableView.dataPageSize=moduleData.dataPageSize;
			}
		}
	}

	/**
	 * filter the program model
	 * @param listViewModel
	 */
	private final void filterListViewForRows(
		YxrPermanentViewComponentListView
		listViewModel){
		// Only report-type data sources carry a module data uuid to read the page size from; other
		// list view sources are left unchanged.
		if(listViewModel.dataMuseter!=null&&
			listViewModel.dataMuseter
			instanceof YxrPermanentListDataMusterDFrom){
			//d-form
			YxrPermanentListDataMusterDFrom dataMuster=(YxrPermanentListDataMusterDFrom)
				listViewModel.dataMuseter;
			if(dataMuster.moduleDataUuid.toString().length()>0){
				//set the real page number
				YxrModuleDataServer dataServer=YxrModuleDataServer.getInstance();
				YxrPermanentModuleData moduleData=dataServer.getModuleDataModel(
					dataMuster.moduleDataUuid);
				if(moduleData!=null){
					//set the filter information
					listViewModel.pageSizeValue=moduleData.dataPageSize;
				}
			}
		}
	}

	/**
	 * filter the form model
	 * @param listFormModel
	 */
	private final void filterListFormForRows(
		YxrPermanentViewContainerListForm
		listFormModel){ 
		// A fixed record count keeps the view's own page size, only forcing it to 3 when it is
		// zero or negative, and never reads the module data.
		boolean fixedRecordCount=listFormModel.fixedRecordCount.getBooleanValue();
		if(fixedRecordCount){
			//fixed record count
			int pageSizeValue=listFormModel.pageSizeValue.getNumberIntValue(3);
			if(pageSizeValue<=0){
				listFormModel.pageSizeValue.elementValue=new Long(3);
			}
			return;
		}
		// Without a fixed count, the page size comes from the module data by reference, as for
		// tables.
		if(listFormModel.moduleDataUuid.toString().length()>0){
			//set the real page number
			YxrModuleDataServer dataServer=YxrModuleDataServer.getInstance();
			YxrPermanentModuleData moduleData=dataServer.getModuleDataModel(
				listFormModel.moduleDataUuid);
			if(moduleData!=null){
				//set the filter information
				listFormModel.pageSizeValue=moduleData.dataPageSize;
			}
		}
	}

	/**
	 * filter the group model
	 * @param listGroupModel
	 */
	private final void filterListGroupForRows(
		YxrPermanentViewContainerListGroup
		listGroupModel){
		// Same rule as for tables: an empty uuid or a missing model leaves the group's page size
		// as it was.
		if(listGroupModel.moduleDataUuid.toString().length()>0){
			//set the real page number
			YxrModuleDataServer dataServer=YxrModuleDataServer.getInstance();
			YxrPermanentModuleData moduleData=dataServer.getModuleDataModel(
				listGroupModel.moduleDataUuid);
			if(moduleData!=null){
				//set the filter information
				listGroupModel.pageSizeValue=moduleData.dataPageSize;
			}
		}
	}

	/**
	 * filter the search field model
	 * @param searchField
	 */
	private final void filterSearchFieldForRows(
		YxrPermanentViewComponentSearchField
		searchField){
		// Same rule as for tables, applied to the search page size.
		if(searchField.moduleDataUuid.toString().length()>0){
			//set the real page number
			YxrModuleDataServer dataServer=YxrModuleDataServer.getInstance();
			YxrPermanentModuleData moduleData=dataServer.getModuleDataModel(
				searchField.moduleDataUuid);
			if(moduleData!=null){
				//set the filter information
				searchField.searchPageSize=moduleData.dataPageSize;
			}
		}
	}

	/**
	 * filter the nevigation model
	 * @param nevigationModel
	 */
	private final void filterNevigationData(
		YxrPermanentViewComponentNevigation
		nevigationModel){
		// Sources that are already input musters are left alone, so a second pass over the same
		// view does nothing.
		if(!(nevigationModel.dataMuster instanceof YxrPermanentKeyTxtPntMusterInput)){
			//not input type yet, load all the data into an input muster
			Map paraMap=new HashMap();
			YxrPermanentNumber pageNo=new YxrPermanentNumber(0L);
			// Page 0 and page size -1 are passed with an empty parameter map, so no client or
			// global variables apply.
			YxrPermanentNumber pageSize=new YxrPermanentNumber(-1L);
			List dataList=nevigationModel.dataMuster.getDataMuster(paraMap,pageNo,pageSize);
			YxrPermanentKeyTxtPntMusterInput inputMuster=new YxrPermanentKeyTxtPntMusterInput();
			inputMuster.dataMusterList.elementValue.addAll(dataList);
			// The view now carries the loaded entries themselves instead of the source that
			// produced them.
			nevigationModel.dataMuster=inputMuster;
		}
	}

	public static void main(String[] args){
		// The private constructor is reachable here, so this builds a second instance with its own
		// maps and runs its own variable reload.
		YxrPlateBusinessServer server=new YxrPlateBusinessServer();
		// Reads BarCodeScan.apk from the upload folder through the same path checks as client
		// requests.
		YxrPermanentByteArray uploadFileInfo=server
			.getUploadFileInfo(new YxrPermanentString(
			"BarCodeScan.apk"));
		try{
			// Writes the bytes to a fixed local path; a failure is printed.
			YxrOutputStream.sendInfoToFile("c:/BarCodeScan.apk",
				uploadFileInfo.elementValue);
		}catch(Exception err){
			err.printStackTrace();
		}
	}

}
