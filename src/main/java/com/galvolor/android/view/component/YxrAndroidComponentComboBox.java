/*
 * A dropdown picker that shows the chosen item's text in a TextView next to a dropdown icon,
 * inside an absolute layout, and lets the user pick one key/text/parent entry from the combo view
 * model's comboDataList. The list is either copied from an input-type muster in setViewModel or
 * fetched through the server method "selectComboBoxData". That fetch runs in the background during
 * setup, or after a tap when lazy loading is on, and the choice dialog opens once it returns.
 * selectIndex is the position in the full comboDataList, with -1 meaning nothing chosen. It links
 * the shown text to the key that getFormViewValue writes and that checkViewValue tests. The
 * methods that post to comboBox need getSelfAndroidView to have built it first.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.content.timer.YxrAndroidTimerFlashWhenError;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.dialog.YxrAndroidDialogMessage;
import com.galvolor.android.handler.dialog.YxrAndroidDialogSingle;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentComboBox;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//announcement.yxr:安卓下拉文本输入组件
public class YxrAndroidComponentComboBox extends AYxrAndroidViewComponent {
	
	//announcement.yxr:选择项目顺序号
	private int selectIndex = -1;
	
	//announcement.yxr:文本框
	private TextView comboBox;

	//announcement.yxr:设置视图模型
	@Override
	public void setViewModel(YxrPermanentView viewModel,YxrPermanentTableForm workForm) {
		
		super.setViewModel(viewModel,workForm);
		
		YxrPermanentViewComponentComboBox comboView = (YxrPermanentViewComponentComboBox)viewModel;
		
		//announcement.yxr:如果是输入类型,需要处理下数据的分类
		if(comboView.dataMuster instanceof YxrPermanentKeyTxtPntMusterInput) {
			
			YxrPermanentKeyTxtPntMusterInput musterInput = 
					(YxrPermanentKeyTxtPntMusterInput)comboView.dataMuster;
			
			// Clearing before addAll makes a repeated setViewModel call replace the list rather
			// than append duplicate entries.
			comboView.comboDataList.elementValue.clear();
			comboView.comboDataList.elementValue.addAll(musterInput.dataMusterList.elementValue);
			
		}else {
			
			boolean loadLazy = comboView.loadLazy.getBooleanValue();
			
			//announcement.yxr:设置视图参数后,加载数据
			String viewValue = viewModel.viewValue.toString();
			// A non-lazy combo always loads at once. A lazy one still loads when a value is
			// preset, so that the stored key can be matched to its display text before the user
			// ever taps.
			if (!loadLazy ||
				viewValue.length() > 0 ) {

				loadComboBoxData();
			}			
		}
	}

	//announcement.yxr:获取自己的视图
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		
		// The widget tree is built only on the first call; later calls return the cached view and
		// ignore the new viewRect.
		View androidView = null;
		
		if (this.androidView != null) {
			
			androidView = this.androidView;
			
		}else {
		
			this.viewRect = viewRect;
			
			YxrPermanentViewComponentComboBox comboView = (YxrPermanentViewComponentComboBox)viewModel;
			
			//announcement.yxr:获取安卓的Activity
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			
			YxrAndroidLayoutAbsolute layout = new YxrAndroidLayoutAbsolute(context);
			this.androidView = layout;		

			//announcement.yxr:下拉框图标的大小
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			// The icon width is a third of the default row height, e.g. a row height of 60 gives a
			// 20-wide icon.
			int imageWidth = rowHeight / 3;
			
			//announcement.yxr:获取内部边界
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			// Padding from the model passes through the UI manager's Android conversion before the
			// child sizes are derived from it.
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			
			//announcement.yxr:子组件大小位置
			int subViewHeight = viewRect.height - paddingRect.y - paddingRect.height;
			// Example: viewRect width 200 with padding x 5 and width 5 gives subViewWidth 190.
			int subViewWidth = viewRect.width - paddingRect.x - paddingRect.width;
			
			comboBox = new TextView(context);
			comboBox.setId(getAndroidViewId());
			//announcement.yxr:设置字体颜色
			int foreColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
			comboBox.setTextColor(foreColor);

			//announcement.yxr:设置文本的对其方式
			int txtAlignInt = comboView.boxTextAlign.getNumberIntValue(0);
			// Any value matching neither the center nor the right constant, including an unset
			// value read as 0, falls through to left alignment.
			if (txtAlignInt == YxrPermanentView.HOR_ALIGN_CENTER) {		//announcement.yxr:居中
				
				comboBox.setGravity(Gravity.CENTER);
				
			}else if (txtAlignInt == YxrPermanentView.HOR_ALIGN_RIGHT) {		//announcement.yxr:右侧
				
				comboBox.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				
			}else{		//announcement.yxr:左侧
				
				comboBox.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			}
			
			//announcement.yxr:文本框的文字大小
			float textSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
			comboBox.setTextSize(textSize);
			comboBox.setSingleLine(true);
			//announcement.yxr:超长后以滚动形式追加...
			comboBox.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			
			//announcement.yxr:设置提示
			comboBox.setHint(viewModel.toolTipText.toString());
			
			// With the numbers above, the text area starts at x 5 and is 190 - 20 - 3 = 167 wide,
			// leaving a 3-unit gap before the icon.
			YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(
					paddingRect.x, paddingRect.y, 
					subViewWidth - imageWidth - 3,subViewHeight);
			
			layout.addView(comboBox, params);
			
			ImageView comboImage = new ImageView(context);
			//announcement.yxr:设置图片
			comboImage.setImageResource(R.drawable.yxr_combobox);
			
			// The icon is pinned to the right edge of the padded area: x = 5 + 190 - 20 = 175,
			// width 20.
			YxrAndroidLayoutAbsolute.LayoutParams imgParams = new YxrAndroidLayoutAbsolute.LayoutParams(
					paddingRect.x + subViewWidth - imageWidth, paddingRect.y, 
					imageWidth,subViewHeight);
			
			layout.addView(comboImage, imgParams);

			//announcement.yxr:是否可以编辑
			boolean canEditable = viewModel.noManEdit.getBooleanValue();

			// The enabled state comes from noManEdit as it stands at build time; the click handler
			// reads the flag again on every click.
			comboBox.setEnabled(canEditable);
			

			
			// A tap either fetches fresh data first (lazy mode) or opens the dialog straight away
			// on the list already held.
			comboBox.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {

					//announcement.yxr:是否可以编辑
					boolean canEditable = viewModel.noManEdit.getBooleanValue();
					if(canEditable){
						
						YxrPermanentViewComponentComboBox comboView = 
								(YxrPermanentViewComponentComboBox)viewModel;
		
						//announcement.yxr:是否处于延迟加载模式
						boolean loadLazy = comboView.loadLazy.getBooleanValue();
						
						if (loadLazy) {
							
							loadLazyComboBoxData();
							
						}else {
							
							popupSelectDialog();
						}
					}
				}
			});
			
			//announcement.yxr:如果是输入类型,需要填充数据到界面.因为setViewModel时就开始处理数据了,所以这里
			//                 需要再次显示下,防止视图还未加载处理完成的数据
			if(comboView.dataMuster instanceof YxrPermanentKeyTxtPntMusterInput) {	
				
				// setViewModel copies input-muster data before comboBox exists, so
				// fillComboBoxInitValue skipped the text then; calling it here shows the preset
				// value.
				fillComboBoxInitValue();
			}
			
			androidView = this.androidView;
		}
		
		return androidView;
	}

	//announcement.yxr:这个方法基于getSelfAndroidView,并设置背景和可见性
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		
		View view;
		
		// If getSelfAndroidView already ran, this returns the cached view and applies neither
		// background nor visibility.
		if (androidView != null) {
			
			view = androidView;
			
		}else {
			
			this.viewRect = viewRect;
			
			view = getSelfAndroidView(viewRect);
			
			String imageName = viewModel.backImageName.toString();

			// A background image overrides every border and colour setting below.
			if (imageName.length() > 0) {
					
				int imageSize = viewModel.backImageSize.getNumberIntValue(0);
				YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize, view, true);
					
			}else {
				
					
				YxrPermanentViewComponentComboBox comboView = 
						(YxrPermanentViewComponentComboBox)viewModel;
					
				//announcement.yxr:是否显示下拉框边框线
				boolean showBoxBorder = comboView.showBoxBorder.getBooleanValue();
					
				//announcement.yxr:是否可以编辑
				boolean canEditable = viewModel.noManEdit.getBooleanValue();			
					
				// Four cases. Border and editable: fixed border colour over the model's background
				// colour (white by default). Border only: border over the fixed fill constant.
				// Editable only: border drawn in the background colour, so it merges with the
				// fill. Neither: fixed constant for both.
				if(showBoxBorder){	//announcement.yxr:显示边框
					
					if(canEditable){
						
						//announcement.yxr:获取背景颜色
						int backColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
						view.setBackgroundDrawable(AYxrAndroidView.getViewBorderDrawable(0xFFAAAAAA, backColor));
						
					}else{
						
						view.setBackgroundDrawable(AYxrAndroidView.getViewBorderDrawable(0xFFAAAAAA, 0x00FFFFFF));
						
					}
					
				}else{	//announcement.yxr:不显示边框
					
					if(canEditable){
						
						int backColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
						view.setBackgroundDrawable(AYxrAndroidView.getViewBorderDrawable(backColor, backColor));
						
					}else{
						
						view.setBackgroundDrawable(AYxrAndroidView.getViewBorderDrawable(0x00FFFFFF, 0x00FFFFFF));
					}
				}	
			}	
						
			// Visibility is applied to the finished view only here, on first build.
			setViewVisible(view);
		}
		
		return view;
	}


	//announcement.yxr:获取表单界面的值
	@Override
	public void getFormViewValue(Map valueMap) {
		
		// Nothing is put into the map when no item is chosen, so an unselected combo leaves no
		// entry for its uuid.
		if(selectIndex != -1){
			
			YxrPermanentViewComponentComboBox comboView = (YxrPermanentViewComponentComboBox)viewModel;
			
			// selectIndex indexes the full comboDataList, not the parent-filtered dialog list, so
			// this reads the right entry.
			YxrPermanentKeyTextPnt tmpKtp = 
					(YxrPermanentKeyTextPnt)comboView.comboDataList.elementValue.get(selectIndex);
					
			valueMap.put(viewModel.uuid, tmpKtp.key);
		}
		
	}

	//announcement.yxr:设置表单界面的值
	@Override
	public void setFormViewValue(Map valueMap) {

		// A missing entry makes dataUuid null, which becomes viewValue; fillComboBoxInitValue
		// treats a null viewValue as empty.
		YxrPermanentString dataUuid = (YxrPermanentString) valueMap.get(viewModel.uuid);
		viewModel.viewValue = dataUuid;
		
		//announcement.yxr:如果有值则选择对应的值
		if(dataUuid != null && dataUuid.toString().length() > 0){
			
			// selectIndex is set before the post, and the posted task uses the index captured at
			// that moment, so a later change to selectIndex does not change which item is shown.
			selectIndex = getValueAtIndex(dataUuid.toString());
			if (selectIndex != -1) {
				
				final int postIndex = selectIndex;
				comboBox.post(new Thread(){
					public void run(){
						
						YxrPermanentViewComponentComboBox comboView = 
								(YxrPermanentViewComponentComboBox)viewModel;
					
						YxrPermanentKeyTextPnt tmpKtp = 
								(YxrPermanentKeyTextPnt)comboView.comboDataList.elementValue.get(postIndex);
						
						comboBox.setText(tmpKtp.txt.toString().trim());
					}
				});
				
			}else {
								
				// A key not present in the current list triggers a reload; the reply is matched
				// against the viewValue just stored, which sets selectIndex and the text.
				loadComboBoxData();
			}
		}
		
	}

	
	//announcement.yxr:设置上级的参数值
	@Override
	public void setFormViewParentValue(String pntValue) {
		
		//announcement.yxr:设置父值
		YxrPermanentViewComponentComboBox comboView = (YxrPermanentViewComponentComboBox)viewModel;
		// The popup filters items by this parent value, so changing it invalidates the current
		// choice; the selection and the shown text are cleared.
		comboView.boxParentValue.elementValue = pntValue;
		
		//announcement.yxr:复位为未选择
		selectIndex = -1;
		
		comboBox.post(new Thread(){
			public void run(){
				
				comboBox.setText("");
			}
		});
		
	}

	//announcement.yxr:提供检查数据是否有误
	@Override
	public String checkViewValue(Map valueMap) {

		String errorInfo = null;

		//announcement.yxr:如果没有选择,且不允许为空,则返回错误信息
		if(selectIndex == -1){
			
			// The error is raised only when nothing is chosen and the model requires a value.
			boolean mustFillValue = viewModel.mustFillValue.getBooleanValue();
			if (mustFillValue) {
				
				errorInfo = viewModel.viewName + "需要选择";
			}
			
		}
		
		//announcement.yxr:启动计时器,让view产生闪现
		if (errorInfo != null && errorInfo.length() > 0) {
			
			// The error flashes the whole layout, not only the text view.
			YxrAndroidTimerFlashWhenError flashWhenErro = 
					new YxrAndroidTimerFlashWhenError(androidView);
			
			flashWhenErro.startFlashView();
		}
		return errorInfo;

	}

	@Override
	//announcement.yxr:功能:设置视图的文字颜色
	public void setViewTextColor(int textColor) {
		
		final int iTextColor = textColor;
		comboBox.post(new Thread(){
			
			public void run(){

				comboBox.setTextColor(iTextColor);
			}
		});
		
	}

	@Override
	//announcement.yxr:设置视图文本的大小
	public void setViewTextSize(int textSize) {
		
		// Zero or negative sizes are ignored and leave the current size unchanged.
		if(textSize > 0){

			final int iTextSize = textSize;
			comboBox.post(new Thread(){
				
				public void run(){
					
					comboBox.setTextSize(iTextSize);
				}
			});
		}
		
	}

	//announcement.yxr:获取视图的文本内容
	@Override
	public String getViewTextString() {
		
		// Returns the displayed item text, not its key.
		return comboBox.getText().toString();
	}
	
	

	/******************************内部函数*************************************/
	//announcement.yxr:设置组合框选择
	private void setComboBoxSelect(){
		
		// The index is resolved inside the handler's task and stored in the shared selectIndex
		// field; the inner task posted to comboBox reads that field when it runs.
		YxrAndroidHandler.getInstance().post(new Thread(){
			
			public void run(){
				//announcement.yxr:查看是否有值需要修改展示
				if(viewModel	.viewValue != null){

					String viewValue = viewModel.viewValue.toString();
					if(viewValue.length() >0){

						//announcement.yxr:根据UUID获取列表中的第几项
						selectIndex = getValueAtIndex(viewValue);
						if(selectIndex != -1){

							//announcement.yxr:提示组合框显示当前选择的值
							comboBox.post(new Thread(){
								public void run(){
				
									YxrPermanentViewComponentComboBox comboView = 
											(YxrPermanentViewComponentComboBox)viewModel;
								
									YxrPermanentKeyTextPnt tmpKtp = 
											(YxrPermanentKeyTextPnt)comboView.comboDataList.elementValue.get(selectIndex);
									
									comboBox.setText(tmpKtp.txt.toString());
								}
							});
						}
					}
				}
			}
		});
	}
	
	//announcement.yxr:获取索引值的列表所在索引
	private int getValueAtIndex(String uuid){
		
		// A linear search that returns the first entry whose key equals uuid; -1 for a null list
		// or no match, so with duplicate keys the earliest wins.
		int valueIndex = -1;
		
		YxrPermanentViewComponentComboBox comboView = (YxrPermanentViewComponentComboBox)viewModel;
		List comboDataList = comboView.comboDataList.elementValue;
		if(comboDataList != null){
			
			for(int i=0;i<comboDataList.size();i++){
				
				YxrPermanentKeyTextPnt tmpKtp = (YxrPermanentKeyTextPnt)comboDataList.get(i);
				
				if(tmpKtp.key.toString().equals(uuid)){
					
					valueIndex = i;
					break;
				}
			}
		}

		return valueIndex;
	}

	
	//fuction.yxr:后台加载下拉组合框的数据
	private void loadComboBoxData(){
	
		final YxrPermanentViewComponentComboBox comboView = 
				(YxrPermanentViewComponentComboBox)viewModel;
		
		//announcement.yxr:填写界面数据
		YxrPermanentMap dataMap = new YxrPermanentMap();
		// The request carries the current form values plus the parent value under "PARENT_VALUE",
		// so the server can narrow the list to the parent.
		YxrAndroidViewUtil.getFillViewValue(dataMap.elementValue, false);		
		dataMap.elementValue.put(new YxrPermanentString("PARENT_VALUE"), comboView.boxParentValue);
		
		//announcement.yxr:填写平台参数
		YxrAndroidViewUtil.addPlateParameter(dataMap.elementValue);
		
		//announcement.yxr:产品序列代码
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
		
		//announcement.yxr:请求下拉数据
		YxrAndroidCallServerBack callServer = 
				new YxrAndroidCallServerBack(YxrPlateBusinessServer.class.getName(), "selectComboBoxData",
					new AYxrPermanentObject[]{comboView.dataMuster,dataMap,new YxrPermanentNumber(0L),new YxrPermanentNumber(-1L),productPer}){

			// The reply replaces the whole list, and the preset value is matched against it again
			// to set selectIndex and the text.
			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
		
				YxrPermanentList dataList = (YxrPermanentList)result;
			
				//announcement.yxr:设置对应关系
				comboView.comboDataList.elementValue.clear();
				comboView.comboDataList.elementValue.addAll(dataList.elementValue);
			
				//announcement.yxr:填充数据到界面
				fillComboBoxInitValue();
				
			}
		};
		
		// Starts the background request without blocking this call.
		callServer.execute("");

	}
	
	
	//fuction.yxr:延迟加载下拉组合框的数据,加载完成后弹出选择对话框
	private void loadLazyComboBoxData(){
	
		final YxrPermanentViewComponentComboBox comboView = 
				(YxrPermanentViewComponentComboBox)viewModel;

		//announcement.yxr:检查是否有父级的ID值
		String pntValue = comboView.boxParentValue.toString();
		// An empty parent blocks the request only when loadPntVal is set; in that case the
		// configured message (or a default text) is shown and no request is sent. Otherwise the
		// request goes out with the empty parent.
		if(pntValue.length() == 0){	
			
			//announcement.yxr:是否检查父级的值
			boolean lazyPntVal = comboView.loadPntVal.getBooleanValue();
			
			if(lazyPntVal){
				
			    //announcement.yxr:如果已经设置了错误信息,直接提示,如果没有,就以系统默认的提示
				String lazyMsg = comboView.lazyErrorMsg.toString();	
				if(lazyMsg.length() == 0){
					
					lazyMsg = "没有设置父值";
				}
				
				YxrAndroidDialogMessage messageDialog = new YxrAndroidDialogMessage(lazyMsg,"提示");	
				YxrAndroidHandler.getInstance().toldMessage(messageDialog);	
				return;		
			}	
		}
				
		
		//announcement.yxr:填写界面数据
		YxrPermanentMap dataMap = new YxrPermanentMap();
		YxrAndroidViewUtil.getFillViewValue(dataMap.elementValue, false);
		dataMap.elementValue.put(new YxrPermanentString("PARENT_VALUE"), comboView.boxParentValue);	
				
		//announcement.yxr:填写平台参数
		YxrAndroidViewUtil.addPlateParameter(dataMap.elementValue);
		
		//announcement.yxr:产品序列代码
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
		
		//announcement.yxr:请求下拉数据
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("请求数据......","请求中",
			YxrPlateBusinessServer.class.getName(), "selectComboBoxData",
			new AYxrPermanentObject[]{comboView.dataMuster,dataMap,new YxrPermanentNumber(0L),new YxrPermanentNumber(-1L),productPer}){

			// Same list replacement as the background load, then the dialog opens on the fresh
			// data.
			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
		
				YxrPermanentList dataList = (YxrPermanentList)result;
			
				//announcement.yxr:设置对应关系
				comboView.comboDataList.elementValue.clear();
				comboView.comboDataList.elementValue.addAll(dataList.elementValue);
			
				//announcement.yxr:填充数据到界面
				fillComboBoxInitValue();
				
				popupSelectDialog();
				
			}
		};

		// Unlike the background load, this request is handed to the shared handler rather than
		// executed directly.
		YxrAndroidHandler.getInstance().toldMessage(callServer);
	}
	
	//fuction.yxr:填充数据到界面
	private void fillComboBoxInitValue(){
		
		//announcement.yxr:获取默认值
		String viewValue = "";
		
		// Null and empty viewValue are treated alike: nothing is matched and selectIndex keeps its
		// previous value.
		if(viewModel.viewValue == null){
			
			viewValue = "";
			
		}else{
			
			viewValue = viewModel.viewValue.toString();
		}
		
		// Skips the work before comboBox is built, so a list loaded before the view exists shows
		// no text until this runs again.
		if(viewValue.length() > 0 && comboBox != null){

			YxrPermanentViewComponentComboBox comboView = (YxrPermanentViewComponentComboBox)viewModel;
			List dataList = comboView.comboDataList.elementValue;
			
			for(int i=0;i<dataList.size();i++){
				
				YxrPermanentKeyTextPnt tmpKtp = (YxrPermanentKeyTextPnt)dataList.get(i);
	
				// The first entry with a matching key wins. selectIndex is set at once, while the
				// text change is posted.
				if(tmpKtp.key != null && tmpKtp.key.toString().equals(viewValue)){
					
					final String comTxt = tmpKtp.txt.toString();					
					comboBox.post(new Thread(){
						public void run(){
							
							comboBox.setText(comTxt);		
						}
					});
					
					selectIndex = i;
					break;
				}
			}
		}
		
	}

	//fuciton.yxr:弹出选择对话框
	private void popupSelectDialog(){

		YxrPermanentViewComponentComboBox comboView = (YxrPermanentViewComponentComboBox)viewModel;
		
		//announcement.yxr:父级的数据key值
		String boxParentValue =  comboView.boxParentValue.elementValue;
		
		List boxValueList = new ArrayList(); 
		List dataList = comboView.comboDataList.elementValue;
		
		// A null parent offers every item. Any non-null parent, even an empty one, offers only
		// items whose pnt equals it: with a parent "A", items with pnt "A" are kept and pnt "B" or
		// null are dropped.
		if(boxParentValue == null){
			
			if(dataList != null){
				
				boxValueList.addAll(dataList);
			}
		}else{
			
			for(int i=0;i<dataList.size();i++){
				
				YxrPermanentKeyTextPnt tmpKtp = (YxrPermanentKeyTextPnt)dataList.get(i);
				
				if(tmpKtp.pnt != null && tmpKtp.pnt.toString().equals(boxParentValue)){
					
					boxValueList.add(tmpKtp);
				}
			}
		}
		
		// An empty filtered list shows a toast and opens no dialog.
		if(boxValueList.size() == 0){
			
			YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("没有可供选择的项目"));
			return;
		}
		
		// name and value are parallel arrays, so position i in the dialog maps back to the i-th
		// filtered item.
		String[] name = new String[boxValueList.size()];
		String[] value = new String[boxValueList.size()];
		
		for(int i=0;i<boxValueList.size();i++){

			YxrPermanentKeyTextPnt tmpKtp = (YxrPermanentKeyTextPnt)boxValueList.get(i);
			
			name[i] = tmpKtp.txt.toString();	
			value[i] = tmpKtp.key.toString();	
		}									
		
		YxrAndroidDialogSingle selectDialog = new YxrAndroidDialogSingle("选择",name,value) {
			
			//announcement.yxr:点击了确定按钮
			protected void pressOkButton() {
				
				// An OK press with no item chosen changes nothing.
				if(selectItemIndex == -1){
					
					return;
				}
				
				String valueStr = value[selectItemIndex];
				String nameStr = name[selectItemIndex];
				
				YxrPermanentViewComponentComboBox comboView = (YxrPermanentViewComponentComboBox)viewModel;
				List dataList = comboView.comboDataList.elementValue;
				
				// The dialog index refers to the filtered list, so the item is found again in the
				// full list by matching both text and key; the first full match wins.
				selectIndex = -1;
				for(int i=0;i<dataList.size();i++){
					
					YxrPermanentKeyTextPnt tmpKtp = (YxrPermanentKeyTextPnt)dataList.get(i);	
					
					if (tmpKtp.txt.toString().equals(nameStr) && 
						tmpKtp.key.toString().equals(valueStr)) {
						
						selectIndex = i;
						break;
					}
				}
				
				//announcement.yxr:设置组合框
				if (selectIndex != -1) {

					YxrPermanentKeyTextPnt tmpKtp = 
							(YxrPermanentKeyTextPnt)comboView.comboDataList.elementValue.get(selectIndex);
					
					comboBox.setText(tmpKtp.txt.toString().trim());
				}else {
					
					comboBox.setText("");
				}
				// Asks for a redraw after the text change.
				comboBox.postInvalidate();

				//announcement.yxr:执行单击动作
				if(viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null
						&& viewModel.clickAction.actionUnitList.elementValue.size() > 0){

					YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
				}
			}

			//announcement.yxr:确定时未选择项目,清除选择
			protected void pressOkUnselect() {
				
				selectIndex = -1;
			}
		};

		//announcement.yxr:设置默认选中项目
		int dialogIndex = selectIndex != -1 ? boxValueList.indexOf(dataList.get(selectIndex)) : -1;
		selectDialog.setSelectItemIndex(dialogIndex);
		
		//announcement.yxr:提示显示
		YxrAndroidHandler.getInstance().toldMessage(selectDialog);
	}

	//fuction.yxr:获取组合框
	public TextView getComboBox() {
		return comboBox;
	}
}
