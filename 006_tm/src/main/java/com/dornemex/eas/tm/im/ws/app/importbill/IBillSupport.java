/*
 * Adapter for one bill type in the web service import. save and submit take a collection of bills
 * and return one BillResultInfo per result, while audit takes a result list of that kind instead
 * of the bills. The two isSupport flags tell whether submit and audit apply to the type.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ws.BillResultInfo;

import java.util.List;

/** What the bill import of the web service needs of a bill type: its info class, save, submit and audit. */
public interface IBillSupport {

	public void setContext(Context ctx);

	public Context getContext();

	public Class getInfoClass();

	/** Name of the entry collection property of the bill. */
	public String getEntryName();

	public boolean isSupportSubmit();

	public boolean isSupportAudit();

	public List<BillResultInfo> save(AbstractObjectCollection col) throws BOSException, EASBizException;

	public List<BillResultInfo> submit(AbstractObjectCollection col) throws BOSException, EASBizException;

	public List<BillResultInfo> audit(List<BillResultInfo> results) throws BOSException, EASBizException;
}
