package com.galvolor.java.server.action;

/**
 * 动作解析基类
 * 
 */
public abstract class AYxrServerActionAnalyse implements IYxrServerActionAnalyse
{
	/**
	 * 检查where条件是否成立
	 * 
	 * @param headStr 左侧值
	 * @param headTailStr 比较运算符
	 * @param tailStr 右侧值
	 * @return boolean true：条件成立 false：条件不成立
	 */
	protected boolean checkWhereValue(String headStr,String headTailStr,String tailStr)
	{
		boolean result = false;
		// When exactly one side is null, only "NOT EQUAL" and "NOT LIKE" are true. These names are
		// compared without trimming, unlike the later branches.
		if(((headStr==null)&&(tailStr!=null))||((headStr!=null)&&(tailStr==null)))
		{
			if(headTailStr.equals("NOT EQUAL")||headTailStr.equals("NOT LIKE"))
				result = true;
		}
		else
		{
			String s = headTailStr.trim();
			if(s.equals("=")||s.equals("!="))
			{
				try
				{
					// "=" and "!=" compare as numbers when both sides parse, so "1.0" equals "1";
					// if parsing fails they compare as text. Two null sides reach this point,
					// parsing throws, and the text comparison then treats them as equal.
					double headDbl = Double.parseDouble(headStr);
					double tailDbl = Double.parseDouble(tailStr);
					
					if(s.equals("=")) 
					{
						if(headDbl==tailDbl)
							result = true;
					}
					else
					{
						if(headDbl!=tailDbl)
							result = true;
					}
				}
				catch(Exception e)
				{
					if(s.equals("=")) 
						result = (headStr==null ? tailStr==null : headStr.equals(tailStr)); 
					else
					{
						if(!(headStr==null ? tailStr==null : headStr.equals(tailStr)))
							result = true;
					}
				}
			}
			else
			{
				if(s.equals("EQUAL")||s.equals("NOT EQUAL")||s.equals("LIKE")||s.equals("NOT LIKE"))
				{
					if(s.equals("EQUAL")||s.equals("=")) 
						result = (headStr==null ? tailStr==null : headStr.equals(tailStr));
					else if(s.equals("NOT EQUAL")||s.equals("!="))
					{
						if(!(headStr==null ? tailStr==null : headStr.equals(tailStr)))
							result = true;
					}
					else if(s.equals("LIKE"))
					{
						// LIKE is a plain substring test with no wildcards, so tailStr "b" matches
						// "abc".
						if(headStr.indexOf(tailStr)!=-1)
							result = true;
					}
					else if(s.equals("NOT LIKE"))
					{
						if(headStr.indexOf(tailStr)==-1)
							result = true;
					}
				}
				else
				{
					// An operator that is not recognised, or text that does not parse as a number,
					// leaves the result false.
					try
					{
						double headDbl = Double.parseDouble(headStr);
						double tailDbl = Double.parseDouble(tailStr);
						if(s.equals(">"))
						{
							if(headDbl>tailDbl)
								result = true;
						}
						else if(s.equals(">="))
						{
							if(headDbl>=tailDbl)
								result = true;
						}
						else  if(s.equals("<"))
						{
							if(headDbl<tailDbl)
								result = true;
						}
						else if(s.equals("<="))
						{
							if(headDbl<=tailDbl)
								result = true;
						}
					}
					catch(Exception err)
					{
						err.printStackTrace();
					}
				}
			}
		}
		
		return result;
	}
}
