/*
 * Imports and exports draft items through the data-task framework. On import the framework calls
 * transmit for each row, which checks the cells and builds a DraftItemInfo. It then calls submit,
 * which saves the item together with a link record that ties it to a control unit and to the tax
 * item type held in the context parameter "taxItemTypeInfo". In update mode doNumber loads the
 * stored item and keeps the id of its link row in relationFid, which submit reads later, so
 * transmit must run before submit for the same row. On export, exportTransmit maps each query row
 * back to the cell names that transmit reads.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.basedata.org.CtrlUnitCollection;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DraftItemCollection;
import com.dornemex.eas.tm.td.basedata.DraftItemFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.IDraftItem;
import com.dornemex.eas.tm.td.basedata.IOrgToDraftItem;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

public class DraftItemDatasImport extends AbstractDataTransmission {

	/**
	 * Id of the link row between the draft item and the current tax item type. Only doNumber sets
	 * it, and only in update mode; submit's update branch reads it. It carries state from one
	 * row's transmit to that row's submit.
	 */
	String relationFid=null;
	
	/**
	 * Saves one built item; null or any object that is not a DraftItemInfo is ignored. Whether the
	 * item already exists is checked again by number. If none is stored, the item is added and
	 * then read back by number, so the new link row can point at the saved entity. If one is
	 * stored, the existing link row is refreshed from the item's CU, tax type and status, and the
	 * item itself is replaced. Every failure is rethrown as TaskExternalException with the
	 * original message.
	 */
	@Override
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException {
		if(coreBaseInfo==null || !(coreBaseInfo instanceof DraftItemInfo)) return;
		try {
			DraftItemInfo bill=(DraftItemInfo)coreBaseInfo;
			TaxItemTypeInfo taxType=(TaxItemTypeInfo)this.getContextParameter().get("taxItemTypeInfo");
			bill.setTaxItemType(taxType);
			// An empty or null id selects the add branch; getIdFromNumber also returns null when
			// its lookup throws.
			String id=getIdFromNumber(ctx, bill.getNumber());
			IDraftItem iDraftItem=(IDraftItem)getController(ctx);
			IOrgToDraftItem iOrgToDraftItem=OrgToDraftItemFactory.getLocalInstance(ctx);
			// 新增
			if(StringUtil.isEmptyString(id)){
				OrgToDraftItemInfo orgToDraftItemInfo = new OrgToDraftItemInfo();
				orgToDraftItemInfo.setOrgUnit(bill.getCU());
				orgToDraftItemInfo.setTaxTypeItem(bill.getTaxItemType());
				orgToDraftItemInfo.setState(bill.getIsAwaken());
				
				iDraftItem.addnew(coreBaseInfo);
				// The fresh query by number supplies the stored entity, and the link row is
				// created only when that query finds a match.
				DraftItemCollection col = getDraftItemCollection(ctx, bill.getNumber());
				if(col != null && col.size() > 0){
					orgToDraftItemInfo.setDraftItem(col.get(0));
					iOrgToDraftItem.addnew(orgToDraftItemInfo);
				}
			} else{
				// relationFid was set by doNumber's link query while this row was being
				// transmitted.
				ObjectUuidPK pk=new ObjectUuidPK(relationFid);
				OrgToDraftItemInfo orgToDraftItemInfo=(OrgToDraftItemInfo)iOrgToDraftItem.getValue(pk);
				orgToDraftItemInfo.setOrgUnit(bill.getCU());
				orgToDraftItemInfo.setTaxTypeItem(bill.getTaxItemType());
				orgToDraftItemInfo.setState(bill.getIsAwaken());
				iOrgToDraftItem.update(pk, orgToDraftItemInfo);
				// 修改 先删除后新增
				iDraftItem.delete(new ObjectUuidPK(id));
				iDraftItem.addnew(coreBaseInfo);
			}
		} catch (Exception ex) {
			throw new TaskExternalException(ex.getMessage(),ex.getCause());
		}
		
	}
    /**
     * Returns the id of the first draft item whose number equals the given one. It returns null
     * when nothing matches or when the query throws BOSException.
     */
    private String getIdFromNumber(Context ctx,String number) throws TaskExternalException
    {
    	DraftItemCollection coll = null;
	    try {
	       coll = getDraftItemCollection(ctx, number);
	    }
	    catch (BOSException e) {
	        return null;
	    }
	
	    if (coll != null && coll.size() > 0) 
		   	return coll.get(0).getId().toString();
	    return null;
    }

    /**
     * Supplies the DraftItem business interface that submit uses for add and delete, and wraps a
     * BOSException so callers only see TaskExternalException.
     */
    @Override
    protected ICoreBase getController(Context ctx) throws TaskExternalException {
        try {
            return DraftItemFactory.getLocalInstance(ctx);
        } catch (BOSException bex) {
            throw new TaskExternalException(bex.getMessage(), bex);
        }
    }

    /**
     * 转换导入数据模型为对象实体
     */
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException {
		// Cells are handled in a fixed order. doNumber runs first because in update mode it
		// replaces this object with the stored item, and the later steps then write name, status,
		// description and CU onto that replacement.
		DraftItemInfo draftItemInfo = new DraftItemInfo();
		
		try {
			draftItemInfo = doNumber(hsData, ctx, draftItemInfo);
		} catch (EASBizException e) {
			throw new TaskExternalException(e.getMessage(),e.getCause());
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(),e.getCause());
		}
		doDraftItemName(hsData, ctx, draftItemInfo);
		doDraftItemIsAwaken(hsData, ctx, draftItemInfo);
		doDraftItemDesc(hsData, ctx, draftItemInfo);
		try {
			doDraftItemCU(hsData, ctx, draftItemInfo);
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(),e.getCause());
		}
		return draftItemInfo;
	}

	/**
	 * The description is optional. The 255-character limit is checked on the trimmed text, but the
	 * value is stored untrimmed, so surrounding spaces are kept.
	 */
	private void doDraftItemDesc(Hashtable hsData, Context ctx, DraftItemInfo draftItemInfo) throws TaskExternalException {
		String description = getCellStr(hsData, "FDescription_l2");
		if(!"".equals(description)){
			if(description.trim().length() > 255){
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
										 "Desc_TooLong",ctx.getLocale()));
			}else{
				draftItemInfo.setDescription(description);
			}
		}
	}

	/**
	 * Looks up control units by the FCU_number cell and sets the first match as the item's CU. An
	 * unknown number raises CU_NotExist, and an empty cell leaves CU unset.
	 */
	private void doDraftItemCU(Hashtable hsData, Context ctx, DraftItemInfo draftItemInfo) throws BOSException, TaskExternalException {
		String cuNum = getCellStr(hsData,"FCU_number");
		if(!"".equals(cuNum)){
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("number",cuNum, CompareType.EQUALS));
			view.setFilter(filter);
			CtrlUnitCollection cuCol = CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitCollection(view);
			if(cuCol == null || cuCol.size() == 0){
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource","CU_NotExist",ctx.getLocale()));
			}
			CtrlUnitInfo info = cuCol.get(0);
			draftItemInfo.setCU(info);
		}
	}

	/**
	 * An empty cell leaves the status unset. Other text that DraftItemStatus.getEnum does not
	 * recognise after trimming is rejected.
	 */
	private void doDraftItemIsAwaken(Hashtable hsData, Context ctx, DraftItemInfo draftItemInfo) throws TaskExternalException {
		String statusText = getCellStr(hsData,"FIsAwaken");
		DraftItemStatus isAwaken = DraftItemStatus.getEnum(statusText.toString().trim());
		
		if (isAwaken == null && !"".equals(statusText)) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
									 "Status_Invalid",ctx.getLocale()));
		}
		// getCellStr never returns null, so this is only the non-empty check. Because of the check
		// above, any non-empty text that reaches here was recognised by getEnum.
		if(statusText != null && !"".equals(statusText)){
			draftItemInfo.setIsAwaken(isAwaken);
		}
	}

	/**
	 * The name is mandatory. A missing or blank value raises Name_NotNull, and a trimmed value
	 * over 255 characters raises Name_TooLong. Otherwise the trimmed text is stored, so "  Stamp
	 * tax " is saved as "Stamp tax".
	 */
	private void doDraftItemName(Hashtable hsData, Context ctx, DraftItemInfo draftItemInfo) throws TaskExternalException {
		DataToken token =(DataToken)hsData.get("FName_l2");
		Object value = token.data;
		String name="";
		if (value == null || value.toString().trim().length() == 0) {
			throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
									 "Name_NotNull",ctx.getLocale()));
		}else{
			name=value.toString().trim();
			if(name.length() > 255){
				throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
						 						"Name_TooLong",ctx.getLocale()));
			}
		}
		draftItemInfo.setName(name);
	}

	/**
	 * Checks the mandatory number and decides between add and update. Outside update mode, a
	 * number that already exists is rejected, with the number put in front of the message. In
	 * update mode the number must exist, and the item must have a link row for the context tax
	 * item type whose state is "0". The link id is then kept in relationFid, and the stored item
	 * is returned in place of the one passed in.
	 */
	private DraftItemInfo doNumber(Hashtable hsData, Context ctx, DraftItemInfo draftItemInfo) throws TaskExternalException, EASBizException, BOSException {
		DataToken token =(DataToken)hsData.get("FNumber");
		Object number = token.data;
		if (number == null || number.toString().trim().length() <= 0) {
			String message=TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
											 "Number_NotNull",ctx.getLocale());
			throw new TaskExternalException(message);
		}else{
			// The number is trimmed before it is stored and matched, so " D01 " is looked up as
			// "D01".
			draftItemInfo.setNumber(number.toString().trim());
			DraftItemCollection draftItemCol=getDraftItemCollection(ctx, number.toString().trim());
			if (!isSltImportUpdate()) {
				if (draftItemCol.size()>0) {
					String message=TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
													 "Number_HasExist",ctx.getLocale());
					throw new TaskExternalException(number.toString().trim()+"  "+message);
				}
			}else{
				if(draftItemCol.size()==0){
					throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
														 "Bill_NotExist",ctx.getLocale()));
				}
				DraftItemInfo info = draftItemCol.get(0);
				StringBuffer sql = new StringBuffer();
				// The filter on the relation's tax item type column drops rows where the left join
				// found no link. An item without a link for this tax type therefore falls through
				// to Bill_NotExist.
				sql.append(" SELECT relation.fid as fid, relation.fstate as state FROM t_tm_draftitem draft ");
				sql.append(" left join t_tm_orgtodraftitem relation on draft.fid = relation.FDRAFTITEMID ");
				sql.append(" where draft.fid = '").append(info.getId().toString()).append("' ");
				sql.append(" and relation.FTAXTYPEITEMID = '").append(((TaxItemTypeInfo)this.getContextParameter().get("taxItemTypeInfo")).getId().toString()).append("' ");
				IRowSet result = DbUtil.executeQuery(ctx, sql.toString());
				try {					
					if(result.next()){
						relationFid = result.getString("fid");
						// Only a link in state "0" may be overwritten. Any other state, a null
						// state included, aborts the row.
						if(!"0".equals(result.getString("state"))){
							String message=TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
									 "OnlySaveCanImport",ctx.getLocale());
							throw new TaskExternalException(number.toString().trim()+"  "+message);
						}
					}else{
						throw new TaskExternalException(TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
								 "Bill_NotExist",ctx.getLocale()));
					}
				} catch (SQLException e) {
					throw new TaskExternalException(number.toString().trim()+TDUtils.getString("com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
							 "OnlySaveCanImport",ctx.getLocale()));
				}
				// The stored entity carries the existing id, and submit later uses that id for the
				// delete.
				draftItemInfo=draftItemCol.get(0);
			}
		}
		return draftItemInfo;
	}

	/**
	 * Queries draft items by exact number. transmit uses it to check for duplicates, and submit
	 * uses it to find stored ids.
	 */
	private DraftItemCollection getDraftItemCollection(Context ctx, String number) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		return DraftItemFactory.getLocalInstance(ctx).getDraftItemCollection(view);
	}

	/**
	 * Builds one export row keyed by the cell names that transmit reads. Each value passes through
	 * transformValue because Hashtable rejects null values.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		Hashtable result = new Hashtable();
		
		try {
			result.put("FNumber",transformValue(rs.getString("number")));
			result.put("FName_l2",transformValue(rs.getString("name")));
			// A recognised link state is exported as its alias, and an unrecognised one leaves
			// FIsAwaken out of the row. An empty state writes an empty string.
			if(!StringUtils.isEmpty(transformValue(rs.getString("relation.state")))){
				String statusValue = transformValue(rs.getString("relation.state"));
				DraftItemStatus status = DraftItemStatus.getEnum(statusValue);
				if(status != null){
					result.put("FIsAwaken", status.getAlias());
				}
			}else{
				result.put("FIsAwaken", "");
			}						
			
			result.put("FTaxItemType_number",transformValue(rs.getString("taxItemType.number")));
			result.put("FTaxItemType_name_l2",transformValue(rs.getString("taxItemType.name")));
			result.put("FCU_number",transformValue(rs.getString("unit.number")));
			result.put("FCU_name_l2",transformValue(rs.getString("unit.name")));	
			result.put("FDescription_l2",transformValue(rs.getString("description")));			
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage(),e);
		} 
		return result;
	}
	
	/**
	 * Returns the cell's text, or "" when the value is null or renders as empty. The cell must be
	 * present in hsData as a DataToken.
	 */
	private String getCellStr(Hashtable hsData,String cellName){
		String retval = "";
		DataToken token =(DataToken)hsData.get(cellName);
		Object value = token.data;
		if(value != null && !"".equals(value.toString())){
			retval = value.toString();
		}
		return retval;
	}
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.td.basedata.app.DraftItemCuQuery";
	}
	
	/**
	 * Uses the filter string from the context map when one is given, turning each '$' into a
	 * single quote before parsing; for example number = $D01$ becomes number = 'D01'. If parsing
	 * fails, the error is logged and a new empty FilterInfo is returned. Without a filter entry,
	 * the superclass default applies.
	 */
	public FilterInfo getExportFilterForQuery(Context ctx) {
		FilterInfo filter = new FilterInfo();
    	if(getContextMap().get("filter") != null){
    		String filterStr = getContextMap().get("filter").toString();
    		filterStr =filterStr.replace("$", "'");
    	    try {
    			filter=new FilterInfo(filterStr);
    		} catch (ParserException e) {
    			Logger.error(e);
    		}
    		return filter;
    	}else{
    		return super.getExportFilterForQuery(ctx);
    	}
	}
	
    /**
     * Maps null to "" and anything else to its toString, so export cells are never null.
     */
    public String transformValue(Object value) {

        if (value == null)
            return "";
        return value.toString();
    }
}
