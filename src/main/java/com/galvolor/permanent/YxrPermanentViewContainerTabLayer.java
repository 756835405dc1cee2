/*
 * Keeps tab pages as two parallel lists, views and titles, with tabIndex as the selected position.
 * Each operation keeps the lists the same length and resets or clamps the index. Adding a page
 * selects it. Deleting by name removes the selected page and then selects the last one.
 * getChildView exposes only the selected page, while getAllChildView exposes every page.
 * getPointAtContainerName treats a fixed 30-pixel strip at the top as the header.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerTabLayer extends YxrPermanentViewContainer
{
    /**
     * Same order and length as titleList: index i in one matches index i in the other.
     */
    public YxrPermanentList viewList;
    public YxrPermanentList titleList;
    
    //是否显示选项卡图标
    public YxrPermanentBoolean showTitleIcon;
    public YxrPermanentList titleUnselectList;
    /**
     * Not filled by the add or delete methods here, so they can differ in length from viewList.
     */
    public YxrPermanentList titleSelectedList;
    
    //默认选择的Index位置
    public YxrPermanentNumber tabIndex;
    
    //选项卡的位置：
    //true=上
    //false=下
    public YxrPermanentBoolean tabUpper;
    
    //是否延迟加载
    public YxrPermanentBoolean lazyLoad;
    //滑动框颜色
    public YxrPermanentNumber slideBorderColor;
    public YxrPermanentNumber slideBackColor;
    
    //是否将滑动框按线绘制
    public YxrPermanentBoolean showSlideAsLine;
    public YxrPermanentNumber slideLineColor;
    
    //未选中文本和选中文本颜色
    public YxrPermanentNumber titleUnselectColor;
    public YxrPermanentNumber titleSelectedColor;
    
    //是否显示选项卡栏
    public YxrPermanentBoolean showTabHeadView;
    
    /**
     * Starts empty with no page selected in range, the tab bar on top, lazy loading on, and a
     * fixed title and slide colour set. It overrides the inherited background colour.
     */
    public YxrPermanentViewContainerTabLayer()
    {
        super();
        
        viewList=new YxrPermanentList();
        titleList=new YxrPermanentList();
        
        showTitleIcon=new YxrPermanentBoolean(false);
        titleUnselectList=new YxrPermanentList();
        titleSelectedList=new YxrPermanentList();
        
        tabIndex=new YxrPermanentNumber();
        tabUpper=new YxrPermanentBoolean(true);
        lazyLoad=new YxrPermanentBoolean(true);
        
        slideBorderColor=new YxrPermanentNumber(-15365410);
        slideBackColor=new YxrPermanentNumber(-1);
        
        showSlideAsLine=new YxrPermanentBoolean(false);
        slideLineColor=new YxrPermanentNumber(-15365410);
        
        titleUnselectColor=new YxrPermanentNumber(-3355444);
        titleSelectedColor=new YxrPermanentNumber(-16777216);
        
        showTabHeadView=new YxrPermanentBoolean(true);
        
        viewName.elementValue="制表布局";

        backgroundColor=new YxrPermanentNumber(-16738603);
    }
    
    /**
     * Appends the page and a title copied from the view's viewName, then selects it. Example:
     * adding a third page sets tabIndex to 2.
     */
    public void addNameView(String name,YxrPermanentView view)
    {
        viewList.elementValue.add(view);
        titleList.elementValue.add(new YxrPermanentString(view.viewName.toString()));
        
        tabIndex.elementValue=new Long(titleList.elementValue.size()-1);
    }
    
    /**
     * The name is ignored and the selected page is removed. Selection then jumps to the last
     * remaining page, or to -1 when none remain.
     */
    public void delNameView(String name)
    {
        int viewIndex=tabIndex.getNumberIntValue(0);
        
        if(viewIndex>=0 && viewIndex<viewList.elementValue.size())
        {
            viewList.elementValue.remove(viewIndex);
            titleList.elementValue.remove(viewIndex);
        
            tabIndex.elementValue=new Long(titleList.elementValue.size()-1);
        }
    }
    
    /**
     * Removes the page found by indexOf, which compares with equals. The selection is clamped only
     * when it now points past the end. Example: with 3 pages and page 2 selected, removing page 0
     * leaves 2 pages and sets tabIndex to 1.
     */
    public void delChildView(YxrPermanentView view)
    {
        if(view!=null)
        {
            int index=viewList.elementValue.indexOf(view);
            viewList.elementValue.remove(index);
            titleList.elementValue.remove(index);
            
            int tabIndexInt=tabIndex.getNumberIntValue(0);
            if(tabIndexInt>=titleList.elementValue.size())
                tabIndex.elementValue=new Long(titleList.elementValue.size()-1);
        }
    }
    
    /**
     * Returns the selected page whatever name is passed, or null when tabIndex is out of range.
     */
    public YxrPermanentView getView(String name)
    {
        int viewIndex=tabIndex.getNumberIntValue(0);
        
        if(viewIndex>=0 && viewIndex<viewList.elementValue.size())
            return (YxrPermanentView)viewList.elementValue.get(viewIndex);
        
        return null;
    }
    
    /**
     * A point in the top 30 pixels of the topo rectangle gives viewCount, one past the last page,
     * as a new-tab slot. Any other point gives the last page's index, or 0 when there are none.
     * Example: with 3 pages, a header click gives "3" and a body click gives "2".
     */
    public String getPointAtContainerName(int mx,int my)
    {
        int viewCount=viewList.elementValue.size();
        
        YxrRectangle headRect=this.getTopoRectangle();
        if(headRect.contains(mx,my))
        {
	        headRect.y=headRect.y;
	        //标题框高度写死
	        headRect.height=30;
            if(headRect.contains(mx,my))
            {
                return viewCount+"";
            }
        }
        
        return (viewCount<=0?0:viewCount-1)+"";
    }
    
    /**
     * Returns the position of the first page equal to view. A null or unknown view falls back to
     * the last index, or "0" when empty.
     */
    public String getViewAtContainerName(YxrPermanentView view)
    {
        int viewCount=viewList.elementValue.size();
        
        if(view!=null)
        {
            for(int i=0;i<viewCount;i++)
            {
                YxrPermanentView tmpView=(YxrPermanentView)viewList.elementValue.get(i);
                if(view.equals(tmpView))
                {
                    return i+"";
                }
            }
        }
        
        return (viewCount<=0?0:viewCount-1)+"";
    }
    
    /**
     * Only the selected page is returned, so callers walking children see one tab at a time.
     */
    public java.util.List getChildView()
    {
        List childList=new ArrayList();
        
        int viewIndex=tabIndex.getNumberIntValue(0);
        
        if(viewIndex>=0 && viewIndex<viewList.elementValue.size())
        {
            YxrPermanentView view=(YxrPermanentView)viewList.elementValue.get(viewIndex);
            childList.add(view);
        }
        
        return childList;
    }
    
    /**
     * Returns every page in tab order, in a new list the caller may change without touching
     * viewList.
     */
    public java.util.List getAllChildView()
    {
        List childList=new ArrayList();
        
        childList.addAll(viewList.elementValue);
        
        return childList;
    }
    
    public String getViewEditorClassName()
    {
        return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerTabLayer";
    }
}
