/*
 * Declares two entry points that implementations provide, both given the server context: one takes
 * a single KPI and a date, the other an update schema.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.UpdateSchemaInfo;

import java.util.Date;

public interface KPIAutoCreateInterface {
	public void singleCreateKpi(Context ctx,KPIInfo kpiInfo,Date createDate);
	public void batchCreateKpi(Context ctx,UpdateSchemaInfo updateSchema);
}
