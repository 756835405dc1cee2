/*
 * Handles zoom and panning for the P controller it is built with. D-pad presses shift the map
 * through b(int,int), and zoom in or out picks a level one above or below a_4.a_7.e() and hands
 * it, with a focus point, to the at instance held by D. a(int,int) chooses a level that fits a
 * requested width and height, and a(int) sets a level directly. After each zoom change,
 * a_4.a_5.t() runs whenever a_4.a_5.a_25.h() is true.
 */
package com.tencent.mapsdk.a;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;

final class B implements View.OnKeyListener {
    /**
     * Requested width, kept by a(int,int) while the map's own size is still 0.
     */
    int a = 0;
    
    /**
     * Requested height, kept alongside a for the same case.
     */
    int b = 0;
    
    /**
     * The P passed to the constructor; every zoom and pan goes through it.
     */
    P a_4 = null;
    
    /**
     * Built with this B; its a_5 field is shared with a(int,int,int,boolean).
     */
    D a_5 = null;
    
    C a_6 = null;
    
    protected B(P controller) 
    {
        a_4 = controller;
        a_5  = new D(this);
        a_6 = new C(this);
    }
    
    
    // Number of doublings of 1 that stay within the given scale.
    private static int a(float scale)
    {
        int result = (int) 0;
        int zoomLevel = (int) 1;
        int i = (int) 1;
        
        // For scale 3, i goes 1, 2, 4 and result ends at 2, because 4 > 3 stops the loop; for
        // scale 4 the result is 3; for a scale below 1 the loop exits at once and returns 0.
        while(true)
        {
           if(i > scale)
           {
               break;
           }
           
           i = i << 1;
           result = zoomLevel;
           zoomLevel += 1;
        }
        return result;
    }
    
    
    /**
     * Steps the current level by one, passes it through a_4.a_7.a_4.a and starts the zoom at the
     * given screen point; every path returns true.
     */
    private boolean a(int screenX, int screenY, boolean zoomIn)
    {
        int delta;

        if (zoomIn)
        {
            delta = a_4.a_7.e() + 1;
        }

        else
        {
            delta = a_4.a_7.e() - 1;
        }
            
        // For example, with current level 10 and zoomIn, 11 is passed through a_4.a_7.a_4.a and
        // its result is used as the target.
        int newZoom = a_4.a_7.a_4.a(delta);       
        a(screenX, screenY, newZoom, zoomIn);

        if (a_4.a_5.a_25.h())
        {
            a_4.a_5.t();
        }
        
        return true;
    }
    
    
    
    /**
     * Sets the level directly with a_4.a_7.a and skips the at instance that the screen-point zoom
     * uses; the value returned is the one a_4.a_7.a_4.a produced.
     */
    protected final int a(int zoomLevel)
    {
        int fixedZoom = a_4.a_7.a_4.a(zoomLevel);
        a_4.a_7.a(fixedZoom);
        
        if (a_4.a_5.a_25.h())
        {
            a_4.a_5.t();
        }       
        return fixedZoom;
    }
    
    
    /**
     * With either map side still 0, the requested size is stored in a and b and no zoom change is
     * made.
     */
    protected final void a(int width, int height) 
    {
        int newZoom = 0;
        int minZoom = 0;
        int maxZoom = 0;
        int currentZoom = 0;
        int mapHeight = 0;
        int mapWidth = 0;
        
        if (width > 0 && height > 0) 
        {
            minZoom = a_4.a_7.b();
            maxZoom = a_4.a_7.a();
            currentZoom = a_4.a_7.e();
            
            mapHeight = a_4.a_9.a_22(true);
            mapWidth = a_4.a_9.a_22(false);
            
            if (mapHeight == 0 || mapWidth == 0) 
            {
                a = width;
                b = height;
            } 
            else 
            {
                float zoom = 0f;
                
                // zoom is the larger of the two requested-to-map size ratios; for example, width
                // 800 over mapWidth 400 and height 300 over mapHeight 300 gives 2.0.
                zoom = Math.max((float) width / (float) mapWidth, (float) height
                        / (float) mapHeight);
                
                // For zoom 2.0, a(2.0) is 2, so newZoom is current minus 2, and it is raised to
                // minZoom when lower; the result is the larger of the two.
                if (zoom > 1.0f) 
                {
                    newZoom = currentZoom - a(zoom);
                    if (newZoom > minZoom) 
                    {
                        minZoom = newZoom;
                        
                    }
                    newZoom = minZoom;
                } 
                
                else if (zoom < 0.5) 
                {
                    // For zoom 0.25, a(4.0) is 3, so newZoom is current plus 2, capped at maxZoom.
                    newZoom = currentZoom + a(1.0f / zoom) - 1;
                    newZoom = newZoom >= maxZoom ? maxZoom : newZoom;
                } 	
                else 
                {
                    // Ratios from 0.5 up to 1.0 keep the current level.
                    newZoom = currentZoom;
                }
                a(newZoom);
            }
        }
    }
    
    
    /**
     * In either direction, D's at instance is created on first use from a_5.a.a_4.a_7.a_4 and then
     * receives the target level and the focus point.
     */
    public final void a(int x, int y, int zoom, boolean zoomIn) 
    {
        if (zoomIn) 
        {
            if (a_5.a_5 == null) 
            {
                a_5.a_5 = new at(a_5.a.a_4.a_7.a_4);
            }
            a_5.a_5.a(zoom, x, y);
        } 
        else 
        {
            if (a_5.a_5 == null) 
            {
                a_5.a_5 = new at(a_5.a.a_4.a_7.a_4);
            }
            a_5.a_5.a(zoom, x, y);
        }
    }
    
    
    protected final void a(q layer) 
    {
        a_4.a_7.a(layer);
    }
    
    
    protected final void a(q overlay, int paneidx) 
    {
        a_6.a(overlay, paneidx);
    }

    
    /**
     * Zooms in around the point made by halving S.c() and S.d().
     */
    protected final boolean a() 
    {
        int screenX = S.c() / 2;
        int screenY = S.d() / 2;
        return a(screenX, screenY, true);
    }
    
    
    protected final boolean a_4(int screenX, int screenY) 
    {
        return a(screenX, screenY, true);
    }

    
    /**
     * A zero offset does nothing. Otherwise, when l.b_4 is set, the origin and the offset point go
     * to a_4.a.a with the current level, and a_4.a_7.a(false) runs in either case.
     */
    protected final void b(int offsetX, int offsetY) 
    {
        PointF pPoint = new PointF(0, 0);
        PointF pTarget = null;
   
        if (offsetX != 0 || offsetY != 0) 
        {
            if (l.b_4) 
            {
                pTarget = new PointF(offsetX, offsetY);
                a_4.a.a(pPoint, pTarget, 
                		a_4.a_7.e());
            }
            a_4.a_7.a(false);
        }
    }  
    
    
    /**
     * Zooms out around the point made by halving S.c() and S.d().
     */
    protected final boolean b() 
    {
        int screenX = S.c() / 2;
        int screenY = S.d() / 2;
        return a(screenX, screenY, false);
    }

    
    final boolean b_4(int screenX, int screenY) 
    {
        return a(screenX, screenY, false);
    }


	/**
	 * Only an ACTION_DOWN of one of the four D-pad keys is consumed, moving by 10 with up and left
	 * as negative offsets; other keys and key-up events return false, so they are not consumed.
	 */
	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) 
	{

		boolean handled = false;
		
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) 
		{
			handled = true;
			
			switch (keyCode) 
			{
			case KeyEvent.KEYCODE_DPAD_UP:
				b(0, -10);
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				b(0, 10);
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				b(-10, 0);
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				b(10, 0);
				break;
			default:
				handled = false;
				break;
			}
		} 
		return handled;
	}
}
