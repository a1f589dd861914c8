/*
 * Business control object behind IInvoiceResp, identified by the type string "4C1436D6".
 * InvoiceRespFactory passes that same string, so the two must stay in step.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tm.im.app.InvoiceRespController;

public class InvoiceResp extends AbstractBizCtrl implements IInvoiceResp {
	public InvoiceResp() {
		super();
		// Both constructors register this object as the IInvoiceResp implementation; the Context
		// form also passes the context to the base.
		registerInterface(IInvoiceResp.class, this);
	}

	public InvoiceResp(Context ctx) {
		super(ctx);
		registerInterface(IInvoiceResp.class, this);
	}

	public BOSObjectType getType() {
		return new BOSObjectType("4C1436D6");
	}

	private InvoiceRespController getController() throws BOSException {
		return (InvoiceRespController) getBizController();
	}
}
