/*
 * Base for each visual element of a designed screen, holding its persistent display settings: name
 * and value, visibility, colours, font, size, padding, margin, tooltip and click action. Padding
 * and margin are packed into rectangles whose four fields carry left, top, right and bottom
 * insets, and getChildDrawBounds uses the padding to shrink a drawing area for child layout.
 * Subclasses decide how form data fills them and which editor class edits them. Static factories
 * return new prototype instances grouped as basic components, complex components, containers,
 * module data views and advanced views.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 可视化界面导航类
 *
 */
public abstract class YxrPermanentView extends YxrPermanentDrawTopo {

	public YxrPermanentString viewName = new YxrPermanentString();
	public YxrPermanentString viewMemo = new YxrPermanentString();
	public YxrPermanentString viewValue = new YxrPermanentString();

	public YxrPermanentString moduleCellUuid = new YxrPermanentString(); // 模块主键。除界面和界面组件以外，必须有一个模块关联单元格主键
	public YxrPermanentString cellKeyValue = new YxrPermanentString(); // 用于创建新单元格时的主键标识

	// 显示相关
	public YxrPermanentNumber visibleValue = new YxrPermanentNumber((long) 1);
	public YxrPermanentBoolean mustFillValue = new YxrPermanentBoolean(false);
	/**
	 * The button subclass replaces this default with 0xFFFFFFFF in its constructor.
	 */
	public YxrPermanentNumber backgroundColor = new YxrPermanentNumber((long) 0x00FFFFFF); // 背景色
	public YxrPermanentString backImageName = new YxrPermanentString(); // 背景图片名
	public YxrPermanentNumber backImageSize = new YxrPermanentNumber(); // 背景图片摆放模式
	public YxrPermanentNumber textForeground = new YxrPermanentNumber((long) 0xFF000000); // 前景色
	public YxrPermanentNumber textFontSize = new YxrPermanentNumber(); // 字号大小
	public YxrPermanentBoolean textFontBold = new YxrPermanentBoolean(false); // 字体是否加粗

	public YxrPermanentNumber viewWidth = new YxrPermanentNumber(); // 宽度设置
	public YxrPermanentNumber viewHeight = new YxrPermanentNumber(); // 高度设置

	/**
	 * Padding defaults to 3 on each side, so a child area is 6 narrower and 6 shorter than its
	 * parent unless these are changed.
	 */
	public YxrPermanentNumber paddingLeft = new YxrPermanentNumber((long) 3); // 内部层左边距
	public YxrPermanentNumber paddingTop = new YxrPermanentNumber((long) 3); // 内部层上边距
	public YxrPermanentNumber paddingRight = new YxrPermanentNumber((long) 3); // 内部层右边距
	public YxrPermanentNumber paddingBottom = new YxrPermanentNumber((long) 3); // 内部层下边距

	/**
	 * Margins default to 0, so a view fills its given area unless margins are set.
	 */
	public YxrPermanentNumber marginLeft = new YxrPermanentNumber((long) 0); // 外部层左边距
	public YxrPermanentNumber marginTop = new YxrPermanentNumber((long) 0); // 外部层上边距
	public YxrPermanentNumber marginRight = new YxrPermanentNumber((long) 0); // 外部层右边距
	public YxrPermanentNumber marginBottom = new YxrPermanentNumber((long) 0); // 外部层下边距

	public YxrPermanentString toolTipText = new YxrPermanentString(); // 提示语
	public YxrPermanentAction clickAction = new YxrPermanentAction(); // 点击执行动作

	public YxrPermanentBoolean noManEdit = new YxrPermanentBoolean(true);

	/** HORIZONTAL_ALIGNMENT 水平对齐类型(0:左对齐、1:居中对齐、2:右对齐) **/
	public static final int HOR_ALIGN_LEFT = 0; // 左对齐
	public static final int HOR_ALIGN_CENTER = 1; // 居中对齐
	public static final int HOR_ALIGN_RIGHT = 2; // 右对齐

	/** VERTICAL_ALIGNMENT 垂直对齐类型(0:上对齐、1:居中对齐、2:下对齐) **/
	public static final int VER_ALIGN_TOP = 0; // 上对齐
	public static final int VER_ALIGN_CENTER = 1; // 居中对齐
	public static final int VER_ALIGN_BOTTOM = 2; // 下对齐

	public String toString() {
		return viewName.toString();
	}

	/**
	 * The rectangle's x, y, width and height carry the left, top, right and bottom margins here,
	 * not a position and size; 0 is passed to getNumberIntValue as the fallback.
	 */
	public YxrRectangle getMarginRect() {
		return new YxrRectangle(marginLeft.getNumberIntValue(0), marginTop.getNumberIntValue(0),
				marginRight.getNumberIntValue(0), marginBottom.getNumberIntValue(0));
	}

	/**
	 * Packs the padding the same way as getMarginRect: x is left, y is top, width is right and
	 * height is bottom.
	 */
	public YxrRectangle getPaddingRect() {
		return new YxrRectangle(paddingLeft.getNumberIntValue(0), paddingTop.getNumberIntValue(0),
				paddingRight.getNumberIntValue(0), paddingBottom.getNumberIntValue(0));
	}

	// 子层的指定出的显示尺寸范围
	public YxrRectangle getChildDrawBounds(YxrRectangle drawRect) {
		// Example: drawRect (10, 20, 100, 50) with the default padding of 3 on every side gives
		// (13, 23, 94, 44). The origin moves by left and top, and width and height each lose both
		// opposite insets. The result is not clamped, so padding larger than the area gives a
		// negative width or height.
		YxrRectangle paddingRect = getPaddingRect();

		YxrRectangle childDrawRect = new YxrRectangle(drawRect.x + paddingRect.x, drawRect.y + paddingRect.y,
				drawRect.width - paddingRect.x - paddingRect.width, drawRect.height - paddingRect.y - paddingRect.height);

		return childDrawRect;
	}

	public boolean viewIsVisible() {
		// Any value other than 1, including 0, hides the view; 1 is passed to getNumberIntValue as
		// the fallback.
		return visibleValue.getNumberIntValue(1) == 1;
	}

	public abstract void setFormViewValue(Map formDataMap); // 从表单Map取值后给界面组件赋值

	public abstract String getViewEditorClassName(); // 取返回编辑器类名

	/**
	 * Each call builds new instances, so a caller can change the returned prototypes without
	 * affecting the next call; the list order is the order added here.
	 */
	public static List getViewComponentList() {
		List compList = new ArrayList();

		compList.add(new YxrPermanentViewComponentLabel());
		compList.add(new YxrPermanentViewComponentTextField());
		compList.add(new YxrPermanentViewComponentPassField());
		compList.add(new YxrPermanentViewComponentDateTime());
		compList.add(new YxrPermanentViewComponentFileField());
		compList.add(new YxrPermanentViewComponentTextArea());
		compList.add(new YxrPermanentViewComponentButton());
		compList.add(new YxrPermanentViewComponentRadio());
		compList.add(new YxrPermanentViewComponentCheckBox());
		compList.add(new YxrPermanentViewComponentComboBox());
		compList.add(new YxrPermanentViewComponentImage());
		compList.add(new YxrPermanentViewComponentDim2Field());
		compList.add(new YxrPermanentViewComponentCodeField());
		compList.add(new YxrPermanentViewComponentCheckField());

		return compList;
	}

	/**
	 * Composite components that show collections, trees, web content or printing; new instances on
	 * each call, like the other factories.
	 */
	public static List getViewComplexList() {
		List compList = new ArrayList();

		compList.add(new YxrPermanentViewComponentGallery());
		compList.add(new YxrPermanentViewComponentListView());
		compList.add(new YxrPermanentViewComponentTable());
		compList.add(new YxrPermanentViewComponentSearchField());
		compList.add(new YxrPermanentViewComponentWebView());
		compList.add(new YxrPermanentViewComponentCalendar());
		compList.add(new YxrPermanentViewComponentSeekBar());
		compList.add(new YxrPermanentViewComponentCarrier());
		compList.add(new YxrPermanentViewComponentMenuBar());
		compList.add(new YxrPermanentViewComponentTreePanel());
		compList.add(new YxrPermanentViewComponentTreeField());
		compList.add(new YxrPermanentViewComponentPrintPane());

		return compList;
	}

	/**
	 * Layout containers that arrange child views, such as border, flow, grid, tab, card, scale and
	 * scroll layouts.
	 */
	public static List getViewContainerList() {
		List compList = new ArrayList();

		compList.add(new YxrPermanentViewContainerBorderHor());
		compList.add(new YxrPermanentViewContainerBorderVer());
		compList.add(new YxrPermanentViewContainerFlowHor());
		compList.add(new YxrPermanentViewContainerFlowVer());
		compList.add(new YxrPermanentViewContainerNineGrid());
		compList.add(new YxrPermanentViewContainerFormGrid());
		compList.add(new YxrPermanentViewContainerScreenGrid());
		compList.add(new YxrPermanentViewContainerTabLayer());
		compList.add(new YxrPermanentViewContainerCenterZoom());
		compList.add(new YxrPermanentViewContainerCardLayer());
		compList.add(new YxrPermanentViewContainerScaleXY());
		compList.add(new YxrPermanentViewContainerScrollView());
		compList.add(new YxrPermanentViewContainerBothEndVer());

		return compList;
	}

	/**
	 * Views bound to module data, such as group, date, time, image-text and report charts.
	 */
	public static List getViewModuleDataList() {
		List compList = new ArrayList();

		compList.add(new YxrPermanentViewComponentGroupView());
		compList.add(new YxrPermanentViewComponentDateField());
		compList.add(new YxrPermanentViewComponentTimeField());
		compList.add(new YxrPermanentViewComponentImageLabel());
		compList.add(new YxrPermanentViewComponentImageText());
		compList.add(new YxrPermanentViewComponentReportColumn());
		compList.add(new YxrPermanentViewComponentReportLine());
		compList.add(new YxrPermanentViewComponentReportPie());

		return compList;
	}

	/**
	 * Advanced views, including list and gallery forms built from containers and composite widgets
	 * such as map, media and gesture password.
	 */
	public static List getViewAdvanceList() {
		List compList = new ArrayList();

		compList.add(new YxrPermanentViewContainerListForm());
		compList.add(new YxrPermanentViewContainerListGroup());
		compList.add(new YxrPermanentViewContainerGalleryForm());
		compList.add(new YxrPermanentViewComponentSwitcher());
		compList.add(new YxrPermanentViewComponentInformation());
		compList.add(new YxrPermanentViewComponentNevigation());
		compList.add(new YxrPermanentViewComponentMultiShow());
		compList.add(new YxrPermanentViewComponentMapView());
		compList.add(new YxrPermanentViewComponentMediaPane());
		compList.add(new YxrPermanentViewComponentGuesturePwd());

		return compList;
	}

}
