/*
 * Builds one row of a tree list for each node held by the adapter, placing blank indent icons, an
 * expand or blank marker, a folder or page icon, an optional check box and the node name left to
 * right in a new horizontal LinearLayout. The list given to the constructor must hold
 * YxrAndroidTreeNode items, because getView casts every item to that type. setShowSelectBox only
 * affects rows built by later getView calls.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.complex.swing.tree.YxrAndroidTreeNode;

import java.util.List;

public class YxrAndroidAdapterTreeView extends YxrAndroidAdapter{
	
	 /** 是否显示勾选框 */
	 private boolean showSelectBox = true;
	
    public YxrAndroidAdapterTreeView(List nodeArrayList){
    	super(nodeArrayList);
    }
    
    public void setShowSelectBox(boolean showSelectBox){
    	this.showSelectBox = showSelectBox;
    } 

    /**
     * A fresh row is built on every call from the node's level, folder, open and selected flags.
     * For example, a selectable open folder at level 2 yields two blanks, a minus, a folder and a
     * check box, five 32x32 icons in all, and then the text.
     */
    public View getView(int index,View view,ViewGroup viewGroup){
    	 Context context = viewGroup.getContext();
    	 YxrAndroidTreeNode treeNode = (YxrAndroidTreeNode)this.getItem(index);
    	 
    	 LinearLayout layout = new LinearLayout(context);
    	 layout.setOrientation(LinearLayout.HORIZONTAL);
    	 layout.setGravity(Gravity.CENTER);
    	 int treeRowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
    	 
    	 for(int i=0;i<treeNode.nodeLevel;i++){
    		 ImageView imgView = new ImageView(context);
    		 imgView.setImageResource(R.drawable.tree_blank);
		     LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(32,32);
		     layout.addView(imgView, imgParams);
    	 }
    	 
    	 if(treeNode.isFolder){
    	    	ImageView openView = new ImageView(context);
    	    	openView.setImageResource(treeNode.isOpen ? R.drawable.tree_minus : R.drawable.tree_plus);
    		    LinearLayout.LayoutParams openParams = new LinearLayout.LayoutParams(32,32);
    		    layout.addView(openView, openParams);
    	 }else{
    		 ImageView imgView = new ImageView(context);
    		 imgView.setImageResource(R.drawable.tree_blank);
		     LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(32,32);
		     layout.addView(imgView, imgParams);
    	 }
 	    ImageView imgView = new ImageView(context);
 		imgView.setImageResource(treeNode.isFolder ? R.drawable.tree_folder : R.drawable.tree_page);
	    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(32,32);
	    layout.addView(imgView, imgParams);

 	   	if(showSelectBox && treeNode.canSelected){
 	   		// 加载是否勾选的标志
		    ImageView checkView = new ImageView(context);
		    if(treeNode.hasSelected){
		    	checkView.setImageResource(R.drawable.btn_check_on);
		    }else{
		    	checkView.setImageResource(R.drawable.btn_check_off);
		    }
		    LinearLayout.LayoutParams chkParams = new LinearLayout.LayoutParams(32,32);
		    layout.addView(checkView, chkParams);
 	   	}
	
       TextView txtView = new TextView(context);
       txtView.setText(treeNode.nodeName);
       txtView.setPadding(5, 5, 5, 5);
       txtView.setTextColor(Color.DKGRAY);
       txtView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
       // Only the text stretches to fill the remaining width and takes the shared default row
       // height; the icons keep their fixed 32x32 size.
       LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,treeRowHeight);
       layout.addView(txtView, txtParams);

       return layout;
    }
}
