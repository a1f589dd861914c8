/*
 * Serializable merge-entry object that adds getName, built from its item's number.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class ItemDimMergeEntryInfo extends AbstractItemDimMergeEntryInfo implements Serializable
{
    public ItemDimMergeEntryInfo()
    {
        super();
    }
    protected ItemDimMergeEntryInfo(String pkField)
    {
        super(pkField);
    }

	public String getName() {
		// Throws NullPointerException when no item is set.
		String code = getItem().getNumber();
		// A number of ab1 gives FAB1.
		return ("F"+code).toUpperCase();
		
	}
}
