/*
 * A View that keeps an ordered list of w items, draws them in list order and hit-tests them from
 * last to first, so a later item paints over earlier ones and also wins the touch. Selecting an
 * item, by touch or through c(w), stores it in a and stores its anchor, the horizontal centre of
 * its top edge, in a_4. Each draw posts an H runnable that recomputes that anchor and calls
 * a_7.s(). Removing the selected item first runs a_7.d_6() and clears a.
 */
package com.tencent.mapsdk.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

final class G extends View 
{

	/**
	 * CopyOnWriteArrayList iterators work on a snapshot, so the loops here are not disturbed by
	 * adds or removes that happen during them.
	 */
	CopyOnWriteArrayList a_5 = new CopyOnWriteArrayList();
	
	w a = null;
	
	x a_4 = null;
	
	Z a_7 = null;
	
	private Handler a_6 = new Handler();

	
	protected G(Context context, Z mapView) 
	{
		super(context, null);
		
		a_7 = mapView;

	}

	static void access$1100(G overlayView)
	{
		Iterator iter = overlayView.a_5.iterator();
		w overlayImage = null;
		
		while (iter.hasNext())
		{
			overlayImage = (w) iter.next();
			if (overlayView.a != null
			        && overlayView.a.a_10().equals(overlayImage.a_10()))
			{
				Rect overlayImageR = overlayImage.a_6();
				overlayView.a_4 = new x(overlayImageR.left
				        + overlayImage.getWidth() / 2, overlayImageR.top);
				overlayView.a_7.s();
			}
		}
	}

	protected final void a() 
	{
		if (a_5 != null) 
		{
			Iterator iter = a_5.iterator();
			w overlayImage = null;
			
			while (iter.hasNext())
			{
				overlayImage = (w) iter.next();
				overlayImage.b_6();
			}
			
			a_5.clear();
		}
	}


	protected final void a(Canvas canvas) 
	{
		Iterator iter = null;
		w overlayImage = null;
		
		// With a delay of 0, H still runs later on the handler's looper and not inside this draw
		// call.
		a_6.postDelayed(new H(this), 0);
		iter = a_5.iterator();
		
		while (iter.hasNext())
		{
			overlayImage = (w) iter.next();
			overlayImage.a(canvas);
		}
	}


	protected final void a(w item) 
	{
		// Removing and then adding moves an existing item to the end, so it is drawn on top; d
		// first deselects it when b_4 matches it.
		d(item);
		a_5.remove(item);
		a_5.add(item);

	}
	
	
	protected final boolean a(MotionEvent event) 
	{
		boolean flag = false;
	    Rect rect = null;
	    w overlayImage = null;
	    
	    for (int i = a_5.size()- 1; i >= 0; --i)
	    {
	    	overlayImage = (w)a_5.get(i);
	    	rect = overlayImage.a_6();
	    	flag = rect.contains((int)event.getX(), (int)event.getY());
	    	
	    	if(flag)
	    	{
	    		a_4 = new x(rect.left + overlayImage.getWidth() / 2, rect.top);
	    		a = overlayImage;
	    		break;
	    	}
	    }
		return flag;
	}


	protected final boolean a_4(w item) 
	{
		d(item);
		return a_5.remove(item);
	}
	
	
	protected final void b() 
	{
		try 
		{
			Iterator iter = a_5.iterator();
			w overlayImage = null;
			
			while (iter.hasNext()) 
			{
				overlayImage = (w) iter.next();
				if (overlayImage != null)
				{
					overlayImage.b_6();
				}
			}
			a();
			
		} catch (Exception e) 
		{
			A.c("MapOverlayImageView", "apOverlayImageView clear erro"
					+ e.getMessage());
		}
	}

	
	/**
	 * Swaps the item with the last one so it draws on top, and the old last item takes its slot;
	 * the rest of the order is unchanged.
	 */
	protected final void b(w overlay) 
	{
		int idx = a_5.indexOf(overlay);
		int lastIdx = a_5.size() - 1;
		a_5.set(idx, (w) a_5.get(lastIdx));
	    a_5.set(lastIdx,overlay);

	}
	
	
	protected final boolean b_4(w overlay) 
	{
		Z mapView2 = a_7;
		boolean result;
		
		// There is no match while either Z.a_5 or Z.a_4 is null; otherwise Z.a_5's id is compared
		// with the item's a_10().
		if (mapView2.a_5 == null || mapView2.a_4 == null) 
		{
			result = false;
		} 
		
		else 
		{
			result = mapView2.a_5.getId().equals(overlay.a_10());
		}
		return result;	
	}

	
	protected final void c(w overlay) 
	{
		if (a_4 == null) 
		{
			a_4 = new x();
		}
		 
		Rect overlayImageR = overlay.a_6();
		a_4 =  new x(overlayImageR.left + overlay.getWidth() / 2,
		        overlayImageR.top);
		a = overlay;
		a_7.j(a);

	}

	
	protected final void d(w item) 
	{
		if (b_4(item)) 
		{
			a_7.d_6();
			a = null;
		}

	}
	
}
