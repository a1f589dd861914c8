/*
 * Builds a SelectorItemCollection from an array of selector strings, adding each one in array
 * order.
 */
package com.dornemex.eas.tm.td.cloud.utils;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;

public class ORMappingUtils {

	public static SelectorItemCollection createSelector(String[] selectors)
	{
		SelectorItemCollection s = new SelectorItemCollection() ;
		for(String item:selectors)
		{
			s.add(item) ;		
		}
		return s ;
	}
}
