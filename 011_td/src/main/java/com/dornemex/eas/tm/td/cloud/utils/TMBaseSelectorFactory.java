/*
 * Builds the field selector lists used when loading menu records, one for customized menus and one
 * for system menus. Both list the same thirteen fields, id, permission, icon, url, name, leaf
 * flag, level, order, department flag and the parent's id, leaf flag, level and name. Each call
 * returns a new collection.
 */
package com.dornemex.eas.tm.td.cloud.utils;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;

public class TMBaseSelectorFactory {

	
	/**
	 * Every field is reached through the webMenu reference; keep this list in step with
	 * getSysMenuSelectors, which reads the same fields at the top level.
	 */
	public static SelectorItemCollection getCustomizedMenuSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("webMenu.id"));
		sic.add(new SelectorItemInfo("webMenu.permissionID"));
		sic.add(new SelectorItemInfo("webMenu.iconURL"));
		sic.add(new SelectorItemInfo("webMenu.url"));
		sic.add(new SelectorItemInfo("webMenu.name"));
		sic.add(new SelectorItemInfo("webMenu.isLeaf"));
		sic.add(new SelectorItemInfo("webMenu.level"));
		sic.add(new SelectorItemInfo("webMenu.orderNumber"));
		sic.add(new SelectorItemInfo("webMenu.parent.id"));
		sic.add(new SelectorItemInfo("webMenu.parent.isLeaf"));
		sic.add(new SelectorItemInfo("webMenu.parent.level"));
		sic.add(new SelectorItemInfo("webMenu.parent.name"));
		sic.add(new SelectorItemInfo("webMenu.isDepMenu"));
		return sic;
	}
	/**
	 * Same fields as getCustomizedMenuSelectors, but selected directly on the menu object.
	 */
	public static SelectorItemCollection getSysMenuSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("permissionID"));
		sic.add(new SelectorItemInfo("iconURL"));
		sic.add(new SelectorItemInfo("url"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("isLeaf"));
		sic.add(new SelectorItemInfo("level"));
		sic.add(new SelectorItemInfo("orderNumber"));
		sic.add(new SelectorItemInfo("parent.id"));
		sic.add(new SelectorItemInfo("parent.isLeaf"));
		sic.add(new SelectorItemInfo("parent.level"));
		sic.add(new SelectorItemInfo("parent.name"));
		sic.add(new SelectorItemInfo("isDepMenu"));
		return sic;
	}
}
