/*
 * Posted by G on each draw. Finds list items whose a_10() equals that of G's selected item, sets
 * G.a_4 to the centre of such an item's top edge and calls a_7.s().
 */
package com.tencent.mapsdk.a;

import android.graphics.Rect;

import java.util.Iterator;

final class H implements Runnable 
{
	private G a = null;
	
	H(G overlayView) 
	{
		a = overlayView;
	}
	

	@Override
	public final void run() 
	{
		w overlayImage = null;
		Iterator iter = a.a_5.iterator();
		
		while (iter.hasNext()) 
		{
			overlayImage = (w) iter.next();
			if (a.a != null
			        && a.a.a_10().equals(
			                overlayImage.a_10())) 
			{
				Rect overlayImageR = overlayImage.a_6();
				a.a_4 = new x(overlayImageR.left
				        + overlayImage.getWidth() / 2, overlayImageR.top);
				a.a_7.s();
			}
		}
	}
}
