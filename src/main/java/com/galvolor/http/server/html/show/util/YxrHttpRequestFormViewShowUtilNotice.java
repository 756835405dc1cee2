/*
 * Builds, as one Java string, a block of browser JavaScript that queues popup notices and slides a
 * full-width notice panel down from the top of the page. showPopupNotice stores each notice in the
 * array returned by top.getNoticeInfoArray(). waitToShowNotice then holds back until no slide is
 * running, and openNoticeInfoPane rebuilds the panel table and animates it open with repeated
 * setTimeout steps. Closing, viewing, removing one row and clearing all go through
 * closeNoticeInfoPane, upNoticeInfoPane and drawInNoticeRow, which share the page variables
 * movingNoticeInfo, curNoticePaneHeight and preNoticePaneHeight. The script reads rowHeight and
 * windowWidth as globals and expects an element with id noticeShowDivId.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilNotice extends AYxrHttpRequestFormViewShow{

	/**
	 * Returns script text only, with no surrounding script tag; each call fills a new buffer, so
	 * every call returns the same text.
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		//通知面板是否正在移动（打开或关闭中）
		scriptSb.append("var movingNoticeInfo=false;\n");
		//页面移动的步长
		scriptSb.append("var moveNoticeStep=4;\n");
		//页面移动的时间间隔
		scriptSb.append("var moveNoticeTime=10;\n");
		//注册消息的方法
		scriptSb.append("function showPopupNotice(nTitle,nContent,nParameter){\n");
		scriptSb.append("    var noticeInfo=new NoticeInfoObject();\n");
		scriptSb.append("    noticeInfo.noticeTitle=nTitle;\n");
		scriptSb.append("    noticeInfo.noticeContent=nContent;\n");
		// The parameter string is split at its first comma only, so "abc,x=1,y=2" gives uuid "abc"
		// and parameter "x=1,y=2"; nParameter must be a string because indexOf is called on it.
		scriptSb.append("    var paraIndex=nParameter.indexOf(',');\n");
		scriptSb.append("    if(paraIndex==-1){\n");
		//如果没有写参数，则只传uuid
		scriptSb.append("        noticeInfo.noticeFormUuid=nParameter;\n");
		scriptSb.append("    }else{\n");
		//如果写了参数，则截取uuid和参数
		scriptSb.append("        noticeInfo.noticeFormUuid=nParameter.substring(0,paraIndex);\n");
		scriptSb.append("        noticeInfo.noticeParameter=nParameter.substring(paraIndex+1);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var systemNoticeArray=top.getNoticeInfoArray();\n");
		scriptSb.append("    systemNoticeArray.push(noticeInfo);\n");
		// NoticeInfoObject copied the counter into noticeId before this increment, so ids run 0,
		// 1, 2 and no two notices on the page share one.
		scriptSb.append("    noticeIdIndex++;\n");
		scriptSb.append("    waitToShowNotice();\n");
		scriptSb.append("}\n");
		//等待显示通知
		scriptSb.append("function waitToShowNotice(){\n");
		//如果全局状态为正在打开或者正在关闭消息，则延迟调用此方法
		scriptSb.append("    if(movingNoticeInfo){\n");
		// Polls every 100 ms while an open or close slide is running, so a notice that arrives
		// mid-animation is shown only after that slide ends instead of competing for style.top.
		scriptSb.append("        setTimeout(waitToShowNotice,100);\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    openNoticeInfoPane();\n");
		scriptSb.append("}\n");
		//当前通知框的高度
		scriptSb.append("var curNoticePaneHeight=0;\n");
		//前一个已经显示的通知框的高度
		scriptSb.append("var preNoticePaneHeight=0;\n");
		//打开通知栏
		scriptSb.append("function openNoticeInfoPane(){\n");
		// Set first so any showPopupNotice arriving during this slide waits; downNoticeInfoPane
		// clears it when the panel reaches top 0.
		scriptSb.append("    movingNoticeInfo=true;\n");
		//获取全部通知信息的html
		scriptSb.append("    var noticeHtml=getAllNoticeInfoHtml();\n");
		//将通知信息写入容器中
		scriptSb.append("    var noticeDivObj=document.getElementById('noticeShowDivId');\n");
		//这里先固定通知框的左侧位置和宽度
		scriptSb.append("    noticeDivObj.style.left='0px';\n");
		scriptSb.append("    noticeDivObj.style.width=windowWidth+'px';\n");
		scriptSb.append("    noticeDivObj.innerHTML=noticeHtml;\n");
		//这里计算一下当前这个通知框的高度
		//首先获取通知条数
		scriptSb.append("    var systemNoticeArray=top.getNoticeInfoArray();\n");
		scriptSb.append("    var noticeCount=systemNoticeArray.length;\n");
		//通知框的容器高度等于所有通知栏高度+底部按钮栏高度
		scriptSb.append("    var maxDivCount=noticeCount+1;\n");
		// Each row takes rowHeight plus 2 px, there is one extra row for the button bar, and 10 px
		// is added; with rowHeight 30 and two notices this is 32*3+10=106.
		scriptSb.append("    curNoticePaneHeight=(rowHeight+2)*maxDivCount+10;\n");
		//通知容器的设置高度
		scriptSb.append("    noticeDivObj.style.height=curNoticePaneHeight;\n");
		//通知容器的初始top位置
		//如果这时候通知页面是隐藏的，则初始位置为-curNoticePaneHeight
		//如果通知页面已经显示，那就以preNoticePaneHeight为基准计算初始点
		scriptSb.append("    var noticeDivTop=parseInt(noticeDivObj.style.top);\n");
		// A hidden panel, or one at top 0 with preNoticePaneHeight 0, starts fully above the
		// screen at -106. A panel already showing one notice (74 high) starts at 74-106=-32, so
		// only the added height slides in. An empty style.top parses to NaN, the test is false,
		// and the else branch is used.
		scriptSb.append("    if(noticeDivTop<0){\n");
		scriptSb.append("        noticeDivObj.style.top=(0-curNoticePaneHeight)+'px';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        noticeDivObj.style.top=(preNoticePaneHeight-curNoticePaneHeight)+'px';\n");
		scriptSb.append("    }\n");
		// The step is one tenth of the distance to top 0, so the slide takes about ten ticks of
		// moveNoticeTime at any height: a start of -106 gives 10.6 px per tick, and -32 gives 3.2.
		scriptSb.append("    moveNoticeStep=(0-parseInt(noticeDivObj.style.top))/10;\n");
		scriptSb.append("    downNoticeInfoPane();\n");
		scriptSb.append("}\n");
		//关闭时一次滚动的步长
		scriptSb.append("var closeNoticeStep=0;\n");
		//关闭后是否清除通知库的消息内容
		scriptSb.append("var clearNoticeInfo=false;\n");
		//关闭通知框
		scriptSb.append("function closeNoticeInfoPane(toClearNotice){\n");
		scriptSb.append("    movingNoticeInfo=true;\n");
		// Kept in a page variable because upNoticeInfoPane runs later through setTimeout and only
		// then decides whether to empty the store.
		scriptSb.append("    clearNoticeInfo=toClearNotice;\n");
		//关闭时的滚动步长为当前通知框高度的十分之一
		scriptSb.append("    closeNoticeStep=parseInt(curNoticePaneHeight/10);\n");
		// closeNoticeStep was truncated by parseInt, so a 106 px panel rises 10 px per tick until
		// it is fully above the screen.
		scriptSb.append("    upNoticeInfoPane();\n");
		scriptSb.append("}\n");
		//打开通知的具体页面
		scriptSb.append("function exploreNoticeInfo(noticeId){\n");
		//首先读取通知消息库中的这一条
		scriptSb.append("    var currentNotice=findNoticeInfoObject(noticeId);\n");
		//点击通知查看详情之后，需要关闭通知面板
		scriptSb.append("    closeNoticeInfoPane(false);\n");
		//并且删除这一条记录
		scriptSb.append("    removeNoticeById(noticeId);\n");
		scriptSb.append("}\n");
		//直接删除这一条通知消息
		scriptSb.append("function removeNoticeInfo(noticeId){\n");
		//删除系统通知库中的这条记录
		scriptSb.append("    removeNoticeById(noticeId);\n");
		// The notice leaves the store before any animation, so the table rebuilt at the end of
		// drawInNoticeRow no longer contains it.
		scriptSb.append("    var systemNoticeArray=top.getNoticeInfoArray();\n");
		//如果之后没有数据了，就直接关闭通知面板，然后直接返回
		scriptSb.append("    if(systemNoticeArray.length==0){\n");
		scriptSb.append("        closeNoticeInfoPane(false);\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		//如果还有通知消息的话，就要查找这两个td对象，然后删除其中的内容
		scriptSb.append("    var tdNameObj=document.getElementById('NoticeNameId'+noticeId);\n");
		// Both cells of the row are blanked so it holds no text while its height is stepped down.
		scriptSb.append("    tdNameObj.innerHTML='';\n");
		scriptSb.append("    var tdOperObj=document.getElementById('NoticeOperId'+noticeId);\n");
		scriptSb.append("    tdOperObj.innerHTML='';\n");
		//执行收起当前这一行的动画
		scriptSb.append("    drawInNoticeId=noticeId;\n");
		// drawInNoticeRow is re-run by setTimeout with no arguments, so the row id is handed over
		// through drawInNoticeId.
		scriptSb.append("    drawInNoticeRow();\n");
		scriptSb.append("}\n");
		//将通知文本转换为html实体编码后显示
		scriptSb.append("function encodeNoticeHtml(text){\n");
		// & is replaced first so the entities added by the later replacements are not escaped a
		// second time.
		scriptSb.append("    return (''+text).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		scriptSb.append("}\n");
		//获取所有通知的html
		scriptSb.append("function getAllNoticeInfoHtml(){\n");
		scriptSb.append("    var noticeHtml='';\n");
		scriptSb.append("    var systemNoticeArray=top.getNoticeInfoArray();\n");
		scriptSb.append("    var noticeCount=systemNoticeArray.length;\n");
		//这里用table实现，写入所有通知内容
		scriptSb.append("    noticeHtml=noticeHtml+'<table id=\"NoticeTableId\" border=0 cellpadding=0 cellspacing=0 style=\"border:0px solid #ffffff;width:100%;height:'+(rowHeight*noticeCount+rowHeight)+'px;background-color:#888888;\">';\n");
		//所有通知的循环，0为最老的，从最新的开始显示
		scriptSb.append("    for(var i=noticeCount-1;i>=0;i--){\n");
		// Row and cell ids end in noticeId so removeNoticeInfo and drawInNoticeRow can find them
		// again; the id is written into the onclick handlers as a bare number.
		scriptSb.append("        noticeHtml=noticeHtml+'<tr id=\"NoticeTrId'+systemNoticeArray[i].noticeId+'\">';\n");
		//消息标题、内容的展示栏
		scriptSb.append("        noticeHtml=noticeHtml+'<td id=\"NoticeNameId'+systemNoticeArray[i].noticeId+'\" onclick=\"exploreNoticeInfo('+systemNoticeArray[i].noticeId+');\" align=left style=\"padding-left:5px;color:#ffffff;height:'+rowHeight+'px;cursor:pointer;\">';\n");
		// The label comes from the array position, not noticeId, zero-padded to two digits: index
		// 0 shows "01" and index 11 shows "12"; after a removal, notices above it move down one
		// number.
		scriptSb.append("        var tmpIndex=i+1;\n");
		scriptSb.append("        noticeHtml=noticeHtml+(tmpIndex>9?'':'0')+tmpIndex+'【'+encodeNoticeHtml(systemNoticeArray[i].noticeTitle)+'】';\n");
		scriptSb.append("        noticeHtml=noticeHtml+encodeNoticeHtml(systemNoticeArray[i].noticeContent);\n");
		scriptSb.append("        noticeHtml=noticeHtml+'</td>';\n");
		//消息相关操作（查看即打开对应界面，清除即清除这一条信息）
		scriptSb.append("        noticeHtml=noticeHtml+'<td id=\"NoticeOperId'+systemNoticeArray[i].noticeId+'\" align=right style=\"padding-right:5px;\">';\n");
		//查看按钮
		scriptSb.append("        noticeHtml=noticeHtml+'<input type=\"button\" value=\"查看\" onclick=\"exploreNoticeInfo('+systemNoticeArray[i].noticeId+');\" style=\"width:50px;height:'+rowHeight+'px;\">';\n");
		//清除按钮
		scriptSb.append("        noticeHtml=noticeHtml+'<input type=\"button\" value=\"清除\" onclick=\"removeNoticeInfo('+systemNoticeArray[i].noticeId+');\" style=\"width:50px;height:'+rowHeight+'px;\">';\n");
		scriptSb.append("        noticeHtml=noticeHtml+'</td>';\n");

		scriptSb.append("        noticeHtml=noticeHtml+'</tr>';\n");
		scriptSb.append("        \n");
		scriptSb.append("    }\n");
		//所有内容的最后一行：清除全部、关闭通知框
		scriptSb.append("    noticeHtml=noticeHtml+'<tr>';\n");
		// In the button bar, the first button passes true so the store is emptied once the panel
		// has closed, and the second passes false so notices are kept.
		scriptSb.append("    noticeHtml=noticeHtml+'<td align=left style=\"height:'+rowHeight+'px;\">';\n");
		//全部清除
		scriptSb.append("    noticeHtml=noticeHtml+'<input type=\"button\" value=\"清除所有\" onclick=\"closeNoticeInfoPane(true);\" style=\"width:90px;height:'+rowHeight+'px;\">';\n");
		//关闭通知框
		scriptSb.append("    noticeHtml=noticeHtml+'<input type=\"button\" value=\"收起通知\" onclick=\"closeNoticeInfoPane(false);\" style=\"width:90px;height:'+rowHeight+'px;\">';\n");
		scriptSb.append("    noticeHtml=noticeHtml+'</td>';\n");
		//最后这个右侧未用到的单元格，占位
		scriptSb.append("    noticeHtml=noticeHtml+'<td align=right style=\"width:100px;padding-right:5px;\">';\n");
		scriptSb.append("    noticeHtml=noticeHtml+'&nbsp;';\n");
		scriptSb.append("    noticeHtml=noticeHtml+'</td>';\n");

		scriptSb.append("    noticeHtml=noticeHtml+'</tr>';\n");
		scriptSb.append("    noticeHtml=noticeHtml+'</table>';\n");
		scriptSb.append("    return noticeHtml;\n");
		scriptSb.append("}\n");
		//将当前通知从通知库中删除
		scriptSb.append("function removeNoticeById(noticeId){\n");
		scriptSb.append("    var systemNoticeArray=top.getNoticeInfoArray();\n");
		scriptSb.append("    var noticeCount=systemNoticeArray.length;\n");
		// Only the first notice with a matching id is removed, and splice changes the shared array
		// in place; an unknown id leaves it unchanged.
		scriptSb.append("    for(var i=0;i<noticeCount;i++){\n");
		scriptSb.append("        if(systemNoticeArray[i].noticeId==noticeId){\n");
		scriptSb.append("            systemNoticeArray.splice(i,1);\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		//绘制删除通知条目的动画
		scriptSb.append("var drawInNoticeId=null;\n");
		scriptSb.append("function drawInNoticeRow(){\n");
		//首先查找td
		scriptSb.append("    var tdNameObj=document.getElementById('NoticeNameId'+drawInNoticeId);\n");
		scriptSb.append("    var tdOperObj=document.getElementById('NoticeOperId'+drawInNoticeId);\n");
		//查找整个通知table
		scriptSb.append("    var noticeDivObj=document.getElementById('NoticeTableId');\n");

		//每次高度改变两个px
		scriptSb.append("    var tmpHeightStep=2;\n");
		//逐步减小这一行td的高度，减小到0时重新写入所有通知
		scriptSb.append("    var tdNameHeight=parseInt(tdNameObj.style.height);\n");
		// Each tick takes 2 px off the cell height read from its inline style, which
		// getAllNoticeInfoHtml set to rowHeight px; with rowHeight 30 the row is gone after 15
		// ticks.
		scriptSb.append("    tdNameHeight=tdNameHeight-tmpHeightStep;\n");
		//如果还没有削到0，那就继续改变这些td和table的高度
		scriptSb.append("    if(tdNameHeight>0){\n");
		scriptSb.append("        tdNameObj.style.height=tdNameHeight;\n");
		scriptSb.append("        tdOperObj.style.height=tdNameHeight;\n");
		scriptSb.append("        var noticeDivHeight=parseInt(noticeDivObj.style.height);\n");
		scriptSb.append("        noticeDivObj.style.height=(noticeDivHeight-tmpHeightStep)+'px';\n");
		scriptSb.append("        setTimeout(drawInNoticeRow,moveNoticeTime);\n");
		scriptSb.append("    }else{\n");
		// At 0 the whole table is rebuilt from the store, and the height is recomputed and copied
		// to preNoticePaneHeight so the next openNoticeInfoPane starts from the panel's new size.
		scriptSb.append("        tdNameObj.style.height=0;\n");
		scriptSb.append("        tdOperObj.style.height=0;\n");
		scriptSb.append("        noticeDivObj.style.height=(noticeDivHeight-tmpHeightStep)+'px';\n");
		//全部重新写入,需要重新计算一下全局变量
		scriptSb.append("        document.getElementById('noticeShowDivId').innerHTML=getAllNoticeInfoHtml();\n");
		scriptSb.append("        var systemNoticeArray=top.getNoticeInfoArray();\n");
		scriptSb.append("        var noticeCount=systemNoticeArray.length;\n");
		scriptSb.append("        var maxDivCount=noticeCount+1;\n");
		scriptSb.append("        curNoticePaneHeight=(rowHeight+2)*maxDivCount+10;\n");
		scriptSb.append("        preNoticePaneHeight=curNoticePaneHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		//下拉通知面板
		scriptSb.append("function downNoticeInfoPane(){\n");
		scriptSb.append("    var noticeDivObj=document.getElementById('noticeShowDivId');\n");
		scriptSb.append("    var noticeDivTop=parseInt(noticeDivObj.style.top);\n");
		scriptSb.append("    noticeDivTop=noticeDivTop+moveNoticeStep;\n");
		// An overshoot is clamped to 0. Reaching it ends the slide, frees movingNoticeInfo for
		// waiting notices and records the shown height for the next open.
		scriptSb.append("    if(noticeDivTop>=0){\n");
		scriptSb.append("        noticeDivObj.style.top='0px';\n");
		scriptSb.append("        movingNoticeInfo=false;\n");
		scriptSb.append("        preNoticePaneHeight=curNoticePaneHeight;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        noticeDivObj.style.top=noticeDivTop+'px';\n");
		scriptSb.append("        setTimeout(downNoticeInfoPane,moveNoticeTime);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		//开始上收通知面板
		scriptSb.append("function upNoticeInfoPane(){\n");
		scriptSb.append("    var noticeDivObj=document.getElementById('noticeShowDivId');\n");
		scriptSb.append("    var noticeDivTop=parseInt(noticeDivObj.style.top);\n");
		scriptSb.append("    noticeDivTop=noticeDivTop-closeNoticeStep;\n");
		// The slide ends once top passes below -curNoticePaneHeight. The div is then emptied and
		// put back at 0, and preNoticePaneHeight is reset so the next open starts from fully
		// hidden.
		scriptSb.append("    if(noticeDivTop<0-curNoticePaneHeight){\n");
		scriptSb.append("        noticeDivObj.style.top='0px';\n");
		scriptSb.append("        movingNoticeInfo=false;\n");
		scriptSb.append("        preNoticePaneHeight=0;\n");
		scriptSb.append("        noticeDivObj.innerHTML='';\n");
		//是否需要清除整个通知消息库的信息
		scriptSb.append("        if(clearNoticeInfo){\n");
		scriptSb.append("            var systemNoticeArray=top.getNoticeInfoArray();\n");
		// splice empties the same array object in place rather than assigning a new one, so later
		// calls to top.getNoticeInfoArray() see it empty.
		scriptSb.append("            systemNoticeArray.splice(0,systemNoticeArray.length);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        noticeDivObj.style.top=noticeDivTop+'px';\n");
		scriptSb.append("        setTimeout(upNoticeInfoPane,moveNoticeTime);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		//按ID查找通知对象，找不到时返回null
		scriptSb.append("function findNoticeInfoObject(noticeId){\n");
		scriptSb.append("    var systemNoticeArray=top.getNoticeInfoArray();\n");
		scriptSb.append("    var noticeCount=systemNoticeArray.length;\n");
		scriptSb.append("    for(var i=0;i<noticeCount;i++){\n");
		scriptSb.append("        if(systemNoticeArray[i].noticeId==noticeId){\n");
		scriptSb.append("            return systemNoticeArray[i];\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return null;\n");
		scriptSb.append("}\n");
		//通知ID的计数
		scriptSb.append("var noticeIdIndex=0;\n");
		//通知信息对象
		scriptSb.append("function NoticeInfoObject(){\n");
		// The defaults remain only for fields showPopupNotice leaves unset; noticeParameter stays
		// '' when the parameter string has no comma.
		scriptSb.append("    this.noticeId=noticeIdIndex;\n");
		//通知标题
		scriptSb.append("    this.noticeTitle='消息';\n");
		//通知内容
		scriptSb.append("    this.noticeContent='消息详情';\n");
		//通知的form文件的uuid
		scriptSb.append("    this.noticeFormUuid=null;\n");
		//通知的附加参数
		scriptSb.append("    this.noticeParameter='';\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
