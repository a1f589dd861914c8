/*
 * Base class that turns imported rows into business objects and saves them, with defaults for the
 * export side and for the other IDataTransmission hooks. A subclass supplies the data controller
 * through getController and overrides transmit to build an object from a row. submit then adds or
 * updates that object through the same controller. Context parameters stored by
 * setContextParameter are read by the context getters, and the Hashtable getter replaces the
 * stored map with its converted copy. Rows are grouped into blocks by the value of the main field,
 * FNumber by default.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.task.SuccessInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractDataTransmission implements IDataTransmission
{
    public AbstractDataTransmission()
    {
    }

    protected abstract com.dornemex.eas.framework.ICoreBase getController(com.dornemex.bos.Context ctx) throws TaskExternalException;
    
    /**
     * A null object does nothing. If the object has an id that the controller reports as existing,
     * it is updated under that id. Otherwise, including when the id is null, it is added as new.
     * Any exception, including one thrown by getController, is rethrown as TaskExternalException
     * with the same message and cause.
     */
    public void submit(com.dornemex.eas.framework.CoreBaseInfo coreBaseInfo, com.dornemex.bos.Context ctx) throws TaskExternalException
    {
    	try {
    	if(coreBaseInfo == null){
    		return;
    	}else if(coreBaseInfo.getId() != null && getController(ctx).exists(new ObjectUuidPK(coreBaseInfo.getId()))){
                getController(ctx).update(new ObjectUuidPK(coreBaseInfo.getId()), coreBaseInfo);
    	}else{
    		getController(ctx).addnew(coreBaseInfo);
    	}
    	}catch(Exception e){
    		throw new TaskExternalException(e.getMessage(), e);
    	}
    }
    protected boolean isSltImportUpdate(){
        // Reads DATATASKMODE as an Integer from the Hashtable view, so the parameter must be
        // present. Mode 8 (0x08) gives false, and every other mode, such as 4, gives true.
        Integer datataskMode =(Integer) this.getContextParameter().get("DATATASKMODE");
        int mode = datataskMode.intValue();
        if (mode == 0x08) {
            return false;
        }else {
            return true;
        }
    }
	protected final String getSeqKey(){
		return "FSeq";
	}
	
	  /**
	   * Shared by all the context getters. It holds the map the caller set until the no-argument
	   * getContextParameter replaces it with a Hashtable.
	   */
	  private Map contextParameter = null;

	public void setContextParameter(Map args) {
		contextParameter = args;
	}

	// map 对应的元素为 hashtable 或string，并非可以任意指定元素。如immutablemap，会抛异常
	// 该方法将来废弃。
	@Deprecated
	public Hashtable getContextParameter() {
		if (contextParameter instanceof Hashtable) {
			return (Hashtable) contextParameter;
		}
		// The converted copy is stored back, so later calls return the same Hashtable without
		// converting again, and getContextMap also returns the copy from then on. A null map
		// becomes an empty Hashtable.
		contextParameter = convertMap(contextParameter);
		return (Hashtable) contextParameter;
	}
	public Object getContextParameter(Object key) {
		if (contextParameter == null)
			return null;
		return contextParameter.get(key);
	}
	public Map getContextMap(){
		return contextParameter;
	}

	/**
	 * Export and logging hooks default to null, false, 0, fixed names or no action, so a subclass
	 * changes this behaviour only by overriding them.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException {
		return null;
	}

	public FilterInfo getExportFilterForQuery(Context ctx) {
		FilterInfo filter = new FilterInfo();
		CtrlUnitInfo cuInfo = ContextUtil.getCurrentCtrlUnit(ctx);
		// With no current control unit, the filter has no items and restricts nothing.
		if(cuInfo==null)
			return filter;
		FilterItemInfo item = new FilterItemInfo("CU.id", cuInfo.getId().toString(), CompareType.EQUALS);
		filter.getFilterItems().add(item);
		item = new FilterItemInfo("CU.id", "11111111-1111-1111-1111-111111111111CCE7AED4", CompareType.EQUALS);
		filter.getFilterItems().add(item);
		item = new FilterItemInfo("CU.id", "00000000-0000-0000-0000-000000000000CCE7AED4", CompareType.EQUALS);
		filter.getFilterItems().add(item);
		// The mask refers to the items in the order they were added, so the current control unit
		// and the two fixed ids are joined by OR. Adding or reordering items must keep #0 to #2
		// matching.
		filter.setMaskString("#0 or #1 or #2");
		return filter;
	}

	public String getExportQueryInfo(Context ctx) {
		return null;
	}

	public int getSubmitType() {
		return 0;
	}

	public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
		boolean rs = false;
		if (firstData == null || currentData == null)
			return rs;
		// Two rows are the same block only if both main-field values are non-empty and equal. For
		// example, "A01" and "A01" match, "A01" and "A02" do not, and two empty values do not. A
		// null row always gives false.
		String firstMainField = StringUtil.cnulls(firstData.get(getMainField()));
		String currentMainField = StringUtil
				.cnulls(currentData.get(getMainField()));
		if (firstMainField.isEmpty() && currentMainField.isEmpty()){
		    rs = false;
		}
		else if (firstMainField.equals(currentMainField)) {
			rs = true;
		} 
		return rs;
	}
	public boolean isSameBlock(Map firstData, Map currentData) {
	    return isSameBlock(convertMap(firstData),convertMap(currentData));
	}
	public String getMainField() {
		return "FNumber";
	}

	/**
	 * Builds a new Hashtable; a null source gives an empty one. While entries have Integer keys
	 * and Map values, each value is copied into its own child Hashtable. At the first entry of any
	 * other shape, the whole source is copied as is and returned at once, which overwrites any
	 * children already copied. Hashtable rejects null keys and values, so a source containing them
	 * makes the copy throw NullPointerException.
	 */
	public Hashtable convertMap(Map hsData) {
		Hashtable map = new Hashtable();
		if(hsData==null)
			return map;
		Iterator it = hsData.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();
			Object value = hsData.get(key);
			if (key instanceof Integer && value instanceof Map) {
				Hashtable child = new Hashtable();
				// detail 也需要转换（因为有可能封装成immutableMap ，但是详细nullmap等map不适用）
				child.putAll((Map) value);
				map.put(key, child);
			} else {
				map.putAll(hsData);
				return map;
			}
		}
		return map;
	}
	
	  /**
	   * @param hsData 行数据
	   * @param ctx 上下文环境
	   * @throws TaskExternalException
	   */
	public com.dornemex.eas.framework.CoreBaseInfo transmit(Map hsData, com.dornemex.bos.Context ctx) throws TaskExternalException {
	    // The row is converted first and handed to the Hashtable form, which returns null here
	    // unless a subclass overrides it.
	    return transmit(convertMap(hsData), ctx);
	}
	
	  /**
	   * @deprecated
	   * 可以使用  {@link #transmit(Map,Context)} 替换
	   */
	@Deprecated
	public com.dornemex.eas.framework.CoreBaseInfo transmit(Hashtable hsData, com.dornemex.bos.Context ctx) throws TaskExternalException {
		return null;
	}

	public void writeLog(int rowNum, Exception e) {

	}

	public boolean isAfterAllProcess() {
		return false;
	}

	public boolean isSkipMainProcess() {
		return false;
	}

	public void writeLog(RecordCollection col, List<SuccessInfo> successList) {

	}

	/**
	 * 数据方案导入完成后调用
	 */
	public void solutionOnFinished(Context ctx) throws TaskExternalException{
		
	}

	public void importOnFinished(Context ctx, Map params) throws TaskExternalException {
		
	}
	/*
	 * 分录名称，默认为 entries
	 * @see com.dornemex.eas.tools.datatask.IDataTransmission#getEntryName()
	 */
	public String getEntryName() {
		return "entries";
	}
}
