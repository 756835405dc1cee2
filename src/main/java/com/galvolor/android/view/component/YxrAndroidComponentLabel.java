/*
 * Builds and updates an Android TextView for a label view model. getSelfAndroidView creates and
 * styles the TextView once, and getAndroidView adds the background, border and text.
 * getViewMinSize estimates a size before layout by measuring the text with a temporary TextView's
 * Paint. Text may begin with "-YXR-", then one or two 9-character color codes and a comma before
 * the shown text; setLabelTextByFormat applies those codes. The shared androidView field must be
 * built by getAndroidView before the setters, getters and form-value methods are called, because
 * they cast it directly.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

/**标签控件实体*/
public class YxrAndroidComponentLabel extends AYxrAndroidView{
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		// Returns the cached view so repeated calls never rebuild it; viewRect is kept because
		// setLabelTextByFormat later reads its height to work out negative radii.
		if(androidView!=null)return androidView;
		this.viewRect=viewRect;
		YxrPermanentViewComponentLabel labelViewModel=(YxrPermanentViewComponentLabel)viewModel;
		androidView=getSelfAndroidView(viewRect);
		String labelTxt=viewModel.viewValue.toString();
		boolean includeBack=false;
		// Looks for a background code at the first character after the prefix or at the tenth,
		// where a second 9-character code starts; e.g. "-YXR-FFF000000BFF00FF00,Hi" has 'B' at
		// index 9.
		if(labelTxt.startsWith("-YXR-")){
			String mdlTxt=labelTxt.substring(5);
			char mdl=mdlTxt.charAt(0);
			if(mdl=='B')includeBack=true;
			else if(mdlTxt.length()>9){
				mdl=mdlTxt.charAt(9);
				if(mdl=='B')includeBack=true;
			}
		}
		// With no background code, the model's own settings apply: a plain color only when there
		// is no image and no border, the image only when there is no border, and the border
		// drawable whenever a border is set.
		if(!includeBack){
			String backPic=viewModel.backImageName.toString();
			boolean stroke=labelViewModel.showLabelBorder.getBooleanValue();
			//底色
			if(backPic.length()==0 && !stroke){
				int backColor=viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
				androidView.setBackgroundColor(backColor);
			}
			//背景图片
			if(backPic.length()>0 && !stroke){
				int withInt=viewModel.backImageSize.getNumberIntValue(0);
				YxrAndroidViewImage.setViewBackDrawable(backPic, withInt, androidView, true);		
			}
			//边框
			if(stroke){
				int strokeColor=labelViewModel.borderStrokeColor.getNumberIntValue(Color.GRAY);
				int fillColor=labelViewModel.borderFillColor.getNumberIntValue(Color.WHITE);
				// Corner flags run from top-left clockwise: west-north, east-north, east-south,
				// west-south.
				boolean[] radius=new boolean[]{
						labelViewModel.westNorthRadius.getBooleanValue(),
						labelViewModel.eastNorthRadius.getBooleanValue(),
						labelViewModel.eastSouthRadius.getBooleanValue(),
						labelViewModel.westSouthRadius.getBooleanValue(),
				};
				int borderRadius=labelViewModel.labelBorderRadius.getNumberIntValue(getBorderRadius());
				// A negative radius divides the inner height; e.g. a height of 40 with padding 4
				// top and 4 bottom and a radius of -2 gives 32/2 = 16.
				if(borderRadius<0){
					YxrRectangle rect=viewModel.getPaddingRect();
					rect=YxrAndroidUIManager.getInstance().getAndroidPadding(rect);
					int height=viewRect.height-rect.y-rect.height;
					borderRadius=height/Math.abs(borderRadius);
				}
				Drawable drawable=getViewDefineBorderDrawable(strokeColor, fillColor, radius, borderRadius);
				androidView.setBackgroundDrawable(drawable);
			}
			//设置内容
			if(labelTxt.length()>0){
				labelTxt=labelViewModel.changeLabelText(labelTxt);
			}
			TextView viewLabel=(TextView)androidView;
			viewLabel.setText(labelTxt);
		}else setLabelTextByFormat(labelTxt);
		setViewVisible(androidView);
		return androidView;
	}
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		if(androidView!=null)return androidView;
		YxrPermanentViewComponentLabel labelViewModel=(YxrPermanentViewComponentLabel)viewModel;
		Context context=YxrAndroidUIManager.getInstance().getRootActivity();
		TextView viewLabel=new TextView(context);
		androidView=viewLabel;
		androidView.setId(getAndroidViewId());
		viewLabel.setTypeface(Typeface.MONOSPACE);
		
		// Left and right codes map to Gravity, and any other value falls back to centering; the
		// vertical case below works the same way.
		int horAlign=labelViewModel.labelHorAlign.getNumberIntValue(1);
		if(horAlign==YxrPermanentView.HOR_ALIGN_LEFT)horAlign=Gravity.LEFT;
		else if(horAlign==YxrPermanentView.HOR_ALIGN_RIGHT)horAlign=Gravity.RIGHT;
		else horAlign=Gravity.CENTER_HORIZONTAL;
		int verAlign=labelViewModel.labelVerAlign.getNumberIntValue(1);
		if(verAlign==YxrPermanentView.VER_ALIGN_TOP)verAlign=Gravity.TOP;
		else if(verAlign==YxrPermanentView.VER_ALIGN_BOTTOM)verAlign=Gravity.BOTTOM;
		else verAlign=Gravity.CENTER_VERTICAL;
		// Horizontal and vertical Gravity flags use separate bits, so adding them equals OR-ing
		// them.
		viewLabel.setGravity(horAlign+verAlign);
		
		int foreColor=viewModel.textForeground.getNumberIntValue(Color.BLACK);
		viewLabel.setTextColor(foreColor);
		int defaultSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
		int textSize=labelViewModel.textFontSize.getNumberIntValue(defaultSize);
		viewLabel.setTextSize(textSize);
		boolean isFontBold=labelViewModel.textFontBold.getBooleanValue();
		if(isFontBold){
			viewLabel.getPaint().setFakeBoldText(true);
		}
		
		// A value of 1 gives one ellipsized line, larger values give that many fixed lines
		// ellipsized at the end, and 0 or less lets the text wrap freely.
		int txtRow=labelViewModel.labelTxtRow.getNumberIntValue(0);
		if(txtRow==1){
			viewLabel.setSingleLine(true);
			viewLabel.setEllipsize(TextUtils.TruncateAt.END);
		}else if(txtRow>1){
			viewLabel.setSingleLine(false);
			viewLabel.setLines(txtRow);
			viewLabel.setEllipsize(TextUtils.TruncateAt.END);
		}else{
			viewLabel.setSingleLine(false);
		}

		String toolTipTxt=viewModel.toolTipText.toString();
		if(toolTipTxt.length()>0){
			viewLabel.setHint(toolTipTxt);
		}
		
		// The noManEdit flag drives enabled state directly, and a click listener is attached only
		// when enabled and the action list is non-empty.
		boolean canEditable=viewModel.noManEdit.getBooleanValue();
		viewLabel.setEnabled(canEditable);
		
		if(canEditable){
			labelViewModel.txtShowFormat.toString();
			boolean isEdit=viewModel.clickAction!=null && viewModel.clickAction.actionUnitList!=null
					&& viewModel.clickAction.actionUnitList.elementValue.size()>0;
			if(isEdit){
				viewLabel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,	viewModel, view);
					}
				});
			}
		}
		
		return androidView;
	}
	/**获取最小尺寸*/
	@Override
	public YxrDimension getViewMinSize(YxrDimension screenSize){
		// When both sizes are given they are returned as they are, with no text measuring.
		int defineWidth=viewModel.viewWidth.getNumberIntValue(0);
		int defineHeight=viewModel.viewHeight.getNumberIntValue(0);
		if(defineWidth>0 && defineHeight>0){
			return new YxrDimension(defineWidth, defineHeight);
		}
		YxrPermanentViewComponentLabel labelViewModel=(YxrPermanentViewComponentLabel)viewModel;
		YxrRectangle viewPadding=viewModel.getPaddingRect();
		YxrAndroidUIManager.getInstance().getAndroidPadding(viewPadding);
		// txtPadding stays all zero, so the padding additions at the end add nothing.
		YxrRectangle txtPadding=new YxrRectangle(0, 0, 0, 0);
		int txtRowS=labelViewModel.labelTxtRow.getNumberIntValue(0);
		int androidRowsHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		String txtStr=viewModel.viewValue.toString();
		Context context=YxrAndroidUIManager.getInstance().getRootActivity();
		TextView viewLabel=new TextView(context);
		int defaultSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
		int textSize=viewModel.textFontSize.getNumberIntValue(defaultSize);
		viewLabel.setTextSize(textSize);
		viewLabel.setText(txtStr);
		if(txtRowS>0)viewLabel.setLines(txtRowS);
		//创建view
		TextView tmpTxt=new TextView(context);
		tmpTxt.setWidth(screenSize.width);
		tmpTxt.setTextSize(textSize);
		if(labelViewModel.textFontBold.getBooleanValue()){
			tmpTxt.getPaint().setFakeBoldText(true);
		}
		Paint paint=tmpTxt.getPaint();
		Rect bounds = new Rect();
		paint.getTextBounds(txtStr, 0, txtStr.length(), bounds);
		
		// One line's height is the text bounds height plus half the font spacing.
		float tmpTxtHg=bounds.height()+paint.getFontSpacing()/2f;
		//默认高度
		float txtWd=paint.measureText(txtStr);
		// txtHg stays zero, so in every formula below each row adds just tmpTxtHg.
		float txtHg=0f;
		txtHg=txtHg/2f;
		// With fixed rows, the width is the single-line width split across the rows; e.g. 300 px
		// of text over 3 rows gives 100, and the height is line height times 3.
		if(txtRowS>=1){//按照固定的行数计算尺寸
			defineWidth=(int)txtWd;
			defineWidth=defineWidth/txtRowS;
			if(defineHeight<=0){
				defineHeight=(int)(viewLabel.getLineHeight()*txtRowS+txtHg);
			}
		}else if(defineWidth>0){//宽度被指定了
			// With a given width, rows are rounded up, with at least 1; e.g. 250 px in 100 px
			// gives 2 with remainder 50, so 3 rows and a height of 3*tmpTxtHg.
			int rowS=(int)(txtWd/defineWidth);
			if(txtWd%defineWidth>0)rowS++;
			if(rowS==0)rowS=1;
			defineHeight=(int)(rowS*(txtHg/2f+tmpTxtHg)+txtHg);
		}else if(defineHeight>0){//高度被指定了
			// With a given height, text wider than the screen is split over the rows that fit in
			// that height (rounded up), and the width is the text width divided by that row count.
			if(txtWd>screenSize.width){//如果默认宽度大于屏幕宽度
				int rowS=(int)(defineHeight/(txtHg/2f+tmpTxtHg));
				if(defineHeight%(tmpTxtHg+txtHg)>0)rowS++;
				if(rowS==0)rowS=1;
				defineWidth=(int)(txtWd/rowS);//采用一般性的宽度
			}else{
				defineWidth=(int)txtWd;
			}
		}else{//大小都没有被指定
			defineWidth=(int)txtWd;
			defineHeight=(int) tmpTxtHg;
			// With neither size given, text wider than the screen wraps to the screen width; e.g.
			// 900 px on a 400 px screen gives 3 rows.
			if(txtWd>screenSize.width){//定义的宽度太小了
				defineWidth=screenSize.width;
				int rowS=(int)(txtWd/defineWidth);
				if(txtWd%defineWidth>0)rowS++;
				if(rowS==0)rowS=1;
				defineHeight=(int) (rowS*(txtHg/2f+tmpTxtHg)+txtHg);
			}
		}
		// Raises a computed height to the default row height, but only when no explicit height was
		// set.
		if(labelViewModel.limitMinRowHeight.getBooleanValue() &&defineHeight<androidRowsHeight&&viewModel.viewHeight.getNumberIntValue(0) <= 0){
			defineHeight=androidRowsHeight;
		}
		if(viewModel.viewWidth.getNumberIntValue(0) <= 0){
			defineWidth=defineWidth+txtPadding.x+txtPadding.width;
			// An unspecified width gets one sixth of the default row height extra; e.g. a row
			// height of 48 adds 8.
			defineWidth=defineWidth+androidRowsHeight/6;
		}
		if(viewModel.viewHeight.getNumberIntValue(0) <= 0){
			defineHeight=defineHeight+txtPadding.y+txtPadding.height;
		}
		return new YxrDimension(defineWidth, defineHeight);
	}
	@Override
	public void getFormViewValue(Map valueMap) {
		YxrPermanentViewComponentLabel labelViewModel=(YxrPermanentViewComponentLabel)viewModel;
		boolean allowSubmint=labelViewModel.allowSubmitValue.getBooleanValue();
		if(allowSubmint){
			TextView viewLabel=(TextView)androidView;
			String txtStr=viewLabel.getText().toString();
			YxrPermanentString per=new YxrPermanentString(txtStr);
			valueMap.put(viewModel.uuid, per);
		}
	}
	@Override
	public void setFormViewValue(Map valueMap) {
		YxrPermanentViewComponentLabel labelViewModel=(YxrPermanentViewComponentLabel)viewModel;
		// A locked label ignores outside values, and a missing map entry leaves the current text
		// as it is.
		boolean lock=labelViewModel.txtLockChange.getBooleanValue();
		if(lock)return;
		final YxrPermanentString txtPer=(YxrPermanentString)valueMap.get(viewModel.uuid);
		if(txtPer==null)return;
		// Posting to the view runs the update on the UI thread; the Thread object serves only as a
		// Runnable.
		androidView.post(new Thread(){
			@Override
			public void run() {
				String txtStr=txtPer.toString();
				setLabelTextByFormat(txtStr);
			};
		});
	}
	@Override
	public void setViewTextColor(final int textColor){
		final TextView viewLabel=(TextView)androidView;
		viewLabel.post(new Thread(){
			@Override
			public void run() {
				viewLabel.setTextColor(textColor);
			};
		});
	}
	@Override
	public void setViewTextSize(final int textSize){
		// A size of zero or less is ignored.
		if(textSize>0){
			final TextView viewLabel=(TextView)androidView;
			viewLabel.post(new Thread(){
				@Override
				public void run() {
					viewLabel.setTextSize(textSize);
				};
			});
		}
	}
	@Override
	public String getViewTextString(){
		TextView viewLabel=(TextView)androidView;
		return viewLabel.getText().toString();
	}
	/**根据特定的格式，设置文本内容*/
	private void setLabelTextByFormat(String txtStr){
		YxrPermanentViewComponentLabel labelViewModel=(YxrPermanentViewComponentLabel)viewModel;
		TextView viewLabel=(TextView)androidView;
		String[] arr=txtStr.split("-YXR-");
		for(int i=0;i<arr.length;i++){
			if(arr[i].length()==0)continue;
		}
		// After the prefix, everything before the first comma is the header; with no comma the
		// whole rest is the header and the displayed text is left as it is.
		if(txtStr.startsWith("-YXR-")){
			txtStr=txtStr.substring(5);
			int index=txtStr.indexOf(",");
			String header=txtStr;
			if(index!=-1){
				header=txtStr.substring(0, index);
				String txt=txtStr.substring(index+1);
				if(txt.length()>0){
					txt=labelViewModel.changeLabelText(txt);
				}
				viewLabel.setText(txt);
			}
			String[] modelArr=new String[]{};
			// Only 9- or 18-character headers apply colors; any other length applies none.
			if(header.length()==9){
				modelArr=new String[]{header};
			}else if(header.length()==18){
				modelArr=new String[]{header.substring(0, 9),header.substring(9)};
			}
			boolean needBack=labelViewModel.showLabelBorder.getBooleanValue();
			for(int i=0;i<modelArr.length;i++){
				char mdl=modelArr[i].charAt(0);
				String colorTxt=modelArr[i].substring(1);
				// Eight hex digits are parsed as a long and narrowed to int so that alpha values
				// with the high bit set fit; e.g. "FF00FF00" becomes opaque green.
				int color=(int) Long.parseLong(colorTxt, 16);
				if(mdl=='F'){
					viewLabel.setTextColor(color);
				}else if(mdl=='B'){
					// With a border enabled, the background color is used for both the stroke and
					// the fill; otherwise it becomes a plain background color.
					if(needBack){
						boolean[] radius=new boolean[]{
								labelViewModel.westNorthRadius.getBooleanValue(),
								labelViewModel.eastNorthRadius.getBooleanValue(),
								labelViewModel.eastSouthRadius.getBooleanValue(),
								labelViewModel.westSouthRadius.getBooleanValue(),
						};
						int borderRadius=labelViewModel.labelBorderRadius.getNumberIntValue(getBorderRadius());
						if(borderRadius<0){
							YxrRectangle rect=viewModel.getPaddingRect();
							rect=YxrAndroidUIManager.getInstance().getAndroidPadding(rect);
							int height=viewRect.height-rect.y-rect.height;
							borderRadius=height/Math.abs(borderRadius);
						}
						Drawable drawable=getViewDefineBorderDrawable(color, color, radius, borderRadius);
						viewLabel.setBackgroundDrawable(drawable);
					}else{
						viewLabel.setBackgroundColor(color);
					}
				}
			}
		}else{
			//如果字符串长度是0，也需要改变文字显示
			if(txtStr.length()>0)txtStr=labelViewModel.changeLabelText(txtStr);
			// Text without the prefix is shown after changeLabelText, and an empty string is set
			// too so the old text is cleared.
			viewLabel.setText(txtStr);
		}
	}
}
