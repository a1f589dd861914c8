/*
 * Single-method contract taking a Context and an UpdateSchemaInfo; newOrUpdateKpi returns nothing.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.sem.mp.UpdateSchemaInfo;

public abstract interface KPICreateInterface
{
  public abstract void newOrUpdateKpi(Context ctx, UpdateSchemaInfo updateSchemaInfo);
}
