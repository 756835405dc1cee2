/*
 * Builds JavaScript source for a Base64 constructor whose encode first turns text into UTF-8
 * bytes, held one per character, and then maps each 3 bytes to 4 alphabet characters; decode
 * reverses both steps in the opposite order.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilBase64 extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function Base64(){\n");
		// Index 64 of the key string is '=', the padding mark that encode writes and decode tests
		// for.
		scriptSb.append("	var _keyStr='ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=';\n");
		scriptSb.append("	this.encode=function(input){\n");
		scriptSb.append("		var output='';\n");
		scriptSb.append("		var chr1, chr2, chr3, enc1, enc2, enc3, enc4;\n");
		scriptSb.append("		var i=0;\n");
		scriptSb.append("		input=_utf8_encode(input);\n");
		scriptSb.append("		while(i < input.length){\n");
		// Reads past the end give NaN, which the shifts below treat as 0.
		scriptSb.append("			chr1=input.charCodeAt(i++);\n");
		scriptSb.append("			chr2=input.charCodeAt(i++);\n");
		scriptSb.append("			chr3=input.charCodeAt(i++);\n");
		// Splits 24 bits into four 6-bit indexes; for 'Man' (77, 97, 110) they are 19, 22, 5, 46,
		// giving 'TWFu'.
		scriptSb.append("			enc1=chr1 >> 2;\n");
		scriptSb.append("			enc2=((chr1 & 3) << 4) |(chr2 >> 4);\n");
		scriptSb.append("			enc3=((chr2 & 15) << 2) |(chr3 >> 6);\n");
		scriptSb.append("			enc4=chr3 & 63;\n");
		// A missing byte forces index 64, so one leftover byte ends in '==' and two leftover bytes
		// end in '='; 'M' encodes as 'TQ=='.
		scriptSb.append("			if(isNaN(chr2)){\n");
		scriptSb.append("				enc3=enc4=64;\n");
		scriptSb.append("			}else if(isNaN(chr3)){\n");
		scriptSb.append("				enc4=64;\n");
		scriptSb.append("			}\n");
		scriptSb.append("			output=output +\n");
		scriptSb.append("			_keyStr.charAt(enc1) + _keyStr.charAt(enc2) +\n");
		scriptSb.append("			_keyStr.charAt(enc3) + _keyStr.charAt(enc4);\n");
		scriptSb.append("		}\n");
		scriptSb.append("		return output;\n");
		scriptSb.append("	}\n");
		scriptSb.append("	this.decode=function(input){\n");
		scriptSb.append("		var output='';\n");
		scriptSb.append("		var chr1, chr2, chr3;\n");
		scriptSb.append("		var enc1, enc2, enc3, enc4;\n");
		scriptSb.append("		var i=0;\n");
		// Consumes four characters per pass, so input is expected to be a multiple of four long,
		// as encode produces.
		scriptSb.append("		while(i < input.length){\n");
		scriptSb.append("			enc1=_keyStr.indexOf(input.charAt(i++));\n");
		scriptSb.append("			enc2=_keyStr.indexOf(input.charAt(i++));\n");
		scriptSb.append("			enc3=_keyStr.indexOf(input.charAt(i++));\n");
		scriptSb.append("			enc4=_keyStr.indexOf(input.charAt(i++));\n");
		// Rebuilds three 8-bit values from four 6-bit indexes; a byte whose index is 64 is padding
		// and is not appended.
		scriptSb.append("			chr1=(enc1 << 2) |(enc2 >> 4);\n");
		scriptSb.append("			chr2=((enc2 & 15) << 4) |(enc3 >> 2);\n");
		scriptSb.append("			chr3=((enc3 & 3) << 6) | enc4;\n");
		scriptSb.append("			output=output + String.fromCharCode(chr1);\n");
		scriptSb.append("			if(enc3 != 64){\n");
		scriptSb.append("				output=output + String.fromCharCode(chr2);\n");
		scriptSb.append("			}\n");
		scriptSb.append("			if(enc4 != 64){\n");
		scriptSb.append("				output=output + String.fromCharCode(chr3);\n");
		scriptSb.append("			}\n");
		scriptSb.append("		}\n");
		// UTF-8 decoding runs last, after all bytes are rebuilt, mirroring encode which applies
		// UTF-8 encoding first.
		scriptSb.append("		output=_utf8_decode(output);\n");
		scriptSb.append("		return output;\n");
		scriptSb.append("	}\n");
		// Converts each UTF-16 code unit separately: below 128 one byte, below 2048 two bytes with
		// a 110 prefix, otherwise three with a 1110 prefix; 'é' (233) becomes 195, 169.
		scriptSb.append("	_utf8_encode=function(string){\n");
		scriptSb.append("		var utftext='';\n");
		scriptSb.append("		for(var n=0; n < string.length; n++){\n");
		scriptSb.append("			var c=string.charCodeAt(n);\n");
		scriptSb.append("			if(c < 128){\n");
		scriptSb.append("				utftext += String.fromCharCode(c);\n");
		scriptSb.append("			}else if((c > 127) &&(c < 2048)){\n");
		scriptSb.append("				utftext += String.fromCharCode((c >> 6) | 192);\n");
		scriptSb.append("				utftext += String.fromCharCode((c & 63) | 128);\n");
		scriptSb.append("			}else{\n");
		scriptSb.append("				utftext += String.fromCharCode((c >> 12) | 224);\n");
		scriptSb.append("				utftext += String.fromCharCode(((c >> 6) & 63) | 128);\n");
		scriptSb.append("				utftext += String.fromCharCode((c & 63) | 128);\n");
		scriptSb.append("			}\n");
		scriptSb.append("		}\n");
		scriptSb.append("		return utftext;\n");
		scriptSb.append("	}\n");
		// The lead byte chooses the length: below 128 one byte, 192 to 223 two, anything else
		// three; 195, 169 gives ((195&31)<<6)|(169&63) = 233.
		scriptSb.append("	_utf8_decode=function(utftext){\n");
		scriptSb.append("		var string='';\n");
		scriptSb.append("		var i=0;\n");
		scriptSb.append("		var c=c1=c2=0;\n");
		scriptSb.append("		while( i < utftext.length ){\n");
		scriptSb.append("			c=utftext.charCodeAt(i);\n");
		scriptSb.append("			if(c < 128){\n");
		scriptSb.append("				string += String.fromCharCode(c);\n");
		scriptSb.append("				i++;\n");
		scriptSb.append("			}else if((c > 191) &&(c < 224)){\n");
		scriptSb.append("				c2=utftext.charCodeAt(i+1);\n");
		scriptSb.append("				string += String.fromCharCode(((c & 31) << 6) |(c2 & 63));\n");
		scriptSb.append("				i += 2;\n");
		scriptSb.append("			}else{\n");
		scriptSb.append("				c2=utftext.charCodeAt(i+1);\n");
		scriptSb.append("				c3=utftext.charCodeAt(i+2);\n");
		scriptSb.append("				string += String.fromCharCode(((c & 15) << 12) |((c2 & 63) << 6) |(c3 & 63));\n");
		scriptSb.append("				i += 3;\n");
		scriptSb.append("			}\n");
		scriptSb.append("		}\n");
		scriptSb.append("		return string;\n");
		scriptSb.append("	}\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
