/*
 * Base for a stepped task: runnable b adds the step b (10) to a_5 on each run, and once a_5
 * exceeds c, unless c is -1, it clears a_4 and calls b().
 */
package com.tencent.mapsdk.a;

import android.os.Handler;

public abstract class a {

	
	int c;

	protected int b;

	Handler a = null;
	
	boolean a_4 = false;
	
	int a_5 = 0;

	Runnable a_6 = new b(this);

	
	protected a(int duration) 
	{
		this.c = duration;
		this.b = 10;
	}

	
	static void access$1100(a task)
	{
		task.a_5 += task.b;
		if (task.c != -1 && task.a_5 > task.c) {
			task.a_4 = false;
		}
	}

	
	protected abstract void a();

	protected abstract void b();

	
	protected final void c() 
	{
		k.a().a_4();
		a_4 = false;
		a_6.run();
	}

}
