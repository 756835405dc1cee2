/*
 * Turns stored form and view models into Android views and keeps track of which form is on screen.
 * A static table maps each model class to an Android view class, which getAndroidView instantiates
 * by reflection, falling back to a label for anything it cannot build. getAndroidRootView must run
 * first for a form: it builds the hidden views and the visible tree, and sets the current root
 * view and form that the search, value-collection and page checks read later. getFillViewValue
 * gathers field values from the tree and the hidden views, then addPlateParameter adds constants,
 * login user data, search-view values, global variables and a one-shot cached parameter string. A
 * stack of form uuids, filled by pushWorkFormUuid and read by getGobackUuid, decides which form
 * back navigation returns to.
 */
package com.galvolor.android.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.YxrAndroidPlateLoadParameter;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.view.complex.YxrAndroidComponentCalendar;
import com.galvolor.android.view.complex.YxrAndroidComponentCarrier;
import com.galvolor.android.view.complex.YxrAndroidComponentGallery;
import com.galvolor.android.view.complex.YxrAndroidComponentImageText;
import com.galvolor.android.view.complex.YxrAndroidComponentListView;
import com.galvolor.android.view.complex.YxrAndroidComponentMenuBar;
import com.galvolor.android.view.complex.YxrAndroidComponentPrintPane;
import com.galvolor.android.view.complex.YxrAndroidComponentReportColumn;
import com.galvolor.android.view.complex.YxrAndroidComponentReportLine;
import com.galvolor.android.view.complex.YxrAndroidComponentReportPie;
import com.galvolor.android.view.complex.YxrAndroidComponentSearchField;
import com.galvolor.android.view.complex.YxrAndroidComponentSeekBar;
import com.galvolor.android.view.complex.YxrAndroidComponentTable;
import com.galvolor.android.view.complex.YxrAndroidComponentTreeField;
import com.galvolor.android.view.complex.YxrAndroidComponentTreePanel;
import com.galvolor.android.view.complex.YxrAndroidComponentWebView;
import com.galvolor.android.view.component.YxrAndroidComponentButton;
import com.galvolor.android.view.component.YxrAndroidComponentCheckBox;
import com.galvolor.android.view.component.YxrAndroidComponentCheckField;
import com.galvolor.android.view.component.YxrAndroidComponentCodeField;
import com.galvolor.android.view.component.YxrAndroidComponentComboBox;
import com.galvolor.android.view.component.YxrAndroidComponentDateTime;
import com.galvolor.android.view.component.YxrAndroidComponentDim2Field;
import com.galvolor.android.view.component.YxrAndroidComponentFileField;
import com.galvolor.android.view.component.YxrAndroidComponentHideField;
import com.galvolor.android.view.component.YxrAndroidComponentImage;
import com.galvolor.android.view.component.YxrAndroidComponentLabel;
import com.galvolor.android.view.component.YxrAndroidComponentPassField;
import com.galvolor.android.view.component.YxrAndroidComponentRadio;
import com.galvolor.android.view.component.YxrAndroidComponentTextArea;
import com.galvolor.android.view.component.YxrAndroidComponentTextField;
import com.galvolor.android.view.container.YxrAndroidContainerBorderHor;
import com.galvolor.android.view.container.YxrAndroidContainerBorderVer;
import com.galvolor.android.view.container.YxrAndroidContainerBothEndVer;
import com.galvolor.android.view.container.YxrAndroidContainerCardLayer;
import com.galvolor.android.view.container.YxrAndroidContainerCenterZoom;
import com.galvolor.android.view.container.YxrAndroidContainerFlowHor;
import com.galvolor.android.view.container.YxrAndroidContainerFlowVer;
import com.galvolor.android.view.container.YxrAndroidContainerFormGrid;
import com.galvolor.android.view.container.YxrAndroidContainerNineGrid;
import com.galvolor.android.view.container.YxrAndroidContainerScaleXY;
import com.galvolor.android.view.container.YxrAndroidContainerScreenGrid;
import com.galvolor.android.view.container.YxrAndroidContainerScrollView;
import com.galvolor.android.view.container.YxrAndroidContainerTabLayer;
import com.galvolor.android.view.other.YxrAndroidComponentChatPane;
import com.galvolor.android.view.other.YxrAndroidComponentDateField;
import com.galvolor.android.view.other.YxrAndroidComponentDefineSelf;
import com.galvolor.android.view.other.YxrAndroidComponentGroupView;
import com.galvolor.android.view.other.YxrAndroidComponentGuesturePwd;
import com.galvolor.android.view.other.YxrAndroidComponentImageLabel;
import com.galvolor.android.view.other.YxrAndroidComponentInformation;
import com.galvolor.android.view.other.YxrAndroidComponentMapView;
import com.galvolor.android.view.other.YxrAndroidComponentMediaPane;
import com.galvolor.android.view.other.YxrAndroidComponentMultiShow;
import com.galvolor.android.view.other.YxrAndroidComponentNevigation;
import com.galvolor.android.view.other.YxrAndroidComponentSwitcher;
import com.galvolor.android.view.other.YxrAndroidComponentTimeField;
import com.galvolor.android.view.other.YxrAndroidContainerGalleryForm;
import com.galvolor.android.view.other.YxrAndroidContainerListForm;
import com.galvolor.android.view.other.YxrAndroidContainerListGroup;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewComponentCalendar;
import com.galvolor.permanent.YxrPermanentViewComponentCarrier;
import com.galvolor.permanent.YxrPermanentViewComponentChatPane;
import com.galvolor.permanent.YxrPermanentViewComponentCheckBox;
import com.galvolor.permanent.YxrPermanentViewComponentCheckField;
import com.galvolor.permanent.YxrPermanentViewComponentCodeField;
import com.galvolor.permanent.YxrPermanentViewComponentComboBox;
import com.galvolor.permanent.YxrPermanentViewComponentDateField;
import com.galvolor.permanent.YxrPermanentViewComponentDateTime;
import com.galvolor.permanent.YxrPermanentViewComponentDefineSelf;
import com.galvolor.permanent.YxrPermanentViewComponentDim2Field;
import com.galvolor.permanent.YxrPermanentViewComponentFileField;
import com.galvolor.permanent.YxrPermanentViewComponentGallery;
import com.galvolor.permanent.YxrPermanentViewComponentGroupView;
import com.galvolor.permanent.YxrPermanentViewComponentGuesturePwd;
import com.galvolor.permanent.YxrPermanentViewComponentHideField;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.permanent.YxrPermanentViewComponentImageLabel;
import com.galvolor.permanent.YxrPermanentViewComponentImageText;
import com.galvolor.permanent.YxrPermanentViewComponentInformation;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewComponentListView;
import com.galvolor.permanent.YxrPermanentViewComponentMapView;
import com.galvolor.permanent.YxrPermanentViewComponentMediaPane;
import com.galvolor.permanent.YxrPermanentViewComponentMenuBar;
import com.galvolor.permanent.YxrPermanentViewComponentMultiShow;
import com.galvolor.permanent.YxrPermanentViewComponentNevigation;
import com.galvolor.permanent.YxrPermanentViewComponentPassField;
import com.galvolor.permanent.YxrPermanentViewComponentPrintPane;
import com.galvolor.permanent.YxrPermanentViewComponentRadio;
import com.galvolor.permanent.YxrPermanentViewComponentReportColumn;
import com.galvolor.permanent.YxrPermanentViewComponentReportLine;
import com.galvolor.permanent.YxrPermanentViewComponentReportPie;
import com.galvolor.permanent.YxrPermanentViewComponentSearchField;
import com.galvolor.permanent.YxrPermanentViewComponentSeekBar;
import com.galvolor.permanent.YxrPermanentViewComponentSwitcher;
import com.galvolor.permanent.YxrPermanentViewComponentTable;
import com.galvolor.permanent.YxrPermanentViewComponentTextArea;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.permanent.YxrPermanentViewComponentTimeField;
import com.galvolor.permanent.YxrPermanentViewComponentTreeField;
import com.galvolor.permanent.YxrPermanentViewComponentTreePanel;
import com.galvolor.permanent.YxrPermanentViewComponentWebView;
import com.galvolor.permanent.YxrPermanentViewContainerBorderHor;
import com.galvolor.permanent.YxrPermanentViewContainerBorderVer;
import com.galvolor.permanent.YxrPermanentViewContainerBothEndVer;
import com.galvolor.permanent.YxrPermanentViewContainerCardLayer;
import com.galvolor.permanent.YxrPermanentViewContainerCenterZoom;
import com.galvolor.permanent.YxrPermanentViewContainerFlowHor;
import com.galvolor.permanent.YxrPermanentViewContainerFlowVer;
import com.galvolor.permanent.YxrPermanentViewContainerFormGrid;
import com.galvolor.permanent.YxrPermanentViewContainerGalleryForm;
import com.galvolor.permanent.YxrPermanentViewContainerListForm;
import com.galvolor.permanent.YxrPermanentViewContainerListGroup;
import com.galvolor.permanent.YxrPermanentViewContainerNineGrid;
import com.galvolor.permanent.YxrPermanentViewContainerScaleXY;
import com.galvolor.permanent.YxrPermanentViewContainerScreenGrid;
import com.galvolor.permanent.YxrPermanentViewContainerScrollView;
import com.galvolor.permanent.YxrPermanentViewContainerTabLayer;
import com.galvolor.socket.client.YxrSocketClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidViewUtil
{
    /**
     * Keyed by the exact model class and holding the Android view class to build for it;
     * getAndroidView looks up viewModel.getClass() directly, so a subclass of a registered model
     * class finds no entry and gets the fallback label.
     */
    private final static Map ANDROID_PLATE_MAP = new HashMap();

    /**
     * May stay null, for example before login; addLoginUserParameter then substitutes a blank user
     * whose uuid is an empty string.
     */
    public static YxrPermanentTableAuthorUser authorUser;

    /**
     * Each Android class registered here is created through Class.newInstance, so it needs an
     * accessible no-argument constructor and must implement IYxrAndroidView; otherwise the
     * exception is caught in getAndroidView and the fallback label is shown instead.
     */
    static
    {
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentButton.class, YxrAndroidComponentButton.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentCheckBox.class, YxrAndroidComponentCheckBox.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentCheckField.class, YxrAndroidComponentCheckField.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentCodeField.class, YxrAndroidComponentCodeField.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentComboBox.class, YxrAndroidComponentComboBox.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentDateTime.class, YxrAndroidComponentDateTime.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentDim2Field.class, YxrAndroidComponentDim2Field.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentFileField.class, YxrAndroidComponentFileField.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentHideField.class, YxrAndroidComponentHideField.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentImage.class, YxrAndroidComponentImage.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentLabel.class, YxrAndroidComponentLabel.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentPassField.class, YxrAndroidComponentPassField.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentRadio.class, YxrAndroidComponentRadio.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentTextArea.class, YxrAndroidComponentTextArea.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentTextField.class, YxrAndroidComponentTextField.class);

        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentCalendar.class, YxrAndroidComponentCalendar.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentCarrier.class, YxrAndroidComponentCarrier.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentGallery.class, YxrAndroidComponentGallery.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentImageText.class, YxrAndroidComponentImageText.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentListView.class, YxrAndroidComponentListView.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentMenuBar.class, YxrAndroidComponentMenuBar.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentPrintPane.class, YxrAndroidComponentPrintPane.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentReportColumn.class, YxrAndroidComponentReportColumn.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentReportLine.class, YxrAndroidComponentReportLine.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentReportPie.class, YxrAndroidComponentReportPie.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentSearchField.class, YxrAndroidComponentSearchField.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentSeekBar.class, YxrAndroidComponentSeekBar.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentTable.class, YxrAndroidComponentTable.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentTreeField.class, YxrAndroidComponentTreeField.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentTreePanel.class, YxrAndroidComponentTreePanel.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentWebView.class, YxrAndroidComponentWebView.class);

        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerBorderHor.class, YxrAndroidContainerBorderHor.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerBorderVer.class, YxrAndroidContainerBorderVer.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerBothEndVer.class, YxrAndroidContainerBothEndVer.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerCardLayer.class, YxrAndroidContainerCardLayer.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerCenterZoom.class, YxrAndroidContainerCenterZoom.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerFlowHor.class, YxrAndroidContainerFlowHor.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerFlowVer.class, YxrAndroidContainerFlowVer.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerFormGrid.class, YxrAndroidContainerFormGrid.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerNineGrid.class, YxrAndroidContainerNineGrid.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerScaleXY.class, YxrAndroidContainerScaleXY.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerScreenGrid.class, YxrAndroidContainerScreenGrid.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerScrollView.class, YxrAndroidContainerScrollView.class);
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerTabLayer.class, YxrAndroidContainerTabLayer.class);


        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentChatPane.class, YxrAndroidComponentChatPane.class);//聊天
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentDateField.class, YxrAndroidComponentDateField.class);//日历
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentDefineSelf.class, YxrAndroidComponentDefineSelf.class);//自定义组件
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerGalleryForm.class, YxrAndroidContainerGalleryForm.class);//画廊
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentGroupView.class, YxrAndroidComponentGroupView.class);//分组

        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentGuesturePwd.class, YxrAndroidComponentGuesturePwd.class);//手势密码
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentImageLabel.class, YxrAndroidComponentImageLabel.class);//图片标签
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentInformation.class, YxrAndroidComponentInformation.class);//信息面板
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentMapView.class, YxrAndroidComponentMapView.class);//地图
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentMultiShow.class, YxrAndroidComponentMultiShow.class);//多值面板
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentNevigation.class, YxrAndroidComponentNevigation.class);//导航条
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentMediaPane.class, YxrAndroidComponentMediaPane.class);//音频播放面板


        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentSwitcher.class, YxrAndroidComponentSwitcher.class);//开关组件
        ANDROID_PLATE_MAP.put(YxrPermanentViewComponentTimeField.class, YxrAndroidComponentTimeField.class);//时间
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerListForm.class, YxrAndroidContainerListForm.class);//列表容器
        ANDROID_PLATE_MAP.put(YxrPermanentViewContainerListGroup.class, YxrAndroidContainerListGroup.class);//分组列表容器
    }

    /**
     * Builds one Android view for a model and binds it to the form, and never returns null on the
     * paths shown. A mapped class is instantiated and given the model; an unmapped class, or a
     * failure while creating the instance, produces a label showing an error text instead, so a
     * screen with an unknown component still renders.
     */
    public static IYxrAndroidView getAndroidView(YxrPermanentView viewModel, YxrPermanentTableForm workForm)
    {
        IYxrAndroidView androidView = null;
        Class androidClass = (Class) ANDROID_PLATE_MAP.get(viewModel.getClass());
        // Both the unmapped and the failed-creation paths show this same text.
        String errorMsg = "不支持";
        if (androidClass != null)
        {
            errorMsg = "不支持";
            try
            {
                // If setViewModel throws after this succeeds, androidView is already non-null, so
                // the check below is skipped and this instance is returned instead of the fallback
                // label.
                androidView = (IYxrAndroidView) androidClass.newInstance();
                androidView.setViewModel(viewModel, workForm);
                return androidView;
            }
            catch (Exception e)
            {
            }
        }
        if (androidView == null)
        {
            // The fallback is built from a fresh label model, not from viewModel, so none of the
            // original model's settings carry over.
            androidView = new YxrAndroidComponentLabel();
            YxrPermanentViewComponentLabel noLabelView = new YxrPermanentViewComponentLabel();
            // Fixed background and text color values set on the fallback model so the placeholder
            // stands apart from normal fields.
            noLabelView.backgroundColor.elementValue = new Long(0xFFFF0000);
            noLabelView.textForeground.elementValue = new Long(0xFF00FFFF);
            noLabelView.viewValue.elementValue = errorMsg;

            androidView.setViewModel(noLabelView, workForm);
        }
        return androidView;
    }

    /**
     * Root of the visible tree and the form it belongs to; only getAndroidRootView assigns them,
     * and the search, value and page-check methods read them.
     */
    private static IYxrAndroidView CURRENT_ANDROID_VIEW;
    private static YxrPermanentTableForm CURRENT_WORK_FORM;

    public static IYxrAndroidView getAndroidCurrentRootView()
    {
        return CURRENT_ANDROID_VIEW;
    }

    public static YxrPermanentTableForm getCurrentWorkForm()
    {
        return CURRENT_WORK_FORM;
    }

    /**
     * Returns the uuid of the form to go back to, or null when the stack is empty. When the
     * current form is back-showable it sits on top of the stack, so it is removed first and the
     * entry below it is returned. Example: stack [A, B, C] with current form C back-showable
     * removes C and returns B. This changes the stack: a second call while CURRENT_WORK_FORM is
     * still C removes B and returns A.
     */
    public static String getGobackUuid()
    {
        String gobackUuid = null;
        if (!ACCESS_FORM_STACK.isEmpty())
        {
            int size = 0;
            // A form that is not back-showable was never pushed (pushWorkFormUuid skips it), so
            // the top entry is already the previous form and nothing is removed.
            if (CURRENT_WORK_FORM != null && CURRENT_WORK_FORM.backShowForm.getBooleanValue())//最新的窗体能返回
            {
                size = ACCESS_FORM_STACK.size() - 1;
                ACCESS_FORM_STACK.remove(size);//移除当前的窗体

                // The current form was the only entry, so there is nowhere to go back to.
                if (ACCESS_FORM_STACK.isEmpty())
                {
                    return null;
                }
            }
            size = ACCESS_FORM_STACK.size() - 1;
            gobackUuid = (String) ACCESS_FORM_STACK.get(size);
        }
        return gobackUuid;
    }

    /**
     * Adds a form's uuid on top of the back stack, skipping null or non-back-showable forms. Any
     * earlier entry for the same uuid is removed first, so each uuid appears at most once.
     * Example: [A, B, C] plus B gives [A, C, B].
     */
    public static void pushWorkFormUuid(YxrPermanentTableForm workForm)
    {
        if (workForm == null || !workForm.backShowForm.getBooleanValue())
        {
            return;
        }
        String currFormUuid = workForm.uuid.toString();
        String tempFormUuid = null;
        // Walks from the end so that removing index i does not shift the indexes still to be
        // visited.
        for (int i = ACCESS_FORM_STACK.size() - 1; i >= 0; i--)
        {
            tempFormUuid = (String) ACCESS_FORM_STACK.get(i);
            if (tempFormUuid.equals(currFormUuid))
            {
                ACCESS_FORM_STACK.remove(i);
            }
        }
        ACCESS_FORM_STACK.add(currFormUuid);
    }

    /**
     * Rebuilds everything for a form about to be shown and returns its root view. The previous
     * hidden and search view lists are cleared, the form's hidden views are built into
     * HIDE_ANDROID_VIEW, and the upper or lower layout is built as the new root. The form, its
     * hideViewList and the chosen layout model must be non-null, or a NullPointerException
     * follows.
     */
    public static IYxrAndroidView getAndroidRootView(YxrPermanentTableForm workForm, boolean isUpperView)
    {
        // Cleared first so hidden views from the previously shown form do not take part in later
        // searches or value collection.
        HIDE_ANDROID_VIEW.clear();
        List hideViewList = workForm.hideViewList.elementValue;
        for (int i = 0; i < hideViewList.size(); i++)
        {
            YxrPermanentView hideView = (YxrPermanentView) hideViewList.get(i);
            IYxrAndroidView androidHideView = getAndroidView(hideView, workForm);
            if (androidHideView != null)
            {
                androidHideView.getAndroidView(null);

                HIDE_ANDROID_VIEW.add(androidHideView);
            }
        }

        YxrPermanentView upperView = null;
        // The screen setting, not the isUpperView argument, decides whether the upper or the lower
        // layout model is built.
        if (YxrAndroidPlateConfig.isUpperScreen())
        {
            upperView = workForm.upperView;
        }
        else
        {
            upperView = workForm.lowerView;
        }
        // Writes zero into the layout model itself before building, so the model keeps these
        // values after this call.
        upperView.viewWidth.elementValue = new Long(0);
        upperView.viewHeight.elementValue = new Long(0);
        // The root and the form are set together, after the hidden views are built;
        // getFillViewValue and the search methods depend on both belonging to the same form.
        CURRENT_ANDROID_VIEW = YxrAndroidViewUtil.getAndroidView(upperView, workForm);
        CURRENT_WORK_FORM = workForm;

        // Views registered for the previous form are dropped, so they are neither searched nor
        // added to request parameters for this one.
        SEARCH_ANDROID_VIEW.clear();

        Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusView = activity.getCurrentFocus();
        // The keyboard can only be hidden through a window token, which needs a focused view;
        // without one nothing is done.
        if (currentFocusView != null)
        {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return CURRENT_ANDROID_VIEW;
    }

//隐藏视图
    public static List HIDE_ANDROID_VIEW = new ArrayList();

    /**
     * Finds the Android view whose model uuid equals viewUuid, or returns null. The visible tree
     * is searched breadth-first from the root, then HIDE_ANDROID_VIEW in order, then
     * SEARCH_ANDROID_VIEW in order; the first match wins, so a visible view beats a hidden one
     * with the same uuid. viewUuid must be non-null.
     */
    public static IYxrAndroidView searchAndroidViewInfo(YxrPermanentString viewUuid)
    {
        String viewUuidStr = viewUuid.toString();
        IYxrAndroidView viewInfo = null;
        if (CURRENT_ANDROID_VIEW != null)
        {
            List viewInfoList = new ArrayList();

            viewInfoList.add(CURRENT_ANDROID_VIEW);

            // The list works as a queue: take the head, test it, then append its children, so
            // views are visited level by level.
            while (viewInfoList.size() > 0)
            {
                viewInfo = (IYxrAndroidView) viewInfoList.get(0);
                viewInfoList.remove(0);

                YxrPermanentView viewModel = viewInfo.getViewModel();
                if (viewModel.uuid.toString().equals(viewUuidStr))
                {
                    break;
                }

                List subViewInfo = viewInfo.getChildrenView();
                if (subViewInfo != null)
                {
                    viewInfoList.addAll(subViewInfo);
                }
                // Reset on each miss so that an exhausted queue leaves null, which lets the
                // hidden-view search below run.
                viewInfo = null;
            }
        }

        if (viewInfo == null)
        {
            for (int i = 0; i < HIDE_ANDROID_VIEW.size(); i++)
            {
                viewInfo = (IYxrAndroidView) HIDE_ANDROID_VIEW.get(i);
                YxrPermanentView viewModel = viewInfo.getViewModel();
                if (viewModel.uuid.toString().equals(viewUuidStr))
                {
                    break;
                }
                // Same reset as above, so a search with no hidden-view match falls through to the
                // search views.
                viewInfo = null;
            }
        }

        if (viewInfo == null)
        {
            for (int i = 0; i < SEARCH_ANDROID_VIEW.size(); i++)
            {
                viewInfo = (IYxrAndroidView) SEARCH_ANDROID_VIEW.get(i);
                YxrPermanentView viewModel = viewInfo.getViewModel();
                if (viewModel.uuid.toString().equals(viewUuidStr))
                {
                    return viewInfo;
                }
            }
            // This loop does not reset on a miss, so after it ends viewInfo would hold the last
            // element; clearing it makes a failed search return null.
            viewInfo = null;
        }

        return viewInfo;
    }

    /**
     * Returns the parent of the visible view whose model uuid equals viewUuid, or null. During the
     * breadth-first walk each child's uuid is mapped to the view it came from, so the parent is
     * known by the time the child is dequeued. Hidden and search views are not searched, and the
     * root itself yields null because it is stored only under the "ROOT_VIEW" key, not under its
     * own uuid.
     */
    public static IYxrAndroidView searchAndroidParentViewInfo(YxrPermanentString viewUuid)
    {
        String viewUuidStr = viewUuid.toString();
        if (CURRENT_ANDROID_VIEW != null)
        {
            Map viewInfoMap = new HashMap();
            viewInfoMap.put("ROOT_VIEW", CURRENT_ANDROID_VIEW);

            List viewInfoList = new ArrayList();
            viewInfoList.add(CURRENT_ANDROID_VIEW);
            IYxrAndroidView viewInfo, subViewInfo;
            while (viewInfoList.size() > 0)
            {
                viewInfo = (IYxrAndroidView) viewInfoList.get(0);
                viewInfoList.remove(0);

                YxrPermanentView viewModel = viewInfo.getViewModel();
                if (viewModel.uuid.toString().equals(viewUuidStr))
                {
                    return (IYxrAndroidView) viewInfoMap.get(viewUuidStr);
                }

                List subViewInfoList = viewInfo.getChildrenView();
                if (subViewInfoList != null)
                {
                    for (int i = 0; i < subViewInfoList.size(); i++)
                    {
                        subViewInfo = (IYxrAndroidView) subViewInfoList.get(i);

                        viewInfoList.add(subViewInfo);
                        // A later view with the same child uuid replaces this mapping, so with
                        // duplicate uuids the parent returned is whichever one enqueued that uuid
                        // last.
                        viewInfoMap.put(subViewInfo.getViewModel().uuid.toString(), viewInfo);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fills valueMap for a request and returns null on success, or the validation error text.
     * Order matters: the visible tree first, then validation, then hidden views, the session uuid
     * and the shared parameters. Example: if checkViewValue returns a non-empty message, the
     * method returns it right away and the hidden views and parameters are never added to the map.
     */
    public static String getFillViewValue(Map valueMap, boolean checkDataValid)
    {
        String errorInfo = null;
        if (CURRENT_ANDROID_VIEW != null)
        {
            // With no root view built yet, this and the validation are skipped and only hidden
            // views and parameters are added.
            CURRENT_ANDROID_VIEW.getFormViewValue(valueMap);

            if (checkDataValid)
            {
                errorInfo = CURRENT_ANDROID_VIEW.checkViewValue(valueMap);
            }
        }
        // A null or empty error string both count as passing.
        if (errorInfo != null && errorInfo.length() > 0)
        {
            return errorInfo;
        }

        IYxrAndroidView hideViewInfo = null;
        for (int i = 0; i < HIDE_ANDROID_VIEW.size(); i++)
        {
            hideViewInfo = (IYxrAndroidView) HIDE_ANDROID_VIEW.get(i);
            if (hideViewInfo != null)
            {
                hideViewInfo.getFormViewValue(valueMap);
            }
        }

        // The same androidUuid is sent with every request for as long as the class stays loaded.
        valueMap.put(new YxrPermanentString("SESSION_UUID"), new YxrPermanentString(androidUuid));
        addPlateParameter(valueMap);
        return null;
    }

    /**
     * Extra views whose values are added to every parameter map and which searchAndroidViewInfo
     * checks last; cleared each time getAndroidRootView runs.
     */
    public static List SEARCH_ANDROID_VIEW = new ArrayList();
	/**
	 * Entries are copied into every parameter map after the constants, user values and search-view
	 * values, so they replace those under keys that compare equal.
	 */
	public final static Map GLOBAL_VARY_MAP = new HashMap();//全局变量

    /**
     * Adds the shared request parameters in a fixed order: constants, login user, search-view
     * values, global variables, and finally any pending cached form parameter string. Where keys
     * compare equal, a later step replaces an earlier one.
     */
    public static void addPlateParameter(Map paraMap)
    {
        addConstantParameter(paraMap);
        addLoginUserParameter(paraMap);

        IYxrAndroidView viewInfo = null;
        for (int i = 0; i < SEARCH_ANDROID_VIEW.size(); i++)
        {
            viewInfo = (IYxrAndroidView) SEARCH_ANDROID_VIEW.get(i);
            if (viewInfo != null)
            {
                viewInfo.getFormViewValue(paraMap);
            }
        }
		paraMap.putAll(GLOBAL_VARY_MAP);

        // A non-empty cached parameter string is consumed once: both cache entries are blanked
        // before parsing, so the next call finds an empty string and skips this step.
        String formPara = YxrAndroidCacheTemporary.getInstance().readCacheShare("FormPara");
        if (formPara != null && formPara.length() > 0)
        {
            YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormPara", "");
            YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormUuid", "");
            YxrAndroidPlateLoadParameter.analyseFormParameter(formPara, paraMap, false);
        }
    }

    /**
     * Adds values that describe the request context and not the user: the current form uuid, or an
     * empty string when no form has been shown; the current time in epoch milliseconds as text; a
     * fixed flow status of "1"; "1" or "0" for the upper or lower layout; and the server and local
     * client IP addresses.
     */
    public static void addConstantParameter(Map paraMap)
    {
        paraMap.put(new YxrPermanentString("YXR_WORK_FORM_UUID"), new YxrPermanentString(CURRENT_WORK_FORM == null ? "" : CURRENT_WORK_FORM.uuid.toString()));
		paraMap.put(new YxrPermanentString("CREATEDATE"), new YxrPermanentString((new Date().getTime()) + ""));
		paraMap.put(new YxrPermanentString("FLOWSTATUS"), new YxrPermanentString("1"));

        paraMap.put(new YxrPermanentString("VIEW_UPPER_LOWER"), new YxrPermanentString(YxrAndroidPlateConfig.isUpperScreen() ? "1" : "0"));
        paraMap.put(new YxrPermanentString("USERSERVERIP"), new YxrPermanentString(YxrAndroidCallServer.getInstance().serverIp));
        YxrSocketClient socketClient = YxrSocketClient.getInstance();
        String clientIp = socketClient.getLocalClientIp();
        paraMap.put(new YxrPermanentString("USERCLIENTIP"), new YxrPermanentString(clientIp));
    }

    /**
     * Adds the logged-in user's fields under fixed keys. The user's field objects themselves
     * become the map values, and with no user a blank one is used so every key is still present.
     */
    public static void addLoginUserParameter(Map paraMap)
    {
        YxrPermanentTableAuthorUser tmpAuthorUser = authorUser;
        if (tmpAuthorUser == null)
        {
            tmpAuthorUser = new YxrPermanentTableAuthorUser();
            tmpAuthorUser.uuid.elementValue = "";
        }

        paraMap.put(new YxrPermanentString("CREATEUSER"), tmpAuthorUser.uuid);
        paraMap.put(new YxrPermanentString("CURRENTUSERACCOUNT"), tmpAuthorUser.userAccount);
        paraMap.put(new YxrPermanentString("CURRENTUSERNAME"), tmpAuthorUser.authorName);
        paraMap.put(new YxrPermanentString("CURRENTUSERDEPT"), tmpAuthorUser.deptUuid);
        paraMap.put(new YxrPermanentString("CURRENTUSERROLE"), tmpAuthorUser.roleUuid);
        paraMap.put(new YxrPermanentString("CREATECOMPANY"), tmpAuthorUser.company);
    }

    public static boolean userHasLoginned = false;

    /**
     * True only when a form has been shown and its uuid string equals the given one; workFormUUid
     * must be non-null.
     */
    public final static boolean isCurrentPage(YxrPermanentString workFormUUid)
    {
        if (CURRENT_WORK_FORM == null)
        {
            return false;
        }
        return CURRENT_WORK_FORM.uuid.toString().equals(workFormUUid.toString());
    }

    /**
     * Uuid strings of back-showable forms, oldest first with the newest at the end;
     * pushWorkFormUuid keeps it free of duplicates and getGobackUuid removes from the end.
     */
    private static List ACCESS_FORM_STACK = new ArrayList();

    /**
     * Generated once when the class loads and sent as SESSION_UUID by getFillViewValue.
     */
    public static String androidUuid = AYxrPermanentObject.getPermanentUuid();
}
