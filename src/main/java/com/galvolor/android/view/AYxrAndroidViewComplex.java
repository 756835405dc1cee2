package com.galvolor.android.view;

//复杂组件
public abstract class AYxrAndroidViewComplex extends AYxrAndroidView
{
}
