/*
 * Wraps exactly one child view in a scrolling container. The child is kept in a single field:
 * adding replaces it, and deleting by any name clears it. All lookups report the fixed slot
 * "SCROLLVIEW". Flags set whether the horizontal and vertical scroll bars show, both on by
 * default, and two drag-to-first and drag-to-last flags are off by default. The inherited grid
 * gaps are zeroed.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerScrollView extends YxrPermanentViewContainer
{
    /**
     * The single child, or null; each add, delete and lookup method works on this field alone.
     */
    public YxrPermanentView scrollView;
    
    //是否显示水平滚动条
    public YxrPermanentBoolean showHorScrollBar;
    
    //是否显示垂直滚动条
    public YxrPermanentBoolean showVerScrollBar;
    
    //需要拖拽显示最前
    public YxrPermanentBoolean needDragShowFirst;        
    
    //需要拖拽显示最后
    public YxrPermanentBoolean needDragShowLast;        
    
    public YxrPermanentViewContainerScrollView()
    {
        super();
        
        showHorScrollBar=new YxrPermanentBoolean(true);
        
        showVerScrollBar=new YxrPermanentBoolean(true);
        
        needDragShowFirst=new YxrPermanentBoolean(false);        
        
        needDragShowLast=new YxrPermanentBoolean(false);        

	    viewName.elementValue="滚动布局";

        gridHorGrap.elementValue=new Long(0);
        gridVerGrap.elementValue=new Long(0);
    }
    
    /**
     * The name is not used; an existing child is replaced by the new view.
     */
    public void addNameView(String name,YxrPermanentView view)
    {
        scrollView=view;
    }
    
    /**
     * Clears the child whatever name is passed.
     */
    public void delNameView(String name)
    {
        scrollView=null;
    }
    
    /**
     * Clears the child only when the very same object is passed; null or another view leaves it
     * unchanged.
     */
    public void delChildView(YxrPermanentView view)
    {
        if(view!=null && view==scrollView)
        {
            scrollView=null;
        }
    }
    
    public YxrPermanentView getView(String name)
    {
        return scrollView;
    }
    
    /**
     * Returns a new list holding zero or one view.
     */
    public java.util.List getChildView()
    {
        List viewList=new ArrayList();
        if(scrollView!=null)
            viewList.add(scrollView);
        
        return viewList;
    }
    
    /**
     * A fixed slot name, since the point cannot select among several children.
     */
    public String getPointAtContainerName(int mx,int my)
    {
        return "SCROLLVIEW";
    }
    
    public String getViewAtContainerName(YxrPermanentView view)
    {
        return "SCROLLVIEW";
    }
    
    public String getViewEditorClassName()
    {
        return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerScrollView";
    }
}
