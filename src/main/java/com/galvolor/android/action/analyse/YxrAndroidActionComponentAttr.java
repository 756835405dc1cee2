/*
 * Applies one component-attribute action to a component on screen. It finds the component by the
 * unit's component UUID, reads an integer attribute code and a value string from the unit, and
 * hands them to one private helper per code. Helpers that change how the view looks post their
 * work through View.post. Helpers that copy values or text read or write the shared parameter map
 * directly on the calling thread. Loading view data is posted through the YxrAndroidHandler
 * instance. executeAndroidAction has a single return, so it returns "EXECUTE_SUCCESS" even when
 * the component is missing or the code matches no branch.
 */
package com.galvolor.android.action.analyse;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.component.YxrAndroidComponentButton;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitComponentAttr;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.util.action.YxrActionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidActionComponentAttr extends AYxrAndroidActionAnalyse {
    // 解释执行动作方法
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
                                                  Map paraMap, List remainActionList, YxrPermanentView actView) {
        // The cast assumes the dispatcher only routes component-attribute units here; any other
        // unit type throws ClassCastException before anything runs.
        YxrPermanentActionUnitComponentAttr componentAttr = (YxrPermanentActionUnitComponentAttr)actionUnit;

        // 根据UUID找到相应的组件
        String viewUuid = componentAttr.compUuid.toString();
        // searchAndroidView comes from the AYxrAndroidActionAnalyse base class; a null result
        // means no live component carries this UUID.
        IYxrAndroidView viewInfo = searchAndroidView(viewUuid);
        if(viewInfo == null){
            // A missing component is only printed to standard output; execution still falls
            // through to the success return below.
            System.out.println("动作["+componentAttr.getActionMemo()+"]没有找到对应的组件：UUID="+viewUuid);

        }else{
            // 组件属性类型
            int viewType = componentAttr.compType.getNumberIntValue(0);
            // 组件属性值
            String viewValue = componentAttr.compValue.toString();
            // 设置组件值
            if(viewType == 0){
                // Code 0 writes the unit's value into the component; codes 0 to 16 each pick a
                // helper, and any other code matches no branch and changes nothing.
                setAndroidViewValue(viewValue, paraMap, viewInfo);
                // 获取组件值并赋值给参数
            }else if(viewType == 1){
                getAndroidViewValue(viewValue, paraMap, viewInfo);
                // 设置背景色
            }else if(viewType == 2){
                setViewBackColor(viewValue, paraMap, viewInfo);
                // 设置背景图片
            }else if(viewType == 3){
                setViewBackImage(viewValue, paraMap, viewInfo);
                // 设置文字颜色
            }else if(viewType == 4){
                setViewTextColor(viewValue, paraMap, viewInfo);
                // 设置文字大小
            }else if(viewType == 5){
                setViewTextSize(viewValue, paraMap, viewInfo);
                // 显示/隐藏组件
            }else if(viewType == 6){
                // Codes 6, 7 and 8 all call the same helper, so show, hide or toggle is decided by
                // the value string, not the code; for example code 7 with value "0" hides the
                // view.
                hideAndroidView(viewValue, paraMap, viewInfo);
                // 显示组件
            }else if(viewType == 7){
                hideAndroidView(viewValue, paraMap, viewInfo);
                // 隐藏组件
            }else if(viewType == 8){
                hideAndroidView(viewValue, paraMap, viewInfo);
                // 组件不可编辑
            }else if(viewType == 9){
                // Codes 9, 10 and 11 share one helper as well; the value string, reduced modulo 3,
                // selects the editability state.
                setViewEditable(viewValue, paraMap, viewInfo);
                // 组件可以编辑
            }else if(viewType == 10){
                setViewEditable(viewValue, paraMap, viewInfo);
                // 只读不可选定
            }else if(viewType == 11){
                setViewEditable(viewValue, paraMap, viewInfo);
                // 获取组件纯文本内容存入参数中
            }else if(viewType == 12){
                getAndroidViewText(viewValue, paraMap, viewInfo);
                // 设置标志
            }else if(viewType == 13){
                setAndroidViewPntValue(viewValue, paraMap, viewInfo);
                // 执行组件的装载视图数据方法
            }else if(viewType == 14){
                setAndroidLoadViewData(viewValue, paraMap, viewInfo);
            }else if(viewType == 15){
                // 执行组件上绑定的组件动作(按钮被点击时执行的动作)
                viewInfo.callViewAction();
            }else if(viewType == 16){
                // 执行组件的焦点设置方法
                viewInfo.focusViewAction();
            }
        }
        // 继续执行动作
        return "EXECUTE_SUCCESS";
    }

    // 设置组件值
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setAndroidViewValue(String viewValue, Map paraMap, IYxrAndroidView viewInfo){
        // The raw value is resolved against the parameter map by getOperatorString before it is
        // written, so the component receives the resolved string rather than the literal text.
        YxrPermanentString valuePer = new YxrPermanentString(viewValue);
        valuePer = YxrActionUtil.getOperatorString(valuePer, paraMap);
        Map valueMap = new HashMap();
        // setFormViewValue takes a map keyed by the view model's uuid; a one-entry map updates
        // only this component.
        valueMap.put(viewInfo.getViewModel().uuid, valuePer);
        viewInfo.setFormViewValue(valueMap);
    }

    // 获取组件并存入参数中
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void getAndroidViewValue(String viewValue, Map paraMap, IYxrAndroidView viewInfo){
        // Reads the entry stored under the component's model uuid, not the on-screen text; the
        // cast requires that entry to be a YxrPermanentString.
        YxrPermanentString tmpViewValue = (YxrPermanentString) paraMap
                .get(viewInfo.getViewModel().uuid);
        // When no entry exists the target parameter is left untouched rather than set to empty.
        if (tmpViewValue != null) {
            // The target key is the unit's value string, so viewValue names the parameter that
            // receives the copy.
            paraMap.put(new YxrPermanentString(viewValue), tmpViewValue);
        }
    }

    // 设置组件的背景颜色
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setViewBackColor(final String viewValue, Map paraMap,
                                  final IYxrAndroidView viewInfo) {
        // An empty value is ignored, leaving the current background.
        if (viewValue.length() > 0) {
            // With no Android view there is nothing to post to, so the request is dropped.
            final View view = viewInfo.getAndroidView(null);
            if(view != null){
                // Only run() is used: View.post queues it on the view's UI thread and no separate
                // thread is started.
                view.post(new Thread(){
                    @Override
                    public void run() {
                        YxrPermanentView viewModel = viewInfo.getViewModel();

                        // A value that is not valid hex makes parseLong throw; the empty catch
                        // below swallows it and the background stays as it was.
                        try {
                            // 解析十六进制的背景色
                            long backLng = Long.parseLong(viewValue, 16);
                            // Parsing as long and then narrowing lets 8-digit ARGB values above
                            // 7FFFFFFF through; "FFFF0000" gives 4294901760L, which narrows to
                            // -65536, opaque red, while a 6-digit value such as "FF0000" has alpha
                            // 0 and draws transparent.
                            int backInt = (int) backLng;
                            // 标签绘制
                            if(viewModel instanceof YxrPermanentViewComponentLabel){
                                YxrPermanentViewComponentLabel labelModel = (YxrPermanentViewComponentLabel)viewModel;
                                // A bordered label keeps its border: the drawable is rebuilt with
                                // the new fill color, the model's stroke color (light gray by
                                // default) and its four corner flags in westNorth, eastNorth,
                                // eastSouth, westSouth order.
                                if(labelModel.showLabelBorder.getBooleanValue()){
                                    int strokeColor = labelModel.borderStrokeColor.getNumberIntValue(Color.LTGRAY);
                                    int fillColor = backInt;
                                    boolean[] corderRadius = new boolean[]{
                                            labelModel.westNorthRadius.getBooleanValue(),
                                            labelModel.eastNorthRadius.getBooleanValue(),
                                            labelModel.eastSouthRadius.getBooleanValue(),
                                            labelModel.westSouthRadius.getBooleanValue()
                                    };
                                    int borderRadius = labelModel.labelBorderRadius.getNumberIntValue(AYxrAndroidView.getBorderRadius());
                                    // A negative radius is a divisor of the view's height; radius
                                    // -2 on a view 80 pixels tall gives 80 / 2 = 40.
                                    if(borderRadius < 0){
                                        int viewHeight = view.getBottom() - view.getTop();
                                        // A height of zero or less means the view has no size yet,
                                        // so the default radius is used instead of dividing.
                                        if(viewHeight <= 0){
                                            borderRadius = AYxrAndroidView.getBorderRadius();
                                        }else{
                                            borderRadius = viewHeight / Math.abs(borderRadius);
                                        }
                                    }
                                    Drawable backDrawable = AYxrAndroidView.getViewDefineBorderDrawable(strokeColor, fillColor, corderRadius, borderRadius);
                                    view.setBackgroundDrawable(backDrawable);
                                }else{
                                    // Without a border a plain color fill replaces the background.
                                    view.setBackgroundColor(backInt);
                                }
                                // 容器绘制
                            }else if(viewModel instanceof YxrPermanentViewContainer){
                                YxrPermanentViewContainer container = (YxrPermanentViewContainer)viewModel;
                                // Containers follow the same border rules as labels, reading their
                                // radius from borderRadiusSize.
                                if(container.showContainerBorder.getBooleanValue()){
                                    int strokeColor = container.borderStrokeColor.getNumberIntValue(Color.LTGRAY);
                                    int fillColor = backInt;
                                    boolean[] corderRadius = new boolean[]{
                                            container.westNorthRadius.getBooleanValue(),
                                            container.eastNorthRadius.getBooleanValue(),
                                            container.eastSouthRadius.getBooleanValue(),
                                            container.westSouthRadius.getBooleanValue()
                                    };
                                    int borderRadius = container.borderRadiusSize.getNumberIntValue(AYxrAndroidView.getBorderRadius());
                                    if(borderRadius < 0){
                                        int viewHeight = view.getBottom() - view.getTop();
                                        if(viewHeight <= 0){
                                            borderRadius = AYxrAndroidView.getBorderRadius();
                                        }else{
                                            borderRadius = viewHeight / Math.abs(borderRadius);
                                        }
                                    }
                                    Drawable backDrawable = AYxrAndroidView.getViewDefineBorderDrawable(strokeColor, fillColor, corderRadius, borderRadius);
                                    view.setBackgroundDrawable(backDrawable);
                                }else{
                                    view.setBackgroundColor(backInt);
                                }
                                // 按钮绘制
                            }else if(viewModel instanceof YxrPermanentViewComponentButton){
                                // Buttons get a pressed-state drawable: a fresh button model takes
                                // the new background color and copies the current background
                                // image, pressed color and pressed image, so only the normal color
                                // changes.
                                Button button = (Button)view;
                                YxrPermanentViewComponentButton curBtnModel = (YxrPermanentViewComponentButton)viewModel;
                                YxrPermanentViewComponentButton tmpBtnModel = new YxrPermanentViewComponentButton();
                                tmpBtnModel.backgroundColor.elementValue = new Long(backInt);
                                tmpBtnModel.backImageName.elementValue = curBtnModel.backImageName.elementValue;
                                tmpBtnModel.pressBackColor.elementValue = curBtnModel.pressBackColor.elementValue;
                                tmpBtnModel.pressImageName.elementValue = curBtnModel.pressImageName.elementValue;
                                YxrAndroidComponentButton buttonAndroid = new YxrAndroidComponentButton();
                                buttonAndroid.initButtonDrawable(tmpBtnModel);
                                button.setBackgroundDrawable(buttonAndroid.addStateDrawable());
                                // 非标签/容器/按钮对象
                            }else{
                                // Any other component type gets a plain background color.
                                view.setBackgroundColor(backInt);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

    // 设置组件的背景图片
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setViewBackImage(String viewValue, Map paraMap, IYxrAndroidView viewInfo) {
        // An empty value is ignored.
        if (viewValue.length() != 0) {
            String imageName = viewValue;
            int imageSize = 0;
            // The value is either "name" or "size,name"; "48,bg" gives size 48 and name "bg",
            // while "bg" alone keeps size 0. Only the first two fields are read.
            String[] valueArr = viewValue.split(",");
            if(valueArr.length >= 2){
                try{
                    // A size field that is not an integer leaves imageSize at 0, and the name in
                    // the second field is still used.
                    imageSize = Integer.parseInt(valueArr[0]);
                }catch(Exception e){}
                imageName = valueArr[1];
            }
            try {
                // Unlike the color helpers this runs immediately on the calling thread; any
                // exception it raises is swallowed.
                YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize,
                        viewInfo.getAndroidView(null), true);
            } catch (Exception e) {
            }
        }
    }

    // 设置组件的文字颜色
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setViewTextColor(final String viewValue, Map paraMap, final IYxrAndroidView viewInfo) {
        // The text color uses the same hex-to-int narrowing as the background color, for example
        // "FF0000FF" for opaque blue.
        if (viewValue.length() > 0) {
            View curView = viewInfo.getAndroidView(null);
            if(curView == null) return;
            curView.post(new Thread(){
                @Override
                public void run() {
                    try {
                        // 设置文字颜色
                        long textLng = Long.parseLong(viewValue, 16);
                        // The color goes through the component wrapper's setViewTextColor, so the
                        // wrapper decides which inner view is recolored.
                        viewInfo.setViewTextColor((int) textLng);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    // 设置组件的文字大小
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setViewTextSize(final String viewValue, Map paraMap, final IYxrAndroidView viewInfo) {
        if (viewValue.length() > 0) {
            View curView = viewInfo.getAndroidView(null);
            if(curView == null) return;
            curView.post(new Thread(){
                @Override
                public void run() {
                    try {
                        // The size must be a decimal integer; "14.5" fails to parse and the size
                        // is left unchanged.
                        int textSize = Integer.parseInt(viewValue);
                        viewInfo.setViewTextSize(textSize);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    // 显示/隐藏组件属性
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void hideAndroidView(final String viewValue, Map paraMap, final IYxrAndroidView viewInfo){
        final View view = viewInfo.getAndroidView(null);
        if(view == null) return;
        view.post(new Thread(){
            @Override
            public void run() {
                // A value that is not an integer keeps the default 1, which shows the view.
                int showViewStatus = 1;
                try {
                    showViewStatus = Integer.parseInt(viewValue);
                } catch (Exception e) {
                }
                // The remainder selects the mode: 0 hides, 2 toggles, anything else shows. "5"
                // gives 2 (toggle), "3" gives 0 (hide), and "-1" gives -1, which falls to show.
                showViewStatus = showViewStatus % 3;
                YxrPermanentView viewModel = viewInfo.getViewModel();
                // 隐藏视图
                if (showViewStatus == 0) {
                    // INVISIBLE keeps the view's layout space; GONE is never set here. The model's
                    // visibleValue is kept at 0 or 1 to match what is on screen.
                    view.setVisibility(View.INVISIBLE);
                    viewModel.visibleValue.elementValue = new Long(0);
                    // 视图反转
                } else if (showViewStatus == 2) {
                    int visible = view.getVisibility();
                    // Only INVISIBLE counts as hidden, so toggling a view that is GONE makes it
                    // INVISIBLE rather than visible.
                    if (visible == View.INVISIBLE) {
                        visible = View.VISIBLE;
                        viewModel.visibleValue.elementValue = new Long(1);
                    } else {
                        visible = View.INVISIBLE;
                        viewModel.visibleValue.elementValue = new Long(0);
                    }
                    view.setVisibility(visible);
                    // 显示视图
                } else {
                    view.setVisibility(View.VISIBLE);
                    viewModel.visibleValue.elementValue = new Long(1);
                }
            }
        });
    }

    // 设置组件是否可以编辑
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setViewEditable(final String viewValue, Map paraMap, final IYxrAndroidView viewInfo){
        View curView = viewInfo.getAndroidView(null);
        if(curView == null) return;
        curView.post(new Thread(){
            @Override
            public void run() {
                // Parsing and the modulo work as in hideAndroidView with a default of 1; negative
                // input yields a negative remainder, such as -1 for "-1", which is passed on
                // unchanged.
                int showViewStatus = 1;
                try {
                    showViewStatus = Integer.parseInt(viewValue);
                } catch (Exception e) {
                }
                showViewStatus = showViewStatus % 3;
                // What each of 0, 1 and 2 means is decided by the wrapper's setViewEditable.
                viewInfo.setViewEditable(showViewStatus);
            }
        });
    }

    // 获取组件的纯文本内容
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void getAndroidViewText(String viewValue, Map paraMap, IYxrAndroidView viewInfo){
        // 将组件文本存入参数中
        String tmpViewValueStr = viewInfo.getViewTextString();
        // The text is read synchronously and stored under the key named by viewValue, replacing
        // any earlier entry with that key.
        paraMap.put(new YxrPermanentString(viewValue),
                new YxrPermanentString(tmpViewValueStr));
    }

    // 设置组件中标识的属性值
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setAndroidViewPntValue(String viewValue, Map paraMap, IYxrAndroidView viewInfo){
        // The flag value is resolved against the parameter map like a component value; a null
        // result is passed on as an empty string.
        YxrPermanentString valuePer = new YxrPermanentString(viewValue);
        valuePer = YxrActionUtil.getOperatorString(valuePer, paraMap);
        viewInfo
                .setFormViewParentValue(valuePer == null ? "" : valuePer.elementValue);
    }

    // 装填组件的数据
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setAndroidLoadViewData(String viewValue, Map paraMap, final IYxrAndroidView viewInfo){
        // The load is queued on the shared handler rather than on a View, so it does not need the
        // component's Android view.
        YxrAndroidHandler.getInstance().post(new Thread(){
            @Override
            public void run() {
                viewInfo.loadViewData();
            }
        });
    }
}
