/*
 * Value object for one invoice request entry; its clone copies every key held in the inherited
 * keyed store into a new instance.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;
import java.util.Enumeration;

public class MakeInvoiceReqEntryInfo extends AbstractMakeInvoiceReqEntryInfo implements Serializable 
{
    public MakeInvoiceReqEntryInfo()
    {
        super();
    }
    protected MakeInvoiceReqEntryInfo(String pkField)
    {
        super(pkField);
    }


	/**
	 * Builds the copy with the public constructor, so it always returns a plain
	 * MakeInvoiceReqEntryInfo, and moves each key across with put(key, get(key)).
	 */
	public Object clone() {
		MakeInvoiceReqEntryInfo entry = new MakeInvoiceReqEntryInfo();
		String key=null;
		for (Enumeration e = keys(); e.hasMoreElements();) 
		{
			key = ((String) e.nextElement());
			entry.put(key,get(key));
		}
		return entry;
	}
}
