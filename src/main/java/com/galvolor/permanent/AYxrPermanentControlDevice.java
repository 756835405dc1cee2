/*
 * Base for control devices, each holding type, class, factory and name strings.
 * getControlDeviceList returns one new instance of each of eleven concrete device types, in a
 * fixed order. getDeviceSerialNo joins type, class and name with dashes and appends the nickname
 * from getDeviceNickName only when it is non-empty. Subclasses may override that nickname hook.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public abstract class AYxrPermanentControlDevice extends YxrPermanentPlate {
	public YxrPermanentString deviceType = new YxrPermanentString();//获取设备类型 如 ：IOS或安卓
	public YxrPermanentString deviceClass = new YxrPermanentString();//获取设备等级 如 ：高中低
	public YxrPermanentString factoryName = new YxrPermanentString("示例网络");//获取厂商名称
	public YxrPermanentString factoryCode = new YxrPermanentString("YXR-YQ-YMD");//获取厂商编号
	public YxrPermanentString deviceName = new YxrPermanentString();//获取设备名称
	
	@Override
	public String toString() {
		return deviceName.toString();
	}
	
	/**
	 * 获取设备的序列号
	 * 设备类型-设备分级-设备名称-设备昵称
	 * @return
	 */
	public String getDeviceSerialNo(){
		String nickName = getDeviceNickName();//获取设备昵称
		// A null nickname counts as empty. For example, type IOS, class high and name scan give
		// "IOS-high-scan", and nickname A gives "IOS-high-scan-A".
		nickName = nickName==null?"":nickName;
		if(nickName.length()>0){
			nickName = "-"+nickName;
		}
		return deviceType+"-"+deviceClass+"-"+deviceName+nickName;
	}
	/**
	 * 获取设备昵称
	 * @return
	 */
	public String getDeviceNickName(){
		return "";
	}
	
	/**
	 * 获取设备列表
	 * @return
	 */
	public static List getControlDeviceList(){
		// A fresh list of fresh instances is built on each call, so one caller's changes do not
		// reach another.
		List deviceList = new ArrayList();
		deviceList.add(new YxrPermanentControlDeviceScanCode());//扫描二维码
		deviceList.add(new YxrPermanentControlDeviceSpeechInput());//语音输入
		deviceList.add(new YxrPermanentControlDeviceCallTheApp());//调用原生APP
		deviceList.add(new YxrPermanentControlDeviceJPushInfo());//推送消息
		deviceList.add(new YxrPermanentControlDeviceTencentLogin());//QQ登陆
		deviceList.add(new YxrPermanentControlDeviceWeiChatShare());//微信分享
		deviceList.add(new YxrPermanentControlDeviceTencentShare());//QQ分享
		deviceList.add(new YxrPermanentControlDeviceSinaLogin());//新浪登陆
		deviceList.add(new YxrPermanentControlDeviceSinaShare());//新浪分享
		deviceList.add(new YxrPermanentControlDeviceServerLocate());//服务器定位
		deviceList.add(new YxrPermanentControlDeviceChinaPnr());//汇付天下
		return deviceList;
	}
	
	
}
