/*
 * Keeps Java source split into package, imports, class name and body text. getJavaCode joins the
 * parts into one source text, and setJavaCode cuts a source text back into them. getSystemJavaCode
 * builds a starting template whose single method is named by getMethodName.
 */
package com.galvolor.permanent;

public class YxrPermanentJavaCode extends AYxrPermanentObject{
	public static final String EXECUTE_SUCCESS ="SUCCESS";
	
	public YxrPermanentString packName =new YxrPermanentString();//java包名
	public YxrPermanentString className =new YxrPermanentString();//java类名
	public YxrPermanentList importList =new YxrPermanentList();//java导入包列表
	public YxrPermanentString javaCode =new YxrPermanentString();//java代码,中间的——方法
	
	public YxrPermanentJavaCode(){
	}

	/**
	 * Strips a leading "package" keyword; for example, "package a.b" gives "a.b". The text is
	 * otherwise returned as stored.
	 */
	public String getPackName(){
		String pName =this.packName.toString();
		if(pName.startsWith("package")){
			pName =pName.substring(("package").length()).trim();
		}
		return pName;
	}
	/**
	 * Keeps only the first whitespace-separated word; for example, "Foo extends Bar" gives "Foo".
	 */
	public String getClassName(){
		return this.className.toString().split("\\s")[0];
	}

	public String getMethodName(){
		return "performJavaCode";
	}
	
	//得到 java 代码
	public String getJavaCode(){
		// Without a class name no source is produced, even if a package or body is set.
		if(this.className.toString().length()==0){
			return "";
		}
		StringBuffer sb =new StringBuffer();
		{
			//package 头代码
			String packStr =this.packName.toString();
			if(packStr.length()>0){
				sb.append("package "+packStr+";\n");
			}
		}
		{
			//类头代码
			for(int i=0;i<this.importList.elementValue.size();i++){
				YxrPermanentString importPer =(YxrPermanentString)this.importList.elementValue.get(i);
				if(importPer!=null){
					String importStr =importPer.toString();
					if(importStr.length()>0){
						sb.append("import "+importPer.toString()+";\n");
					}
				}
			}
			if(this.className.toString().length()>0){
				// The whole className text is written, so "Foo extends Bar" keeps its extends
				// clause here.
				sb.append("public class "+this.className+"{\n");
			}
		}
		{
			//方法代码
			sb.append(this.javaCode.toString()+"\n");
		}
		if(this.className.toString().length()>0){
			sb.append("}");
		}
		return(sb.toString());
	}
	
	//传入 java代码，得到 包名/导入列表/类名/代码
	public void setJavaCode(String javaCodeStr){
		// All four parts are reset first, so nothing from an earlier value survives into a partly
		// parsed one.
		String s =javaCodeStr.trim();
		this.packName.elementValue ="";
		this.importList.elementValue.clear();
		this.className.elementValue ="";
		this.javaCode.elementValue ="";
		if(s==null || s.length()==0){
			return;
		}
		
		int index =0;
		{
			//取得package
			if(s.startsWith("package")){
				// The package is the text after "package " up to the first ";". index then points
				// past that ";", so import parsing starts there; with no package it stays 0.
				index =s.indexOf(";");
				if(index!=-1){
					this.packName.elementValue =s.substring(("package ").length(),index).trim();
					index +=1;
				}
			}
		}
		{
			//取得import
			int publicIndex =s.indexOf("public");
			// Imports are taken from the text between the package end and the first "public",
			// split on ";". Only pieces starting with "import" are kept.
			if(index>=0 && publicIndex>index){
				String[]importArr =s.substring(index,publicIndex).trim().split(";");
				for(int i=0;i<importArr.length;i++){
					importArr[i] =importArr[i].trim();
					if(importArr[i].startsWith("import")){
						String importEle =importArr[i].substring(("import").length()).trim();
						this.importList.elementValue.add(new YxrPermanentString(importEle));
					}
				}
			}
		}
		{
			//取得class
			int publicIndex =s.indexOf("public");
			// The check is publicIndex>=0, so source that begins with "public" at index 0 also
			// gets a class name.
			if(publicIndex>=0){
				// The class name is the text between "class" and the next "{"; for example,
				// "public class Foo extends Bar {" gives "Foo extends Bar".
				int classIndex =s.indexOf("class",publicIndex);
				if(classIndex>0){
					int splitClass =s.indexOf("{",classIndex); 
					this.className.elementValue =s.substring(classIndex+("class").length(),splitClass).trim();
				}
			}
		}
		{
			//取得代码
			int indexLeft =s.indexOf("{");
			int indexRight =s.lastIndexOf("}");
			if(indexLeft!=-1 && indexRight>indexLeft){
				String tempCodeStr =s.substring(indexLeft+1,indexRight);
				tempCodeStr ="	"+tempCodeStr.trim();
				this.javaCode.elementValue =tempCodeStr;
			}
		}
	}
	
	//得到系统默认的 java 代码模板
	public static YxrPermanentJavaCode getSystemJavaCode(){
		// The template uses getPermanentUuid() as the class name and three wildcard imports. Its
		// body is a performJavaCode(Map) method that returns null.
		YxrPermanentJavaCode javaCodeObj =new YxrPermanentJavaCode();
		javaCodeObj.packName.elementValue ="com.galvolor.define";
		javaCodeObj.className.elementValue =getPermanentUuid();
		javaCodeObj.importList.elementValue.clear();
		javaCodeObj.importList.elementValue.add(new YxrPermanentString("java.util.*"));
		javaCodeObj.importList.elementValue.add(new YxrPermanentString("com.galvolor.permanent.*"));
		javaCodeObj.importList.elementValue.add(new YxrPermanentString("com.galvolor.util.*"));
		javaCodeObj.javaCode.elementValue ="	public String "+javaCodeObj.getMethodName()+"(Map paraMap){\n"+
										   "		return null;\n"+
										   "	}";
		return(javaCodeObj);
	}
}
