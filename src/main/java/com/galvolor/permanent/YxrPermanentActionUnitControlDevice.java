/*
 * Describes a step that exchanges data with a device by protocol, with the reply stored under
 * saveKeyValue (default devReturn). Both the memo and the generated ControlDevice call use the
 * serial number of the held controlDevice.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitControlDevice extends YxrPermanentActionUnitValue{
	/**
	 * Starts as a scan-code device, but the memo and the generated code read the serial number
	 * from whatever object is held here at call time.
	 */
	public AYxrPermanentControlDevice controlDevice = new YxrPermanentControlDeviceScanCode();
	public YxrPermanentActionUnitControlDevice(){
		this.saveKeyValue.elementValue = "devReturn";//保存结果的对应值名
		this.actionName.elementValue = "协议通讯";//动作名称
	}
	//在工作流中显示动作单元
	public String toString(){
		return this.actionName.toString();
	}
	public String getActionMemo(){
		return this.actionName.toString()+"->"+this.controlDevice.getDeviceSerialNo();
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorControlDevice";
	}
	public String createActionUnitCode(String headSpace){
		return headSpace+this.saveKeyValue+"=ControlDevice("+this.controlDevice.getDeviceSerialNo()+");";
	}
}
