/*
 * Holds a print pane's ordered list of print sub-views and renders them as one HTML fragment. The
 * fragment groups runs of equal alignment into paragraphs. The constructor sets a background
 * colour and padding of 5 on each side. Form data is ignored, so content comes only from the
 * sub-views and the paraMap passed to getPrintPaneHtml.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentPrintPane extends YxrPermanentViewComponent {

	public final static String VALUE_SPLIT_STR	= "-YXR-";

	/**
	 * getPrintPaneHtml casts each element to YxrPermanentPrintView, so the list must hold only
	 * that type.
	 */
	public YxrPermanentList subViewList			= new YxrPermanentList();

	public YxrPermanentViewComponentPrintPane() {
		this.viewName.elementValue	= "格式面版";
		this.backgroundColor.elementValue = new Long(0xffffffff);		
		this.paddingLeft.elementValue = new Long(5);
		this.paddingRight.elementValue = new Long(5);
		this.paddingTop.elementValue = new Long(5);
		this.paddingBottom.elementValue = new Long(5);
	}
	public void setFormViewValue(Map formDataMap) {
		return;
	}
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentPrintPane";
	}

	/**
	 * A new paragraph opens whenever alignment changes: 1 is center, 2 is right, anything else is
	 * left. Wrap views never open or close paragraphs. The final "</p>" closes the last paragraph
	 * opened, so a pane of wrap views alone gets none.
	 */
	public String getPrintPaneHtml(boolean isPreview , Map paraMap) {
		StringBuffer sb = new StringBuffer();

		// -1 marks that no paragraph has been opened yet.
		int prevAlignInt = -1;
		int subViewCount = this.subViewList.elementValue.size();
		for(int i = 0; i < subViewCount; i++) {
			YxrPermanentPrintView subPrintView = (YxrPermanentPrintView)this.subViewList.elementValue.get(i);
			int currAlignInt = subPrintView.printAlignment.getNumberIntValue(0);
			// For example, alignments 1, 1, 2 give a centre paragraph holding two views, then a
			// closing tag and a right paragraph holding the third.
			if( currAlignInt != prevAlignInt ) {
				// A wrap view does not update prevAlignInt, so the next view is still compared
				// with the last non-wrap alignment.
				boolean printViewIsWrap = (subPrintView instanceof YxrPermanentPrintViewWrap);
				if( !printViewIsWrap ) {
					if( prevAlignInt != -1 ) {
						sb.append("</p>\r\n");
					}
	
					if(currAlignInt == 1) {
						sb.append("<p style=\"line-height:30px;\" align=center>\r\n");	
					} else if(currAlignInt == 2) {
						sb.append("<p style=\"line-height:30px;\" align=right>\r\n");	
					} else {
						sb.append("<p style=\"line-height:30px;\" align=left>\r\n");	
					}
	
					prevAlignInt = currAlignInt;
				}
			}
			// Every view's HTML is appended, wraps included. A wrap that comes before the first
			// non-wrap view lands outside any paragraph.
			sb.append( subPrintView.getPrintHtmlString(isPreview , paraMap) + "\r\n");
		}

		if( prevAlignInt != -1 ) {
			sb.append("</p>");
		}
		
		return sb.toString();
	}

}
