/*
 * Shows a value chosen through a search popup as a single-line TextView that cannot be typed into.
 * Tapping the view, when it is enabled and the model defines search views, opens a popup with
 * condition inputs, a button bar and a YxrAndroidSearchTable; confirming a row stores that row's
 * value and text. Two fields hold the state: searchFieldValue is what getFormViewValue returns to
 * the form, and searchFieldText is what is shown. Both view creation and setFormViewValue first
 * set both fields to the raw value, then call the server method searchInputFieldText, which
 * replaces the text asynchronously. getAndroidView wraps getSelfAndroidView and then overrides the
 * background and sets visibility.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.dialog.YxrAndroidDialogMessage;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.handler.popmenu.listener.YxrAndroidPopupViewAction;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.swing.YxrAndroidSearchTable;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidViewButton;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentSearchField;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

/**
 * 模拟查询输入组件,实际只是一个简单的文本显示组件<br>
 * 点击输入区,会弹出查询界面<br>
 * 查询按钮: reloadPageData 更换查询条件<br>
 * 更多按钮: loadNextPageData 查询更多<br>
 * 确认按钮: getSelectValue 确认查询并返回查询输入组件文本<br>
 * 激发点击事件<br>
 * 获取父窗体视图值时,查询组件返回值而不是文本<br>
 * 设置父窗体值时,调用远程方法获取查询组件的文本值<br>
 */
public class YxrAndroidComponentSearchField extends AYxrAndroidViewComponent {

    // 查询文本域文字(显示文字)
    private String              searchFieldText;
    // 查询文本域值(可能是Uuid,随父窗体取值而定)
    private String              searchFieldValue;
    // 查询表格
    private YxrAndroidSearchTable searchTable;

    /**
     * Builds the bare TextView only once; later calls return the cached view, so none of the model
     * settings below are re-read after the first call.
     */
    @Override
    public View getSelfAndroidView(YxrRectangle viewRect) {
        // 视图已创建则直接返回
        if (androidView != null) {
            return androidView;
        }
        this.viewRect = viewRect;
        // 设置查询控件
        YxrPermanentViewComponentSearchField searchModel = (YxrPermanentViewComponentSearchField) viewModel;
        // 取得内容Activity
        final Context context = YxrAndroidUIManager.getInstance()
                .getRootActivity();
        // 这里使用文本框来代替
        final TextView searchField = new TextView(context);
        // Must be assigned before setSearchFieldText below, because that method casts androidView
        // and posts to it.
        androidView = searchField;
        
        // 设置组件边框距
        YxrRectangle paddingRect = viewModel.getPaddingRect();
        // The padding rectangle carries left, top, right and bottom in x, y, width and height,
        // matching the argument order of setPadding.
        paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(
                paddingRect);
        searchField.setPadding(paddingRect.x, paddingRect.y, paddingRect.width,
                paddingRect.height);
        searchField.setId(this.getAndroidViewId());

        // One ellipsized line, so a long text returned by the server ends with an ellipsis instead
        // of wrapping.
        searchField.setSingleLine(true);
        searchField.setEllipsize(TextUtils.TruncateAt.END);
        // 文字垂直居中靠左
        searchField.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // 设置编辑框背景
        String imageName = searchModel.backImageName.toString();
        // An empty image name selects the bundled textview drawable; otherwise the named image is
        // drawn at backImageSize, which defaults to 0 when unset.
        if (imageName.length() == 0) {
            searchField.setBackgroundResource(R.drawable.textview);
        } else {
            // 设置背景图
            int imageSize = viewModel.backImageSize.getNumberIntValue(0);
            YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize,
                    searchField, true);
        }

        // 设置编辑框默认文字
        String toolTipText = viewModel.toolTipText.toString();
        if (toolTipText.length() > 0) {
            searchField.setHint(toolTipText);
        }
        // 设置内容文字属性
        int foreColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
        searchField.setTextColor(foreColor);

        // The model's font size wins; the UI manager's default size is used only when the model
        // value is unset.
        int fontSize = YxrAndroidUIManager.getInstance()
                .getDefaultTextSize();
        searchField.setTextSize(viewModel.textFontSize
                .getNumberIntValue(fontSize));
        if (viewModel.textFontBold.getBooleanValue()) {
            searchField.getPaint().setFakeBoldText(true); // 设置字样式为粗体
        }

        // 设置编辑内容
        String searchValue = searchModel.viewValue.toString();
        // Shows nothing immediately in the non-empty case; the TextView only receives text once
        // the server lookup answers.
        this.setSearchFieldText(searchValue);

        // 设置是否可编辑
        boolean canEditable = viewModel.noManEdit.getBooleanValue();
        // When noManEdit is true the field is enabled and gets the click listener below; when it
        // is false the field is disabled and the popup can never open.
        searchField.setEnabled(canEditable);

        // 设置点击事件(弹出查询输入界面,返回查询字符串,设置组件文字和值)
        if (canEditable) {
            searchField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YxrPermanentViewComponentSearchField searchModel = (YxrPermanentViewComponentSearchField) viewModel;
                    // With no search views configured, an info toast is shown instead of an empty
                    // popup.
                    if (searchModel.searchViewList.elementValue.size() == 0) {
                        // 提示需要设置查询条件
                        YxrAndroidHandler
                                .getInstance()
                                .toldMessage(
                                        new YxrAndroidMessageToast("需要设置查询条件",
                                                "I"));
                    } else {
                        // 弹出查询输入界面
                        popupSearchPane();
                    }
                }
            });
        }

        return androidView;
    }

    /**
     * The border and background set here apply only when this method creates the view. If
     * getSelfAndroidView ran first, androidView is already set, this method returns at once, and
     * the view keeps the textview background without visibility being applied.
     */
    @Override
    public View getAndroidView(YxrRectangle viewRect) {
        // 视图已创建则直接返回
        if (androidView != null) {
            return androidView;
        }
        this.viewRect = viewRect;
        this.androidView = getSelfAndroidView(viewRect);

        // 设置背景
        String imageName = viewModel.backImageName.toString();
        if (imageName.length() == 0) {
            // 获取组件背景颜色
            int backgroundColor = viewModel.backgroundColor
                    .getNumberIntValue(Color.WHITE);
            // 设置边框和背景
            Drawable backDrawable = getViewBorderDrawable(0xFFAAAAAA,
                    backgroundColor);
            // Replaces the background set in getSelfAndroidView with a drawable that has a grey
            // border (0xFFAAAAAA) and the model background colour, which defaults to white.
            androidView.setBackgroundDrawable(backDrawable);
        } else {
            // 设置背景图
            int imageSize = viewModel.backImageSize.getNumberIntValue(0);
            YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize,
                    androidView, true);
        }

        // 设置组件可见性
        this.setViewVisible(androidView);
        return androidView;

    }

    /**
     * 返回查询文本域的值
     */
    @Override
    public void getFormViewValue(Map valueMap) {
        // Stores the selected value, not the displayed text, under the component's uuid.
        valueMap.put(viewModel.uuid, new YxrPermanentString(searchFieldValue));
    }

    /**
     * 使用远程方法从java服务器通过查询值查询出文本,并刷新显示
     */
    @Override
    public void setFormViewValue(Map valueMap) {
        YxrPermanentString txtPer = (YxrPermanentString) valueMap
                .get(viewModel.uuid);
        // A missing entry counts as an empty value, which clears the displayed text without
        // calling the server.
        String searchValue = (txtPer == null) ? "" : txtPer.toString();
        // 设置到内部
        this.setSearchFieldText(searchValue);
    }
    
    /**
     * 取得此组件的文本显示值
     */
    @Override
    public String getViewTextString() {
        // While a server lookup is pending, this still equals the raw value.
        return searchFieldText;
    }

    /**
     * 从java服务器查询文字
     * 
     * @param searchValue
     */
    private void setSearchFieldText(String searchValue) {
        // 保存查询值
        searchFieldValue = searchValue;
        // 文字先与值相同
        searchFieldText = searchValue;
        // 空字符串,直接显示空
        if (searchValue == null || searchValue.length() == 0) {
            // Empty value: clears the text on the UI thread and skips the server call. Requires
            // androidView to exist already.
            final TextView searchField = (TextView)androidView;
            // View.post only needs a Runnable. The Thread object is never started; its run() is
            // executed on the UI thread.
            searchField.post(new Thread() {
                @Override
                public void run() {
                    searchField.setText("");
                }
            });
            return;
        }
        
        final YxrPermanentViewComponentSearchField searchModel = (YxrPermanentViewComponentSearchField) viewModel;
        // 服务反射使用
        String className = YxrPlateBusinessServer.class.getName();
        String methodName = "searchInputFieldText";
        // The server receives the searchValue argument, along with the module and result key and
        // text uuids.
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[] {
                new YxrPermanentString(searchValue), searchModel.moduleDataUuid,
                searchModel.resultKeyUuid, searchModel.resultTxtUuid };
        // Only the success callback is overridden. A null or non-string result returns early,
        // which leaves searchFieldText equal to the raw value.
        YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(
                className, methodName, paraObj) {
            @Override
            protected void callServerSuccess(AYxrPermanentObject result) {
                //处理服务器回传
                if(result == null || !(result instanceof YxrPermanentString)){
                    return;
                }
                // 设置文字
                YxrPermanentString searchTxt = (YxrPermanentString)result;
                // Updated on the callback thread before the post, so getViewTextString can return
                // the new text before it is displayed.
                searchFieldText = searchTxt.toString();
                
                // 提交到显示框
                androidView.post(new Thread() {
                    @Override
                    public void run() {
                        // 模块Uuid与显示列不能为空
                        if (searchModel.moduleDataUuid.toString().length() == 0
                                || searchModel.searchViewList.elementValue
                                        .size() == 0) {
                            // 提示查询属性定义不完整
                            YxrAndroidHandler
                                    .getInstance()
                                    .toldMessage(
                                            new YxrAndroidMessageToast(
                                                    "查询属性定义不完整",
                                                    "E"));
                            // On this path the TextView keeps its previous text, even though
                            // searchFieldText already holds the server's answer.
                            return;
                        }
                        // 设置查询框文字
                        TextView searchField = (TextView) androidView;
                        searchField.setText(searchFieldText);
                    }
                });
            }
        };
        // Starts the asynchronous call, so this method returns before any text arrives.
        callServer.execute("");
    }

    /**
     * 弹出查询输入界面
     */
    private void popupSearchPane() {
        // 计算组件实际位置
        Context context = YxrAndroidUIManager.getInstance().getRootActivity();
        YxrDimension screenSize = YxrAndroidUIManager.getInstance()
                .getScreenSize();
        // Every condition row and every button is one default row high.
        int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();

        YxrPermanentViewComponentSearchField searchModel = (YxrPermanentViewComponentSearchField) viewModel;
        // 内容区为灰色背景
        YxrAndroidLayoutAbsolute wherePane = new YxrAndroidLayoutAbsolute(
                context);
        wherePane.setBackgroundColor(Color.GRAY);

        // 清空搜索组件集合
        YxrAndroidViewUtil.SEARCH_ANDROID_VIEW.clear();
        // 显示条件输入框
        int searchCount = searchModel.searchViewList.elementValue.size();
        // 间距为5
        int gridGrap = 5;
        // 显示的内容宽度
        int menuWidth = Math.min(screenSize.width, 480) - gridGrap - gridGrap;
        // menuWidth (just above) is the screen width capped at 480, minus a gap of 5 on each side.
        // For example, a 720-wide screen gives 470 and a 320-wide screen gives 310.
        int menuLeft = gridGrap;
        int menuTop = gridGrap + 0;
        // The button bar is one row high plus a gap of 5 above and below the buttons.
        int menuHeight = rowHeight + gridGrap + gridGrap;

        // Each condition view is built with a square of row height; its real position and size
        // come from the LayoutParams below.
        YxrRectangle subViewRect = new YxrRectangle(0, 0, rowHeight, rowHeight);
        // 显示项目
        for (int i = 0; i < searchCount; i++) {
            // 加入到集合
            YxrPermanentView childModel = (YxrPermanentView) searchModel.searchViewList.elementValue
                    .get(i);
            IYxrAndroidView childInfo = YxrAndroidViewUtil.getAndroidView(
                    childModel, workForm);
            // The static SEARCH_ANDROID_VIEW list, emptied above, collects each condition view
            // built here, so it holds only the current popup's inputs.
            YxrAndroidViewUtil.SEARCH_ANDROID_VIEW.add(childInfo);

            // 得到组件
            View childView = childInfo.getAndroidView(subViewRect);

            wherePane.addView(childView, new YxrAndroidLayoutAbsolute.LayoutParams(
                    menuLeft, menuTop, menuWidth, rowHeight));

            // Each row advances by rowHeight + 5. With rowHeight 40 and three conditions, the rows
            // sit at y = 5, 50 and 95, and the button bar at 140.
            menuTop += (gridGrap + rowHeight);
        }

        // 按钮栏
        YxrAndroidLayoutAbsolute btnLayout = new YxrAndroidLayoutAbsolute(
                context);
        btnLayout.setBackgroundDrawable(AYxrAndroidView
                .getViewBorderDrawable(0xFFAAAAAA, Color.LTGRAY));

        wherePane.addView(btnLayout, new YxrAndroidLayoutAbsolute.LayoutParams(menuLeft,
                menuTop, menuWidth, menuHeight));

        // 计算每个按钮的宽度
        TextView tmpWidthBtn = new TextView(context);
        String btnString = "查询";
        tmpWidthBtn.setText(btnString);
        Paint tmpWidthPaint = tmpWidthBtn.getPaint();
        int tmpBtnWidth = (int) tmpWidthPaint.measureText(btnString);
        // The measured width of the first label plus one row height of padding; all four buttons
        // share this width.
        tmpBtnWidth += rowHeight;

        // 查询按钮
        YxrAndroidViewButton searchBtn = new YxrAndroidViewButton(context);
        searchBtn.setText(btnString);
        YxrAndroidLayoutAbsolute.LayoutParams btnParams = new YxrAndroidLayoutAbsolute.LayoutParams(gridGrap,
                gridGrap, tmpBtnWidth, rowHeight);
        btnLayout.addView(searchBtn, btnParams);

        // 更多按钮
        menuLeft = 0 + gridGrap + tmpBtnWidth + gridGrap;
        // "More" sits just right of "Search", at 5 + width + 5.
        YxrAndroidViewButton moreBtn = new YxrAndroidViewButton(context);
        moreBtn.setText("更多");
        btnParams = new YxrAndroidLayoutAbsolute.LayoutParams(menuLeft,
                gridGrap, tmpBtnWidth, rowHeight);
        btnLayout.addView(moreBtn, btnParams);

        // 确定按钮
        menuLeft = 0 + menuWidth - gridGrap - tmpBtnWidth - gridGrap - tmpBtnWidth;
        // "Confirm" and "Cancel" are right-aligned. For example, with menuWidth 470 and button
        // width 80, "More" is at 90, "Confirm" at 300 and "Cancel" at 385.
        YxrAndroidViewButton sureBtn = new YxrAndroidViewButton(context);
        sureBtn.setText("确认");
        btnParams = new YxrAndroidLayoutAbsolute.LayoutParams(menuLeft,
                gridGrap, tmpBtnWidth, rowHeight);
        btnLayout.addView(sureBtn, btnParams);

        // 取消按钮
        menuLeft = 0 + menuWidth - tmpBtnWidth - gridGrap;
        YxrAndroidViewButton cancelBtn = new YxrAndroidViewButton(context);
        cancelBtn.setText("取消");
        btnParams = new YxrAndroidLayoutAbsolute.LayoutParams(menuLeft,
                gridGrap, tmpBtnWidth, rowHeight);
        btnLayout.addView(cancelBtn, btnParams);

        // 显示搜索表格
        menuTop += (gridGrap + menuHeight);
        // The table starts one gap below the button bar and fills the screen height down to a
        // final gap. With rowHeight 40 and three rows, it starts at 140 + 50 + 5 = 195, so an
        // 800-high screen gives a height of 600.
        YxrAndroidLayoutAbsolute tableLayout = new YxrAndroidLayoutAbsolute(
                context);
        tableLayout.setBackgroundDrawable(AYxrAndroidView
                .getViewBorderDrawable(Color.GRAY, Color.LTGRAY));
        int tableHeight = screenSize.height - menuTop - gridGrap;
        wherePane.addView(tableLayout, new YxrAndroidLayoutAbsolute.LayoutParams(gridGrap,
                menuTop, menuWidth, tableHeight));

        // 表格
        searchTable = new YxrAndroidSearchTable(context, searchModel,
                menuWidth - gridGrap - gridGrap);
        // The table is inset by 5 on every side of its bordered frame.
        tableLayout.addView(searchTable, new YxrAndroidLayoutAbsolute.LayoutParams(
                gridGrap, gridGrap, menuWidth - gridGrap - gridGrap,
                tableHeight - gridGrap - gridGrap));

        // 取得弹出监听
        final YxrAndroidPopupViewAction popupListener = new YxrAndroidPopupViewAction(
                viewModel, viewModel.clickAction);
        // The click action stays off while the popup is open and when it is cancelled; only
        // "Confirm" switches it on.
        popupListener.setExecuteClickAction(false);
        // The popup singleton is shared; its listener and content are replaced every time the pane
        // opens.
        final YxrAndroidPopmenuMessage popupMenu = YxrAndroidPopmenuMessage
                .getInstance();
        popupMenu.setPopupListener(popupListener);
        popupMenu.setPopupInfo(wherePane, 1, screenSize.height);
        // 弹出界面
        YxrAndroidHandler.getInstance().toldMessage(popupMenu);

        // 查询按钮事件
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reruns the search with the current condition inputs.
                searchTable.reloadPageData();
            }
        });

        // 更多按钮事件
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the next page of results.
                searchTable.loadNextPageData();
            }
        });

        // 确定按钮
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchUuid = searchTable.getSelectValue();
                // An empty value means no row is selected; a dialog is shown and the popup stays
                // open.
                if (searchUuid.length() == 0) {
                    // 提示选择数据
                    YxrAndroidHandler.getInstance().toldMessage(
                            new YxrAndroidDialogMessage("需要选择数据", "提示"));
                    return;
                }
                final TextView searchField = (TextView) androidView;
                // The text and value are read inside the posted runnable. It runs after
                // hidePopupMenu below, so it takes the table's selection at that later moment.
                searchField.post(new Thread() {
                    @Override
                    public void run() {
                        searchFieldText = searchTable.getSelectText();
                        searchFieldValue = searchTable.getSelectValue();
                        searchField.setText(searchFieldText);
                    }
                });
                // 执行弹出监听
                popupListener.setExecuteClickAction(true);
                // 关闭弹出
                popupMenu.hidePopupMenu();
            }
        });

        // 取消按钮
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭弹出
                popupListener.setExecuteClickAction(false);
                popupMenu.hidePopupMenu();
            }
        });

    }
}
