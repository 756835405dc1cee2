/*
 * Drives a serial port through the javax.comm API, using a Windows driver created by reflection. A
 * static block loads the native win32com library once and records the result in a shared flag.
 * Each constructor creates a driver only while that flag is set. Calls are expected in the order
 * setComName, openSerialPort, setParameters, reads and sends, then closeSerialPort. Every method
 * after opening works on the port held in serPort.
 */
package com.galvolor.util;

import java.io.InputStream;
import java.io.OutputStream;

import javax.comm.CommDriver;
import javax.comm.SerialPort;

/**
 * 文件名称: YxrSerialUtil.java <br>
 * 文件描述: 使用串口传输数据 <br>
 */
public class YxrSerialUtil {
    /* 是否加载串口类库完毕 */
    private static boolean LOAD_COM_OK = false;
    
    static{
        // Catching Throwable also covers UnsatisfiedLinkError when the library is missing, so
        // class loading does not fail here and the flag simply stays false.
        try{
            //加载串口dll
            System.loadLibrary("win32com");
            //加载成功
            LOAD_COM_OK = true;
        }catch (Throwable err){
            err.printStackTrace();
            LOAD_COM_OK = false;
        }
    }
    
    /**
     * 默认是com1口，可以重新进行设置
     */
    private String comName = "COM1";
    /* 串口驱动器 */
    private CommDriver driver;
    /* 串口对象 */
    private SerialPort serPort;

    /**
     * 设置串口名称，如：COM1
     * @param comName 串口名称，如：COM1
     */
    public void setComName(String comName){
        // Only openSerialPort reads this, so it must be set before opening to take effect.
        this.comName = comName;
    }

    /**
     * 初始化驱动程序
     */
    public YxrSerialUtil(){
        // driver stays null if loading failed, so openSerialPort would then return
        // false.
        if(LOAD_COM_OK && driver == null){
            try{
                Class<?> clsObj = Class.forName("com.sun.comm.Win32Driver");
                driver = (CommDriver)clsObj.newInstance();
            }catch (Exception err){
                err.printStackTrace();
                // Clearing the shared static flag makes every instance built later skip the driver
                // lookup. Their openSerialPort then returns false.
                LOAD_COM_OK = false;
            }
        }
    }

    /**
     * 打开串口
     * @return 串口是否打开成功
     */
    public boolean openSerialPort(){
        if(driver == null){
            return false;
        }
        //根据串口名称打开串口（1为串口类型）
        serPort = (SerialPort)driver.getCommPort(comName, 1);
        //串口打开失败
        if(serPort == null){
            return false;
        //串口打开成功
        }else{
            // Errors while configuring flow control, DTR, RTS or the receive timeout are only
            // printed. The method still returns true with the port open. The 50 ms receive timeout
            // bounds how long each read in readSeriaPortData waits.
            try{
                //设置数据传输流控制模式
                serPort.setFlowControlMode(0);
                //不使用DTR端口
                serPort.setDTR(false);
                //不使用RTS端口
                serPort.setRTS(false);
                //设置超时时间
                serPort.enableReceiveTimeout(50);
            }catch(Exception err){
                err.printStackTrace();
            }
            return true;
        }
    }

    /**
     * 设置串口通讯参数
     * @param baudRate    波特率
     * @param dataBit    数据位
     * @param stopBit    停止位
     * @param parity    奇偶校验
     * @return 是否设置成功
     */
    public boolean setParameters(int baudRate, int dataBit, int stopBit, int parity){
        boolean result = false;
        try{
            // If the port was never opened, serPort is null and the resulting NullPointerException
            // is caught below, so the result is false.
            serPort.setSerialPortParams(baudRate, dataBit, stopBit, parity);
            int setBaudRate = serPort.getBaudRate();
            // Success is judged only by the baud rate read back; data bits, stop bits and parity
            // are not checked.
            if(setBaudRate == baudRate){
                result = true;
            }
        }catch (Exception err){
            err.printStackTrace();
        }
        return result;
    }

    /**
     * 读取串口数据
     * @param info 保存数据的byte数组
     * @return 读取到的数据长度，如果读取失败，则返回-1
     */
    public int readSeriaPortData(byte[] info){
        //读取到的数据长度
        int readCount;
        //数组容量
        int buffSize = info.length;
        try{
            //最大尝试次数
            int maxTryCount = 3;
            //当前尝试次数
            int curTryCount = 0;
            //获取输入流
            InputStream read = serPort.getInputStream();
            //等待10毫秒
            Thread.sleep(10);
            //读取数据
            readCount = read.read(info, 0, buffSize);
            //如果读取不到数据，继续尝试
            while(readCount == -1){
                //超过最大尝试次数，则退出尝试
                curTryCount++;
                // The stream is read at most three times in all, each after a 10 ms pause. Three
                // results of -1 leave curTryCount at 3 and return -1. A count of 0 is returned at
                // once without retrying.
                if(curTryCount >= maxTryCount){
                    break;
                }
                //等待10毫秒，继续读取
                Thread.sleep(10);
                readCount = read.read(info, 0, buffSize);
            }
            return readCount;
        }catch(Exception err){
            err.printStackTrace();
            // Also reached when serPort is null.
            return -1;
        }
    }

    /**
     * 发送串口数据
     * @param info 要发送的数据
     * @return 是否发送成功
     */
    public boolean sendSerialPortData(byte[] info){
        boolean result = false;
        try{
            OutputStream send = serPort.getOutputStream();
            Thread.sleep(10);
            // The whole array is written. A true result means only that no exception occurred.
            send.write(info);
            result = true;
        }catch(Exception err){
            err.printStackTrace();
        }
        return result;
    }

    /**
     * 关闭串口
     */
    public void closeSerialPort(){
        if(serPort != null){
            serPort.close();
            // Clearing the field makes repeated calls do nothing and lets openSerialPort be called
            // again.
            serPort = null;
        }
    }
}
