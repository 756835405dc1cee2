/*
 * Runnable that drives an a task: while a_4 stays true it posts the task's a_6 again after b and
 * calls a(); otherwise it removes its callbacks, drops the handler and calls b().
 */
package com.tencent.mapsdk.a;

final class b implements Runnable 
{
	private a a_3;

	
	b(a scaleTask)
	{
		a_3 = scaleTask;
	}


	@Override
	public final void run() 
	{
		A.a("scale runing....");
		
		a_3.a_5 += a_3.b;
		if (a_3.c != -1 && a_3.a_5 > a_3.c) {
			a_3.a_4 = false;
		}
		
		if (!a_3.a_4) 
		{
			a_3.a.removeCallbacks(this);
			a_3.a = null;
			a_3.b();
		} 
		else 
		{
			a_3.a.postDelayed(a_3.a_6, a_3.b);
			a_3.a();
		}
		
	}
}
