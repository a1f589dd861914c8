/*
 * Serializable value object for a dimension entry. Its only added behaviour is naming a field from
 * the entry's sequence number.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class ItemDimensionEntryInfo extends AbstractItemDimensionEntryInfo implements Serializable 
{
    public ItemDimensionEntryInfo()
    {
        super();
    }
    protected ItemDimensionEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取ItemField项的属性。
     * @return
     */
    public String getItemField() {
    	// The method appends getSeq() to a fixed prefix; for example, seq 3 gives "FItemValue3".
    	return "FItemValue"+this.getSeq();
    }
}
