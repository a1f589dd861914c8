/*
 * Loads the GeneralAsstActTypeGroup collection with a fixed selector, sorted by number, and keeps
 * one copy in a static field shared by every caller. getGlAsstActTypeCols fills that copy on first
 * use, and clear() empties it so the next call queries again.
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroupCollection;
import com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroupFactory;
import com.dornemex.eas.basedata.master.auxacct.IGeneralAsstActTypeGroup;

public class CommonFileXMLUtil {
	
	private static GeneralAsstActTypeGroupCollection glAsstActTypeCols;
	
	public static GeneralAsstActTypeGroupCollection getCollection(Context ctx) {
		EntityViewInfo view = new EntityViewInfo();
		view.getSelector().add("CU");
		view.getSelector().add("shareTactic");
		view.getSelector().add("name");
		view.getSelector().add("number");
		view.getSelector().add("description");
		view.getSelector().add("CU.longNumber");
		SorterItemInfo sorter = new SorterItemInfo("number");
		view.getSorter().add(sorter);
		try {
			IGeneralAsstActTypeGroup glAsstActType = GeneralAsstActTypeGroupFactory.getLocalInstance(ctx);
			return glAsstActType.getGeneralAsstActTypeGroupCollection(view);
		} catch (BOSException e) {
			e.printStackTrace();
			// A BOSException is printed and reported to the caller only as a null collection.
			return null;
		}
	}
	
	public static GeneralAsstActTypeGroupCollection getGlAsstActTypeCols(Context ctx) {
		// A failed load leaves the cache null, so the next call retries. Once the cache is filled,
		// the ctx of later calls is ignored until clear().
		if(glAsstActTypeCols == null)
			glAsstActTypeCols = getCollection(ctx);
		return glAsstActTypeCols;
	}
	
	public static void clear(){
		glAsstActTypeCols = null;
	}
}
