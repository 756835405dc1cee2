/*
 * Builds one JavaScript source string that a browser runs to draw and drive a paged, sortable
 * table component. showViewComponentTable emits the markup: an outer positioned div, a scrolling
 * inner div that holds the header table with id uuid+'Data', and a hidden uuid+'Info' bar that
 * both shows "page/count" and loads the next page when clicked. loadViewComponentTableData starts
 * a fresh load at page 0, and loadTableDataMore continues from the bar's text; both go through
 * loadViewComponentTableMoreData, which posts to the server and passes the parsed reply to
 * showTablePageData to append rows. The scripts share the page-level tmpViewMap, keyed by view
 * uuid, which click and paging handlers read back.
 */
package com.galvolor.http.server.html.show.complex;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 复杂表格的展示<p>
 */
public class YxrHttpRequestFormViewShowTable extends AYxrHttpRequestFormViewShow{

	/**
	 * 获取在客户端浏览器的脚本<p>
	 * 包含表格组件的显示、大小计算、排序、分页加载及操作点击的方法<p>
	 * @return 表格组件的脚本
	 */
	@Override
	public String getFormViewShowHtml(){
		// Each append adds one script line ending in a newline, so the order of the appends is the
		// order of the generated script.
		StringBuffer scriptSb = new StringBuffer();
		
		// Returns an HTML string; viewRect gives x, y, width and height in pixels. Storing the
		// view in tmpViewMap lets the handlers, which receive only the uuid string from inline
		// onclick attributes, get the full view object back.
		scriptSb.append("function showViewComponentTable(formViewObject,viewRect){\n");
		scriptSb.append("    tmpViewMap.put(formViewObject.uuid,formViewObject);\n");
		scriptSb.append("    var tableStyle='';\n");
		scriptSb.append("    tableStyle=tableStyle+'position:absolute;border-spacing:0px;';\n");
        scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
        scriptSb.append("    }\n");
		scriptSb.append("    tableStyle=tableStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'height:'+viewRect.height+'px;';\n");
		// A non-empty image name takes precedence over the background colour; the image is served
		// from the /yxrresource/ path.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
        scriptSb.append("        tableStyle=tableStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
        scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+'background-color:'+getViewBorderColor(formViewObject.backgroundColor)+';';\n");
        scriptSb.append("    }\n");
		scriptSb.append("    tableStyle=tableStyle+'border:1px solid #cccccc;';\n");
        scriptSb.append("    tableStyle=tableStyle+'border-radius:6px;';\n");
		// Since later CSS declarations win, this check settles the final display value:
		// visibleValue 0 (or false, which compares equal to 0) hides the table, anything else
		// shows it.
		scriptSb.append("    if(formViewObject.visibleValue==0){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
        scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+'display:block;';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var foreTextColor=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    var headBackColor=getViewBorderColor(formViewObject.headBackColor);\n");
		scriptSb.append("    var headTextColor=getViewBorderColor(formViewObject.headTextColor);\n");
        scriptSb.append("    var headTextStyle='background-color:'+headBackColor+';color:'+headTextColor+';';\n");
        // The number of row actions decides whether an extra operation column is drawn and whether
        // the last data column gets a right border.
        scriptSb.append("    var tableActionCount=formViewObject.actDoneList.length;\n");
		scriptSb.append("    var tableHtml='';\n");
        scriptSb.append("    tableHtml=tableHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+tableStyle+'\">';\n");
        // The inner scroll area is one row shorter than the component, leaving a bottom strip for
        // the Info bar; e.g. height 300 and rowHeight 30 give a 270px area and a bar at y+270.
        scriptSb.append("    tableHtml=tableHtml+'<div id=\"'+formViewObject.uuid+'Inner\" style=\"width:100%;height:'+(viewRect.height-rowHeight)+'px;overflow:auto;\">';\n");
		scriptSb.append("    tableHtml=tableHtml+'<table id=\"'+formViewObject.uuid+'Table\" style=\"width:100%;\">';\n");
        scriptSb.append("    tableHtml=tableHtml+'<tr><td valign=top style=\"width:100%;height:100%;\">';\n");
		scriptSb.append("    tableHtml=tableHtml+'<table id=\"'+formViewObject.uuid+'Data\" style=\"width:100%;\">';\n");
		// This header row is row 0 of the Data table; data rows are appended after it, so the sort
		// and clear code start at index 1.
		scriptSb.append("    tableHtml=tableHtml+'<tr style=\"height:'+(rowHeight+2)+'px;\">';\n");
        scriptSb.append("    var headTitleSize=formViewObject.headNameList.length;\n");
		scriptSb.append("    for(var i=0;i<headTitleSize;i++){\n");
        scriptSb.append("        var tableHeadText=formViewObject.headNameList[i];\n");
		// An empty header name falls back to the matching headCellList entry's txt, so
		// headCellList needs at least as many entries as headNameList.
		scriptSb.append("        if(tableHeadText.length==0){\n");
        scriptSb.append("            tableHeadText=formViewObject.headCellList[i].txt;\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var headColWidth=formViewObject.headSizeList[i];\n");
		// A non-empty size becomes a pixel width rule; an empty one adds nothing and the column
		// sizes itself.
		scriptSb.append("        if(headColWidth.length>0){\n");
        scriptSb.append("            headColWidth='width:'+headColWidth+'px;'\n");
         scriptSb.append("        }\n");
        // Every header cell has a right border except the last one when no operation column
        // follows it.
        scriptSb.append("        if(tableActionCount>0 || i<headTitleSize-1){\n");
        scriptSb.append("            tableHtml=tableHtml+'<td align=center style=\"border-right:1px solid #cccccc;border-bottom:1px solid #cccccc;'+headTextStyle+headColWidth+'\">';\n");
         scriptSb.append("        }else{\n");
        scriptSb.append("            tableHtml=tableHtml+'<td align=center style=\"border-bottom:1px solid #cccccc;'+headTextStyle+headColWidth+'\">';\n");
        scriptSb.append("        }\n");
        scriptSb.append("        tableHtml=tableHtml+tableHeadText;\n");
		scriptSb.append("        tableHtml=tableHtml+'</td>';\n");
		scriptSb.append("    }\n");
        scriptSb.append("    if(tableActionCount>0){\n");
        scriptSb.append("        var operateName=formViewObject.tableActionName;\n");
        scriptSb.append("        if(operateName.length==0)operateName='操作';\n");
        // The operation column gets one rowHeight per action with a 60px floor: 2 actions at
        // rowHeight 25 give 50, raised to 60; 3 actions give 75.
        scriptSb.append("        var operWidth=tableActionCount*rowHeight;\n");
        scriptSb.append("        if(operWidth<60)operWidth=60;\n");
        scriptSb.append("        tableHtml=tableHtml+'<td align=center style=\"border-bottom:1px solid #cccccc;'+headTextStyle+'width:'+operWidth+'px;\">';\n");
        scriptSb.append("        tableHtml=tableHtml+operateName;\n");
        scriptSb.append("        tableHtml=tableHtml+'</td>';\n");
        scriptSb.append("    }\n");
		scriptSb.append("    tableHtml=tableHtml+'</tr>';\n");
		scriptSb.append("    tableHtml=tableHtml+'</table>';\n");
        scriptSb.append("    tableHtml=tableHtml+'</td></tr>';\n");
        scriptSb.append("    tableHtml=tableHtml+'</table>';\n");
        scriptSb.append("    tableHtml=tableHtml+'</div>';\n");
        scriptSb.append("    tableHtml=tableHtml+'</div>';\n");
        // The 1* factors force numeric addition if x or height arrive as strings: y '10', height
        // '300', rowHeight 30 give top 280 rather than string concatenation. The bar starts hidden
        // and is shown once a load begins.
        scriptSb.append("    tableHtml=tableHtml+'<div id=\"'+formViewObject.uuid+'Info\" onclick=loadTableDataMore(\"'+formViewObject.uuid+'\") style=\"position:absolute;left:'+viewRect.x+'px;top:'+(1*viewRect.y+1*viewRect.height-rowHeight)+'px;width:'+viewRect.width+'px;height:'+rowHeight+'px;'+headTextStyle+'border-radius:6px;text-align:center;line-height:'+rowHeight+'px;display:none;cursor:pointer;\">';\n");
        scriptSb.append("    tableHtml=tableHtml+'</div>';\n");
		scriptSb.append("    return tableHtml;\n");
		scriptSb.append("}\n");

		// Width defaults to the available width and height to one row; a positive viewWidth or
		// viewHeight on the view overrides each.
		scriptSb.append("function getViewComponentTableSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=viewWidth;\n");
		scriptSb.append("    viewSize.height=rowHeight;\n");
		scriptSb.append("    if(formViewObject.viewWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");

		// compValue is "key" or "key,flag". A flag of 0 sorts ascending, any other flag
		// descending, and a bare key ascending; e.g. "name,1" sorts descending by the column whose
		// headCellList key is "name". The string flag is compared with the number 0, so "0" counts
		// as 0.
		scriptSb.append("function setViewComponentTableValue(compView,compValue){\n");
		scriptSb.append("    var keyStr=compValue;\n");
		scriptSb.append("    var keyAsc=true;\n");
		scriptSb.append("    var index=compValue.indexOf(',');\n");
		scriptSb.append("    if(index!=-1){\n");
		scriptSb.append("        keyStr=compValue.substring(0,index);\n");
		scriptSb.append("        keyAsc=compValue.substring(index+1);\n");
		scriptSb.append("        if(keyAsc!=0){\n");
		scriptSb.append("            keyAsc=false;\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            keyAsc=true;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var sortIndex=-1;\n");
		scriptSb.append("    for(var i=0;i<compView.headCellList.length;i++){\n");
		scriptSb.append("        var cellKeyStr=compView.headCellList[i].key;\n");
		scriptSb.append("        if(cellKeyStr==keyStr){\n");
		scriptSb.append("            sortIndex=i;\n");
		scriptSb.append("            break;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// A key that matches no column leaves the table unchanged.
		scriptSb.append("    if(sortIndex==-1)return;\n");
		scriptSb.append("    var trObjList=new Array();\n");
		scriptSb.append("    var dataTableObject=document.getElementById(compView.uuid+'Data');\n");
		scriptSb.append("    var dataSize=dataTableObject.rows.length;\n");
		// With only the header row there is nothing to sort.
		scriptSb.append("    if(dataSize<=1)return;\n");
		// Copies each data row's cell HTML into an array, skipping the header row at index 0.
		scriptSb.append("    for(var i=1;i<dataSize;i++){\n");
		scriptSb.append("        var trObject=dataTableObject.rows[i];\n");
		scriptSb.append("        var trObjArray=new Array();\n");
		scriptSb.append("        for(var j=0;j<trObject.cells.length;j++){\n");
		scriptSb.append("            trObjArray.push(trObject.cells[j].innerHTML);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        trObjList.push(trObjArray);\n");
		scriptSb.append("    }\n");
		// Only cell contents are sorted and written back, so each cell keeps its id, style and row
		// position while its innerHTML moves.
		scriptSb.append("    trObjList.sort(function(a,b){return sortTableDataTrObject(a,b,sortIndex,keyAsc);});\n");
		scriptSb.append("    for(var i=0;i<trObjList.length;i++){\n");
		scriptSb.append("        for(var j=0;j<trObjList[i].length;j++){\n");
		scriptSb.append("            var sortTdInnerHTML=trObjList[i][j];\n");
		// The i+1 offset skips the header row when writing the sorted contents back.
		scriptSb.append("            var curTdObject=dataTableObject.rows[i+1].cells[j];\n");
		scriptSb.append("            curTdObject.innerHTML=sortTdInnerHTML;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");

		// Compares the raw cell HTML as strings, so the order is lexicographic: '10' sorts before
		// '9'. The result is only ever 1 or -1.
		scriptSb.append("function sortTableDataTrObject(trObject1,trObject2,sortIndex,isAscSort){\n");
		scriptSb.append("    var tdHtml1=trObject1[sortIndex];\n");
		scriptSb.append("    var tdHtml2=trObject2[sortIndex];\n");
		scriptSb.append("    if(isAscSort){\n");
		scriptSb.append("        return tdHtml1>tdHtml2?1:-1;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        return tdHtml1<tdHtml2?1:-1;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");

		// A fresh load resets to page 0 and clears existing rows.
		scriptSb.append("function loadViewComponentTableData(formViewObject){\n");
        scriptSb.append("    loadViewComponentTableMoreData(formViewObject,true);\n");
        scriptSb.append("}\n");


        // With toClearData false, reads the bar's "pageNo/pageCount" text and stops once the shown
        // page reaches the count, otherwise advances dataPageNo by one: "2/3" moves dataPageNo
        // from 1 to 2, "3/3" returns at once. The loading text has no '/', so during a load the
        // limit check is skipped and the page still advances.
        scriptSb.append("function loadViewComponentTableMoreData(formViewObject,toClearData){\n");

        scriptSb.append("    var dataTableObject=document.getElementById(formViewObject.uuid+'Info');\n");
        scriptSb.append("    dataTableObject.style.display='block';\n");
        scriptSb.append("    if(toClearData){\n");
        scriptSb.append("        formViewObject.dataPageNo=0;\n");
        scriptSb.append("    }else{\n");
        scriptSb.append("        var pageNoAndCount=dataTableObject.innerHTML;\n");
        scriptSb.append("        var indexPage=pageNoAndCount.indexOf('/');\n");
        scriptSb.append("        if(indexPage>0){\n");
        scriptSb.append("            var tmpPageNo=parseInt(pageNoAndCount.substring(0,indexPage));\n");
        scriptSb.append("            var tmpPageCount=parseInt(pageNoAndCount.substring(indexPage+1));\n");
        scriptSb.append("            if(tmpPageNo>=tmpPageCount){\n");
        scriptSb.append("                return;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        // 1* makes the increment numeric even if dataPageNo is held as a string.
        scriptSb.append("        formViewObject.dataPageNo=1*formViewObject.dataPageNo+1;\n");
        scriptSb.append("    }\n");
        // This text remains until showTablePageData writes the new page counter.
        scriptSb.append("    dataTableObject.innerHTML='正在加载数据';\n");

		// Builds a form-encoded body: module uuid, page number, page size, then every form
		// parameter. Only parameter values go through escape(); keys are appended as they are.
		scriptSb.append("    var dataPost='';\n");
		scriptSb.append("    dataPost=dataPost+'moduleDataUuid='+formViewObject.moduleDataUuid;\n");
		scriptSb.append("    dataPost=dataPost+'&searchDataPageNo='+formViewObject.dataPageNo;\n");
		scriptSb.append("    dataPost=dataPost+'&searchDataPageSize='+formViewObject.dataPageSize;\n");
		scriptSb.append("    var searchParaMap=getAllFormViewParameters();\n");
		scriptSb.append("    for(var i=0;i<searchParaMap.keyArray.length;i++){\n");
		scriptSb.append("        dataPost=dataPost+'&';\n");
		scriptSb.append("        dataPost=dataPost+searchParaMap.keyArray[i];\n");
		scriptSb.append("        dataPost=dataPost+'=';\n");
		scriptSb.append("        dataPost=dataPost+escape(searchParaMap.valArray[i]);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperAllRecord';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		// Runs at readyState 4 whatever the HTTP status, evaluating the response text as a
		// JavaScript expression and rendering the result.
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		scriptSb.append("            var responsePageData=eval('('+responseText+')');\n");
		scriptSb.append("            showTablePageData(responsePageData,formViewObject,toClearData);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// Asynchronous POST; the handler is attached before send so the reply is not missed.
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
        scriptSb.append("}\n");


		// Expects dataCount, pageSize, a 0-based pageNo and a dataList in which each row is an
		// array of {MK, MV} key/value pairs.
		scriptSb.append("function showTablePageData(tablePageData,formViewObject,toClearData){\n");

        scriptSb.append("    var dataLoadObject=document.getElementById(formViewObject.uuid+'Info');\n");
		// Rounds the page count up by adding pageSize-1 before dividing and truncating: 45 rows at
		// 20 per page give 64/20 = 3.2, then 3. Zero rows give 0, which is shown as 1.
		scriptSb.append("    var dataPageCount=(1*tablePageData.dataCount+1*tablePageData.pageSize-1)/tablePageData.pageSize;\n");
		scriptSb.append("    dataPageCount=parseInt(dataPageCount);\n");
        // The 0-based page number is shown 1-based, and that shown value is what the next
        // loadTableDataMore compares with the count.
        scriptSb.append("    var dataPageNo=1*tablePageData.pageNo+1;\n");
        scriptSb.append("    dataLoadObject.innerHTML=dataPageNo+'/'+(dataPageCount==0?1:dataPageCount);\n");

        scriptSb.append("    var dataTableObject=document.getElementById(formViewObject.uuid+'Data');\n");
        // A fresh load deletes every row except the header at index 0.
        scriptSb.append("    if(toClearData){\n");
		scriptSb.append("        while(dataTableObject.rows.length>1){\n");
		scriptSb.append("            dataTableObject.deleteRow(1);\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var tableActionCount=formViewObject.actDoneList.length;\n");
        scriptSb.append("    var tableRowHeight=rowHeight;\n");
        scriptSb.append("    var rowHeightRate=formViewObject.tableRowHegihtRate;\n");
        // A positive rate scales the row height: rowHeight 30 at rate 1.5 gives 45.
        scriptSb.append("    if(rowHeightRate>0){\n");
        scriptSb.append("        tableRowHeight=parseInt(tableRowHeight*rowHeightRate);\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var headCellCount=formViewObject.headCellList.length;\n");
        scriptSb.append("    var bodyTextColor=getViewBorderColor(formViewObject.textForeground);\n");

		scriptSb.append("    var pageDataSize=tablePageData.dataList.length;\n");
		scriptSb.append("    for(var i=0;i<pageDataSize;i++){\n");
		scriptSb.append("        var dataTrObject=dataTableObject.insertRow(dataTableObject.rows.length);\n");
		scriptSb.append("        var tableDataMap=tablePageData.dataList[i];\n");
        scriptSb.append("        var currDataValue='';\n");
        // Finds the row's identifying value, the MV whose MK equals rowDataUuid.key, and leaves it
        // empty when no pair matches; it is passed to every action click for this row.
        scriptSb.append("        for(var k=0;k<tableDataMap.length;k++){\n");
        scriptSb.append("            var subRowDataMap=tableDataMap[k];\n");
        scriptSb.append("            if(subRowDataMap.MK==formViewObject.rowDataUuid.key){\n");
        scriptSb.append("                currDataValue=subRowDataMap.MV;\n");
        scriptSb.append("                break;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        // Each header column looks up its key among the row's pairs; a key with no pair keeps the
        // &nbsp; placeholder.
        scriptSb.append("        for(var j=0;j<headCellCount;j++){\n");
        scriptSb.append("            var curColTdHtml='&nbsp;';\n");
        scriptSb.append("            var cellKeyTxt=formViewObject.headCellList[j];\n");
        scriptSb.append("            for(var k=0;k<tableDataMap.length;k++){\n");
        scriptSb.append("                var subRowDataMap=tableDataMap[k];\n");
        scriptSb.append("                if(subRowDataMap.MK==cellKeyTxt.key){\n");
        scriptSb.append("                    curColTdHtml=subRowDataMap.MV;\n");
        // Null or empty values become &nbsp;. Other values are HTML-escaped after formatting so
        // server text shows literally; the placeholder is not escaped so it renders as a space.
        scriptSb.append("                    var cellIsEmpty=(curColTdHtml==null || curColTdHtml.length==0);\n");
        scriptSb.append("                    if(cellIsEmpty)curColTdHtml='&nbsp;';\n");
        scriptSb.append("                    curColTdHtml=changeFormatValue(curColTdHtml,formViewObject.headShowList[j]);\n");
        scriptSb.append("                    if(!cellIsEmpty)curColTdHtml=escapeTableCellText(curColTdHtml);\n");
        scriptSb.append("                    break;\n");
        scriptSb.append("                }\n");
        scriptSb.append("            }\n");
        // A non-empty actAccord that is a valid action index makes the first column's text a
        // clickable span running that action, e.g. "1" with 3 actions runs action 1.
        scriptSb.append("            if(j==0 && formViewObject.actAccord.length>0){\n");
        scriptSb.append("                if(formViewObject.actAccord>=0 && formViewObject.actAccord<tableActionCount){\n");
        scriptSb.append("                    curColTdHtml='<span style=\"cursor:pointer;\" onclick=clickAtTableAction('+formViewObject.actAccord+',\"'+escapeTableActionValue(currDataValue)+'\",\"'+formViewObject.uuid+'\")>'+curColTdHtml+'</span>';\n");
        scriptSb.append("                }\n");
        scriptSb.append("            }\n");
        scriptSb.append("            var dataTdObject=dataTrObject.insertCell(dataTrObject.cells.length);\n");
        // Cell ids are uuid_row_column with rows counted from 0 below the header, so the first
        // data row's third cell is uuid_0_2.
        scriptSb.append("            dataTdObject.id=formViewObject.uuid+'_'+(dataTrObject.rowIndex-1)+'_'+j;\n");
        scriptSb.append("            var cellTextAlign=formViewObject.headAlignList[j];\n");
        scriptSb.append("            dataTdObject.style.textAlign=cellTextAlign;\n");
        // Applies the same right-border rule as the header cells so the columns line up.
        scriptSb.append("            if(tableActionCount>0 || j<headCellCount-1){\n");
        scriptSb.append("                dataTdObject.style.borderRight='1px solid #cccccc';\n");
         scriptSb.append("            }\n");
        scriptSb.append("            dataTdObject.style.borderBottom ='1px solid #cccccc';\n");
		scriptSb.append("            dataTdObject.style.paddingLeft='3px';\n");
		scriptSb.append("            dataTdObject.style.paddingRight='3px';\n");
        scriptSb.append("            dataTdObject.style.height=tableRowHeight+'px';\n");
        scriptSb.append("            dataTdObject.style.color=bodyTextColor;\n");
        scriptSb.append("            dataTdObject.innerHTML=curColTdHtml;\n");
        scriptSb.append("        }\n");
        // The operation cell holds one 16px icon per action, separated by &nbsp;; an action
        // without an image name uses the default icon.
        scriptSb.append("        if(tableActionCount>0){\n");
        scriptSb.append("            var dataTdObject=dataTrObject.insertCell(dataTrObject.cells.length);\n");
        scriptSb.append("            dataTdObject.style.borderBottom ='1px solid #cccccc';\n");
        scriptSb.append("            dataTdObject.style.paddingLeft='3px';\n");
        scriptSb.append("            dataTdObject.style.paddingRight='3px';\n");
         scriptSb.append("            dataTdObject.style.textAlign='center';\n");
        scriptSb.append("            dataTdObject.style.height=tableRowHeight+'px';\n");
        scriptSb.append("            var tableActionImage='';\n");
        scriptSb.append("            for(var j=0;j<tableActionCount;j++){\n");
        scriptSb.append("                var currTableAction=formViewObject.actDoneList[j];\n");
        scriptSb.append("                var actionImageUrl=currTableAction.actionImageName;\n");
        scriptSb.append("                if(actionImageUrl.length==0){\n");
        scriptSb.append("                    actionImageUrl='yxrplateicon.png';\n");
        scriptSb.append("                }\n");
        scriptSb.append("                actionImageUrl='/yxrresource/'+actionImageUrl;\n");
        scriptSb.append("                var actionTipText=currTableAction.actionName;\n");
        scriptSb.append("                if(j>0)tableActionImage=tableActionImage+'&nbsp;';\n");
        // Each icon passes its own index and the escaped row value to clickAtTableAction inside a
        // double-quoted argument of an unquoted onclick attribute.
        scriptSb.append("                tableActionImage=tableActionImage+'<img src=\"'+actionImageUrl+'\" onclick=clickAtTableAction('+j+',\"'+escapeTableActionValue(currDataValue)+'\",\"'+formViewObject.uuid+'\") style=\"width:16px;height:16px;cursor:pointer;\" alt=\"'+actionTipText+'\" title=\"'+actionTipText+'\">';\n");
        scriptSb.append("            }\n");
        scriptSb.append("            dataTdObject.innerHTML=tableActionImage;\n");
        scriptSb.append("        }\n");
		scriptSb.append("    }\n");

        // After the rows are added, the after-load action is serialized and parsed back, the page
        // number (0-based), page size and total count are inserted into the parsed object, not
        // into formViewObject.afterLoadDataAction, and the result is executed.
        scriptSb.append("    if(needActionExecute(formViewObject.afterLoadDataAction)){\n");
		
        scriptSb.append("        var loadDataActionStr=getJsonObjectToString(formViewObject.afterLoadDataAction);\n");
		scriptSb.append("        var loadDataActionObj=getStringToJsonObject(loadDataActionStr);\n");
		scriptSb.append("        insertSetConstantUnit('TABLE_PAGE_NO',''+tablePageData.pageNo,loadDataActionObj);\n");
		scriptSb.append("        insertSetConstantUnit('TABLE_PAGE_SIZE',''+tablePageData.pageSize,loadDataActionObj);\n");
		scriptSb.append("        insertSetConstantUnit('TABLE_DATA_COUNT',''+tablePageData.dataCount,loadDataActionObj);\n");
		scriptSb.append("        var loadDataActionStr=getJsonObjectToString(loadDataActionObj);\n");
        scriptSb.append("        executeClickAction(loadDataActionStr,formViewObject.uuid);\n");
		
        scriptSb.append("    }\n");
		
		
        scriptSb.append("}\n");

        // & is replaced first so the entities added by the later replacements are not escaped
        // again; 'a<b' becomes 'a&lt;b'.
        scriptSb.append("function escapeTableCellText(cellValue){\n");
        scriptSb.append("    return String(cellValue).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
        scriptSb.append("}\n");

        scriptSb.append("function escapeTableActionValue(actionValue){\n");
        scriptSb.append("    return String(actionValue).replace(/[^0-9A-Za-z_\\-]/g,function(c){return '\\\\u'+('000'+c.charCodeAt(0).toString(16)).slice(-4);});\n");
        scriptSb.append("}\n");

        // Click handler of the Info bar: continues paging without clearing rows.
        scriptSb.append("function loadTableDataMore(viewUuid){\n");
        scriptSb.append("    var formViewObject=tmpViewMap.get(viewUuid);\n");
        scriptSb.append("    loadViewComponentTableMoreData(formViewObject,false);\n");
        scriptSb.append("}\n");


        // Serializes and parses the chosen action, sets the constant 'uuid' to the row's value in
        // the parsed object, then executes it, so the action in actDoneList is not the object
        // modified.
        scriptSb.append("function clickAtTableAction(actionIndex,uuidValue,viewUuid){\n");
        scriptSb.append("    var formViewObject=tmpViewMap.get(viewUuid);\n");
        scriptSb.append("    var dataActionStr=getJsonObjectToString(formViewObject.actDoneList[actionIndex]);\n");
        scriptSb.append("    var dataActionObj=getStringToJsonObject(dataActionStr);\n");
        scriptSb.append("    insertSetConstantUnit('uuid',uuidValue,dataActionObj);\n");
        scriptSb.append("    executeClickActionObject(dataActionObj);\n");
        scriptSb.append("}\n");

        // Empty values become ''. Without a format the value is returned as is. DATE, TIME and
        // DATETIME treat the value as epoch milliseconds passed to setTime and format it with the
        // matching pattern. YESORNO maps 1 (or '1') to 是 and anything else to 否, and unknown
        // formats return the value unchanged.
        scriptSb.append("function changeFormatValue(curColValue,showFormat){\n");
        scriptSb.append("    if(curColValue==null || curColValue=='')return '';\n");
        scriptSb.append("    if(showFormat==null || showFormat=='')return curColValue;\n");
        scriptSb.append("    if(showFormat=='DATE'){\n");
        scriptSb.append("        var showDateObj=new Date();\n");
        scriptSb.append("        showDateObj.setTime(curColValue);\n");
        scriptSb.append("        var showDateStr=getDateStringByFormat(showDateObj,'yyyy-MM-dd');\n");
        scriptSb.append("        return showDateStr;\n");
        scriptSb.append("        \n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(showFormat=='TIME'){\n");
        scriptSb.append("        var showDateObj=new Date();\n");
        scriptSb.append("        showDateObj.setTime(curColValue);\n");
        scriptSb.append("        var showDateStr=getDateStringByFormat(showDateObj,'HH:mm:ss');\n");
        scriptSb.append("        return showDateStr;\n");
        scriptSb.append("        \n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(showFormat=='DATETIME'){\n");
        scriptSb.append("        var showDateObj=new Date();\n");
        scriptSb.append("        showDateObj.setTime(curColValue);\n");
        scriptSb.append("        var showDateStr=getDateStringByFormat(showDateObj,'yyyy-MM-dd HH:mm:ss');\n");
        scriptSb.append("        return showDateStr;\n");
        scriptSb.append("        \n");
        scriptSb.append("    }\n");
        scriptSb.append("    if(showFormat=='YESORNO'){\n");
        scriptSb.append("        if(curColValue==1)return '是';\n");
        scriptSb.append("        return '否';\n");
        scriptSb.append("    }\n");
        scriptSb.append("    return curColValue;\n");
        scriptSb.append("}\n");

		
		// Every call builds and returns a new copy of the complete script.
		return scriptSb.toString();
	}

}
