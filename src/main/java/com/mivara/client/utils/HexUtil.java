/*
 * Turns a string's bytes, in the platform default charset, into uppercase hexadecimal with two
 * digits per byte. null gives an empty string.
 */
package com.mivara.client.utils;

public class HexUtil {
	
	public static String toHexString(String s)  
    {  
        String str="";  
        if(s == null){
        	return str;
        }
        char[] ch = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");  
        byte tempBit;  
        byte[] bs = s.getBytes();  
        for (int i = 0; i < bs.length; i++)  
        {  
            tempBit = bs[i];  
            // Masking before the shift keeps negative bytes in range: byte 65 gives "41" and byte
            // -1 gives "FF".
            sb.append(ch[(tempBit&0xf0)>>4]);  
            sb.append(ch[tempBit&0x0f]);  
        }  
        str = sb.toString().trim();  
        return str;  
    } 
}
