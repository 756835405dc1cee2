package com.galvolor.compiler;

import com.galvolor.stream.YxrInputStream;
import com.galvolor.util.YxrStringUtil;

import java.io.File;

/**
 * Class loader that defines classes from compiled .class files under the working directory
 * (YxrJavaCompiler.LOAD_CLASS_PATH). One shared instance, created lazily in getInstance and
 * replaced by getNewInstance.
 */
public final class YxrClassLoader extends ClassLoader{
	private static YxrClassLoader instance;
	/**
	 * The first call creates the instance, with this class's own loader as parent. There is no
	 * locking, so two threads calling at the same moment may each build one.
	 */
	public static YxrClassLoader getInstance(){
		if(instance==null){
			instance=new YxrClassLoader(YxrClassLoader.class.getClassLoader());
		}
		return instance;
	}
	/**
	 * Replaces the shared instance with a new one, which defines again a class whose name the
	 * old one has already defined.
	 */
	public static YxrClassLoader getNewInstance(){
		instance=new YxrClassLoader(YxrClassLoader.class.getClassLoader());
		return instance;
	}
	private YxrClassLoader(ClassLoader pntLoader){
		super(pntLoader);
	}
	public Class findClass(String className){
		// Maps a binary name to a relative path, e.g. "a.b.C" becomes "a/b/C" on Unix.
		String fileName=YxrStringUtil.replaceAllString(className,".",File.separator);
		String classPath=YxrJavaCompiler.LOAD_CLASS_PATH+fileName+".class";
		try{
			byte[] clsByte=YxrInputStream.readInfoFromFile(classPath);
			if(clsByte!=null){
				// A null read or any read/define error leads to a printed message and a null
				// return, not a ClassNotFoundException.
				return defineClass(className,clsByte,0,clsByte.length);
			}
		}catch(Exception err){
			System.out.println("load class["+className+"] failure: "+err.getMessage());
		}
		return null;
	}
	/**
	 * Turns a file path into a class name and returns the first form Class.forName accepts, or
	 * null if none does.
	 */
	public Class loadClassFromFile(String filePath){
		String fileName=YxrStringUtil.replaceAllString(filePath,File.separator,".");
		int index=fileName.indexOf(":");
		Class c;
		// Drops everything up to the first colon, such as a Windows drive prefix "C:".
		if(index!=-1) fileName=fileName.substring(index+1);
		index=fileName.lastIndexOf(".");
		// Strips the extension, e.g. "a.b.C.class" becomes "a.b.C".
		if(index!=-1) fileName=fileName.substring(0,index);
		while(fileName.startsWith(".")){
			fileName=fileName.substring(1);
		}
		//drop leading package segments until a loadable class name remains
		while(true){
			try{
				c=Class.forName(fileName);
				break;
			}catch(Exception e){
				// For example, "build.com.x.Y" is tried, then "com.x.Y", then "x.Y", then "Y".
				index=fileName.indexOf(".");
				if(index!=-1){
					fileName=fileName.substring(index+1);
				}else{
					c=null;
					break;
				}
			}
		}
		return c;
	}
}
