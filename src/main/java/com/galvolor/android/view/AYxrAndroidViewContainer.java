package com.galvolor.android.view;

//容器
public abstract class AYxrAndroidViewContainer extends AYxrAndroidView
{
}
