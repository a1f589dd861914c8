/*
 * Visits every top-level property of a model. A reference value that has no id but has a number is
 * swapped for the record of its BOS type carrying that number. Every entry collection is visited
 * the same way, so references on entries get resolved too. A failed lookup is appended to the
 * caller's errorMsg list instead of being thrown, and the reference keeps its unresolved value.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.ws.app.WSResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the references of an imported bill that came with a number but no id: each is looked
 * up by number among the records of its type. A number that is not found is reported.
 */
public class TMBillImportUtils {

	private TMBillImportUtils() {
	}

	public static void setInfoByNumber(Context ctx, IObjectValue model, List<String> errorMsg) throws BOSException {
		// Iterates over a copy of the key set, since the loop may replace values with put.
		for (Object k : new ArrayList(model.keySet())) {
			String key = String.valueOf(k);
			Object v = model.get(key);
			if (v instanceof CoreBaseInfo) {
				CoreBaseInfo ref = (CoreBaseInfo) v;
				if (ref.getId() == null && ref.get("number") != null) {
					CoreBaseInfo found = findByNumber(ctx, ref, String.valueOf(ref.get("number")));
					if (found == null) {
						// Example: key "currency" with number "X01" adds the resource text
						// followed by "currency: X01".
						errorMsg.add(WSResource.getResource(ctx, "NUMBER_NOT_FOUND") + key + ": " + ref.get("number"));
					} else {
						model.put(key, found);
					}
				}
			} else if (v instanceof IObjectCollection) {
				IObjectCollection coll = (IObjectCollection) v;
				for (int i = 0; i < coll.size(); i++) {
					setInfoByNumber(ctx, coll.getObject(i), errorMsg);
				}
			}
		}
	}

	private static CoreBaseInfo findByNumber(Context ctx, CoreBaseInfo ref, String number) throws BOSException {
		// A reference with no BOS type cannot be looked up and is reported as not found.
		if (ref.getBOSType() == null) {
			return null;
		}
		ICoreBase biz = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, ref.getBOSType());
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		IObjectCollection coll = biz.getCollection(view);
		// When several records share the number, the first one in the returned collection wins.
		return coll == null || coll.size() == 0 ? null : (CoreBaseInfo) coll.getObject(0);
	}
}
