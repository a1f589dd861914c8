/*
 * Item controller that, on each update, first builds a data provider and asks it for metadata and
 * data before handing the update to the parent.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;

import org.apache.log4j.Logger;

public class TaxAnalysisItemControllerBean extends AbstractTaxAnalysisItemControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.rpt.app.TaxAnalysisItemControllerBean");

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		testDataProvider(ctx);
		super._update(ctx, pk, model);
	}

	/**
	 * Any exception from these provider calls propagates out of _update, so the parent update
	 * never runs in that case.
	 */
	private void testDataProvider(Context ctx) throws EASBizException,
			BOSException {
		TaxQingCommonDataProvider provide = new TaxQingCommonDataProvider(ctx);
		provide.getMeta("c6oAAAB1nWSvQ3S3");
		provide.getData("c6oAAAB1qRnwnj9n", 0, 100);
	}
}
