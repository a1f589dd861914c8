/*
 * Query request. It sends the standard fields with an empty data field and, on success, sets the
 * report's status to declared.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.service;

import com.dornemex.bos.Context;
import com.dornemex.bos.json.Kson;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TeQueryPwyService extends AbstractTePwyService {
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.directdeclare.comm.service.TeQueryPwyService");
	
	public TeQueryPwyService(Context ctx, TePwyParam pwyParam) {
		super(ctx, pwyParam);
	}
	
	/**
	 * Unlike the request that is sent, this logged JSON leaves out sbdq.
	 */
	@Override
	protected String getOriginPwyData() throws Exception {
		Map map = new HashMap();
		map.put("transeq", this.getTranSeq());
		map.put("transrc", this.getTranSrc());
		map.put("tranid", this.getTranId());
		map.put("nsrsbh", this.getNsrsbh());
		map.put("skssqq", this.getSkssqq());
		map.put("skssqz", this.getSkssqz());
		map.put("data", this.getData());
		return Kson.getGson().toJson(map);
	}
	
	/**
	 * Runs from handleSuccess only after a successful reply, and updates this one report by its
	 * id.
	 */
	@Override
	protected void doSuccess() throws Exception {
		List ids = new ArrayList();
		ids.add(this.getReportInfo().getId().toString());
		// Uses the remote record service when no context is given.
		ITaxDraftRecord iTaxDraftRecord = ctx == null ? TaxDraftRecordFactory.getRemoteInstance() : TaxDraftRecordFactory.getLocalInstance(ctx);
		iTaxDraftRecord.updateReportStatus(ids, DraftStatusEnum.DECLARED);
	}
}
