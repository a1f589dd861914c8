/*
 * Declare request. It fills a classpath template with the declare maps, keeps the plain text, and
 * encrypts that text with the service secret key to form the data field. The log gets the fields
 * together with the plain text. On success the report's status becomes declaring.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.service;

import com.dornemex.bos.Context;
import com.dornemex.bos.json.Kson;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.directdeclare.ITeFacade;
import com.dornemex.eas.tm.td.directdeclare.TeException;
import com.dornemex.eas.tm.td.directdeclare.TeFacadeFactory;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class TeDeclarePwyService extends AbstractTePwyService {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.directdeclare.comm.service.TeDeclarePwyService");
	/**
	 * Plain rendered text, set by getData. invoke builds the request before the log text, so this
	 * is filled by the time getOriginPwyData reads it.
	 */
	private String declareXml = null;

	public String getDeclareXml() {
		return declareXml;
	}

	public void setDeclareXml(String declareXml) {
		this.declareXml = declareXml;
	}

	public TeDeclarePwyService(Context ctx, TePwyParam pwyParam) {
		super(ctx, pwyParam);
	}

	@Override
	protected String getData() throws Exception {

		String data = null;
		try {
			// A new engine is built and initialised on each call, loading templates from the
			// classpath.
			VelocityEngine ve = new VelocityEngine();
			ve.setProperty("resource.loader", "class");
			ve.setProperty("class.resource.loader.class",
					"org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
			ve.setProperty("UTF-8", "UTF-8");
			ve.setProperty("resource.default_encoding", "UTF-8");
			ve.init();
			// For example, a source of decl.vm resolves to
			// com/dornemex/eas/tm/td/directdeclare/comm/config/decl.vm.
			String modulePath = "com/dornemex/eas/tm/td/directdeclare/comm/config/"
					+ pwyParam.getVmModule().getSource();
			Template template = ve.getTemplate(modulePath, "UTF-8");
			VelocityContext context = new VelocityContext();
			Map declareData = pwyParam.getDeclareData();
			Map declareDetailData = pwyParam.getDeclareDetailData();
			// The template refers to the two declare maps by the names data and detail.
			context.put("data", declareData);
			context.put("detail", declareDetailData);
			StringWriter stringWriter = new StringWriter();
			template.merge(context, stringWriter);
			data = stringWriter.toString();
			// Stored before encryption so that the log shows readable text rather than the
			// encrypted field.
			setDeclareXml(data);

			ITeFacade iTeFacade = ctx == null ? TeFacadeFactory.getRemoteInstance() : TeFacadeFactory.getLocalInstance(ctx);
			data = iTeFacade.encryptASE128(data, getTeServiceInfo().getSecretKey());
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new TeException(TeException.GETDECLAREDATAERROR, new Object[] { getReportInfo().getNumber(), getReportInfo().getName() });
		}
		return data;
	}

	protected String getOriginPwyData() throws Exception {
		Map map = new HashMap();
		map.put("transeq", this.getTranSeq());
		map.put("transrc", this.getTranSrc());
		map.put("tranid", this.getTranId());
		map.put("sbdq", this.getSbdq());
		map.put("nsrsbh", this.getNsrsbh());
		map.put("skssqq", this.getSkssqq());
		map.put("skssqz", this.getSkssqz());
		// The logged data field is left empty, and the plain text follows the JSON after a
		// newline.
		map.put("data", "");
		String msg = Kson.getGson().toJson(map) + "\n";
		msg += getDeclareXml();
		return msg;
	}

	@Override
	protected void doSuccess() throws Exception {
		List ids = new ArrayList();
		ids.add(this.getReportInfo().getId().toString());
		ITaxDraftRecord iTaxDraftRecord = ctx == null ? TaxDraftRecordFactory.getRemoteInstance()
				: TaxDraftRecordFactory.getLocalInstance(ctx);
		iTaxDraftRecord.updateReportStatus(ids, DraftStatusEnum.DECLARING);
	}

}
