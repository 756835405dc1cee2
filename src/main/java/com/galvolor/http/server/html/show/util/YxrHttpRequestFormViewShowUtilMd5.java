/*
 * Generates a JavaScript MD5 implementation as one source string. hex_md5 turns its argument into
 * UTF-8 bytes with md5Utf8Bytes. md5CoreBlocks packs those bytes into padded little-endian 32-bit
 * words and runs 64 steps over each 16-word block. hex_md5 then prints the four resulting state
 * words as hex. md5ShiftArray and md5ConstArray are globals filled once when the script loads.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Emits the MD5 digest helper hex_md5(text) (RFC 1321). The text is first encoded as UTF-8, so
 * hex_md5('abc') gives '900150983CD24FB0D6963F7D28E17F72', the same upper-case hex as the server's
 * YxrEncodeUtil.encodeMd5 of the UTF-8 bytes.
 */
public class YxrHttpRequestFormViewShowUtilMd5 extends AYxrHttpRequestFormViewShow {

	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		// 32位无符号加法,避免精度丢失
		scriptSb.append("function md5SafeAdd(x,y){\n");
		scriptSb.append("    var lsw=(x&0xFFFF)+(y&0xFFFF);\n");
		scriptSb.append("    var msw=(x>>16)+(y>>16)+(lsw>>16);\n");
		scriptSb.append("    return (msw<<16)|(lsw&0xFFFF);\n");
		scriptSb.append("}\n");
		scriptSb.append("function md5RotateLeft(num,cnt){\n");
		// The unsigned >>> brings the high bits back in at the bottom without sign extension;
		// every shift used here lies between 4 and 23.
		scriptSb.append("    return (num<<cnt)|(num>>>(32-cnt));\n");
		scriptSb.append("}\n");
		scriptSb.append("function md5Common(q,a,b,x,s,t){\n");
		// Computes b + rotl(a + q + x + t, s), wrapping each addition to 32 bits through
		// md5SafeAdd. md5FF to md5II differ only in the bit function passed as q.
		scriptSb.append("    return md5SafeAdd(md5RotateLeft(md5SafeAdd(md5SafeAdd(a,q),md5SafeAdd(x,t)),s),b);\n");
		scriptSb.append("}\n");
		scriptSb.append("function md5FF(a,b,c,d,x,s,t){\n");
		scriptSb.append("    return md5Common((b&c)|((~b)&d),a,b,x,s,t);\n");
		scriptSb.append("}\n");
		scriptSb.append("function md5GG(a,b,c,d,x,s,t){\n");
		scriptSb.append("    return md5Common((b&d)|(c&(~d)),a,b,x,s,t);\n");
		scriptSb.append("}\n");
		scriptSb.append("function md5HH(a,b,c,d,x,s,t){\n");
		scriptSb.append("    return md5Common(b^c^d,a,b,x,s,t);\n");
		scriptSb.append("}\n");
		scriptSb.append("function md5II(a,b,c,d,x,s,t){\n");
		scriptSb.append("    return md5Common(c^(b|(~d)),a,b,x,s,t);\n");
		scriptSb.append("}\n");
		// 每轮的移位数和常数T[i]=floor(abs(sin(i+1))*2^32)
		scriptSb.append("var md5ShiftArray=[7,12,17,22,5,9,14,20,4,11,16,23,6,10,15,21];\n");
		scriptSb.append("var md5ConstArray=new Array();\n");
		scriptSb.append("for(var md5I=0;md5I<64;md5I++){\n");
		// The trailing |0 stores each constant as a signed 32-bit integer, so values of 2^31 or
		// more become negative, matching how the bitwise operators read them.
		scriptSb.append("    md5ConstArray.push(Math.floor(Math.abs(Math.sin(md5I+1))*4294967296)|0);\n");
		scriptSb.append("}\n");
		// 字节数组(小端)转成32位字数组,并补位和长度
		scriptSb.append("function md5CoreBlocks(byteArray){\n");
		scriptSb.append("    var byteCount=byteArray.length;\n");
		// The bytes, the 0x80 marker and an 8-byte length are rounded up to whole 16-word blocks.
		// Example: 3 bytes give 16 words, but 56 bytes give 32 because the marker and length no
		// longer fit.
		scriptSb.append("    var wordCount=(((byteCount+8)>>6)+1)*16;\n");
		scriptSb.append("    var words=new Array(wordCount);\n");
		scriptSb.append("    for(var i=0;i<wordCount;i++)words[i]=0;\n");
		scriptSb.append("    for(var i=0;i<byteCount;i++){\n");
		// Byte i lands in word i>>2 at bit offset 8*(i%4), so the words are little-endian.
		scriptSb.append("        words[i>>2]|=byteArray[i]<<((i%4)*8);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    words[byteCount>>2]|=0x80<<((byteCount%4)*8);\n");
		// The last two words hold the length in bits: the low 32 bits here, and the high bits
		// next, since byteCount/2^29 equals the bit count divided by 2^32.
		scriptSb.append("    words[wordCount-2]=(byteCount*8)|0;\n");
		scriptSb.append("    words[wordCount-1]=Math.floor(byteCount/536870912)|0;\n");
		scriptSb.append("    var a=1732584193;\n");
		scriptSb.append("    var b=-271733879;\n");
		scriptSb.append("    var c=-1732584194;\n");
		scriptSb.append("    var d=271733878;\n");
		scriptSb.append("    for(var k=0;k<wordCount;k+=16){\n");
		scriptSb.append("        var oa=a,ob=b,oc=c,od=d;\n");
		scriptSb.append("        for(var j=0;j<64;j++){\n");
		// Each group of 16 steps shares one bit function and index pattern. Example: step 20 is
		// round 1, reads word (5*20+1)%16 = 5 and rotates by md5ShiftArray[5] = 9.
		scriptSb.append("            var round=j>>4;\n");
		scriptSb.append("            var xIndex=0;\n");
		scriptSb.append("            var tmp=0;\n");
		scriptSb.append("            var s=md5ShiftArray[round*4+(j%4)];\n");
		scriptSb.append("            if(round==0){\n");
		scriptSb.append("                xIndex=j;\n");
		scriptSb.append("                tmp=md5FF(a,b,c,d,words[k+xIndex],s,md5ConstArray[j]);\n");
		scriptSb.append("            }else if(round==1){\n");
		scriptSb.append("                xIndex=(5*j+1)%16;\n");
		scriptSb.append("                tmp=md5GG(a,b,c,d,words[k+xIndex],s,md5ConstArray[j]);\n");
		scriptSb.append("            }else if(round==2){\n");
		scriptSb.append("                xIndex=(3*j+5)%16;\n");
		scriptSb.append("                tmp=md5HH(a,b,c,d,words[k+xIndex],s,md5ConstArray[j]);\n");
		scriptSb.append("            }else{\n");
		scriptSb.append("                xIndex=(7*j)%16;\n");
		scriptSb.append("                tmp=md5II(a,b,c,d,words[k+xIndex],s,md5ConstArray[j]);\n");
		scriptSb.append("            }\n");
		scriptSb.append("            a=d;\n");
		scriptSb.append("            d=c;\n");
		scriptSb.append("            c=b;\n");
		scriptSb.append("            b=tmp;\n");
		scriptSb.append("        }\n");
		// After 64 steps, the block's starting state is added back before the next block is
		// processed.
		scriptSb.append("        a=md5SafeAdd(a,oa);\n");
		scriptSb.append("        b=md5SafeAdd(b,ob);\n");
		scriptSb.append("        c=md5SafeAdd(c,oc);\n");
		scriptSb.append("        d=md5SafeAdd(d,od);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return [a,b,c,d];\n");
		scriptSb.append("}\n");
		// 字符串按UTF-8编码成字节数组
		scriptSb.append("function md5Utf8Bytes(text){\n");
		scriptSb.append("    var bytes=new Array();\n");
		scriptSb.append("    for(var i=0;i<text.length;i++){\n");
		scriptSb.append("        var code=text.charCodeAt(i);\n");
		// A high surrogate followed by a low one becomes one code point encoded in 4 bytes. An
		// unpaired surrogate is encoded on its own in 3 bytes.
		scriptSb.append("        if(code>=0xD800 && code<=0xDBFF && i+1<text.length){\n");
		scriptSb.append("            var low=text.charCodeAt(i+1);\n");
		scriptSb.append("            if(low>=0xDC00 && low<=0xDFFF){\n");
		scriptSb.append("                code=0x10000+((code-0xD800)<<10)+(low-0xDC00);\n");
		scriptSb.append("                i++;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		// Example: the character with code 0xE9 needs 2 bytes, 0xC0|3 = 0xC3 and 0x80|0x29 = 0xA9.
		scriptSb.append("        if(code<0x80){\n");
		scriptSb.append("            bytes.push(code);\n");
		scriptSb.append("        }else if(code<0x800){\n");
		scriptSb.append("            bytes.push(0xC0|(code>>6),0x80|(code&0x3F));\n");
		scriptSb.append("        }else if(code<0x10000){\n");
		scriptSb.append("            bytes.push(0xE0|(code>>12),0x80|((code>>6)&0x3F),0x80|(code&0x3F));\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            bytes.push(0xF0|(code>>18),0x80|((code>>12)&0x3F),0x80|((code>>6)&0x3F),0x80|(code&0x3F));\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return bytes;\n");
		scriptSb.append("}\n");
		scriptSb.append("function hex_md5(text){\n");
		// null and undefined hash as the empty string; any other value is converted with ''+text,
		// so hex_md5(123) hashes the text 123.
		scriptSb.append("    if(text==null || text==undefined)text='';\n");
		scriptSb.append("    var words=md5CoreBlocks(md5Utf8Bytes(''+text));\n");
		scriptSb.append("    var hexChars='0123456789ABCDEF';\n");
		scriptSb.append("    var result='';\n");
		scriptSb.append("    for(var i=0;i<16;i++){\n");
		// Digest byte i is taken from state word i>>2, lowest byte first, and each byte is written
		// high nibble first.
		scriptSb.append("        var byteValue=(words[i>>2]>>((i%4)*8))&0xFF;\n");
		scriptSb.append("        result=result+hexChars.charAt(byteValue>>4)+hexChars.charAt(byteValue&0x0F);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return result;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
