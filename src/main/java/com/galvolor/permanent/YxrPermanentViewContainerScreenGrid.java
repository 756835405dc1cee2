/*
 * Places child views on a screen grid, 12 columns by 8 rows by default, keyed by text of the form
 * "col,row,colcount,rowcount". Editor code turns pixel positions into cell keys with
 * getPointAtContainerName and adjustViewRect. Both divide the child draw bounds of the container's
 * topo rectangle into equal cells, so they stay consistent while the bounds and counts stay
 * unchanged. Lookups walk the key set and parse each key. insertColAtHead and insertRowAtHead
 * shift every key and then rebuild the map. getMaxRowColSize reports how far the placed views
 * reach.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class YxrPermanentViewContainerScreenGrid extends YxrPermanentViewContainer
{
    //name字段的格式为：col,row,colcount,rowcount
    public YxrPermanentMap viewMap;

    //屏幕网格的行数和列数
    public YxrPermanentNumber scrRowCount;
    /**
     * Read through getNumberIntValue; the layout methods treat a count of zero or less as 1.
     */
    public YxrPermanentNumber scrColCount;
    
    public YxrPermanentViewContainerScreenGrid()
    {
        super();
        
        viewMap=new YxrPermanentMap();
        
	    // The defaults give 8 rows and 12 columns; the 12 and 8 passed in the layout methods match
	    // them.
	    scrRowCount=new YxrPermanentNumber(8);
	    scrColCount=new YxrPermanentNumber(12);
	    
	    viewName.elementValue="屏幕布局";
    }
    
    /**
     * A name is stored only when it splits into exactly four comma parts; its parts are not
     * checked as numbers here. Any other name is ignored without a message.
     */
    public void addNameView(String name,YxrPermanentView view)
    {
        String locArr[]=name.split(",");
        if(locArr.length==4)
        {
            viewMap.elementValue.put(new YxrPermanentString(name),view);
        }
    }
    
    /**
     * Deletes by cell hit, not by exact key. The first two parts of name give a column and row,
     * and the first stored rectangle that covers that cell is removed. Example: name "3,2,1,1"
     * hits key "2,1,2,2", which spans columns 2 to 3 and rows 1 to 2.
     */
    public void delNameView(String name)
    {
        String locArr[]=name.split(",");
        if(locArr.length==4)
        {
            // Integer.parseInt throws NumberFormatException if these parts are not integers.
            int left=Integer.parseInt(locArr[0]);
            int top=Integer.parseInt(locArr[1]);
            
            Set keySet=viewMap.elementValue.keySet();
            Iterator keyIte=keySet.iterator();
            while(keyIte.hasNext())
            {
                YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
                
                String locateArr[]=locateName.toString().split(",");
                if(locateArr.length==4)
                {
                    int inLeft=Integer.parseInt(locateArr[0]);
                    int inTop=Integer.parseInt(locateArr[1]);
                    int inWidth=Integer.parseInt(locateArr[2]);
                    int inHeight=Integer.parseInt(locateArr[3]);
                    
                    // The right and bottom edges are exclusive: inLeft+inWidth is the first column
                    // outside the rectangle.
                    if(left>=inLeft && left<(inLeft+inWidth) && top>=inTop && top<(inTop+inHeight))
                    {
                        // Only one entry is removed, and the loop ends straight after the removal
                        // so the iterator is not used again.
                        viewMap.elementValue.remove(locateName);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Finds the view by identity and removes the first key that maps to it; a null view does
     * nothing.
     */
    public void delChildView(YxrPermanentView view)
    {
        if(view!=null)
        {
            Set keySet=viewMap.elementValue.keySet();
            Iterator keyIte=keySet.iterator();
            while(keyIte.hasNext())
            {
                YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
                
                YxrPermanentView subView=(YxrPermanentView)viewMap.elementValue.get(locateName);
                if(view==subView)
                {
                    viewMap.elementValue.remove(locateName);
                    break;
                }
            }
        }
    }
    
    /**
     * Only names with four comma parts are searched. A match depends on how the stored key's
     * equals treats a String; without a match the result is null.
     */
    public YxrPermanentView getView(String name)
    {
        String locArr[]=name.split(",");
        if(locArr.length==4)
        {
            Set keySet=viewMap.elementValue.keySet();
            Iterator keyIte=keySet.iterator();
            while(keyIte.hasNext())
            {
                YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
                
                if(locateName.equals(name))
                {
                    return (YxrPermanentView)viewMap.elementValue.get(locateName);
                }
            }
        }
        return null;
    }

    /**
     * Turns a pixel point into a one-by-one cell key inside the child draw bounds. Example: bounds
     * 1200 by 800 at the origin give 100-pixel cells, so point (250,130) gives "2,1,1,1".
     */
    public String getPointAtContainerName(int mx,int my)
    {
        YxrRectangle viewRect=this.getTopoRectangle();
        
        YxrRectangle curRect=this.getChildDrawBounds(viewRect);
        
        // Counts of zero or less, and cells narrower than one pixel, are raised to 1 so the
        // division below never divides by zero.
        int colCountInt=scrColCount.getNumberIntValue(12);
        if(colCountInt<=0)
            colCountInt=1;
        int colCellWidth=curRect.width/colCountInt;
        if(colCellWidth<=0)
            colCellWidth=1;
        
        int rowCountInt=scrRowCount.getNumberIntValue(8);
        if(rowCountInt<=0)
            rowCountInt=1;
        int rowCellHeight=curRect.height/rowCountInt;
        if(rowCellHeight<=0)
            rowCellHeight=1;
        
        // Integer division truncates toward zero, so a point up to one cell left of or above the
        // bounds still gives index 0.
        int colIndex=(mx-curRect.x)/colCellWidth;
        int rowIndex=(my-curRect.y)/rowCellHeight;
	    
        return colIndex +","+rowIndex+",1,1";
    }
    
    /**
     * The view must not be null, because equals is called on it. An unplaced view gets the default
     * key "0,0,1,1".
     */
    public String getViewAtContainerName(YxrPermanentView view)
    {
        Set keySet=viewMap.elementValue.keySet();
        Iterator keyIte=keySet.iterator();
        while(keyIte.hasNext())
        {
            YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
            
            YxrPermanentView tempView=(YxrPermanentView)viewMap.elementValue.get(locateName);
            if(view.equals(tempView))
            {
                return locateName.toString();
            }
        }
        
        // Callers cannot tell this default apart from a view that really sits at "0,0,1,1".
        return "0,0,1,1";
    }
    
    /**
     * Collects every placed view in the map's key order; a view stored under two keys appears
     * twice.
     */
    public java.util.List getChildView()
    {
        List childList=new ArrayList();
        
        Set keySet=viewMap.elementValue.keySet();
        Iterator keyIte=keySet.iterator();
        while(keyIte.hasNext())
        {
            YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
            
            YxrPermanentView view=(YxrPermanentView)viewMap.elementValue.get(locateName);
            childList.add(view);
        }
        
        return childList;
    }
    
    //******注意：局部调整坐标，非全局坐标******
    public void adjustViewRect(YxrPermanentView view,YxrRectangle rect)
    {
        // Snaps a dragged or resized rectangle, given in this container's local coordinates, to
        // whole grid cells. The view's old key is then replaced by the snapped one.
        YxrRectangle viewRect=this.getTopoRectangle();
        
        YxrRectangle curRect=this.getChildDrawBounds(viewRect);
        
        //水平间隔
        gridHorGrap.getNumberIntValue(0);
        
        int colCountInt=scrColCount.getNumberIntValue(12);
        if(colCountInt<=0)
            colCountInt=1;
        // The cell width is at least 1 pixel, so the rounding divisions below are always defined.
        int horCellGrap=Math.max(1, curRect.width/colCountInt);
        
        //垂直间隔
        gridVerGrap.getNumberIntValue(0);
        
        int rowCountInt=scrRowCount.getNumberIntValue(8);
        if(rowCountInt<=0)
            rowCountInt=1;
        int verCellGrap=Math.max(1, curRect.height/rowCountInt);
        
        //左坐标
        int left=rect.x-curRect.x;
        // Adding half a cell rounds to the nearest column. With 100-pixel cells, an offset of 149
        // gives (149+50)/100 = 1 and 150 gives 2.
        left=(left+(horCellGrap/2))/horCellGrap;
        
        //上坐标
        int top=rect.y-curRect.y;
        top=(top+(verCellGrap/2))/verCellGrap;
        
        //宽度
        int width=rect.width;
        // Width and height round the same way but never fall below one cell: a 30-pixel width
        // gives (30+50)/100 = 0, raised to 1.
        width=Math.max(1, (width+(horCellGrap/2))/horCellGrap);
        
        //高度
        int height=rect.height;
        height=Math.max(1, (height+(verCellGrap/2))/verCellGrap);
        
        // Removes the view's current key first, so moving a view leaves no stale entry behind.
        Set keySet=viewMap.elementValue.keySet();
        Iterator keyIte=keySet.iterator();
        while(keyIte.hasNext())
        {
            YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
            
            YxrPermanentView subView=(YxrPermanentView)viewMap.elementValue.get(locateName);
            if(subView==view)
            {
                viewMap.elementValue.remove(locateName);
                break;
            }
        }
        
        //name字段的格式为：col,row,colcount,rowcount
        String locateName=left+","+top+","+width+","+height;
        // Stores the view even if it had no previous key, and overlapping another view's cells is
        // not checked.
        viewMap.elementValue.put(new YxrPermanentString(locateName),view);
    }

    public String getViewEditorClassName()
    {
        return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerScreenGrid";
    }
    
    /**
     * Returns the columns and rows the placed views reach, as a dimension with columns first.
     * Example: keys "0,0,2,1" and "3,4,1,2" give 4 columns and 6 rows. An empty map gives 1 by 1.
     */
    public YxrDimension getMaxRowColSize()
    {
        int maxRowCount=1;
        int maxColCount=1;
        
        Set keySet=viewMap.elementValue.keySet();
        Iterator keyIte=keySet.iterator();
        while(keyIte.hasNext())
        {
            YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
            
            String locateArr[]=locateName.toString().split(",");
            if(locateArr.length==4)
            {
                int inLeft=Integer.parseInt(locateArr[0]);
                int inTop=Integer.parseInt(locateArr[1]);
                int inWidth=Integer.parseInt(locateArr[2]);
                int inHeight=Integer.parseInt(locateArr[3]);
                
                // Far edges are exclusive, so left plus width is the number of columns needed.
                if((inLeft+inWidth)>maxColCount)
                {
                    maxColCount=inLeft+inWidth;
                }
                if((inTop+inHeight)>maxRowCount)
                {
                    maxRowCount=inTop+inHeight;
                }
            }
        }
        
        return new YxrDimension(maxColCount,maxRowCount);
    }
    
    /**
     * Shifts every view right by colCount columns to open space at the left edge; a negative count
     * shifts views left.
     */
    public void insertColAtHead(int colCount)
    {
        Set keySet=viewMap.elementValue.keySet();
        Iterator keyIte=keySet.iterator();
        List nameList=new ArrayList();
        List viewList=new ArrayList();
        while(keyIte.hasNext())
        {
            YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
            YxrPermanentView locateView=(YxrPermanentView)viewMap.elementValue.get(locateName);
            nameList.add(locateName);
            viewList.add(locateView);
            
            String locateArr[]=locateName.toString().split(",");
            if(locateArr.length==4)
            {
                int inLeft=Integer.parseInt(locateArr[0]);
                int inTop=Integer.parseInt(locateArr[1]);
                int inWidth=Integer.parseInt(locateArr[2]);
                int inHeight=Integer.parseInt(locateArr[3]);

                // The key object is changed in place, so the map still files it under its old text
                // until the rebuild below.
                locateName.elementValue=(inLeft+colCount)+","+inTop+","+inWidth+","+inHeight;
            }
        }
        
        // Clearing and re-putting every collected pair stores each edited key again under its new
        // text.
        viewMap.elementValue.clear();
        for(int i=0;i<nameList.size();i++)
        {
            YxrPermanentString locateName=(YxrPermanentString)nameList.get(i);
            YxrPermanentView locateView=(YxrPermanentView)viewList.get(i);
            
            viewMap.elementValue.put(locateName,locateView);
        }
    }
    
    /**
     * Same as insertColAtHead, but it shifts the row part of each key down by rowCount.
     */
    public void insertRowAtHead(int rowCount)
    {
        Set keySet=viewMap.elementValue.keySet();
        Iterator keyIte=keySet.iterator();
        List nameList=new ArrayList();
        List viewList=new ArrayList();
        while(keyIte.hasNext())
        {
            YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
            YxrPermanentView locateView=(YxrPermanentView)viewMap.elementValue.get(locateName);
            nameList.add(locateName);
            viewList.add(locateView);
            
            String locateArr[]=locateName.toString().split(",");
            if(locateArr.length==4)
            {
                int inLeft=Integer.parseInt(locateArr[0]);
                int inTop=Integer.parseInt(locateArr[1]);
                int inWidth=Integer.parseInt(locateArr[2]);
                int inHeight=Integer.parseInt(locateArr[3]);

                locateName.elementValue=inLeft+","+(inTop+rowCount)+","+inWidth+","+inHeight;
            }
        }
        
        viewMap.elementValue.clear();
        for(int i=0;i<nameList.size();i++)
        {
            YxrPermanentString locateName=(YxrPermanentString)nameList.get(i);
            YxrPermanentView locateView=(YxrPermanentView)viewList.get(i);
            
            viewMap.elementValue.put(locateName,locateView);
        }
    }
}
