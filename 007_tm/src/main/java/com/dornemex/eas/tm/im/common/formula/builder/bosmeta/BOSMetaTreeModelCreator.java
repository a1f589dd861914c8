/*
 * Keeps one process-wide map of entity nodes, shared by every caller and guarded by the class lock
 * through the synchronized methods. Entries stay until clear() runs, so a new tree should start
 * with a call to clear().
 */
package com.dornemex.eas.tm.im.common.formula.builder.bosmeta;

import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObj;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the entity nodes of the formula builder's metadata tree. Each entity gets one node; an
 * entity whose node is being built is remembered, so links back to it reuse that node instead of
 * building its properties again (entities linking each other would otherwise recurse).
 */
public class BOSMetaTreeModelCreator {

	private static final Map<String, BOSObj> NODES = new HashMap<String, BOSObj>();

	private static String key(EntityObjectInfo eoi) {
		// Full name plus identity hash: two distinct metadata objects with the same name get
		// separate entries, while the same object always maps to the same key.
		return eoi.getFullName() + "#" + System.identityHashCode(eoi);
	}

	/** Marks the entity as being built (called by its node's constructor). */
	public static synchronized void addDealingObj(EntityObjectInfo eoi) {
		if (eoi != null && !NODES.containsKey(key(eoi))) {
			NODES.put(key(eoi), null);
		}
	}

	/** The node of the entity: the one built before, else a new BOSObjEntity. */
	public static synchronized BOSObj addBOSObj(EntityObjectInfo eoi) {
		if (eoi == null) {
			return null;
		}
		// A key that maps to null counts as unbuilt here, so a new node is made and stored under
		// it.
		BOSObj node = NODES.get(key(eoi));
		if (node == null) {
			node = new BOSObjEntity(eoi);
			NODES.put(key(eoi), node);
		}
		return node;
	}

	/** Forgets the nodes built so far (a new tree starts). */
	public static synchronized void clear() {
		NODES.clear();
	}
}
