/*
 * Holds at most one child view inside a percentage-scaled container. Adding a view replaces
 * whatever was stored, and the name argument is ignored. Every point and child maps to one fixed
 * slot name, so the editor always sees a single slot. The X and Y percentages start at 100, and
 * the inherited grid gaps are set to zero.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerScaleXY extends YxrPermanentViewContainer
{
    /**
     * The only child, or null when the container is empty; every add, delete and lookup reads or
     * writes this field.
     */
    public YxrPermanentView innerScaleView;
    
    //内容区X向用满父Panel的百分比
    public YxrPermanentNumber scaleXNumber;
    
    //内容区Y向用满父Panel的百分比
    public YxrPermanentNumber scaleYNumber;
    
    public YxrPermanentViewContainerScaleXY()
    {
        super();
        
        scaleXNumber=new YxrPermanentNumber(100);
        scaleYNumber=new YxrPermanentNumber(100);
        
	    viewName.elementValue="比例布局";

        gridHorGrap.elementValue=new Long(0);
        gridVerGrap.elementValue=new Long(0);
    }
    
    /**
     * The name is ignored; a second call overwrites the first view without notice.
     */
    public void addNameView(String name,YxrPermanentView view)
    {
        innerScaleView=view;
    }
    
    public void delNameView(String name)
    {
        innerScaleView=null;
    }
    
    /**
     * Compares by identity, so an equal but different view object leaves the child in place.
     */
    public void delChildView(YxrPermanentView view)
    {
        if(view!=null && view==innerScaleView)
        {
            innerScaleView=null;
        }
    }
    
    public YxrPermanentView getView(String name)
    {
        return innerScaleView;
    }
    
    /**
     * Builds a new list each call holding zero or one view, so callers may change it freely.
     */
    public java.util.List getChildView()
    {
        List viewList=new ArrayList();
        if(innerScaleView!=null)
            viewList.add(innerScaleView);
        
        return viewList;
    }
    
    /**
     * The slot name does not depend on the point, because there is only one slot.
     */
    public String getPointAtContainerName(int mx,int my)
    {
        return "SCALEXYVIEW";
    }
    
    public String getViewAtContainerName(YxrPermanentView view)
    {
        return "SCALEXYVIEW";
    }
    
    public String getViewEditorClassName()
    {
        return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerScaleXY";
    }
}
