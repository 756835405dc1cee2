/*
 * Connects once, in the constructor, to a named Android local socket and exposes the connected
 * socket or its file descriptor. A failed connect is printed and leaves the socket null.
 */
package com.galvolor.android.socket;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.FileDescriptor;

//aim: socket client for local socket in Android
public class YxrAndroidLocalSocketClient 
{
	private LocalSocket clientSocket = null;
	
	public YxrAndroidLocalSocketClient(String socketName)
	{
		try
		{	
	        clientSocket = new LocalSocket();
	        LocalSocketAddress socketAddr = new LocalSocketAddress(socketName);	        
	        clientSocket.connect(socketAddr);
		}
		catch (Exception err)
		{
			this.stopServerSocket();
	        err.printStackTrace();
		}	
	}
	
    public FileDescriptor getFileDescriptor()
    {
    	// Null comes back when the connect failed or the socket has already been stopped.
    	return (clientSocket != null) ? clientSocket.getFileDescriptor() : null;
    }
    
    public LocalSocket getLocalSocket()
    {
    	return clientSocket;
    }
    
    public void stopServerSocket()
    {
    	if (clientSocket != null)
    	{
    		// The field is cleared only after close returns normally.
    		try { clientSocket.close(); clientSocket = null; } 
    		catch (Exception err) {} 
    	}
    }
    

}
