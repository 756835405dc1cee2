/*
 * Displays a workflow as a draggable diagram that opens a detail dialog when a node is tapped. The
 * constructor scales every node's position and size by 1.5 and caches each node's outline points
 * by uuid. The inner image view draws the relations as lines between node centres, then fills and
 * outlines each node shape and centres its name. A short tap finds the node under the finger. Once
 * setFlowInstanceInfo has supplied an instance, node colours and the dialog show that instance's
 * run and end status; without one, the dialog lists the node's static settings.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogDetail;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentFlowRelate;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentNodeAction;
import com.galvolor.permanent.YxrPermanentPoint;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.permanent.YxrPermanentTableTaskInstance;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidSwingWorkFlow extends YxrAndroidLayoutAbsolute
{
	/**
	 * Holds the node coordinates that are already scaled, used both for drawing and for hit
	 * testing taps.
	 */
	private YxrPermanentTableFlow workFlow;
	private YxrPermanentTableFlowInstance flowInstance;
	private boolean showFlowData;
	private boolean showAllData;
	
	/**
	 * The flow's maximum extent times 1.5. Every layout call uses it as the image size, so
	 * dragging moves the image without resizing it.
	 */
	private YxrDimension imageSize;
	private YxrAndroidSwingFlowImage imageView;
	
	/**
	 * Maps each node uuid to its outline points in scaled coordinates and is filled once in the
	 * constructor. onDraw skips any node that has no entry here.
	 */
	private Map nodePointMap = new HashMap();
	
	public YxrAndroidSwingWorkFlow(Context context, YxrPermanentTableFlow workFlow, boolean isPopupShow)
	{
		super(context);
		// The nodes are scaled below, so the view works on its own copy of the workflow.
		workFlow = (YxrPermanentTableFlow)AYxrPermanentObject.getPermanentObjectByTransfer(workFlow.getPermanentTransfer());
		this.workFlow = workFlow;
		setBackgroundColor(0x88888888);
		// 获取最大尺寸,确定图形的大小
		double imageScale = 1.5;
		imageSize = workFlow.getWorkFlowMaxSize();
		// The int casts truncate, so a 401 x 300 extent becomes 601 x 450.
		imageSize.width = (int)(imageSize.width * imageScale);
		imageSize.height = (int)(imageSize.height * imageScale);
		// A single rectangle is reused for every node. Width and height fall back to 120 and 60
		// when a node leaves them unset.
		YxrRectangle nodeRect = new YxrRectangle();
		for (int i = 0; i < workFlow.nodeList.elementValue.size(); i++)
		{
			YxrPermanentNode flowNode = (YxrPermanentNode)workFlow.nodeList.elementValue.get(i);
			// This writes the scaled values into the view's copy of the nodes; e.g. a left of 100
			// becomes 150, and stays 100 in the caller's workflow.
			flowNode.topoLeft.elementValue = new Long((int)(flowNode.topoLeft.getNumberLongValue(0) * imageScale));
			flowNode.topoTop.elementValue = new Long((int)(flowNode.topoTop.getNumberLongValue(0) * imageScale));
			flowNode.topoWidth.elementValue = new Long((int)(flowNode.topoWidth.getNumberLongValue(0) * imageScale));
			flowNode.topoHeight.elementValue = new Long((int)(flowNode.topoHeight.getNumberLongValue(0) * imageScale));
			nodeRect.x = flowNode.topoLeft.getNumberIntValue(0);
			nodeRect.y = flowNode.topoTop.getNumberIntValue(0);
			nodeRect.width = flowNode.topoWidth.getNumberIntValue(120);
			nodeRect.height = flowNode.topoHeight.getNumberIntValue(60);
			// The outline is computed from the scaled rectangle, so the cached points line up with
			// the scaled coordinates that onDraw and onClickImage read.
			YxrPermanentPoint[] pointArr = flowNode.getNodeShapePoint(nodeRect);
			nodePointMap.put(flowNode.uuid, pointArr);
		}
		// 加入图片并确定流程图的尺寸
		imageView = new YxrAndroidSwingFlowImage(context);
		addView(imageView);
		// Outside popup mode the image starts at the top-left corner of this layout.
		imageView.layout(0, 0, imageSize.width, imageSize.height);
		if (isPopupShow)
		{
			ImageView closeView = new ImageView(context);
			closeView.setImageResource(R.drawable.yxr_msg_error);
			addView(closeView);
			YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
			// The close icon fills the 32 x 32 pixel corner at the bottom-right of the screen.
			closeView.layout(screenSize.width - 32, screenSize.height - 32, screenSize.width, screenSize.height);
			closeView.setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{
					YxrAndroidPopmenuMessage popupMenu = YxrAndroidPopmenuMessage.getInstance();
					popupMenu.hidePopupMenu();
				}
			});
			// 图形总是居中
			int imageLeft = screenSize.width / 2 - imageSize.width / 2;
			int imageTop = screenSize.height / 2 - imageSize.height / 2;
			imageView.layout(imageLeft, imageTop, imageSize.width + imageLeft, imageSize.height + imageTop);
		}
	}
	/**
	 * Only stores the values; node colours and tap dialogs pick up the instance on the next draw
	 * or tap.
	 */
	public void setFlowInstanceInfo(YxrPermanentTableFlowInstance flowInstance, boolean showFlowData, boolean showAllData)
	{
		this.flowInstance = flowInstance;
		this.showFlowData = showFlowData;
		this.showAllData = showAllData;
	}
	public int getFlowImageHeight()
	{
		return imageSize.height;
	}
	/**
	 * Each entry is a {title, value} pair. A null entry or a missing element becomes an empty
	 * string, so a short array never throws.
	 */
	private void showInfoDialog(String title, List showInfo)
	{
		String[] titleArr = new String[showInfo.size()];
		String[] infoArr = new String[showInfo.size()];
		for (int i = 0; i < titleArr.length; i++)
		{
			String[] tempArr = (String[])showInfo.get(i);
			titleArr[i] = "";
			infoArr[i] = "";
			if (tempArr != null)
			{
				if (tempArr.length > 0)
					titleArr[i] = tempArr[0];
				if (tempArr.length > 1)
					infoArr[i] = tempArr[1];
			}
		}
		YxrAndroidDialogDetail detailMessage = new YxrAndroidDialogDetail(title, titleArr, infoArr);
		YxrAndroidHandler.getInstance().toldMessage(detailMessage);
	}
	private class YxrAndroidSwingFlowImage extends View implements OnTouchListener
	{
		/**
		 * Holds the raw screen position where the press began, for the tap test. Just before
		 * onClickImage it is overwritten with view-local coordinates.
		 */
		private int pressPressX;
		private int pressPressY;
		/**
		 * The position of the previous event, so each move shifts the image only by the change
		 * since that event.
		 */
		private int lastPressX;
		private int lastPressY;
		private long pressTime;
		
		public YxrAndroidSwingFlowImage(Context context)
		{
			super(context);
			setOnTouchListener(this);
		}
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					lastPressX = (int)event.getRawX();
					lastPressY = (int)event.getRawY();
					pressPressX = (int)event.getRawX();
					pressPressY = (int)event.getRawY();
					pressTime = System.currentTimeMillis();
					break;
				case MotionEvent.ACTION_MOVE:
					int currPressX = (int)event.getRawX();
					int currPressY = (int)event.getRawY();
					int imageLeft = imageView.getLeft();
					// For example, a finger going from raw x 200 to 215 moves the image's left
					// edge 15 pixels to the right.
					imageLeft += (currPressX - lastPressX);
					int imageTop = imageView.getTop();
					imageTop += (currPressY - lastPressY);
					imageView.layout(imageLeft, imageTop, imageSize.width + imageLeft, imageSize.height + imageTop);
					lastPressX = currPressX;
					lastPressY = currPressY;
					break;
				// Up, cancel and every other action fall through to the tap test.
				case MotionEvent.ACTION_UP:
				default:
					int tempPressX = (int)event.getRawX();
					int tempPressY = (int)event.getRawY();
					// The gesture counts as a tap only if the finger moved less than 3 pixels on
					// each axis and was held for under 500 ms.
					if (Math.abs(pressPressX - tempPressX) < 3 && Math.abs(pressPressY - tempPressY) < 3 && System.currentTimeMillis() - pressTime < 500)
					{
						// getX and getY are relative to this view, which matches the scaled node
						// coordinates because the diagram is drawn from 0,0.
						pressPressX = (int)event.getX();
						pressPressY = (int)event.getY();
						onClickImage();
					}
					break;
			}
			// Returning true consumes the down event, so this listener goes on receiving the move
			// and up events.
			return true;
		}
		@Override
		public void onDraw(Canvas canvas)
		{
			Paint paint = new Paint();
			// 打开抗锯齿属性
			paint.setAntiAlias(true);
			// The white background and black border cover exactly the scaled image size.
			Rect rect = new Rect(0, 0, YxrAndroidSwingWorkFlow.this.imageSize.width, YxrAndroidSwingWorkFlow.this.imageSize.height);
			// 绘制背景
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			canvas.drawRect(rect, paint);
			// 绘制边框
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			canvas.drawRect(rect, paint);
			// 如果没有设置流程,则不处理
			if (YxrAndroidSwingWorkFlow.this.workFlow == null)
				return;
			// 绘制节点之间的关联
			for (int i = 0; i < YxrAndroidSwingWorkFlow.this.workFlow.relateList.elementValue.size(); i++)
			{
				YxrPermanentFlowRelate flowRelate = (YxrPermanentFlowRelate)YxrAndroidSwingWorkFlow.this.workFlow.relateList.elementValue.get(i);
				YxrPermanentNode headNode = YxrAndroidSwingWorkFlow.this.workFlow.getFlowNode(flowRelate.relateHead);
				YxrPermanentNode tailNode = YxrAndroidSwingWorkFlow.this.workFlow.getFlowNode(flowRelate.relateTail);
				// A relation whose head or tail uuid matches no node is skipped.
				if (headNode != null && tailNode != null)
				{
					Path relatePath = new Path();
					// Each line runs from centre to centre. A node with left 150 and width 180
					// gives x = 150 + 90 = 240.
					relatePath.moveTo(headNode.topoLeft.getNumberIntValue(0) + headNode.topoWidth.getNumberIntValue(120) / 2, headNode.topoTop.getNumberIntValue(0) + headNode.topoHeight.getNumberIntValue(60) / 2);
					relatePath.lineTo(tailNode.topoLeft.getNumberIntValue(0) + tailNode.topoWidth.getNumberIntValue(120) / 2, tailNode.topoTop.getNumberIntValue(0) + tailNode.topoHeight.getNumberIntValue(60) / 2);
					paint.setColor(Color.BLACK);
					paint.setStyle(Paint.Style.STROKE);
					canvas.drawPath(relatePath, paint);
				}
			}
			// 绘制流程节点形状
			paint.setTextSize(20);
			// The metrics are read after the text size is set, so the height used for centring
			// matches 20-pixel text.
			Paint.FontMetrics fm = paint.getFontMetrics();
			for (int i = 0; i < YxrAndroidSwingWorkFlow.this.workFlow.nodeList.elementValue.size(); i++)
			{
				YxrPermanentNode flowNode = (YxrPermanentNode)YxrAndroidSwingWorkFlow.this.workFlow.nodeList.elementValue.get(i);
				YxrPermanentPoint[] pointArr = (YxrPermanentPoint[])YxrAndroidSwingWorkFlow.this.nodePointMap.get(flowNode.uuid);
				if (pointArr == null)
					continue;
				// 确定节点背景色
				int nodeBackColor = Color.WHITE;
				// The default is white. If any instance of the node is still running (run status
				// 0), the colour is green and the loop stops. Otherwise the end status of the last
				// instance decides: 0 gives blue, 1 gives yellow, anything else gives red.
				if (YxrAndroidSwingWorkFlow.this.flowInstance != null)
				{
					List nodeInstanceList = YxrAndroidSwingWorkFlow.this.flowInstance.getNodeInstanceList(flowNode.uuid);
					if (nodeInstanceList != null && nodeInstanceList.size() > 0)
					{
						for (int j = 0; j < nodeInstanceList.size(); j++)
						{
							YxrPermanentTableNodeInstance nodeInstance = (YxrPermanentTableNodeInstance)nodeInstanceList.get(j);
							if (nodeInstance.instanceRunStatus.getNumberIntValue(0) == 0)
							{
								nodeBackColor = Color.GREEN;
								break;
							}
							int nodeEndInt = nodeInstance.instanceEndStatus.getNumberIntValue(0);
							if (nodeEndInt == 0)
								nodeBackColor = Color.BLUE;
							else if (nodeEndInt == 1)
								nodeBackColor = Color.YELLOW;
							else
								nodeBackColor = Color.RED;
						}
					}
				}
				Path nodePath = new Path();
				for (int j = 0; j < pointArr.length; j++)
				{
					int px = pointArr[j].pointX.getNumberIntValue(0);
					int py = pointArr[j].pointY.getNumberIntValue(0);
					if (j == 0)
						nodePath.moveTo(px, py);
					else
						nodePath.lineTo(px, py);
				}
				// Closing the path joins the last point back to the first, so both the fill and
				// the outline form a closed shape.
				nodePath.close();
				// The fill is drawn first and the black outline over it, so the fill cannot cover
				// the border.
				paint.setColor(nodeBackColor);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawPath(nodePath, paint);
				paint.setColor(Color.BLACK);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(nodePath, paint);
				// 绘制文字
				paint.setColor(Color.BLACK);
				String nodeText = flowNode.nodeName.toString();
				float txtWidth = paint.measureText(nodeText);
	            float txtHeight = fm.descent - fm.ascent;
				float textLeft = flowNode.topoLeft.getNumberIntValue(0) + flowNode.topoWidth.getNumberIntValue(0) / 2 - txtWidth / 2;
				// Because ascent is negative, subtracting it moves the point from the top of the
				// centred text box down to the baseline that drawText expects.
				float textTop = flowNode.topoTop.getNumberIntValue(0) + flowNode.topoHeight.getNumberIntValue(0) / 2 - txtHeight / 2 + fm.leading - fm.ascent;
				canvas.drawText(nodeText, textLeft, textTop, paint);
			}
		}
		/**
		 * Tests the tap against each node's bounding rectangle, not its drawn shape, in list
		 * order. The first hit wins when nodes overlap, and a tap outside every node does nothing.
		 */
		public void onClickImage()
		{
			YxrPermanentNode selectFlowNode = null;
			for (int i = 0; i < YxrAndroidSwingWorkFlow.this.workFlow.nodeList.elementValue.size(); i++)
			{
				YxrPermanentNode flowNode = (YxrPermanentNode)YxrAndroidSwingWorkFlow.this.workFlow.nodeList.elementValue.get(i);
				int nodeLeft = flowNode.topoLeft.getNumberIntValue(0);
				int nodeTop = flowNode.topoTop.getNumberIntValue(0);
				int nodeRight = nodeLeft + flowNode.topoWidth.getNumberIntValue(0);
				int nodeBottom = nodeTop + flowNode.topoHeight.getNumberIntValue(0);
				if (pressPressX >= nodeLeft && pressPressX <= nodeRight && pressPressY >= nodeTop && pressPressY <= nodeBottom)
				{
					selectFlowNode = flowNode;
					break;
				}
			}
			// 如果点击到节点内部,则显示节点或实例信息
			if (selectFlowNode != null)
			{
				if (YxrAndroidSwingWorkFlow.this.flowInstance == null)
					showNodeInfoDialog(selectFlowNode);
				else
					showInstanceDialog(selectFlowNode);
			}
		}
		/**
		 * Shows the node's status using the same precedence as the colours in onDraw. It then
		 * lists every task of every instance with the performer's user name and any arrival and
		 * end times that are set.
		 */
		private void showInstanceDialog(YxrPermanentNode selectFlowNode)
		{
			List nodeInstanceList = YxrAndroidSwingWorkFlow.this.flowInstance.getNodeInstanceList(selectFlowNode.uuid);
			// A node that has not run yet in this instance falls back to the static node details.
			if (nodeInstanceList.size() == 0)
			{
				showNodeInfoDialog(selectFlowNode);
				return;
			}
			List showInfo = new ArrayList();
			showInfo.add(new String[] {"节点标识：", selectFlowNode.uuid.toString()});
			String nodeStatusStr = "正在处理中";
			for (int i = 0; i < nodeInstanceList.size(); i++)
			{
				YxrPermanentTableNodeInstance nodeInstance = (YxrPermanentTableNodeInstance)nodeInstanceList.get(i);
				int nodeStartInt = nodeInstance.instanceRunStatus.getNumberIntValue(0);
				if (nodeStartInt == 0)
				{
					nodeStatusStr = "正在处理中";
					break;
				}
				int nodeEndInt = nodeInstance.instanceEndStatus.getNumberIntValue(0);
				if (nodeEndInt == 0)
					nodeStatusStr = "正常结束";
				else if (nodeEndInt == 1)
					nodeStatusStr = "强制结束";
				else
					nodeStatusStr = "异常结束";
			}
			showInfo.add(new String[] {"执行状态：", nodeStatusStr});
			// 显示当前节点的数据
			for (int i = 0; i < nodeInstanceList.size(); i++)
			{
				YxrPermanentTableNodeInstance nodeInstance = (YxrPermanentTableNodeInstance)nodeInstanceList.get(i);
				List taskInstanceList = nodeInstance.taskInstanceList.elementValue;
				// Instances without tasks add no rows.
				if (taskInstanceList.size() == 0)
					continue;
				for (int j = 0; j < taskInstanceList.size(); j++)
				{
					YxrPermanentTableTaskInstance taskInstance = (YxrPermanentTableTaskInstance)taskInstanceList.get(j);
					int taskRunInt = taskInstance.instanceRunStatus.getNumberIntValue(0);
					int taskEndInt = taskInstance.instanceEndStatus.getNumberIntValue(0);
					String taskStatusName;
					if (taskRunInt == 0)
						taskStatusName = "正在执行：";
					else if (taskEndInt == 0)
						taskStatusName = "正常结束：";
					else if (taskEndInt == 1)
						taskStatusName = "强制结束：";
					else
						taskStatusName = "异常结束：";
					showInfo.add(new String[] {taskStatusName, taskInstance.userName.toString()});
					if (taskInstance.startTaskDate != null && taskInstance.startTaskDate.elementValue != null)
						showInfo.add(new String[] {"到达时间：", taskInstance.startTaskDate.toString()});
					if (taskInstance.endTaskDate != null && taskInstance.endTaskDate.elementValue != null)
						showInfo.add(new String[] {"结束时间：", taskInstance.endTaskDate.toString()});
				}
			}
			showInfoDialog("实例信息", showInfo);
		}
		/**
		 * Lists the uuid, name, type and sync mode, plus the executor and its user sync mode for
		 * action nodes.
		 */
		private void showNodeInfoDialog(YxrPermanentNode selectFlowNode)
		{
			List showInfo = new ArrayList();
			showInfo.add(new String[] {"节点标识：", selectFlowNode.uuid.toString()});
			showInfo.add(new String[] {"节点名称：", selectFlowNode.nodeName.toString()});
			String nodeType = "未知类型";
			try
			{
				// The type label is the default nodeName of a new instance of the node's own
				// class. If creating it fails for any reason, the label stays "未知类型".
				YxrPermanentNode tmpNode = (YxrPermanentNode)selectFlowNode.getClass().newInstance();
				nodeType = tmpNode.nodeName.toString();
			}
			catch(Exception ex)
			{
			}
			showInfo.add(new String[] {"节点类型：", nodeType});
			String synStr;
			if (selectFlowNode.prevNodeSyn.getBooleanValue())
				synStr = "同步处理";
			else
				synStr = "异步处理";
			showInfo.add(new String[] {"同步异步：", synStr});
			if (selectFlowNode instanceof YxrPermanentNodeAction)
			{
				YxrPermanentNodeAction nodeAction = (YxrPermanentNodeAction)selectFlowNode;
				String exeStr = nodeAction.executorName.toString();
				// An empty executor name is shown as "发起人员".
				if (exeStr == null || exeStr.length() == 0)
					exeStr = "发起人员";
				showInfo.add(new String[] {"执行人员：", exeStr});
				showInfo.add(new String[] {"人员关系：", nodeAction.exeUserSyn.getBooleanValue() ? "同步执行" : "异步执行" });
			}
			showInfoDialog("节点信息", showInfo);
		}
	}
}
