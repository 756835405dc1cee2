/*
 * Converts and checks dotted IP strings, and looks up addresses from sockets and local interfaces.
 * The two long conversions are base-256 inverses for four-part addresses. checkIpAddr screens
 * strings, and getFilePathFromIp turns an address into an underscore-joined name.
 */
package com.galvolor.util;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * utility on ip address
 */
public class YxrIpAddrUtil {
	
	/**
	 * get ip address inter value from string
	 * @param ip
	 * @return
	 */
	public static long getIpAddrToLong(String ip){
		String[] ipAddr = ip.split("\\.");
		long ipNum = 0;
		// Each dot-separated part counts as a base-256 digit with no range check, so "1.2" gives
		// 258.
		for(int i = 0; i < ipAddr.length; i++){
			ipNum *= 256;
			ipNum += Long.parseLong(ipAddr[i]);
		}
		return ipNum;
	}
	
	/**
	 * get ip string from long value
	 * @param ipNum
	 * @return
	 */
	public static String getIpAddrFromLong(long ipNum){
		String ip = "";
		// The result always has four parts with the lowest byte last, so 258 becomes 0.0.1.2. For
		// larger values only the low four bytes appear.
		for(int i = 0; i < 4; i++){
			ip = (ipNum % 256) + (i > 0 ? "." : "") + ip;
			ipNum /= 256;
		}
		return ip;
	}
	
	/**
	 * check validate for ip address
	 * @param ipStr
	 * @return
	 */
	public static boolean checkIpAddr(String ipStr){
		boolean isValid = false;
		if(ipStr != null && ipStr.length() != 0){
			if(ipStr.equals("localhost")){
				isValid = true;
			}else{
				// A string with any character other than digits and dots, such as a host name,
				// skips the numeric checks and is accepted.
				boolean isNumberIp = true;
				int i = 0;
				for(; i < ipStr.length(); i++){
					char ch = ipStr.charAt(i);
					if((ch >= '0' && ch <= '9') || ch == '.'){
						continue;
					}else{
						isNumberIp = false;
						break;
					}
				}
				
				String[] ipArr = ipStr.split("\\.");
				if(isNumberIp){
					// Numeric strings need four or six parts, none of them empty, each from 0 to
					// 255.
					if(ipArr.length != 4 && ipArr.length != 6){
						return false;
					}
					
					for(i = 0; i < ipArr.length; i++){
						if(ipArr[i].length() == 0){
							return false;
						}
						
						try{
							int ipNum = Integer.parseInt(ipArr[i]);
							if(ipNum >= 0 && ipNum <= 255){
								continue;
							}else{
								return false;
							}
						}catch(Exception e){
							return false;
						}
					}
				}
				return true;
			}
		}
		return isValid;
	}
	
	/**
	 * get client ip address from socket
	 * @param socketAddress
	 * @return
	 */
	public static String getNetIpAddress(SocketAddress socketAddress){
		String clientIpAddr = null;
		
		// Only an InetSocketAddress holding an IPv4 or IPv6 address gives a value; anything else
		// returns null.
		if(socketAddress instanceof InetSocketAddress){
			InetSocketAddress socketAddr = (InetSocketAddress)socketAddress;
			InetAddress netAddr = socketAddr.getAddress();
			if(netAddr instanceof Inet4Address){
				Inet4Address net4Addr = (Inet4Address)netAddr;
				clientIpAddr = net4Addr.getHostAddress();
			}else if(netAddr instanceof Inet6Address){
				Inet6Address net6Addr = (Inet6Address)netAddr;
				clientIpAddr = net6Addr.getHostAddress();
			}
		}
		if(clientIpAddr != null){
			// Any leading slashes are removed from the host text.
			while(clientIpAddr.startsWith("/")){
				clientIpAddr = clientIpAddr.substring(1);
			}
		}
		return clientIpAddr;
	}
	
	/**
	 * get all ip address from local computer
	 * @return
	 */
	public static List getAllIpAddress(){
		List ipList = new ArrayList();
		try{
			Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
			while (allNetInterfaces.hasMoreElements()) {
				NetworkInterface netInterface = allNetInterfaces.nextElement();
				Enumeration<InetAddress> addresses = netInterface.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress ip = addresses.nextElement();
					// Only IPv4 addresses are collected. An error while enumerating is swallowed,
					// and the list gathered so far is returned.
					if (ip != null && ip instanceof Inet4Address) {
						ipList.add(ip.getHostAddress());
					}
				}
			}
		}catch(Exception e){
		}
		return ipList;
	}
	
	/**
	 * get file path from ip address
	 * 
	 * @param ipAddr
	 * @return xxx_xxx_xxx_xxx
	 */
	public static String getFilePathFromIp(String ipAddr){
		StringBuffer pathSb = new StringBuffer();
		String[] ipArray = ipAddr.split("\\.");
		int ipLen = Math.min(ipArray.length, 4);
		// At most four parts are used, each cut to three characters, so 1.22.333.4444 becomes
		// 1_22_333_444.
		for(int i = 0; i < ipLen; i++){
			if(i > 0){
				pathSb.append("_");
			}
			int minLen = Math.min(ipArray[i].length(), 3);
			pathSb.append(ipArray[i].substring(0, minLen));
		}
		return pathSb.toString();
	}
	
	/**
	 * for test
	 * @param args
	 */
	public static void main(String[] args){
		// Prints the dotted form of a fixed number.
		String ipAddr = YxrIpAddrUtil.getIpAddrFromLong(163595612L);
		System.out.println(">>>>ip is "+ipAddr);
	}
}
