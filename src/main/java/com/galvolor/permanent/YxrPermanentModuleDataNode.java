/*
 * Tree node built from a data group, carrying the group's id and name, the tree node's own id,
 * text, parent id, selection flag and image, and the id of the parent data group's tree node; its
 * text form is the group name.
 */
package com.galvolor.permanent;

/**
 * 数据组转换成的树型节点
 *
 */
public class YxrPermanentModuleDataNode extends YxrPermanentPlate {

	public YxrPermanentString		moduleDataUuid			= new YxrPermanentString();						/* 数据组id						*/
	public YxrPermanentString		moduleDataName			= new YxrPermanentString();						/* 数据组名称					*/
	
	public YxrPermanentString		treeNodeUuid			= new YxrPermanentString();						/* 树型节点id					*/
	public YxrPermanentString		treeNodeText			= new YxrPermanentString();						/* 树型节点描述					*/
	public YxrPermanentString		treeNodePnt				= new YxrPermanentString();						/* 父节点id						*/
	public YxrPermanentBoolean		treeNodeSelect			= new YxrPermanentBoolean(false);				/* 是否选中						*/
	/**
	 * Default image file name used unless set otherwise.
	 */
	public YxrPermanentString		treeNodeImage			= new YxrPermanentString("yxr_tree_folder.png");/* 树型节点图片					*/
	
	/**
	 * Separate from treeNodePnt: this one holds a data group tree node id.
	 */
	public YxrPermanentString		parentDataNodeUuid		= new YxrPermanentString();						/* 父数据组树型节点id			*/
	

	public YxrPermanentModuleDataNode(){}

	@Override
	public String toString(){
		return moduleDataName.toString();
	}

}
