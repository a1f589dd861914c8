/*
 * Serializable data-fetch entry value class that adds one derived lookup: the enum value list for
 * entries whose data type is Enum.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.util.enums.EnumUtils;

import java.io.Serializable;
import java.util.List;

public class DataFetchEntryInfo extends AbstractDataFetchEntryInfo implements Serializable 
{
    public DataFetchEntryInfo()
    {
        super();
    }
    protected DataFetchEntryInfo(String pkField)
    {
        super(pkField);
    }
    public List getEnumList() {
		// Returns null for any non-enum type; getDataType() must not be null here, since equals is
		// called on it.
		if (getDataType().equals(DataTypeEnum.Enum)) {
			return EnumUtils.getEnumList(this.getBaseDataBOSType());
		}
		return null;
	}
}
