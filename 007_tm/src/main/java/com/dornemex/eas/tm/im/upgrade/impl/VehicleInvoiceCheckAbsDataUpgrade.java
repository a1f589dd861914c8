/*
 * Loads every vehicle invoice whose checkAbs is null and saves each one back through the vehicle
 * invoice business interface, so whatever the save path does is applied to those records. Failures
 * are logged and mark the trace info as unprocessed, but they are not rethrown, so the caller sees
 * no exception.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;

import org.apache.log4j.Logger;

public class VehicleInvoiceCheckAbsDataUpgrade extends AbstractDataUpgrade {
	private static Logger logger = Logger.getLogger(VehicleInvoiceCheckAbsDataUpgrade.class.getName());
	
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info) {

		EntityViewInfo view = new EntityViewInfo();
		
		FilterInfo filter = new FilterInfo();
		// The cast selects the String overload, and the filter matches records whose checkAbs
		// equals null.
		filter.getFilterItems().add(new FilterItemInfo("checkAbs", (String)null,CompareType.EQUALS));
		view.setFilter(filter);

		VehicleInvoiceInfo vehicle = null;
		try {
			IVehicleInvoice instance = VehicleInvoiceFactory.getLocalInstance(ctx);
			VehicleInvoiceCollection coll = instance.getVehicleInvoiceCollection(view);
			// Records are saved one at a time. A failing save ends the loop, the remaining records
			// are not saved, and a rerun picks up whatever still matches the filter.
			for (int i=0; i < coll.size();i++) {
				vehicle = coll.get(i);
				instance.save(vehicle);
			}
			info.setIsProcessed(true);
			logger.debug("upgrade success");
		} catch (Exception e) {
			info.setIsProcessed(false);
			logger.error(e.getMessage(), e);
		}
	}

}
