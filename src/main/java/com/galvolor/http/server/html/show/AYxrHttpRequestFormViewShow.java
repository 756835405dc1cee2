/*
 * Gathers, behind static factory methods on an abstract type, fixed catalogues of form-view show
 * classes grouped as components, containers, complex views, others, actions and utilities. Each
 * getter builds a new ArrayList on every call and fills it with newly constructed instances, so no
 * state is kept between calls. A caller may reorder or trim its list without touching another
 * caller's. The lists are raw, so elements come back as Object and need a cast before use. The
 * single abstract hook, getFormViewShowHtml, is left to subclasses and returns HTML as a String.
 */
package com.galvolor.http.server.html.show;

import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowAction;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionAnnotation;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionBaseOperate;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionCacheRead;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionCacheSave;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionCalculate;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionCallJniJava;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionCallPlate;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionComponentAttr;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionControlDevice;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionDateUtil;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionDialogConfirm;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionDialogDetail;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionDialogInput;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionDialogMessage;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionDialogMultiply;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionDialogProgress;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionDialogSelect;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionExploreImage;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionExportData;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionFileRead;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionFileSave;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionGotoPage;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionHttpSubmit;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionLoginPlate;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionMathUtil;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionModuleData;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionPopupAction;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionSearchData;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionSetConstant;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionStringUtil;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionSubmitForm;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionSystemUtil;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionValidity;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionWhereDo;
import com.galvolor.http.server.html.show.action.YxrHttpRequestFormViewShowActionWhereIf;
import com.galvolor.http.server.html.show.complex.YxrHttpRequestFormViewShowSearchField;
import com.galvolor.http.server.html.show.complex.YxrHttpRequestFormViewShowTable;
import com.galvolor.http.server.html.show.complex.YxrHttpRequestFormViewShowWebView;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowButton;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowCheckBox;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowCheckField;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowCodeField;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowComboBox;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowDateTime;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowDim2Field;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowFileField;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowImage;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowLabel;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowPassField;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowRadio;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowTextArea;
import com.galvolor.http.server.html.show.component.YxrHttpRequestFormViewShowTextField;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowBorderHor;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowBorderVer;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowBothEndVer;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowCardLayer;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowCenterZoom;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowFlowHor;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowFlowVer;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowFormGrid;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowNineGrid;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowScaleXY;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowScreenGrid;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowScrollView;
import com.galvolor.http.server.html.show.container.YxrHttpRequestFormViewShowTabLayer;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilAction;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilAjax;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilBase64;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilCookie;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilDate;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilDialog;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilHashMap;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilMd5;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilNotice;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilNumber;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilProgress;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilSize;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilToast;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilValidate;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilVary;
import com.galvolor.http.server.html.show.util.YxrHttpRequestFormViewShowUtilView;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is abstract only because of getFormViewShowHtml; the static getters need no instance
 * and are called through the class name. Static methods cannot be overridden, only hidden, so a
 * call such as AYxrHttpRequestFormViewShow.getSupportComponentList() gets exactly the lists built
 * here, whatever subclasses exist.
 */
public abstract class AYxrHttpRequestFormViewShow {

    /**
     * Returns 14 component instances in alphabetical order of the class-name suffix, from Button
     * to TextField. Adding a component means adding an import and one add call here. Each call
     * pays for 14 constructor runs, so a caller that walks the list many times should keep one
     * result rather than calling again.
     */
    public static List getSupportComponentList() {
        List formViewList = new ArrayList();
        formViewList.add(new YxrHttpRequestFormViewShowButton());
        formViewList.add(new YxrHttpRequestFormViewShowCheckBox());
        formViewList.add(new YxrHttpRequestFormViewShowCheckField());
        formViewList.add(new YxrHttpRequestFormViewShowCodeField());
        formViewList.add(new YxrHttpRequestFormViewShowComboBox());
        formViewList.add(new YxrHttpRequestFormViewShowDateTime());
        formViewList.add(new YxrHttpRequestFormViewShowDim2Field());
        formViewList.add(new YxrHttpRequestFormViewShowFileField());
        formViewList.add(new YxrHttpRequestFormViewShowImage());
        formViewList.add(new YxrHttpRequestFormViewShowLabel());
        formViewList.add(new YxrHttpRequestFormViewShowPassField());
        formViewList.add(new YxrHttpRequestFormViewShowRadio());
        formViewList.add(new YxrHttpRequestFormViewShowTextArea());
        formViewList.add(new YxrHttpRequestFormViewShowTextField());
        // The caller holds the only reference to this list, so changing it affects no later call.
        return formViewList;
    }

    /**
     * Returns 13 container instances, alphabetical by suffix from BorderHor to TabLayer. They are
     * kept in a list separate from the components, and nothing here links a container to any
     * component it may hold.
     */
    public static List getSupportContainerList() {
        List formViewList = new ArrayList();
        formViewList.add(new YxrHttpRequestFormViewShowBorderHor());
        formViewList.add(new YxrHttpRequestFormViewShowBorderVer());
        formViewList.add(new YxrHttpRequestFormViewShowBothEndVer());
        formViewList.add(new YxrHttpRequestFormViewShowCardLayer());
        formViewList.add(new YxrHttpRequestFormViewShowCenterZoom());
        formViewList.add(new YxrHttpRequestFormViewShowFlowHor());
        formViewList.add(new YxrHttpRequestFormViewShowFlowVer());
        formViewList.add(new YxrHttpRequestFormViewShowFormGrid());
        formViewList.add(new YxrHttpRequestFormViewShowNineGrid());
        formViewList.add(new YxrHttpRequestFormViewShowScaleXY());
        formViewList.add(new YxrHttpRequestFormViewShowScreenGrid());
        formViewList.add(new YxrHttpRequestFormViewShowScrollView());
        formViewList.add(new YxrHttpRequestFormViewShowTabLayer());
        // A new list each time, like the other getters, so an edit by one caller stays local to
        // it.
        return formViewList;
    }

    /**
     * Returns three complex views in this order: SearchField, Table and WebView, so their indexes
     * are 0, 1 and 2.
     */
    public static List getSupportComplexList() {
        List formViewList = new ArrayList();
        formViewList.add(new YxrHttpRequestFormViewShowSearchField());
        formViewList.add(new YxrHttpRequestFormViewShowTable());
        formViewList.add(new YxrHttpRequestFormViewShowWebView());
        return formViewList;
    }

    /**
     * Returns a new empty list, so this group is never null and a caller can iterate it without a
     * check; a loop over it runs zero times.
     */
    public static List getSupportOtherList() {
        return new ArrayList();
    }

    /**
     * Returns 36 action instances, alphabetical by suffix, starting with the class that has no
     * suffix and ending with WhereIf. This is the longest list and so the costliest call, building
     * 36 objects each time. Positions follow the add order, so inserting an action shifts the
     * index of every later entry. A caller that stores indexes rather than instances would then
     * point at a different action.
     */
    public static List getSupportActionList() {
        List formViewList = new ArrayList();
        // The base class name sorts before every suffixed name, so it sits at index 0.
        formViewList.add(new YxrHttpRequestFormViewShowAction());
        formViewList.add(new YxrHttpRequestFormViewShowActionAnnotation());
        formViewList.add(new YxrHttpRequestFormViewShowActionBaseOperate());
        formViewList.add(new YxrHttpRequestFormViewShowActionCacheRead());
        formViewList.add(new YxrHttpRequestFormViewShowActionCacheSave());
        formViewList.add(new YxrHttpRequestFormViewShowActionCalculate());
        formViewList.add(new YxrHttpRequestFormViewShowActionCallJniJava());
        formViewList.add(new YxrHttpRequestFormViewShowActionCallPlate());
        formViewList.add(new YxrHttpRequestFormViewShowActionComponentAttr());
        formViewList.add(new YxrHttpRequestFormViewShowActionControlDevice());
        formViewList.add(new YxrHttpRequestFormViewShowActionDateUtil());
        formViewList.add(new YxrHttpRequestFormViewShowActionDialogConfirm());
        formViewList.add(new YxrHttpRequestFormViewShowActionDialogDetail());
        formViewList.add(new YxrHttpRequestFormViewShowActionDialogInput());
        formViewList.add(new YxrHttpRequestFormViewShowActionDialogMessage());
        formViewList.add(new YxrHttpRequestFormViewShowActionDialogMultiply());
        formViewList.add(new YxrHttpRequestFormViewShowActionDialogProgress());
        formViewList.add(new YxrHttpRequestFormViewShowActionDialogSelect());
        formViewList.add(new YxrHttpRequestFormViewShowActionExploreImage());
        formViewList.add(new YxrHttpRequestFormViewShowActionExportData());
        formViewList.add(new YxrHttpRequestFormViewShowActionFileRead());
        formViewList.add(new YxrHttpRequestFormViewShowActionFileSave());
        formViewList.add(new YxrHttpRequestFormViewShowActionGotoPage());
        formViewList.add(new YxrHttpRequestFormViewShowActionHttpSubmit());
        formViewList.add(new YxrHttpRequestFormViewShowActionLoginPlate());
        formViewList.add(new YxrHttpRequestFormViewShowActionMathUtil());
        formViewList.add(new YxrHttpRequestFormViewShowActionModuleData());
        formViewList.add(new YxrHttpRequestFormViewShowActionPopupAction());
        formViewList.add(new YxrHttpRequestFormViewShowActionSearchData());
        formViewList.add(new YxrHttpRequestFormViewShowActionSetConstant());
        formViewList.add(new YxrHttpRequestFormViewShowActionStringUtil());
        formViewList.add(new YxrHttpRequestFormViewShowActionSubmitForm());
        formViewList.add(new YxrHttpRequestFormViewShowActionSystemUtil());
        formViewList.add(new YxrHttpRequestFormViewShowActionValidity());
        formViewList.add(new YxrHttpRequestFormViewShowActionWhereDo());
        formViewList.add(new YxrHttpRequestFormViewShowActionWhereIf());
        // The list is handed back without being copied or wrapped, so the caller may add or remove
        // entries freely.
        return formViewList;
    }

    /**
     * Returns 16 utility instances. Unlike the other lists, this one is not fully alphabetical:
     * Number is added before Notice, and Toast before Progress. Code that relies on the order must
     * follow these add calls, not the sorted names.
     */
    public static List getSupportUtilList() {
        List formViewList = new ArrayList();
        formViewList.add(new YxrHttpRequestFormViewShowUtilAction());
        formViewList.add(new YxrHttpRequestFormViewShowUtilAjax());
        formViewList.add(new YxrHttpRequestFormViewShowUtilBase64());
        formViewList.add(new YxrHttpRequestFormViewShowUtilCookie());
        formViewList.add(new YxrHttpRequestFormViewShowUtilDate());
        formViewList.add(new YxrHttpRequestFormViewShowUtilDialog());
        formViewList.add(new YxrHttpRequestFormViewShowUtilHashMap());
        formViewList.add(new YxrHttpRequestFormViewShowUtilMd5());
        formViewList.add(new YxrHttpRequestFormViewShowUtilNumber());
        // Notice comes after Number, at index 9, so it is the one entry out of alphabetical order
        // at this point.
        formViewList.add(new YxrHttpRequestFormViewShowUtilNotice());
        formViewList.add(new YxrHttpRequestFormViewShowUtilToast());
        // Progress follows Toast, at index 11, so a search by sorted position would miss it.
        formViewList.add(new YxrHttpRequestFormViewShowUtilProgress());
        formViewList.add(new YxrHttpRequestFormViewShowUtilSize());
        formViewList.add(new YxrHttpRequestFormViewShowUtilValidate());
        formViewList.add(new YxrHttpRequestFormViewShowUtilVary());
        formViewList.add(new YxrHttpRequestFormViewShowUtilView());
        // As with every getter here, the returned list holds new objects, so identity checks
        // against instances from an earlier call are always false.
        return formViewList;
    }

    /**
     * This is the only abstract member, so a concrete subclass needs just this method. It returns
     * the markup as a String, and implementing it has no effect on what the static getters return.
     */
    public abstract String getFormViewShowHtml();
}
