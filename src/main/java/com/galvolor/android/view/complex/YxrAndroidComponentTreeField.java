/*
 * Shows a single-line text field whose stored value is a comma-joined list of tree node ids, while
 * the text displays their names. The id list is kept in treeValue. It is set from the model when
 * the view is built, from a form map in setFormViewValue, or from a tree-selection dialog in
 * popupTreePane, and getFormViewValue reads it back. Ids from the model or the form map are turned
 * into display text by a server call in setTreeFieldText. Ids picked in the dialog show the names
 * joined there directly, with no server call.
 */
package com.galvolor.android.view.complex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.complex.swing.YxrAndroidTreeView;
import com.galvolor.android.view.complex.swing.tree.YxrAndroidTreeNode;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentModuleDataNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentTreeField;
import com.galvolor.size.YxrRectangle;

import java.util.List;
import java.util.Map;

public class YxrAndroidComponentTreeField extends AYxrAndroidViewComponent {
    /**
     * 缓存TreeField缓存
     */
    private String treeValue;

    /**
     * 取得view界面对象
     */
    public View getSelfAndroidView(YxrRectangle viewRect) {
        if (androidView != null)
            return androidView;
        // Keeps the rectangle in the inherited viewRect field before the view is created.
        this.viewRect = viewRect;
        YxrPermanentViewComponentTreeField treeFieldModel = (YxrPermanentViewComponentTreeField) viewModel;
        //基础信息
        Context context = YxrAndroidUIManager.getInstance().getRootActivity();
        TextView treeField = new TextView(context);
        //创建对象
        androidView = treeField;
        YxrRectangle paddingRect = viewModel.getPaddingRect();
        paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
        treeField.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);
        //设置id值
        treeField.setId(getAndroidViewId());
        treeField.setSingleLine(true);
        //超出部分以省略号结尾
        treeField.setEllipsize(TextUtils.TruncateAt.END);
        //左对齐方式
        treeField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //设置背景图片
        String imageName = treeFieldModel.backImageName.toString();
        // An empty background image name falls back to the packaged textview drawable; otherwise
        // the named image is applied with the model's image size, using 0 as the fallback.
        if (imageName.length() == 0) {
            treeField.setBackgroundResource(R.drawable.textview);
        } else {
            int imageSize = viewModel.backImageSize.getNumberIntValue(0);
            YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize, treeField, true);
        }
        //如果设置了toolTipText,则用hint显示
        String toolTipText = viewModel.toolTipText.toString();
        if (toolTipText.length() > 0) {
            treeField.setHint(toolTipText);
        }
        //设置字体颜色
        int foreColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
        // Text colour falls back to black, and text size to the UI manager's default size, when
        // the model supplies its fallback values.
        treeField.setTextColor(foreColor);
        //设置字体大小
        int fontSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
        treeField.setTextSize(viewModel.textFontSize.getNumberIntValue(fontSize));
        //设置字体是否加粗
        if (viewModel.textFontBold.getBooleanValue())
            treeField.getPaint().setFakeBoldText(true);
        //设置初始值
        treeValue = treeFieldModel.viewValue.toString();
        // Runs after androidView is assigned, because the server reply posts its setText onto that
        // view.
        setTreeFieldText();
        //设置是否可以编辑
        boolean canEditable = viewModel.noManEdit.getBooleanValue();
        // The field is enabled, and gets the click listener, only when noManEdit is true.
        treeField.setEnabled(canEditable);
        //可编辑时点击弹出树选择框
        if (canEditable)
            treeField.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    YxrPermanentViewComponentTreeField treeFieldModel = (YxrPermanentViewComponentTreeField) viewModel;
                    // If the tree's root node has no module data uuid, a toast is shown instead of
                    // opening the dialog.
                    if (treeFieldModel.treeDataModel.rootDataNode.moduleDataUuid.toString().length() == 0) {
                        YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("需要设置树型结构", "I"));
                        return;
                    }
                    popupTreePane();
                }
            });
        return androidView;
    }

    /**
     * Builds through getSelfAndroidView and applies visibility only on the first call; later calls
     * return the cached view without touching visibility.
     */
    public View getAndroidView(YxrRectangle viewRect) {
        if (androidView != null)
            return androidView;
        androidView = getSelfAndroidView(viewRect);
        setViewVisible(androidView);
        return androidView;
    }

    /**
     * 取得ViewForm的值
     */
    public void getFormViewValue(final Map valueMap) {
        // Stores the id list, not the displayed names, as a new string under the model's uuid.
        valueMap.put(viewModel.uuid, new YxrPermanentString(treeValue));
    }

    /**
     * 设置ViewForm的值
     */
    public void setFormViewValue(final Map valueMap) {
        // Posted to the handler so the value is read and the text updated off the caller's thread;
        // a missing entry clears treeValue and the text with it.
        YxrAndroidHandler.getInstance().post(new Thread() {
            public void run() {
                YxrPermanentString txtPer = (YxrPermanentString) valueMap.get(viewModel.uuid);
                treeValue = (txtPer == null) ? "" : txtPer.toString();
                setTreeFieldText();
            }
        });
    }

    /**
     * Asks the server to turn the stored ids into display text; the result is written on the UI
     * thread, and a null result shows as empty. No stored ids clear the text at once.
     */
    private void setTreeFieldText() {
        if (treeValue == null || treeValue.length() == 0) {
            if (androidView != null) ((TextView) androidView).setText("");
            return;
        }
        YxrPermanentViewComponentTreeField treeFieldModel = (YxrPermanentViewComponentTreeField) viewModel;
        // The server method is named by class and method name. It receives the id list plus the
        // selectable node's module data uuid, node uuid field and node text field, in that order.
        YxrPermanentModuleDataNode moduleDataNode = treeFieldModel.treeDataModel.getCanSelectTreeNode();
        String className = YxrPlateBusinessServer.class.getName();
        String methodName = "searchInputFieldText";
        AYxrPermanentObject[] paramArr = new AYxrPermanentObject[]{
                new YxrPermanentString(treeValue),
                moduleDataNode.moduleDataUuid, moduleDataNode.treeNodeUuid, moduleDataNode.treeNodeText
        };
        YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className, methodName, paramArr) {
            protected void callServerSuccess(final AYxrPermanentObject result) {
                // The view is read when the reply arrives, and setText is posted to it so the text
                // changes on the view's queue.
                final TextView treeField = (TextView) androidView;
                treeField.post(new Thread() {
                    public void run() {
                        treeField.setText((result == null) ? "" : result.toString());
                    }
                });
            }
        };
        // Starts the call. callServerSuccess is the only callback overridden here, so only a
        // successful reply changes the text.
        callServer.execute("");
    }

    private void popupTreePane() {
        YxrPermanentViewComponentTreeField treeFieldModel = (YxrPermanentViewComponentTreeField) viewModel;
        Context context = YxrAndroidUIManager.getInstance().getRootActivity();
        // A new tree view is built each time the dialog opens, over the model's tree data.
        // Multi-selection follows the model's allowMultiSelect, and selection boxes are always
        // shown.
        final YxrAndroidTreeView treeView = new YxrAndroidTreeView(context, treeFieldModel.treeDataModel);
        treeView.setMultiSelect(treeFieldModel.allowMultiSelect.getBooleanValue());
        treeView.setShowSelectBox(true);
        treeView.setBackgroundColor(Color.WHITE);
        // The title falls back from the tooltip to the view name and then to "选择". For example, an
        // empty tooltip and the name "Dept" give the title "Dept".
        String title = treeFieldModel.toolTipText.toString();
        if (title.length() == 0)
            title = treeFieldModel.viewName.toString();
        if (title.length() == 0)
            title = "选择";
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setView(treeView);
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Joins the selected nodes in list order. For nodes (n1, A) and (n2, B), treeValue
                // becomes "n1,n2" and the text becomes "A,B". Confirming with nothing selected
                // sets both to empty.
                List selectNodeList = treeView.getSelectNodeList();
                StringBuffer uuidSb = new StringBuffer();
                StringBuffer nameSb = new StringBuffer();
                for (int i = 0; i < selectNodeList.size(); i++) {
                    YxrAndroidTreeNode treeNode = (YxrAndroidTreeNode) selectNodeList.get(i);
                    if (i > 0) {
                        uuidSb.append(",");
                        nameSb.append(",");
                    }
                    uuidSb.append(treeNode.nodeId);
                    nameSb.append(treeNode.nodeName);
                }
                final TextView treeField = (TextView) androidView;
                // treeValue is assigned directly here rather than through setTreeFieldText, so no
                // server lookup happens.
                treeValue = uuidSb.toString();
                treeField.post(new Thread() {
                    public void run() {
                        treeField.setText(nameSb.toString());
                    }
                });
            }
        });
        // Cancel leaves treeValue and the text unchanged.
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        Dialog dialog = dialogBuilder.create();
        // With cancelable off, the back key does not dismiss the dialog, so it closes through the
        // two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
