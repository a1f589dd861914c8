/*
 * Adds template content as a raw byte array on top of VirtualSheetParamInfo; TaxReportTemplateInfo
 * and TaxOtherReportTemplateInfo build on it.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxReportTemplateBaseInfo extends com.dornemex.eas.fi.rpt.VirtualSheetParamInfo implements Serializable 
{
    public AbstractTaxReportTemplateBaseInfo()
    {
        this("id");
    }
    protected AbstractTaxReportTemplateBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:基本信息's 模板内容property 
     */
    public byte[] getData()
    {
        // The bytes are returned as stored under "data"; their format is not interpreted in this
        // class.
        return (byte[])get("data");
    }
    public void setData(byte[] item)
    {
        put("data", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("522542D4");
    }
}
