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
	 * Sorts by number when both items have one. Otherwise equal ids give 0, and anything else
	 * gives 1.
	 */
	@Override
	public int compareTo(Object o) {
		ItemInfo item = (ItemInfo)o;
		if(this.getNumber()!=null && item.getNumber()!=null)
			return this.getNumber().compareTo(((ItemInfo) o).getNumber());
		else {
			if (this.getId().equals(item.getId())) 
				return 0;
			return 1;
		}
	}
}
