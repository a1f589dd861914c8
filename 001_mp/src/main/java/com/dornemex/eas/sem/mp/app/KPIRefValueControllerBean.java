/*
 * Concrete controller bean for KPI reference values. It inherits its operations from the abstract
 * parent and overrides _getKpiValueDetail for a reference organisation id.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.util.BOSUuid;

public class KPIRefValueControllerBean extends AbstractKPIRefValueControllerBean
{

	protected IObjectCollection _getKpiValueDetail(Context ctx,
			BOSUuid refOrgID) throws BOSException {
		return null;
	}
    
}
