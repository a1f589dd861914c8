/*
 * Writes CSV through the text writer, using GBK as charset.
 */
package com.dornemex.eas.tools.datatask.export;

/**
 * 外部支持CSV数据写入器 
 * 
 * 必须使用GBK编码
 */
public class ExternalCSVDataWriter extends ExternalTxtDataWriter {

	@Override
	protected String getCharsetName() {
		return "gbk";
	}
	
}
