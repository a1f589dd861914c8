/*
 * Server-side controller for update schemas that keeps two child relation sets, KPI links and
 * company links, in step with the schema header. Creation inserts the header first, writes the new
 * key back onto the model, then inserts each relation row from the model's solutionRela and
 * companyRela collections pointing at it. Update and delete first remove the stored relation rows
 * found by schema key, so an update replaces them wholesale with whatever the model now holds. Two
 * KPI entry points hand a schema to KPIAutoCreateKpiNewHandler, one of them after reloading it by
 * id with its relation ids.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.IUpdateSchemaCompanyRela;
import com.dornemex.eas.sem.mp.IUpdateSchemaKPIRela;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaFactory;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaInfo;
import com.dornemex.eas.sem.mp.UpdateSchemaFactory;
import com.dornemex.eas.sem.mp.UpdateSchemaInfo;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaFactory;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaInfo;

import org.apache.log4j.Logger;

public class UpdateSchemaControllerBean extends AbstractUpdateSchemaControllerBean
{
	private static final long serialVersionUID = 3782080919724552057L;
	
	/**
	 * Instance logger named by the full class name string, used only by the KPI auto-create error
	 * path.
	 */
	Logger log = Logger.getLogger("com.dornemex.eas.sem.mp.app.UpdateSchemaControllerBean");	
	
	
	/**
	 * Returns the key from the superclass insert; relation rows are added after it, so they are
	 * not written if the header insert throws.
	 */
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
	        throws BOSException, EASBizException
	{
		UpdateSchemaInfo updateSchemaInfo = (UpdateSchemaInfo) model;
		
		IObjectPK pk = super._addnew(ctx, updateSchemaInfo);
		// Copies the generated key onto the model so the schema reference that addAttachKPI and
		// addAttachCompany set on each relation row carries the stored header's id.
		updateSchemaInfo.setId(BOSUuid.read(pk.toString()));
		
		addAttachKPI(ctx, updateSchemaInfo);
		addAttachCompany(ctx, updateSchemaInfo);
		
		return pk;
	}
	
	/**
	 * Same steps as the key-returning variant, but the caller supplies the key, which is still
	 * written back onto the model before the relation rows are added.
	 */
	protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model)
	        throws BOSException, EASBizException
	{
		UpdateSchemaInfo updateSchemaInfo = (UpdateSchemaInfo) model;
		
		super._addnew(ctx, pk, updateSchemaInfo);
		updateSchemaInfo.setId(BOSUuid.read(pk.toString()));
		
		addAttachKPI(ctx, updateSchemaInfo);
		addAttachCompany(ctx, updateSchemaInfo);
	}
	
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
	        throws BOSException, EASBizException
	{
		// Stored relation rows for this key are removed before the header update and the model's
		// current collections are inserted afterwards, so a row dropped from the model disappears
		// and a kept row is stored again through addnew rather than updated.
		delAttachKPI(ctx, pk);
		delAttachCompany(ctx, pk);
		
		UpdateSchemaInfo updateSchemaInfo = (UpdateSchemaInfo) model;
		
		super._update(ctx, pk, updateSchemaInfo);
		
		addAttachKPI(ctx, updateSchemaInfo);
		addAttachCompany(ctx, updateSchemaInfo);
	}
	
	/**
	 * Relation rows go first; if any relation delete throws, the schema itself is left in place.
	 */
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
	        EASBizException
	{
		delAttachKPI(ctx, pk);
		delAttachCompany(ctx, pk);
		
		super._delete(ctx, pk);
	}
	
	/**
	 * Deletes every KPI relation row whose schema field matches the string form of pk, one delete
	 * call per row; a null pk, or one whose string form is null or empty, is a no-op.
	 */
	private void delAttachKPI(Context ctx, IObjectPK pk)
	        throws BOSException, EASBizException
	{
		if(pk == null || pk.toString() == null || pk.toString().length() == 0)
		{
			return;
		}
		
		// The filter is built by concatenation: a key whose toString is K gives where schema =
		// 'K'.
		String oql = "where schema = '" + pk.toString() +"'";
		
		IUpdateSchemaKPIRela iUpdateSchemaKPIRela = UpdateSchemaKPIRelaFactory.getLocalInstance(ctx);
		
		UpdateSchemaKPIRelaCollection coll = iUpdateSchemaKPIRela.getUpdateSchemaKPIRelaCollection(oql);
		
		if(coll != null)
		{
			for(int i = 0; i < coll.size(); i++)
			{
				UpdateSchemaKPIRelaInfo aUpdateSchemaKPIRelaInfo = coll.get(i);
				
				// Rows without an id are skipped, since no key can be built for them.
				if(aUpdateSchemaKPIRelaInfo.getId() != null)
				{
					String id = aUpdateSchemaKPIRelaInfo.getId().toString();
					
					IObjectPK delpk = new  ObjectUuidPK(id);
					
					iUpdateSchemaKPIRela.delete(delpk);
				}
				
			}
		}
		
	}
	
	/**
	 * Company counterpart of delAttachKPI, with the same guard, filter and per-row delete.
	 */
	private void delAttachCompany(Context ctx, IObjectPK pk)
	        throws BOSException, EASBizException
	{
		if(pk == null || pk.toString() == null || pk.toString().length() == 0)
		{
			return;
		}
		
		String oql = "where schema = '" + pk.toString() +"'";
		
		IUpdateSchemaCompanyRela iUpdateSchemaCompanyRela = UpdateSchemaCompanyRelaFactory.getLocalInstance(ctx);
		
		UpdateSchemaCompanyRelaCollection coll = iUpdateSchemaCompanyRela.getUpdateSchemaCompanyRelaCollection(oql);
		
		if(coll != null)
		{
			for(int i = 0; i < coll.size(); i++)
			{
				UpdateSchemaCompanyRelaInfo companyRelaInfo = coll.get(i);
				
				if(companyRelaInfo.getId() != null)
				{
					String id = companyRelaInfo.getId().toString();
					
					IObjectPK delpk = new  ObjectUuidPK(id);
					
					iUpdateSchemaCompanyRela.delete(delpk);
				}
				
			}
		}
	}
	
	/**
	 * Inserts each entry of the model's solutionRela collection as a new KPI relation row after
	 * pointing its schema at the given model; a null or empty collection inserts nothing and skips
	 * the factory lookup.
	 */
	private void addAttachKPI(Context ctx, UpdateSchemaInfo updateSchemaInfo)
	        throws BOSException, EASBizException
	{
		UpdateSchemaKPIRelaCollection relaColl = updateSchemaInfo.getSolutionRela();
		if(relaColl == null || relaColl.size() == 0)
		{
			return;
		}
		
		IUpdateSchemaKPIRela iUpdateSchemaKPIRela = UpdateSchemaKPIRelaFactory.getLocalInstance(ctx);
		
		for(int i = 0; i < relaColl.size(); i++)
		{
			UpdateSchemaKPIRelaInfo updateSchemaKPIRelaInfo = relaColl.get(i);
			
			updateSchemaKPIRelaInfo.setSchema(updateSchemaInfo);
			
			iUpdateSchemaKPIRela.addnew(updateSchemaKPIRelaInfo);
			
		}
	}
	
	/**
	 * Company counterpart of addAttachKPI, reading the companyRela collection instead.
	 */
	private void addAttachCompany(Context ctx, UpdateSchemaInfo updateSchemaInfo)
	        throws BOSException, EASBizException
	{
		UpdateSchemaCompanyRelaCollection relaColl = updateSchemaInfo.getCompanyRela();
		if(relaColl == null || relaColl.size() == 0)
		{
			return;
		}
		
		IUpdateSchemaCompanyRela iUpdateSchemaCompanyRela = UpdateSchemaCompanyRelaFactory.getLocalInstance(ctx);
		
		for(int i = 0; i < relaColl.size(); i++)
		{
			UpdateSchemaCompanyRelaInfo companyRelaInfo = relaColl.get(i);
			
			companyRelaInfo.setSchema(updateSchemaInfo);
			
			iUpdateSchemaCompanyRela.addnew(companyRelaInfo);
			
		}
	}
	
	protected void _caclSchema(Context ctx, IObjectPK pk) throws BOSException,
	        EASBizException
	{	
		
	}
	/**
	 * Loads the schema by id and runs the batch KPI creation on it; selector "*" plus the two
	 * nested paths also loads the KPI id of each solutionRela row and the partfi id of each
	 * companyRela row for the handler.
	 */
	@Override
	protected void _autoAddNewKpiValue(Context ctx, String id)
			throws BOSException, EASBizException {
		
		try{
		IObjectPK pk = new ObjectUuidPK(BOSUuid.read(id));
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add(new SelectorItemInfo("*"));
		sc.add(new SelectorItemInfo("solutionRela.KPI.id"));
		sc.add(new SelectorItemInfo("companyRela.partfi.id"));
		UpdateSchemaInfo updateInfo = UpdateSchemaFactory.getLocalInstance(ctx).getUpdateSchemaInfo(pk,sc);
		
		KPIAutoCreateInterface autoCreate = new KPIAutoCreateKpiNewHandler();
		autoCreate.batchCreateKpi(ctx, updateInfo);
		}catch(Exception e){
			log.info("AUTOCREATEKPI ERRROR IN THE UDDATESCHEMAcONTRLLERBEAN QUTOADDNEWKPIVALUE");
			e.printStackTrace();
			// Declared exception types are rethrown unchanged and anything else, including a
			// failure to parse id, is wrapped in a BOSException, so callers only see the two
			// declared types.
			if(e instanceof BOSException) throw (BOSException) e;
			if(e instanceof EASBizException) throw (EASBizException) e;
			throw new BOSException(e);
		}
	}
	
	
	/**
	 * Runs the batch creation directly on the supplied model without reloading it, so it works
	 * with whatever relation data the caller has loaded; true is returned whenever batchCreateKpi
	 * does not throw.
	 */
	@Override
	protected boolean _createOrUpdateKPI(Context ctx,
			UpdateSchemaInfo updateSchemaInfo) throws BOSException,
			EASBizException {
		KPIAutoCreateInterface autoCreate = new KPIAutoCreateKpiNewHandler();
		autoCreate.batchCreateKpi(ctx, updateSchemaInfo);
		return true;
	}
	
}
