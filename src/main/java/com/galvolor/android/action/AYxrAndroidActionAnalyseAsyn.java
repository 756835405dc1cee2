/*
 * Base for asynchronous executors; exeActionGroup stops after their success.
 */
package com.galvolor.android.action;

/**
 * 异步动作单元抽象的基类
 */
public abstract class AYxrAndroidActionAnalyseAsyn extends AYxrAndroidActionAnalyse
{
	@Override
	public boolean actionIsAsyn() { return true; }
}
