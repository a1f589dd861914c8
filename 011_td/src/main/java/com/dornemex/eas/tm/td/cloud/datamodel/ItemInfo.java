package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class ItemInfo extends AbstractItemInfo implements Serializable, Comparable
{
    public ItemInfo()
    {
        super();
    }
    protected ItemInfo(String pkField)
    {
        super(pkField);
    }
	/**
	 * Sorts by number when both items have one. An item without a number comes after one with a
	 * number, and two items without numbers are ordered by their id text.
	 */
	@Override
	public int compareTo(Object o) {
		ItemInfo item = (ItemInfo)o;
		if(this.getNumber()!=null && item.getNumber()!=null)
			return this.getNumber().compareTo(((ItemInfo) o).getNumber());
		else {
			if (this.getNumber()!=null || item.getNumber()!=null)
				return this.getNumber()==null ? 1 : -1;
			return this.getId().toString().compareTo(item.getId().toString());
		}
	}
}
