/*
 * Serializable take-data condition record that turns its stored filter strings into FilterInfo
 * objects. getQueryFilterInfo prefers the query filter text and falls back to getFilterInfo, which
 * parses the data filter and applies its mask.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.sql.util.StringUtil;

import java.io.Serializable;

public class TakeDataContditionInfo extends AbstractTakeDataContditionInfo implements Serializable 
{
    public TakeDataContditionInfo()
    {
        super();
    }
    protected TakeDataContditionInfo(String pkField)
    {
        super(pkField);
    }
    
    public FilterInfo getFilterInfo() throws BOSException {
		FilterInfo filter = null;
		// Empty filter text yields a fresh empty FilterInfo instead of a parse, so the result is
		// never null.
		if (StringUtil.isEmpty(getDataFilter())) {
			filter = new FilterInfo();
		} else {
			try {
				filter = new FilterInfo(getDataFilter());
				// The mask is applied only after a successful parse and only when the mask text is
				// non-empty.
				if (!StringUtil.isEmpty(getDataFilterMask())) {
					filter.setMaskString(getDataFilterMask());
				}
			} catch (ParserException e) {
				// The new BOSException carries no reference to the ParserException.
				throw new BOSException();
			}
		}
		return filter;
	}
    
    public FilterInfo getQueryFilterInfo()throws BOSException{
    	FilterInfo filter = null;
		// With no query filter, this delegates to getFilterInfo; a parsed query filter gets no
		// mask.
		if (StringUtil.isEmpty(getQueryDataFilter())) {
			filter = getFilterInfo();
		} else {
			try {
				filter = new FilterInfo(getQueryDataFilter());
			} catch (ParserException e) {
				throw new BOSException();
			}
		}
		return filter;
    }
}
