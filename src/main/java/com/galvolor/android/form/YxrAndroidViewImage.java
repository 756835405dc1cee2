/*
 * Loads images for Android views from several sources, center-crops them to a target aspect ratio
 * and keeps the raw bytes in a file cache. The asynchronous setters can check
 * getImageDrawableCache first. Otherwise they start a background obtain task whose
 * afterObtainResource callback decodes the bytes, posts the drawable to the view and writes the
 * bytes to the cache. The synchronous getters take the same path but return the result, falling
 * back to a bundled image when nothing decodes. All paths share changeByteInfoToDrawable and the
 * cache helpers, which key entries on the file name under an images folder.
 */
package com.galvolor.android.form;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.content.asytask.YxrPlateFileInfoObtainAsy;
import com.galvolor.android.content.asytask.YxrPlateFileInfoObtainSyn;
import com.galvolor.android.content.asytask.YxrPlateResourceObtainAsy;
import com.galvolor.android.content.asytask.YxrPlateResourceObtainSyn;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.store.YxrAndroidCacheFile;
import com.galvolor.permanent.YxrPermanentTableResource;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;
import com.galvolor.stream.YxrInputStream;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

//设置View的背景图像设置
public class YxrAndroidViewImage
{
	/**
	 * Sets a view's background at full size: width and height go in as -1, so
	 * changeByteInfoToDrawable skips cropping. The method returns at once and the drawable is
	 * applied later through the view's message queue.
	 */
	public static void setViewBackDrawable(String resourcePath, long resourceSize, final View backView, boolean isFromCache)
	{
		Drawable imageDrawable = null;
		if (isFromCache)
		{
			imageDrawable = getImageDrawableCache(resourcePath, resourceSize, -1, -1);
		}
		if (imageDrawable != null)
		{
			if (backView != null)
			{
				final Drawable tmpDrawable = imageDrawable;
				// post runs the setter on the view's UI thread; the Thread object only serves as a
				// Runnable and is never started.
				backView.post(new Thread()
				{                    
					public void run() 
					{
						backView.setBackgroundDrawable(tmpDrawable);
					}
				});
			}
		}
		else if (imageDrawable == null)
		{
			// Cache miss or cache disabled: the bytes are fetched in the background, and
			// isFromCache is handed on to the task.
			YxrPlateResourceObtainAsy resourceObj = new YxrPlateResourceObtainAsy(resourcePath, resourceSize, isFromCache)
			{
				protected void afterObtainResource(byte[] resourceInfo) 
				{
					if ((resourceInfo != null) && (resourceInfo.length > 0))
					{
						Drawable drawableDrawable = changeByteInfoToDrawable(resourcePath, resourceInfo, -1, -1);
						if (drawableDrawable != null)
						{
							if (backView != null)
							{
								final Drawable tmpDrawable = drawableDrawable;
								backView.post(new Thread()
								{                    
									public void run() 
									{
										backView.setBackgroundDrawable(tmpDrawable);
									}
								});
							}	
							// Bytes are cached only after they decode, even when there is no view
							// to show them on.
							saveImageToCache(resourcePath, resourceInfo);
						}
					}
				}
			};
			resourceObj.execute("");
		}
	}
	//设置View的图像设置
	public static void setImageViewDrawable(String resourcePath, long resourceSize, final ImageView imageView, boolean isFromCache, final int imageWidth, final int imageHeight)
	{
		Drawable imageDrawable = null;
		if (isFromCache)
		{
			imageDrawable = getImageDrawableCache(resourcePath, resourceSize, imageWidth, imageHeight);
		}
		if (imageDrawable != null)
		{
			if (imageView != null)
			{
				final Drawable tmpDrawable = imageDrawable;
				imageView.post(new Thread()
				{                    
					public void run() 
					{
						imageView.setImageDrawable(tmpDrawable);
					}
				});
			}
		}
		else if (imageDrawable == null)
		{
			YxrPlateResourceObtainAsy resourceObj = new YxrPlateResourceObtainAsy(resourcePath, resourceSize, isFromCache)
			{
				protected void afterObtainResource(byte[] resourceInfo) 
				{
					if ((resourceInfo != null) && (resourceInfo.length > 0))
					{
						// Passing the target size makes changeByteInfoToDrawable crop to the
						// ImageView's aspect ratio, the same crop a cache hit gets.
						Drawable drawableDrawable = changeByteInfoToDrawable(resourcePath, resourceInfo, imageWidth, imageHeight);
						if (drawableDrawable != null)
						{
							if (imageView != null)
							{
								final Drawable tmpDrawable = drawableDrawable;
								imageView.post(new Thread()
								{                    
									public void run() 
									{
										imageView.setImageDrawable(tmpDrawable);
									}
								});
							}	
							saveImageToCache(resourcePath, resourceInfo);
						}
					}
				}
			};
			resourceObj.execute("");
		}
	}
	
	/**
	 * Reads a file in the background with no cache lookup, but still writes the decoded bytes to
	 * the cache.
	 */
	public static void setViewBackFromFile(String filePath, final View backView)
	{
		YxrPlateFileInfoObtainAsy resourceObj = new YxrPlateFileInfoObtainAsy(filePath)
		{
			protected void afterObtainResource(byte[] resourceInfo)
			{
				if ((resourceInfo != null) && (resourceInfo.length > 0))
				{
					Drawable drawableDrawable = changeByteInfoToDrawable(filePath, resourceInfo, -1, -1);
					if (drawableDrawable != null)
					{
						if (backView != null)
						{
							final Drawable imageDrawable = drawableDrawable;
							// Posted through the YxrAndroidHandler singleton instead of the view's
							// own queue.
							YxrAndroidHandler.getInstance().post(new Thread()
							{                    
								public void run() 
								{
									backView.setBackgroundDrawable(imageDrawable);
								}
							});
						}	
						saveImageToCache(filePath, resourceInfo);
					}
				}
			}
		};
		resourceObj.execute("");
	}
	
	/**
	 * For file sources the resource size is passed as 0; a cache hit applies the drawable and
	 * skips the file read.
	 */
	public static void setImageViewFromFile(String filePath, final ImageView imageView, boolean imageFromCache, final int imageWidth, final int imageHeight)
	{
		if (imageFromCache)
		{
			Drawable imageDrawable = getImageDrawableCache(filePath, 0, imageWidth, imageHeight);
			if (imageDrawable != null)
			{
				final Drawable tmpDrawable = imageDrawable;
				imageView.post(new Thread()
				{                    
					public void run() 
					{
						imageView.setImageDrawable(tmpDrawable);
					}
				});
				return;
			}
		}
		YxrPlateFileInfoObtainAsy resourceObj = new YxrPlateFileInfoObtainAsy(filePath)
		{
			protected void afterObtainResource(byte[] resourceInfo)
			{
				if ((resourceInfo != null) && (resourceInfo.length > 0))
				{
					Drawable drawableDrawable = changeByteInfoToDrawable(filePath, resourceInfo, imageWidth, imageHeight);
					if (drawableDrawable != null)
					{
						if (imageView != null)
						{
							final Drawable tmpDrawable = drawableDrawable;
							imageView.post(new Thread()
							{                    
								public void run() 
								{
									imageView.setImageDrawable(tmpDrawable);
								}
							});
						}	
						saveImageToCache(filePath, resourceInfo);
					}
				}
			}
		};
		resourceObj.execute("");
	}
	//同步方式获取资源图像
	public static Drawable getImageDrawable(String resourcePath, long resourceSize, boolean isFromCache, int imageWidth, int imageHeight)
	{
		// Trimming first means the cache key and the resource-name lookups all see the same path.
		resourcePath = resourcePath.trim();
		
		Drawable imageDrawable = null;
		if (isFromCache)
		{
			imageDrawable = getImageDrawableCache(resourcePath, resourceSize, imageWidth, imageHeight);
		}
		if (imageDrawable == null)
		{
			YxrPlateResourceObtainSyn resourceObj = new YxrPlateResourceObtainSyn(resourcePath, resourceSize);
			resourceObj.execute("");
			// A null result leaves the drawable null and leads to the placeholder below.
			byte[] resourceInfo = resourceObj.getResourceInfo();
			if (resourceInfo != null)
			{
				imageDrawable = changeByteInfoToDrawable(resourcePath, resourceInfo, imageWidth, imageHeight);
				// Unlike the async paths, the bytes are cached whenever they are non-null, even if
				// decoding failed.
				saveImageToCache(resourcePath, resourceInfo);
			}
		}
		if (imageDrawable == null)
		{
			Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
			// Last resort, so the method returns a bundled blank image instead of null when every
			// source misses.
			imageDrawable = rootActivity.getResources().getDrawable(R.drawable.yxr_img_blank);
		}
		return imageDrawable;
	}
	//同步从文件中获取资源图像
	public static Drawable getDrawableFromFile(String filePath, boolean isFromCache, int imageWidth, int imageHeight)
	{
		filePath = filePath.trim();
		
		Drawable imageDrawable = null;
		if (isFromCache)
		{
			imageDrawable = getImageDrawableCache(filePath, 0, imageWidth, imageHeight);
		}
		if (imageDrawable == null)
		{
			YxrPlateFileInfoObtainSyn resourceObj = new YxrPlateFileInfoObtainSyn(filePath);
			resourceObj.execute("");
			byte[] resourceInfo = resourceObj.getResourceInfo();
			if (resourceInfo != null)
			{
				imageDrawable = changeByteInfoToDrawable(filePath, resourceInfo, imageWidth, imageHeight);
				saveImageToCache(filePath, resourceInfo);
			}
		}
		if (imageDrawable == null)
		{
			Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
			// File sources fall back to a different bundled image than remote resources do.
			imageDrawable = rootActivity.getResources().getDrawable(R.drawable.image_nofind);
		}
		return imageDrawable;
	}
	//获取最终的图像,长宽有变化后进行裁剪
	public static Drawable changeByteInfoToDrawable(String resourcePath, byte[] resourceInfo, int imageWidth, int imageHeight)
	{
		Drawable imageDrawable = null;
		if (resourceInfo != null) 
		{
			Bitmap bmp = BitmapFactory.decodeByteArray(resourceInfo, 0, resourceInfo.length);
			if (bmp != null) 
			{
				// Cropping happens only when both target sides are positive; -1 or 0 keeps the
				// bitmap as decoded.
				if ((imageWidth > 0) && (imageHeight > 0)) 
				{
					int realOldWidth = bmp.getWidth();
					int realOldHeight = bmp.getHeight();
					
					double oldRate = 1.0 * realOldWidth / realOldHeight;
					double newRate = 1.0 * imageWidth / imageHeight;
					
					Bitmap newBmp;
					// Target wider than source: keep the full width and trim top and bottom. E.g.
					// source 400x300, target 200x100: newRate 2.0 > 1.33, showHeight = 400 / 2.0 =
					// 200, startY = 150 - 100 = 50, giving a 400x200 slice.
					if (newRate > oldRate)
					{
						int showWidth = realOldWidth; 
						int showHeight = (int)(showWidth / newRate);
						
						int startX = 0;
						int startY = realOldHeight / 2 - showHeight / 2;
						newBmp = Bitmap.createBitmap(bmp, startX, startY, showWidth, showHeight);
						bmp = newBmp;
					}
					else if (newRate < oldRate)
					{
						// Target narrower than source: keep the full height and trim the sides.
						// E.g. source 300x300, target 100x200: newRate 0.5, showWidth 150, startX
						// = 150 - 75 = 75. Equal ratios skip both branches.
						int showHeight = realOldHeight; 
						int showWidth = (int)(showHeight * newRate);
						
						int startX = realOldWidth / 2 - showWidth / 2;
						int startY = 0;
						newBmp = Bitmap.createBitmap(bmp, startX, startY, showWidth, showHeight);
						bmp = newBmp;
					}
				}
				// Only the aspect ratio changes; the bitmap is never scaled to imageWidth by
				// imageHeight.
				imageDrawable = new BitmapDrawable(bmp);
			}
		}
		// A failed decode only logs the file name and returns null, leaving the fallback to
		// callers.
		if (imageDrawable == null)
		{
			File resourceFile = new File(resourcePath);
			String fileName = resourceFile.getName();
			System.out.println(">>>>can not change resource " + fileName + " to Bitmap");
		}
		return imageDrawable;
	}
	//转换为Drawable资源
	public static Drawable getImageDrawableCache(String resourcePath, long resourceSize, int imageWidth, int imageHeight)
	{
		// Tries four sources in order and stops at the first drawable: the images cache, the app's
		// drawables by field name, the platform's drawables by field name, then an asset named
		// after the file name. Every exception is swallowed, so null means all four missed.
		Drawable imageDrawable = null;
		boolean isOK = false;
		
		//本地缓存中获取
		if (!isOK)
		{
			byte[] imageInfo = readImageFromCache(resourcePath);
			if ((imageInfo != null) && (imageInfo.length > 0))
			{
				imageDrawable = changeByteInfoToDrawable(resourcePath, imageInfo, imageWidth, imageHeight);
			}
		}
		//应用自带图片
		if (imageDrawable == null)
		{
			try 
			{
				// getField needs a field named exactly like the whole path, so only bare resource
				// names match; anything else throws and falls through.
				Field drawableField = R.drawable.class.getField(resourcePath);
				if (drawableField != null)
				{
					Object rObj = R.class.newInstance();
					int resID = drawableField.getInt(rObj);
					
					// Drawables from app or platform resources are returned uncropped, whatever
					// imageWidth and imageHeight ask for.
					imageDrawable = YxrAndroidUIManager.getInstance().getRootActivity().getResources().getDrawable(resID);
				}
			} 
			catch (Exception ex) {} 
		}
		//系统自带图片
		if (imageDrawable == null)
		{
			try 
			{
				Field drawableField = android.R.drawable.class.getField(resourcePath);
				if (drawableField != null)
				{
					Object rObj = android.R.class.newInstance();
					int resID = drawableField.getInt(rObj);
					
					imageDrawable = YxrAndroidUIManager.getInstance().getRootActivity().getResources().getDrawable(resID);
				}
			} 
			catch (Exception ex) {} 
		}
		//从asset文件中读取
		if (imageDrawable == null)
		{
			Activity  rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
			AssetManager  assetMgr = rootActivity.getAssets();
			
			File resourceFile = new File(resourcePath);
			String fileName = resourceFile.getName();
			
			try
			{
				// Assets are looked up by file name alone and must hold a serialized
				// YxrPermanentTableResource whose elementValue carries the image bytes.
				InputStream is = assetMgr.open(fileName);
				YxrPermanentTableResource resourceObj = (YxrPermanentTableResource)YxrInputStream.readObjectFromStream(is);
				if ((resourceObj != null) && (resourceObj.resourceInfo != null) && (resourceObj.resourceInfo.elementValue != null))
				{
					imageDrawable = changeByteInfoToDrawable(resourcePath, resourceObj.resourceInfo.elementValue, imageWidth, imageHeight);
				}
			}
			catch(Exception e) {}	
		}
		return imageDrawable;
	}
	
	//根据长度进行对齐中的图像的缩放
	public static YxrRectangle calculateFillByWidth(YxrDimension fillSize, YxrDimension imageSize, int aligmentType)
	{
		// Places an image so that it covers fillSize. It fills the width first; if the height then
		// falls short, it fills the height and lets the width overflow, centered horizontally.
		int startX = 0;
		int startY = 0;
		
		int showWidth = fillSize.width; 
		int showHeight = fillSize.height;
		// With no image size or a zero height, the result is just the fill area at the origin.
		if ((imageSize != null) && (imageSize.height > 0))
		{
			double imageRate = 1.0 * imageSize.width / imageSize.height;
			//按照宽度铺满
			showHeight = (int)(showWidth / imageRate);
			//修正
			if (showHeight < fillSize.height)
			{
				// E.g. fill 300x200, image 400x200 (rate 2.0): the width-first height is 150 <
				// 200, so the height becomes 200 and the width 400, and startX = 150 - 200 = -50.
				showHeight = fillSize.height;
				showWidth = (int)(showHeight * imageRate);
			}
			//计算坐标
			startX = fillSize.width / 2 - showWidth / 2;
			// aligmentType modulo 3 picks the vertical placement: 0 top, 1 center, anything else
			// bottom. Negative types give negative remainders and also land in the default branch.
			switch (aligmentType % 3) {
			case 0:
				startY = 0;
				break;
			case 1:
				startY = fillSize.height / 2 - showHeight / 2;
				break;
			default:
				startY = fillSize.height - showHeight;
			}
		}
		return (new YxrRectangle(startX, startY, showWidth, showHeight));
	}
	//保存Image到缓存地址中
	static void saveImageToCache(String resourcePath, byte[] imageInfo)
	{
		File resourceFile = new File(resourcePath);
		// Only the file name is kept, so paths ending in the same name share one cache entry;
		// write errors are ignored.
		String fileName = "images/" + resourceFile.getName();
		try
		{
			YxrAndroidCacheFile.saveFileInfoInCard(fileName, imageInfo);
		}
		catch(Exception e){}
	}
	//从缓存地址中读取Image
	private static byte[] readImageFromCache(String resourcePath)
	{
		File resourceFile = new File(resourcePath);
		String fileName = "images/" + resourceFile.getName();
		byte[] imageInfo = null;
		try
		{
			// Any read error yields null, which callers treat as a cache miss.
			imageInfo = YxrAndroidCacheFile.readFileInfoInCard(fileName);
		}
		catch(Exception e){}	
		
		return imageInfo;
	}
}
