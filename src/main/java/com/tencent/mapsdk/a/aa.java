package com.tencent.mapsdk.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import com.tencent.mapsdk.raster.model.CameraPosition;

final class aa extends Handler 
{
    private Z a = null;
    
    
    aa(Z mapView) 
    {
        a = mapView;
    }
    
    
    @Override
    public final void handleMessage(Message msg) 
    {
        if (msg != null) 
        {
            switch (msg.what) 
            {
                case 10:
                    final CameraPosition cper = (CameraPosition) msg.obj;
                    
                    if (cper != null && a.d_4 != null) 
                    {
                        a.d_4.a(cper);
                    }
                    break;
                    
                case 13:
                    if (a.a_20 != null) 
                    {
                        h anim = a.a_20;
                        boolean blFlag;
                        
                        // Advance the animation by the time elapsed since it started.
                        if (anim.a_7)
                        {
                            blFlag = false;
                        }
                        else
                        {
                            // elapsed is in milliseconds since start time a_6 on the animation
                            // clock; at or beyond duration b_6 the values jump straight to their
                            // targets.
                            int elapsed = (int) (AnimationUtils.currentAnimationTimeMillis() - anim.a_6);
                            if (elapsed < anim.b_6)
                            {
                                switch (anim.g_3)
                                {
                                case 1:
                                {
                                    // Mode 1 reads table h.a by linear interpolation between
                                    // neighbouring entries: progress 0.255 gives index 25, and the
                                    // fraction lands halfway from h.a[25] to h.a[26].
                                    float progress = (float) elapsed / anim.b_6;
                                    int index = (int) (100.0f * progress);
                                    float fraction = 1.0f;
                                    if (index < 100)
                                    {
                                        float start = index / 100.0f;
                                        float end = (index + 1) / 100.0f;
                                        float startValue = h.a[index];
                                        fraction = (progress - start) * ((h.a[index + 1] - startValue) / (end - start)) + startValue;
                                    }
                                    // e_3 moves from a_5 toward c_4 by the fraction; for example,
                                    // a_5 100, c_4 200 and fraction 0.3 give 130.
                                    anim.e_3 = anim.a_5 + Math.round((anim.c_4 - anim.a_5) * fraction);
                                    // Clamping keeps each position between its start and target.
                                    anim.e_3 = Math.min(anim.e_3, Math.max(anim.a_5, anim.c_4));
                                    anim.e_3 = Math.max(anim.e_3, Math.min(anim.a_5, anim.c_4));
                                    anim.f_3 = Math.round(fraction * (anim.d_4 - anim.b_5)) + anim.b_5;
                                    anim.f_3 = Math.min(anim.f_3, Math.max(anim.b_5, anim.d_4));
                                    anim.f_3 = Math.max(anim.f_3, Math.min(anim.b_5, anim.d_4));
                                    // Mode 1 also marks itself finished once both positions have
                                    // reached their targets, before the duration runs out.
                                    if (anim.e_3 == anim.c_4 && anim.f_3 == anim.d_4)
                                    {
                                        anim.a_7 = true;
                                    }
                                    break;
                                }
                                case 2:
                                {
                                    // Mode 2 scales elapsed time by d and eases it with
                                    // interpolator a_8, or with h.a(time) when a_8 is null; scale
                                    // c then moves from a_4 toward b_4, so a value of 0.5 between
                                    // 1.0 and 3.0 gives 2.0.
                                    float time = elapsed * anim.d;
                                    float value;
                                    if (anim.a_8 == null)
                                    {
                                        value = h.a(time);
                                    }
                                    else
                                    {
                                        value = anim.a_8.getInterpolation(time);
                                    }
                                    // Moves the positions and scale from their start values
                                    // toward their targets.
                                    anim.e_3 = anim.a_5 + Math.round(value * (anim.c_4 - anim.a_5));
                                    anim.f_3 = anim.b_5 + Math.round(value * (anim.d_4 - anim.b_5));
                                    anim.c = value * (anim.b_4 - anim.a_4) + anim.a_4;
                                    break;
                                }
                                default:
                                    break;
                                }
                            }
                            else
                            {
                                // Past the duration, all three values snap to their targets and
                                // a_7 is set, so later messages skip this animation.
                                anim.e_3 = anim.c_4;
                                anim.f_3 = anim.d_4;
                                anim.c = anim.b_4;
                                anim.a_7 = true;
                            }
                            blFlag = true;
                        }
                        
                        if (blFlag) 
                        {
                            // Only mode 2 results reach the map: j.c turns scale c into an update
                            // that a_7.a receives.
                            switch (a.a_20.g_3) 
                            {   
                            case 2:
                            {
                                x sp = new x(a.a_20.e_3, a.a_20.f_3);
                                j update = j.c(a.a_20.c);
                                boolean finished = a.a_20.a_7;
                                a.a_7.a(update);
                                break;
                            }
                            default:
                                break;
                            }   
                        } 
                    }
                    break;    
                case 16:
                    // With a Bitmap, the marker and overlay view are drawn onto it before j
                    // receives it; without one, j receives null. Z.access$2000 runs in both cases.
                    if ((Bitmap) msg.obj != null) 
                    {
                        Canvas canvas = new Canvas((Bitmap) msg.obj);
                        
                        if (a.a_28 != null) 
                        {
                            as marker = a.a_28;
                            if (marker.b_4 != null) 
                            {
                                // The marker is resized through a(a_5, width, height), using its
                                // b_4 size plus 3 in each dimension, before its bitmap is drawn.
                                int width  = marker.b_4.getWidth()  + 3;
                                int height = marker.b_4.getHeight() + 3;
                                int cap = marker.a_5;
                                int w = marker.b_3;
                                int h = marker.c; 
                                
                                marker.a(cap, width, height);
                                // The drawing offset is 5 left and 8 up from (b_3, c); for
                                // example, b_3 100 and c 50 put the bitmap's corner at (95, 42).
                                int x = marker.b_3 - 5;
                                int y = marker.c - 8;
                                canvas.drawBitmap(marker.a(), x, y, marker.a);
                            }
                        }

                        // Runs only when both Z.a_4 and Z.a_5 are set.
                        if (a.a_4 != null && a.a_5 != null) 
                        {
                            // The drawing cache is drawn at the view's own left and top, so it
                            // appears at the view's position; a null cache is skipped.
                            Bitmap bitmap = a.a_4.getDrawingCache(true);
                            
                            
                            if (bitmap != null) 
                            {
                                canvas.drawBitmap(bitmap, a.a_4.getLeft(),
                                        a.a_4.getTop(), new Paint());
                            }
                        }
                        
                        if (a.j != null) 
                        {
                            a.j.a((Bitmap) msg.obj);
                        }
                    } 
                    else 
                    {
                        if (a.j != null) 
                        {
                            a.j.a(null);
                        }
                    }
                    Z.access$2000(a);
                    break;
                    
                case 15:
                    Z.access$1800(a);
                    break;
                    
                case 11:
                    if (a.f != null) 
                    {
                        // f is read before c_7() runs, so p() is called on the item that was
                        // pending when the message arrived.
                        w pending = a.f;
                        a.c_7();
                        pending.p();
                    }
                    break;
                    
                case 17:
                    CameraPosition sper = (CameraPosition) msg.obj;
                    
                    // Same checks as code 10, but the position goes to d_4.b instead of d_4.a.
                    if (sper != null && a.d_4 != null) 
                    {
                        a.d_4.b(sper);
                    }
                    break;

                case 18:
                    a.a_29.a();
                    break;
                                    
                default:
                    break;
            }
        }   
    }
    
}
