/*
 * Queues Animation objects for the map view and listens for their end. When one ends, the head of
 * the queue starts on the Z view reached through a.a_4.a_7.a_4, and when the queue is empty
 * a.a_4.a_8.a() runs instead. It also holds the at instance, created on first use, that B and
 * access$1200 pass a zoom level and focus point to.
 */
package com.tencent.mapsdk.a;

import android.view.animation.Animation;

import java.util.LinkedList;

final class D implements Animation.AnimationListener 
{
	
	B a = null;
	
	LinkedList a_4 = null;
	
	at a_5 = null;

	
	D(B aniHandler)
    {
        a = aniHandler;
        a_4 = new LinkedList();   
        a_5 = null;
    }
	

	static void access$1100(D queue)
	{
		queue.a_4.clear();
	}


	static void access$1200(D queue, int x, int y, int zoom, boolean zoomIn)
	{
		if (!zoomIn)
		{
			if (queue.a_5 == null)
			{
				queue.a_5 = new at(queue.a.a_4.a_7.a_4);
			}
			queue.a_5.a(zoom, x, y);
		}
		else
		{
			if (queue.a_5 == null)
			{
				queue.a_5 = new at(queue.a.a_4.a_7.a_4);
			}
			queue.a_5.a(zoom, x, y);
		}
	}


	@Override
	public final void onAnimationEnd(Animation ani) {
		Z mapView = a.a_4.a_7.a_4;
        if (a_4.size() == 0) 
        {
        	a.a_4.a_8.a();
        } 
        else 
        {
            // remove() takes the first element of the list.
            mapView.startAnimation((Animation) a_4.remove());
        } 
	}


	@Override
	public final void onAnimationRepeat(Animation ani) {		
	}


	@Override
	public final void onAnimationStart(Animation ani) {
		
	}
	
}
