/*
 * YxrFormScript.js
 * 作业窗体页面(/yxrdevelop/YxrHttpDeveloperFormShow)的公共函数:
 * 只包含各组件/容器/动作脚本调用而它们自己没有定义的函数。
 * 窗体JSON(workFormObject)由YxrHttpDeveloperFormJson给出,组件脚本由YxrHttpDeveloperJavaScript给出;
 * 组件按cnObj分发:'show'+cnObj, 'get'+cnObj+'Size', 'get'+cnObj+'Children', 'get'+cnObj+'Value';
 * 动作单元按cnObj分发:'show'+cnObj(actionUnit,paraMap,actionUnitList), 'isAsyn'+cnObj(actionUnit)。
 * 以top.开头调用的函数(根窗体、当前用户、通知、页面跳转、地图位置)也在这里定义,
 * 窗体页面直接打开时它自己就是top,在首页框架中打开时由首页(同样载入本脚本)提供。
 */

/* ---------- 顶层窗口信息(top.xxx) ---------- */
var rootFormUuid=null;
function getRootFormUuid(){
    return rootFormUuid;
}
function setRootFormUuid(formUuid){
    rootFormUuid=formUuid;
}
// 当前用户信息:1用户UUID,2账号,3姓名,4公司,5部门,6角色;保存在会话中,换页后仍然有效
function getCurrentUserInfo(infoIndex){
    var infoValue=null;
    try{
        infoValue=window.sessionStorage.getItem('YXR_USER_INFO_'+infoIndex);
    }catch(err){}
    if(infoValue==null || infoValue==undefined){
        return '';
    }
    return infoValue;
}
function setCurrentUserInfo(infoIndex,infoValue){
    if(infoValue==null || infoValue==undefined)infoValue='';
    try{
        window.sessionStorage.setItem('YXR_USER_INFO_'+infoIndex,''+infoValue);
    }catch(err){}
}
// 系统通知列表,由通知脚本读取和增删
var noticeInfoArray=new Array();
function getNoticeInfoArray(){
    return noticeInfoArray;
}
// 显示一个页面:首页中有窗体框架时在框架中显示,否则整个窗口转到该页面
function displayDivHtmlPage(httpUrls,moveDirection){
    var formFrame=document.getElementById('formShowFrameId');
    if(formFrame){
        formFrame.src=httpUrls;
    }else{
        window.location.href=httpUrls;
    }
}
// 当前位置(x经度,y纬度),浏览器允许定位时更新
var mapLocationInfo={x:0,y:0};
function getMapLocationInfo(){
    try{
        if(navigator.geolocation){
            navigator.geolocation.getCurrentPosition(function(position){
                mapLocationInfo.x=position.coords.longitude;
                mapLocationInfo.y=position.coords.latitude;
            });
        }
    }catch(err){}
    return mapLocationInfo;
}

/* ---------- 文本转义 ---------- */
function escapeHtmlText(text){
    if(text==null || text==undefined)return '';
    return String(text).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/"/g,'&quot;').replace(/'/g,'&#39;');
}
function escapeScriptText(text){
    if(text==null || text==undefined)return '';
    return String(text).replace(/\\/g,'\\\\').replace(/'/g,"\\'").replace(/"/g,'\\"').replace(/</g,'\\x3c').replace(/\r/g,'\\r').replace(/\n/g,'\\n');
}

/* ---------- 窗体显示 ---------- */
function getWorkFormRootView(){
    if(typeof workFormObject=='undefined' || workFormObject==null)return null;
    if(isUpperView){
        return workFormObject.upperView;
    }
    return workFormObject.lowerView;
}
// 画出整个窗体:根容器占满窗口宽度,高度不足窗口时占满窗口,超过时可以滚动;隐藏组件画在隐藏层中
function showWorkFormPage(){
    var rootView=getWorkFormRootView();
    if(rootView==null)return;
    if(workFormObject.formTitle && workFormObject.formTitle.length>0){
        document.title=workFormObject.formTitle;
    }
    if(windowWidth<=0)windowWidth=document.body.clientWidth;
    if(windowHeight<=0)windowHeight=document.body.clientHeight;
    var rootSize=eval('get'+rootView.cnObj+'Size(rootView,windowWidth,windowHeight);');
    var rootRect=new viewRectObject();
    rootRect.x=0;
    rootRect.y=0;
    rootRect.width=windowWidth;
    rootRect.height=windowHeight;
    if(rootView.viewWidth>0){
        rootRect.width=1*rootSize.width;
    }
    if(1*rootSize.height>windowHeight){
        rootRect.height=1*rootSize.height;
    }
    var bodyDivObj=document.getElementById('bodyDivId');
    bodyDivObj.style.left='0px';
    bodyDivObj.style.top='0px';
    bodyDivObj.style.width=windowWidth+'px';
    bodyDivObj.style.height=windowHeight+'px';
    bodyDivObj.style.overflowX='hidden';
    bodyDivObj.style.overflowY='auto';
    bodyDivObj.innerHTML=eval('show'+rootView.cnObj+'(rootView,rootRect);');
    var hideDivObj=document.getElementById('hideDivId');
    if(hideDivObj && workFormObject.hideViewList){
        var hideHtml='';
        for(var i=0;i<workFormObject.hideViewList.length;i++){
            var hideView=workFormObject.hideViewList[i];
            try{
                var hideSize=eval('get'+hideView.cnObj+'Size(hideView,windowWidth,windowHeight);');
                var hideRect=new viewRectObject();
                hideRect.width=hideSize.width;
                hideRect.height=hideSize.height;
                hideHtml=hideHtml+eval('show'+hideView.cnObj+'(hideView,hideRect);');
            }catch(err){}
        }
        hideDivObj.innerHTML=hideHtml;
    }
}
// 窗体的全部视图:根容器及其下所有层次的子视图(父在子前),再加上隐藏组件
function getAllChildrenView(){
    var childrenArray=new Array();
    var rootView=getWorkFormRootView();
    if(rootView==null)return childrenArray;
    childrenArray.push(rootView);
    try{
        eval('get'+rootView.cnObj+'Children(childrenArray,rootView);');
    }catch(err){}
    if(workFormObject.hideViewList){
        for(var i=0;i<workFormObject.hideViewList.length;i++){
            var hideView=workFormObject.hideViewList[i];
            childrenArray.push(hideView);
            try{
                eval('get'+hideView.cnObj+'Children(childrenArray,hideView);');
            }catch(err){}
        }
    }
    return childrenArray;
}
function isWorkFormHideView(formViewObject){
    if(typeof workFormObject=='undefined' || workFormObject==null || !workFormObject.hideViewList)return false;
    for(var i=0;i<workFormObject.hideViewList.length;i++){
        if(workFormObject.hideViewList[i]==formViewObject)return true;
    }
    return false;
}
// 平台参数:窗体UUID、当前时间、屏幕类型和登录用户
function getBaseAndUserInfo(){
    var paraMap=new hashMap();
    var formUuid='';
    if(typeof workFormObject!='undefined' && workFormObject!=null)formUuid=workFormObject.uuid;
    paraMap.put('YXR_WORK_FORM_UUID',formUuid);
    paraMap.put('CREATEDATE',''+new Date().getTime());
    paraMap.put('FLOWSTATUS','1');
    paraMap.put('VIEW_UPPER_LOWER',isUpperView?'1':'0');
    paraMap.put('USERSERVERIP',window.location.hostname);
    paraMap.put('CREATEUSER',top.getCurrentUserInfo(1));
    paraMap.put('CURRENTUSERACCOUNT',top.getCurrentUserInfo(2));
    paraMap.put('CURRENTUSERNAME',top.getCurrentUserInfo(3));
    paraMap.put('CREATECOMPANY',top.getCurrentUserInfo(4));
    paraMap.put('CURRENTUSERDEPT',top.getCurrentUserInfo(5));
    paraMap.put('CURRENTUSERROLE',top.getCurrentUserInfo(6));
    return paraMap;
}
// 取界面上所有组件的值(组件UUID为键),再加上平台参数
function getAllFormViewParameters(){
    var paraMap=new hashMap();
    var allChildren=getAllChildrenView();
    for(var i=0;i<allChildren.length;i++){
        var childView=allChildren[i];
        var valueFunction=window['get'+childView.cnObj+'Value'];
        if(typeof valueFunction!='function'){
            // 没有取值脚本的隐藏组件(如隐藏域)提交它的值
            if(isWorkFormHideView(childView) && childView.viewValue!=undefined){
                paraMap.put(childView.uuid,childView.viewValue);
            }
            continue;
        }
        try{
            valueFunction(paraMap,childView);
        }catch(err){}
    }
    paraMap.putAll(getBaseAndUserInfo());
    return paraMap;
}
// 检查必填的组件是否都有值,返回第一个没有填写的提示,都填写返回空串
function checkFormViewMustFill(paraMap){
    var allChildren=getAllChildrenView();
    for(var i=0;i<allChildren.length;i++){
        var childView=allChildren[i];
        if(childView.mustFillValue!=true)continue;
        var childValue=paraMap.get(childView.uuid);
        if(childValue==null || childValue==undefined || (''+childValue).length==0){
            var viewName=childView.toolTipText;
            if(viewName==null || viewName==undefined || viewName.length==0)viewName=childView.viewName;
            return '请填写'+viewName;
        }
    }
    return '';
}

/* ---------- 动作执行 ---------- */
// 界面上的动作:动作为getJsonObjectToString转换后的字符串
function executeClickAction(actionJsonStr,viewUuid){
    if(actionJsonStr==null || actionJsonStr==undefined || actionJsonStr.length==0)return;
    var clickAction=getStringToJsonObject(actionJsonStr);
    executeClickActionObject(clickAction,viewUuid);
}
// 执行动作对象:取界面值(需要时先检查必填),然后依次执行动作单元;动作单元列表在执行中被取走
function executeClickActionObject(clickAction,viewUuid){
    if(clickAction==null || clickAction==undefined)return;
    if(clickAction.actionUnitList==null || clickAction.actionUnitList==undefined)return;
    if(clickAction.actionUnitList.length==0)return;
    var paraMap=getAllFormViewParameters();
    if(clickAction.checkDataValid==true){
        var errorInfo=checkFormViewMustFill(paraMap);
        if(errorInfo.length>0){
            showPopupToast(errorInfo);
            return;
        }
    }
    executeActionUnitList(clickAction.actionUnitList,paraMap);
}
// 从列表头部逐个取出动作单元并执行,跳过不参与执行的;异步动作单元自己在完成后
// 用余下的列表再调用本函数,这里就停止;无法解析或执行出错时停止后面所有动作
function executeActionUnitList(actionUnitList,paraMap){
    while(actionUnitList.length>0){
        var actionUnit=actionUnitList.shift();
        if(actionUnit==null || actionUnit==undefined)continue;
        if(actionUnit.partinExecute==false)continue;
        var unitClass=actionUnit.cnObj;
        var showFunction=window['show'+unitClass];
        if(typeof showFunction!='function'){
            showPopupToast('无法解析动作:'+actionUnit.actionName);
            return;
        }
        var isAsyn=false;
        var asynFunction=window['isAsyn'+unitClass];
        if(typeof asynFunction=='function'){
            isAsyn=asynFunction(actionUnit);
        }
        try{
            showFunction(actionUnit,paraMap,actionUnitList);
        }catch(err){
            if(window.console)console.log('['+actionUnit.actionName+']:'+err);
            return;
        }
        if(isAsyn){
            return;
        }
    }
}
// 校验码输入框:输入的校验码与显示的一致时执行动作
function changeCheckFieldValue(actionJsonStr,viewUuid){
    var fieldObject=document.getElementById(viewUuid);
    var codeObject=document.getElementById(viewUuid+'Code');
    if(fieldObject==null || codeObject==null)return;
    if(fieldObject.value.toUpperCase()==codeObject.innerHTML){
        executeClickAction(actionJsonStr,viewUuid);
    }
}
