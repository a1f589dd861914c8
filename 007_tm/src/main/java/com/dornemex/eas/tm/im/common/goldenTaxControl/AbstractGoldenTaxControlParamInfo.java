/*
 * Holds the fields of one golden tax control parameter record: an int tax type, a parameter name,
 * its value and a description. Each field is stored through the keyed getInt, getString, setInt
 * and setString accessors inherited from CoreBaseInfo. GoldenTaxControlParamInfo extends this
 * class, and getBOSType returns the same type code that GoldenTaxControlParamFactory passes when
 * it creates service instances.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.io.Serializable;

public class AbstractGoldenTaxControlParamInfo extends CoreBaseInfo implements Serializable 
{
    /**
     * The public no-argument constructor fixes the primary-key field name to "id"; subclasses can
     * pass another one through the protected constructor.
     */
    public AbstractGoldenTaxControlParamInfo()
    {
        this("id");
    }
    protected AbstractGoldenTaxControlParamInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 金税控制参数 's 金税类型 property 
     */
    public int getGoldenTaxType()
    {
        return getInt("goldenTaxType");
    }
    public void setGoldenTaxType(int item)
    {
        setInt("goldenTaxType", item);
    }
    /**
     * Object: 金税控制参数 's 控制参数名称 property 
     */
    public String getParamName()
    {
        return getString("paramName");
    }
    public void setParamName(String item)
    {
        setString("paramName", item);
    }
    /**
     * Object: 金税控制参数 's 控制参数值 property 
     */
    public String getParamValue()
    {
        return getString("paramValue");
    }
    public void setParamValue(String item)
    {
        setString("paramValue", item);
    }
    /**
     * Object: 金税控制参数 's 参数功能描述 property 
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * Keep this code in step with the one in GoldenTaxControlParamFactory, since both name the
     * same entity type; a new BOSObjectType is built on each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9D4729FB");
    }
}
