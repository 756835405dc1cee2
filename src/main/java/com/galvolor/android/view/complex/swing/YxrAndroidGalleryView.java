/*
 * Shows a scrolling image gallery over an absolute layout, with an optional caption bar and an
 * optional row of dot markers. The constructor shows one placeholder item and places the gallery
 * and caption. requestGalleryImage refills three parallel lists (images, values, texts) from the
 * model and queues layout, refresh and selection work on the UI thread. It then starts a
 * background loader that swaps in the real drawables, and it may start an auto-play thread. Every
 * selection change goes through setGallerySelectedImage, which updates the caption and dots.
 * Gallery positions can be far above the item count, so each read reduces them modulo the list
 * size.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.adapter.YxrAndroidAdapterGallery;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidSwingGallery;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentGallery;
import com.galvolor.size.YxrDimension;

import java.util.ArrayList;
import java.util.List;

public class YxrAndroidGalleryView extends YxrAndroidLayoutAbsolute
{
	/**
	 * The three lists are parallel: index i of each holds the image, key and caption of the same
	 * entry.
	 */
	private List galleryImageList=new ArrayList();
	private List galleryValueList=new ArrayList();
	private List galleryTextList=new ArrayList();
	/**
	 * Dot views in left-to-right order, built by requestGalleryImage and recoloured by
	 * setGallerySelectedImage.
	 */
	private List galleryDotList=new ArrayList();
	
	/**
	 * Volatile because the auto-play thread reads it while other threads may write it.
	 */
	private volatile boolean showGalleryAnimate=true;
	private boolean hasStartGalleryAnimation=false;
	/**
	 * Keeps the last direction between playGalleryImage calls, so the automatic mode carries on
	 * the same way until it reaches an end.
	 */
	private boolean isGalleryMoveToLeft=false;
	/**
	 * Generation number of the latest request, compared by each loader thread before it writes to
	 * the lists.
	 */
	private int galleryRequestCount=0;
	
	YxrPermanentViewComponentGallery galleryModel;
	private YxrAndroidAdapterGallery galleryAdapter;
	private TextView titleView;
	private YxrAndroidLayoutAbsolute dotLayout;
    private YxrAndroidSwingGallery gallery;
	
    public YxrAndroidGalleryView(Context context
    		,YxrPermanentViewComponentGallery gModel
    		,YxrDimension gViewSize //Gallery视图尺寸
    		,YxrDimension gImageSize //图片缩放尺寸
    		) 
    {
        super(context);
        galleryModel=gModel;
        
        int rowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
        // One placeholder entry gives the gallery and the caption something to show before any
        // request runs.
        Drawable imageDrawable=context.getResources().getDrawable(R.drawable.yxr_img_blank);
        galleryImageList.add(imageDrawable);
        galleryValueList.add("");
        galleryTextList.add("加载中......");
        
        gallery=new YxrAndroidSwingGallery(context,6);
        gallery.setBackgroundColor(0xAAFFFFFF);

        galleryAdapter=new YxrAndroidAdapterGallery(galleryImageList,gImageSize);
        gallery.setAdapter(galleryAdapter);

        int galleryImageGrap=galleryModel.galleryImageGrap.getNumberIntValue(6);
        gallery.setSpacing(galleryImageGrap);

        // The gallery fills the whole view from its top-left corner; the caption and dot row are
        // later placed on top of it.
        LayoutParams galleryParams=new LayoutParams(0,0
        		,gViewSize.width,gViewSize.height);
        addView(gallery,galleryParams);
        
        //为Gallery配置选择事件处理
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			// Every selection change, whether by swipe, auto-play or setSelection, refreshes the
			// caption and dots.
			public void onItemSelected(AdapterView parent,View view,int position,long id){
				setGallerySelectedImage();
			}
			public void onNothingSelected(AdapterView parent){
			}
		});
        
		//为gallery配置鼠标事件响应
        if(galleryModel.clickAction!=null
        		&&galleryModel.clickAction.actionUnitList!=null
        		&&galleryModel.clickAction.actionUnitList.elementValue.size()>0){
			gallery.setOnTouchListener(new OnTouchListener(){
		    	protected float pressX;
		    	protected float pressY;
		    	protected long pressT;
				// A release counts as a tap when it comes under 300 ms after the press and within
				// 5 px of it on each axis. Example: press at (100,200), release at (103,198) after
				// 250 ms runs the action; a 10 px move does not.
				public boolean onTouch(View v,MotionEvent me){
					boolean needConsume=true;
					int action=me.getAction();
					if(action==MotionEvent.ACTION_DOWN){
						//鼠标压下时
						pressX=me.getRawX();
						pressY=me.getRawY();
						pressT=System.currentTimeMillis();
					}else if(action==MotionEvent.ACTION_UP){
						//鼠标抬起时
						float lastX=me.getRawX();
						float lastY=me.getRawY();
						long lastT=System.currentTimeMillis();
						if((lastT-pressT)<300
								&&Math.abs(lastX-pressX)<5
								&&Math.abs(lastY-pressY)<5){
							//判别为单击事件
							
							YxrAndroidActionContent.exeAndroidViewAction(galleryModel.clickAction,galleryModel);
							// Because the event is consumed, it is passed to the gallery by hand
							// so the gallery still sees the release that ends its gesture.
							gallery.onTouchEvent(me);
							return needConsume;
						}
					}
					// Every other event returns false, so the gallery's own touch handling
					// (swipes, flings) runs as usual.
					return !needConsume;
				}
			});
        }//为gallery配置鼠标事件响应

        //设置文本区域
        titleView=new TextView(context);
        String titleStr=(String)galleryTextList.get(0);
        titleView.setText(titleStr);
        titleView.setBackgroundColor(0xAA444444);
        titleView.setTextColor(0xFFDDDDDD);
        titleView.setPadding(0,10,0,10);

        //对齐方式: 0=左/上, 1=居中, 2=右/下
        if(galleryModel.showGalleryText.getBooleanValue()){
        	// Any horizontal value other than left or center falls through to right alignment.
        	int titleAlignHor=galleryModel.galleryTextAlignHor
        	      .getNumberIntValue(1);
        	if(titleAlignHor==YxrPermanentView.HOR_ALIGN_LEFT){
        		titleView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        	}else if(titleAlignHor==YxrPermanentView.HOR_ALIGN_CENTER){
        		titleView.setGravity(Gravity.CENTER);
        	}else{
        		titleView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        	}
        	
			// The default is bottom: with a height of 300 and rowHeight 40, the caption starts at
			// 260. When it is centred and the dots are centred too, it starts at 150-40=110, so it
			// sits just above the middle and the dot row (placed at height/2) sits just below.
			// Centred alone, it starts at 150-20=130.
			int titleAlignVer=galleryModel.galleryTextAlignVer.getNumberIntValue(2);
        	int titleTop=gViewSize.height-rowHeight;
        	int titleHeight=rowHeight;
        	if(titleAlignVer==YxrPermanentView.VER_ALIGN_TOP){
        		titleTop=0;
        	}else if(titleAlignVer==YxrPermanentView.VER_ALIGN_CENTER){
        		//计算按钮排列垂直坐标
        		int dotAlignVer=galleryModel.galleryDotAlignVer.getNumberIntValue(2);
        		if(galleryModel.showGalleryDot.getBooleanValue()&&dotAlignVer==YxrPermanentView.VER_ALIGN_CENTER){
        			//文本与圆点重合
        			titleHeight=rowHeight;
        			titleTop=(gViewSize.height/2)-titleHeight;
        		}else{
        			//文本单独靠中
        			titleHeight=rowHeight;
            		titleTop=(gViewSize.height/2)-titleHeight/2;
        		}
        	}
            LayoutParams titleParams=new LayoutParams(0,titleTop
            		,gViewSize.width,titleHeight);
            addView(titleView,titleParams);
        }//显示文本区
     }
	
   /**
    * Example: position 50003 with 5 images gives index 3. An empty list is treated as one item so
    * the modulo never divides by zero.
    */
   public int getSelectedIndex(){
     int postion=gallery.getSelectedItemPosition();
     int imgCount=galleryImageList.size();
     if(imgCount<=0)imgCount=1;
     return postion%imgCount;
   }
   
   public void setSelectedIndex(final int selectIndex){
       // The Thread is only used as a Runnable; it is never started, so run executes on the UI
       // thread that owns the gallery.
       gallery.post(new Thread(){
   		   public void run(){
               gallery.setSelection(selectIndex);
   		   }
   	   });
   }
   
   public void setShowGalleryAnimate(boolean showGalleryAnimate){
       // Setting this false ends the auto-play loop after its current sleep, and
       // requestGalleryImage will not start a new one.
       this.showGalleryAnimate=showGalleryAnimate;
   }

	   public int getGalleryImageCount(){
		   return galleryImageList.size();
	   }
    
	  /**
	   * Synchronized on the same monitor as the loader's write block, so a new request's counter
	   * bump and list clearing never interleave with a loader's write.
	   */
	  public synchronized void requestGalleryImage(){
		  //先清空图片组
		  final List galleryDataList=galleryModel.galleryDataList.elementValue;
		  // With no data, only the caption is cleared; the lists, dots and selection stay as they
		  // were.
		  if(galleryDataList==null||galleryDataList.size()==0){
			  titleView.post(new Thread(){
			   		  public void run(){
			          titleView.setText("");
			   		  }
			   	  });
			  return;
		  }
	      // The lists are replaced in place because the adapter was built around galleryImageList
	      // itself, not a copy; the count tells the loader of an earlier request to stop.
	      final int requestCount=++galleryRequestCount;
	      galleryImageList.clear();
	      galleryValueList.clear();
	      galleryTextList.clear();
	      final Context context=YxrAndroidUIManager.getInstance().getRootActivity();
	      // Every entry starts with this drawable, and a loader also falls back to it when an
	      // image cannot be loaded.
	      final Drawable imageDrawable=context.getResources().getDrawable(R.drawable.image_nofind);
	      
	      int galleryCount=galleryDataList.size();
	      for(int i=0;i<galleryCount;i++){
	    	  YxrPermanentKeyTextPnt ktp=
	    		  (YxrPermanentKeyTextPnt)galleryDataList.get(i);
	    	  galleryImageList.add(imageDrawable);
	    	  galleryValueList.add(ktp.key.toString());
	    	  galleryTextList.add(ktp.txt.toString());
	      }
		  final boolean showGalleryDot=galleryModel.showGalleryDot.getBooleanValue();
		  if(showGalleryDot){
			  //在核心界面上生成 原点位置
		  	 gallery.post(new Thread(){
		      public void run(){
		    	  //画出原点
		    	  int rowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		    	  int left=0;
		    	  int top=0;
		    	  int width=0;
		    	  int height=rowHeight;
		    	  int dotAlignVer=galleryModel.
				  	 galleryDotAlignVer.getNumberIntValue(2);
		    	  boolean showGalleryTitle=galleryModel.showGalleryText.getBooleanValue();
		    	  int txtAlignVer=galleryModel.
		    	      galleryTextAlignVer.getNumberIntValue(2);
		    	  // The dot row of an earlier request is replaced, not stacked.
		    	  if(dotLayout!=null)removeView(dotLayout);
		    	  galleryDotList.clear();
		    	  dotLayout=new YxrAndroidLayoutAbsolute(context);
		    	  width=gallery.getWidth();
		    	  // The dot row moves aside when the caption shares its alignment. At the top it
		    	  // sits below the caption; centred, it sits just below the middle; at the bottom
		    	  // it sits one row higher. Example: height 300 and rowHeight 40 give 220 instead
		    	  // of 260.
		    	  if(dotAlignVer==YxrPermanentView.VER_ALIGN_TOP){
		    		  if(showGalleryTitle&&txtAlignVer==YxrPermanentView.VER_ALIGN_TOP){
		    			  top=rowHeight;
		    		  }else{
		    			  top=0;
		    		  }
		    	  }else if(dotAlignVer==YxrPermanentView.VER_ALIGN_CENTER){
		    		  if(showGalleryTitle&&txtAlignVer==YxrPermanentView.VER_ALIGN_CENTER){
		    			  //文本与原点重合
		    			  top=gallery.getHeight()/2;
		    		  }else{
		    			  top=gallery.getHeight()/2-height/2;
		    		  }
		    	  }else{
		    		  //底端排齐
		    		  if(showGalleryTitle&&txtAlignVer==YxrPermanentView.VER_ALIGN_BOTTOM){
		    			  top=gallery.getHeight()-rowHeight-rowHeight;
		    		  }else{
		    			  top=gallery.getHeight()-rowHeight;
		    		  }
		    	  }
		    	  dotLayout.setBackgroundColor(0x00FFFFFF);
                  LayoutParams dotParams=new LayoutParams(left,top
                		  ,width,height);
                  addView(dotLayout,dotParams);
                  
                  //摆放布局内部的圆点位置
                  int dotAlignHor=galleryModel.
                	  galleryDotAlignHor.getNumberIntValue(1);
                  // Each dot gets a slot rowHeight/2 wide and is a square rowHeight/3 high,
                  // centred in the row. Example: rowHeight 40, 5 dots, width 400 gives slots of
                  // 20, dots of 13, allWidth 100, the first dot at left 150 and top 14.
                  int tmpTop=0;
                  int tmpLeft=0;
                  int tmpWidth=rowHeight/2;
                  int allWidth=galleryCount*tmpWidth;
                  int tmpHeight=rowHeight/3;
                  tmpLeft=(width/2)-allWidth/2;
                  tmpTop=(rowHeight/2)-tmpHeight/2;
                  if(dotAlignHor==YxrPermanentView.HOR_ALIGN_LEFT){
                	  tmpLeft=0;
                  }else if(dotAlignHor==YxrPermanentView.HOR_ALIGN_RIGHT){
                	  // Right alignment puts the first slot at width-allWidth, so the last slot
                	  // ends at the right edge.
                	  tmpLeft=width-allWidth+(tmpHeight/2-tmpHeight/2);
                  }
                  int currentIndex=gallery.getSelectedItemPosition();
                  // When nothing is selected the position is -1, and for more than one dot -1 %
                  // galleryCount stays -1 in Java, so every dot gets the selected background.
                  currentIndex=currentIndex%galleryCount;
                  for(int i=0;i<galleryCount;i++){
                	  TextView dotTxtView=new TextView(context);
                	  if(currentIndex==-1||i==currentIndex){
                		  //选中的位置
                		  dotTxtView.setBackgroundResource(R.drawable.yxr_gallery_yes);
                	  }else{
                		  //未选中位置
                		  dotTxtView.setBackgroundResource(R.drawable.yxr_gallery_no);
                	  }
                      LayoutParams dotTxtParams
                         =new LayoutParams(tmpLeft,tmpTop,tmpHeight,tmpHeight);
                      dotLayout.addView(dotTxtView,dotTxtParams);
                      
                      galleryDotList.add(dotTxtView);
                      tmpLeft+=tmpWidth;
                  }
				  }
		  	  });
		  }//在核心界面上生成 原点位置
		  
		  //请求系统主线程更新
		  gallery.post(new Thread(){
	   		  public void run(){
	          galleryAdapter.notifyDataSetChanged();
		      gallery.setSelection(galleryCount*10000);
	   		  }
	   	  });
		  
		  //判断是否有已选择的图片
		  String galleryValueStr=galleryModel
		      .viewValue.toString();
		  if(galleryValueStr.length()>0){
			  for(int i=0;i<galleryValueList.size();i++){
			    String tmpValueStr=(String)galleryValueList.get(i);
		        if(galleryValueStr.equals(tmpValueStr)){
		          setSelectedIndex(galleryValueList.size()*10000+i);
		          break;
		        }//已找到对应的值
			  }//逐行查找对应的值
		  }//判断是否有已选择的图片
		  // Its work is also posted, so it reads the selection after the queued setSelection calls
		  // have run.
		  setGallerySelectedImage();
		  
		  if(galleryImageList.size()>1){
	          boolean autoChange=galleryModel.galleryAutoChange.getBooleanValue();
	          if(autoChange&&!hasStartGalleryAnimation){
	              hasStartGalleryAnimation=true;
	              // Runs on its own thread, so playGalleryImage is called off the UI thread.
	              long playDelayTime=galleryModel.galleryDelayTime.getNumberLongValue(3000);
                  new Thread(){
                	 public void run(){
                 	    // The loop runs until showGalleryAnimate is set false. Only the first call
                 	    // to requestGalleryImage with more than one image and auto change on starts
                 	    // it; later calls reuse the running loop.
                 	    while(showGalleryAnimate){
                 		    // Each round waits the delay, then waits in 300 ms steps while the
                 		    // gallery is still flinging, so an automatic move never cuts into a
                 		    // user's swipe.
                 		    try{Thread.sleep(playDelayTime);}catch (Exception e){}
                 		    while(showGalleryAnimate&&gallery.isGalleryFling()){
                 			    try{Thread.sleep(300);}catch (Exception e){}
                 		    }
                 		    playGalleryImage();
                 		}
                	 }
              	  }.start();
	          }//自动播放
	      }//需要播放画面
		  
		  //在子线程中同时加载图片
		  new Thread(){
		   		  // Loads the images one at a time in list order. A pnt string without a comma is
		   		  // passed whole to getImageDrawable; otherwise the text before the first comma
		   		  // goes to getDrawableFromFile.
		   		  public void run(){
		          for(int i=0;i<galleryDataList.size();i++){
		            YxrPermanentKeyTextPnt ktp
			        =(YxrPermanentKeyTextPnt)galleryDataList.get(i);
			        String imageNameStr=ktp.pnt.toString();
			        int dotIndex=imageNameStr.indexOf(",");
			        Drawable drawable;
			        if(dotIndex==-1){
	    	           drawable=YxrAndroidViewImage.getImageDrawable(imageNameStr,0,true,-1,-1);
			        }else{
	    	           drawable=YxrAndroidViewImage.getDrawableFromFile(
	    	        		 imageNameStr.substring(0,dotIndex),true,-1,-1);
			        }
	             if(drawable==null)drawable=imageDrawable;
	             synchronized(YxrAndroidGalleryView.this){
	               // Example: loader 1 is still running when request 2 raises the counter to 2.
	               // Loader 1 sees 1≠2 and returns without touching lists that now belong to
	               // request 2.
	               if(requestCount!=galleryRequestCount)return;
	               galleryImageList.set(i,drawable);
	    	       galleryValueList.set(i,ktp.key.toString());
	    	       galleryTextList.set(i,ktp.txt.toString());
	             }
	    	     // Each loaded image triggers its own refresh, so images show up one by one as
	    	     // they arrive.
	    	     gallery.post(new Thread(){
	   		         public void run(){
		             galleryAdapter.notifyDataSetChanged();
	   		         }
	   	         });
		       }
		   		  }
		  }.start();//在子线程中同时加载图片
	     }//请求Gallery图片
	  
	  private void playGalleryImage(){
		  // GALLERY_LEFT and GALLERY_RIGHT fix the direction. Any other value bounces: the flag
		  // turns false at the last index and true at index 0, and keeps its old value in between.
		  int recycleType=galleryModel.galleryRecycle.getNumberIntValue(0);
		  if(recycleType==YxrPermanentViewComponentGallery.GALLERY_LEFT){
			//强行向左硬拉
			isGalleryMoveToLeft=true;
		  }else if(recycleType==YxrPermanentViewComponentGallery.GALLERY_RIGHT){
			//强行向右硬拉
			isGalleryMoveToLeft=false;
		  }else{
			  //由YXR自行判断方向
	          int galleryCount=galleryImageList.size();
	          int currentIndex=gallery.getSelectedItemPosition();
	          currentIndex=currentIndex%galleryCount;
	          if(currentIndex==galleryCount-1){
	    	    isGalleryMoveToLeft=false;
	          }else if(currentIndex==0){
	    	    isGalleryMoveToLeft=true;
	          }
		  }
		  gallery.panGalleryScroll(isGalleryMoveToLeft);
		  
	  }
	    /** 
	     * 根据当前选中位置更新标题文本与圆点状态
	     */
	    private void setGallerySelectedImage() {
	      // Skipping an empty list also keeps the modulo below from dividing by zero.
	      if (galleryImageList.size() == 0)return;
	      gallery.post(new Thread(){
	   		  public void run(){
	        int currentIndex=gallery.getSelectedItemPosition();
		    currentIndex=currentIndex%galleryImageList.size();
	        String titleStr=(String)galleryTextList.get(currentIndex);
	        titleView.setText(titleStr);
	        
	  	    int galleryCount=galleryDotList.size();
	  	    if(galleryCount>0){
	  	      // Until a new request has laid out its dots, the dot list may count differently from
	  	      // the images, so the index is wrapped again.
	  	      int tmpSelectIndex=currentIndex%galleryCount;
	          for(int i=0;i<galleryCount;i++){
	        	  TextView dotTxtView=(TextView)galleryDotList.get(i);
	        	  if(i==tmpSelectIndex){
	        		  dotTxtView.setBackgroundResource(R.drawable.yxr_gallery_yes);
	        	  }else{
	        		  dotTxtView.setBackgroundResource(R.drawable.yxr_gallery_no);
	        	  }
	          }
	  	    }
	  		  }
		  });
	    }

}
