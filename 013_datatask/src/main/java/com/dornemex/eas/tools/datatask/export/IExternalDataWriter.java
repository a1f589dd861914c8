package com.dornemex.eas.tools.datatask.export;

import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

import java.util.Locale;
import java.util.Map;

/**
 * 抽象出导出数据写入器接口
 */
public interface IExternalDataWriter
{
    
    /**
     * 将导入文件/DB对应的数据结构写入到字段的属性名,描述等信息写入
     * 到文本文件并写到文本文件的第一行
     * 
     * @param structInfo
     */
    public void writeStruct(ExternalStructInfo structInfo);
    
    /**
     * 将一行的数据写入到文本文件
     * 
     * @param data
     *            字段名及对应值的map表
     */
    public void writeLine(Map data) throws TaskRunnerException;
    
    /**
     * 指定导出之后文件名
     * 
     * @param fileName
     */
    public void setFileName(String fileName);
    
    /**
     * 获取导出的文件名
     * 
     * @return
     */
    public String getFileName();
    
    /**
     * 打开文件写入器
     */
    public void openWriter() throws TaskRunnerException;
    
    /**
     * 关闭文件写入器
     */
    public void closeWriter() throws TaskRunnerException;
    
    /**
     * Set locale.
     */
    public void setLocacle(Locale l);
    
    /**
     * Get locale.
     * 
     */
    public Locale getLocacle();
}
