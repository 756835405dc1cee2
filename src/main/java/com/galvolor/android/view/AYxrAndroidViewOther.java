package com.galvolor.android.view;

//其他扩展组件
public abstract class AYxrAndroidViewOther extends AYxrAndroidView
{
}
