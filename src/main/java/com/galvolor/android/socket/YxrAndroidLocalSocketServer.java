/*
 * Opens a named local server socket and blocks in the constructor until a client connects, then
 * exposes that client's file descriptor. On any error both sockets are closed and the descriptor
 * reads as null.
 */
package com.galvolor.android.socket;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.FileDescriptor;

//aim: socket server for local socket in Android
public class YxrAndroidLocalSocketServer 
{
	private LocalSocket clientSocket = null;
	private LocalServerSocket serverSocket = null;
	
	public YxrAndroidLocalSocketServer(String socketName)
	{
		try 
		{	
	        serverSocket = new LocalServerSocket(socketName);	        
	        // accept blocks the constructing thread until a peer connects, and only this one
	        // connection is kept.
	        clientSocket = serverSocket.accept();
		}
		catch (Exception err)
		{
			this.stopServerSocket();
	        err.printStackTrace();
		}	
	}
	
    public FileDescriptor getFileDescriptor()
    {
    	return (clientSocket != null) ? clientSocket.getFileDescriptor() : null;
    }
    
    public void stopServerSocket()
    {
    	if (clientSocket != null)
    	{
    		try { clientSocket.close(); clientSocket = null; } 
    		catch (Exception err) {} 
    	}
    	if (serverSocket != null)
    	{
    		try { serverSocket.close(); serverSocket = null; } 
    		catch (Exception err) {} 
    	}
    }
    
    

}
