/*
 * Draws a seek bar with a centred TextView laid over it in an absolute layout. The bar's progress
 * runs from 0 to 100 and maps linearly onto the model range barMinValue..barMaxValue, which
 * defaults to 0..100. The label holds prefix + value + suffix and is also the component's state:
 * getFormViewValue strips the prefix and suffix from it to recover the number. setViewModel must
 * run before getSelfAndroidView, because the label is built from the prefix and suffix it stores.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidSwingSeekBar;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentSeekBar;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

/**
 * 滑动条组件<br>
 *
 *         滑动条上叠加显示带前缀后缀的当前值
 */
public class YxrAndroidComponentSeekBar extends AYxrAndroidViewComplex {

    // 移动条
    private YxrAndroidSwingSeekBar seekBar;
    // 显示文字
    private TextView              txtView;
    
    // 前缀后缀
    private String                prefixTxt;
    private String                suffixTxt;

    @Override
    public void setViewModel(YxrPermanentView viewModel,
            YxrPermanentTableForm workForm) {
        // The prefix and suffix are read once here and kept for every later label update and for
        // parsing the value back.
        super.setViewModel(viewModel, workForm);

        YxrPermanentViewComponentSeekBar seekBarModel = (YxrPermanentViewComponentSeekBar) viewModel;
        // 设置前缀后缀
        prefixTxt = seekBarModel.prefixText.toString();
        suffixTxt = seekBarModel.suffixText.toString();
    }

    @Override
    public View getSelfAndroidView(YxrRectangle viewRect) {
        // 视图已创建则直接返回
        if (androidView != null) {
            return androidView;
        }
        YxrPermanentViewComponentSeekBar seekBarModel = (YxrPermanentViewComponentSeekBar) viewModel;
        // 取得内容Activity
        Context context = YxrAndroidUIManager.getInstance().getRootActivity();

        // 总布局,绝对布局
        YxrAndroidLayoutAbsolute seekLayout = new YxrAndroidLayoutAbsolute(context);
        androidView = seekLayout;

        // 设置组件边框距
        YxrRectangle paddingRect = viewModel.getPaddingRect();
        paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(
                paddingRect);
        seekLayout.setPadding(paddingRect.x, paddingRect.y, paddingRect.width,
                paddingRect.height);
        int viewWidth = viewRect.width - paddingRect.x - paddingRect.width;
        // Usable area is the rect minus padding on both sides. For example, width 300 with left
        // and right padding of 10 each gives 280.
        int viewHeight = viewRect.height - paddingRect.y - paddingRect.height;

        seekBar = new YxrAndroidSwingSeekBar(context);
        seekBar.setId(this.getAndroidViewId());
        // A maximum of 100 makes progress a percentage of the model range.
        seekBar.setMax(100);

        YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(
                paddingRect.x, paddingRect.y, viewWidth, viewHeight);
        // The bar and the label below get the same rectangle, so the label overlays the bar.
        seekLayout.addView(seekBar, params);

        // 设置初始值,滑动条显示宽度以此值为依据,并需要转换为百分比
        int barMinValue = seekBarModel.barMinValue.getNumberIntValue(0);
        int barMaxValue = seekBarModel.barMaxValue.getNumberIntValue(100);
        
        String viewValueStr = seekBarModel.viewValue.toString();
        int seekBarValue = 0;
        // Only unsigned digit strings are parsed. "-5" or an empty string fall back to the
        // midpoint, computed as the sum of the halved ends with integer division: 0..100 gives 50,
        // and 1..3 gives 0 + 1 = 1.
        if(viewValueStr.matches("\\d{1,}")){
            seekBarValue = Integer.parseInt(viewValueStr);
        }else{
            seekBarValue = barMinValue / 2 + barMaxValue / 2;
        }
        int progress = getValueToProgress(seekBarValue);
        // Set before the change listener is attached, so the still-null txtView is not touched
        // here.
        seekBar.setProgress(progress);

        // 设置拖动事件
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                
                // Integer division means values do not always round-trip. With range 0..1000,
                // value 555 becomes progress 55, which reads back as 550.
                int seekBarValue = getProgressToValue(progress);
                // 更改组件显示
                txtView.setText(prefixTxt + seekBarValue + suffixTxt);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖动结束激发点击动作
                if (viewModel.clickAction != null
                        && viewModel.clickAction.actionUnitList != null
                        && viewModel.clickAction.actionUnitList.elementValue
                                .size() > 0) {
                    YxrAndroidActionContent.exeAndroidViewAction(
                            viewModel.clickAction, viewModel);
                }
            }
        });

        // 设置一个文本框显示值
        txtView = new TextView(context);
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextColor(viewModel.textForeground
                .getNumberIntValue(Color.BLACK));
        // The initial label shows the parsed value itself, not the value read back from the
        // progress.
        txtView.setText(prefixTxt + seekBarValue + suffixTxt);

        params = new YxrAndroidLayoutAbsolute.LayoutParams(
                paddingRect.x, paddingRect.y, viewWidth, viewHeight);
        seekLayout.addView(txtView, params);
        
        if(!seekBarModel.barShowValue.getBooleanValue()){
            // INVISIBLE keeps the label's text, which getFormViewValue still reads.
            txtView.setVisibility(View.INVISIBLE);
        }

        return androidView;
    }

    /**
     * 滑动条只能返回对应的int值
     */
    @Override
    public void getFormViewValue(Map valueMap) {
        String seekString =txtView.getText().toString();
        // For example, with prefix "Vol " and suffix "%", the text "Vol 40%" yields "40".
        seekString = seekString.substring(prefixTxt.length(),seekString.length() - suffixTxt.length());
        valueMap.put(viewModel.uuid, new YxrPermanentString(seekString));
    }

    @Override
    public void setFormViewValue(Map valueMap) {
        YxrPermanentString viewValue = (YxrPermanentString) valueMap.get(viewModel.uuid);
        // A missing entry leaves the bar unchanged; a non-digit string sets the value to 0.
        if (viewValue != null) {
            int seekBarInt = 0;
            String viewValueStr = viewValue.toString();
            if(viewValueStr.matches("\\d{1,}")){
                seekBarInt = Integer.parseInt(viewValueStr);
            }
            setSeekBarValue(seekBarInt);
        }
    }
    
    /**
     * 设置视图值
     * @param seekBarInt
     */
    private void setSeekBarValue(final int seekBarInt){
        // Posted so that callers off the UI thread can use it; the view changes run on the UI
        // thread.
        seekBar.post(new Thread() {
            @Override
            public void run() {
                int progress = getValueToProgress(seekBarInt);
                seekBar.setProgress(progress);
                // 更改组件显示
                txtView.setText(prefixTxt + seekBarInt + suffixTxt);
            }
        });
    }
    
    private int getProgressToValue(int progress){
        YxrPermanentViewComponentSeekBar seekBarModel = (YxrPermanentViewComponentSeekBar) viewModel;
        // 取得最小最大值,百分比进度转换为数值
        int barMinValue = seekBarModel.barMinValue.getNumberIntValue(0);
        int barMaxValue = seekBarModel.barMaxValue.getNumberIntValue(100);
        // For example, with range 20..80, progress 50 gives 60 * 50 / 100 + 20 = 50.
        int seekBarInt = (barMaxValue - barMinValue) * progress / 100 + barMinValue;
        return seekBarInt;
    }
    
    /**
     * 数值转换为百分比进度
     * @param value
     */
    private int getValueToProgress(int value){
        YxrPermanentViewComponentSeekBar seekBarModel = (YxrPermanentViewComponentSeekBar) viewModel;
        // 取得最小最大值
        int barMinValue = seekBarModel.barMinValue.getNumberIntValue(0);
        int barMaxValue = seekBarModel.barMaxValue.getNumberIntValue(100);
        // The inverse of getProgressToValue: with range 20..80, value 50 gives 100 * 30 / 60 = 50.
        // A value outside the range gives a progress outside 0..100, while the label still shows
        // the raw value.
        int progress = (100 * (value - barMinValue)) / (barMaxValue - barMinValue);
        return progress;
    }
}
