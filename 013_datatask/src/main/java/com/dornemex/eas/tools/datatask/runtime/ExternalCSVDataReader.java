package com.dornemex.eas.tools.datatask.runtime;

/**
 * 外部格式(CSV)数据读取器
 */
public class ExternalCSVDataReader extends ExternalTextDataReader {

}
