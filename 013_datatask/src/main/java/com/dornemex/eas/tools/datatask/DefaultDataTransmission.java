/*
 * Maps one imported row at a time onto a business entity and saves it, and turns query result rows
 * back into field maps for export. The entity type comes from the template given to
 * setDIETemplateInfo, and its metadata is loaded lazily into eoInfo and reused to pick a
 * controller: a generic BOS object for user-defined entities, or the business factory's
 * getLocalInstance otherwise. transmit looks up or creates the target object by the template's
 * primary-key fields, then hands the row to the DataBinder; submit then either adds the object or
 * updates it by cover. The row given to transmit is kept in currentData, and primary-key OQL
 * values are read from it later, so transmit must precede submit for the same row. Export first
 * caches the column types of the result set, then reads each auto-mapped field for every row.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.ICommonBOSType;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.ep.BillEntryCustomCollection;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.databind.DataBinder;
import com.dornemex.eas.tools.datatask.databind.InfoClassValueProvider;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 数据导入导出中的默认数据收发器。
 * @see AbstractDataTransmission
 * */

public class DefaultDataTransmission extends AbstractDataTransmission 
{
    private static Logger logger = SysLog.getLogger(DefaultDataTransmission.class);

    /* 模板信息 */
    private DIETemplateInfo templateInfo  = null;

    /*所管控的属性信息*/
    private HashMap propMap               = null;
    
    /**
     * BOS type string of the target entity, copied from the template and turned into a
     * BOSObjectType whenever metadata is loaded.
     */
    private String type = null;
    
    private Context ctx = null;
    
    /**
     * Entity metadata, loaded on first need by getController, submit, getDynValueClass or transmit
     * and then kept for the life of this object.
     */
    private EntityObjectInfo eoInfo = null;
    
    private DataBinder dataBinder = new DataBinder();
    
    /**
     * Set once initPrimaryKey has run and never cleared here, so primaryKeys reflect whatever
     * template was present at that first call.
     */
    private boolean isCheckedPrimaryKey = false;
    
    /**
     * Source row of the last transmit call; getOqlValue reads primary-key values from it, so it
     * must hold a non-null value under every primary key field number.
     */
    private Map currentData = null;
    
    /**
     * Entry row index handed to the DataBinder by transmit when the submit type is 1 or 2.
     */
    private int currentEntryRowIndex = 0;
    
    /* 内部的影射对应界面“接口实现”的选项，默认为false */
    private boolean isCodeImplementTrans;
    
    /* 内部的影射对应界面“单据自定义转换”的选项，默认为false */
    private boolean isUserDefineTrans;
    
    /**
     * Template field entries flagged as primary; their order fixes the order of the conditions in
     * every generated OQL query.
     */
    private DIETemplateFieldEntryCollection primaryKeys = new DIETemplateFieldEntryCollection();

    public  DefaultDataTransmission(Context ctx)
    {
        // Only stores the context; the DataBinder receives a context only through setContext.
        this.ctx = ctx;
    }
     
	/**
	 * 获取适当的数据操作对象
	 * @param ctx 
	 * @return 数据操作对象
	 * @throws TaskExternalException 读取控制器出现问题时抛出异常
	 * */ 
	@Override
	protected   ICoreBase getController(Context ctx) throws TaskExternalException
	{
	    // Metadata is loaded once and cached; the template must already be set, since type comes
	    // from it.
	    if (eoInfo == null) {
		    IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);
		    eoInfo = loader.getEntity(getBOSObjectType(type));
	    }
        try {
            // User-defined entities are served by a generic BOS object created from the entity's
            // full name instead of a business factory class.
            if (eoInfo.isUserDefined()) {
            	return (ICoreBase)BOSObjectFactory.createCommonBOSObject(ctx, MetaDataPK.create(eoInfo.getFullName()));
            }
            else {
            	String factoryName = eoInfo.getBusinessImplFactory();
            	Class clazz= Class.forName(factoryName);
            	// The factory's getLocalInstance(Context) is invoked with a null target, which
            	// requires that method to be static.
            	Method method = clazz.getMethod("getLocalInstance", new Class[] { Context.class });
            	return (ICoreBase)method.invoke(null, new Object[] { ctx });
            }
        }
        catch(Exception e) {
        	logger.error(e.getMessage(), e);
        	// A missing factory class gets a localized message; every other failure is wrapped
        	// together with its original cause.
        	if (e instanceof ClassNotFoundException) {
        		throw new TaskExternalException(
        				EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "26_UserDefineImportUI"));
            }
        	else {
        		throw new TaskExternalException("getController error! ", e);
        		}
        }
	}
   
    /**
     * Collects the template fields flagged as primary, once per instance; isSameBlock, transmit
     * and submit all call it before they use primaryKeys.
     */
    private void  initPrimaryKey()
    {
        if (!this.isCheckedPrimaryKey) {
            this.primaryKeys = new DIETemplateFieldEntryCollection();  
            
            DIETemplateFieldEntryCollection coll =  this.templateInfo.getFieldEntries();
            
            int size = coll.size();
            
            for(int i = 0; i < size; i++){
                DIETemplateFieldEntryInfo entryInfo = coll.get(i);
                if (entryInfo.isIsPrimary()) {
                    this.primaryKeys.add(entryInfo);
                }
            }
            
            this.isCheckedPrimaryKey = true;
        }
    }
    
	/**
	 * Builds an OQL query of the form select id where k1=v1 and k2=v2 from the primary-key fields
	 * and the current row. If a record matches and info has no id yet, that record's id is copied
	 * into info so that submit updates instead of adding. Returns the id as text, or null when
	 * nothing matches, when info already has an id, or when any exception occurs. Example: string
	 * keys number and name with row values A01 and O'Brien give select id where  number='A01' and
	 * name='O''Brien'.
	 */
	private String getIDOfSamePrimaryKey(
			DIETemplateFieldEntryCollection primarys, CoreBaseInfo info,
			Context ctx) {
		StringBuffer sb = new StringBuffer("select id where  ");

		if (primarys != null) {
			int size = primarys.size();

			for (int i = 0; i < size; i++) {
				DIETemplateFieldEntryInfo entryInfo = primarys.get(i);

				// The first condition is joined with a space and later ones with and, so the
				// conditions read as one conjunction.
				if (i == 0) {
					sb
							.append(" ")
							.append(
									replaceDollar(entryInfo
											.getEntityPropName()))
							.append(
									"=")
							.append(
									getOqlValue(entryInfo
											.getEntityPropClass(), entryInfo
											.getNumber()));
				} else {
					sb
							.append(" and ")
							.append(
									replaceDollar(entryInfo
											.getEntityPropName()))
							.append(
									"=")
							.append(
									getOqlValue(entryInfo
											.getEntityPropClass(), entryInfo
											.getNumber()));
				}
			}
		}

		try {
			CoreBaseCollection coll = this.getController(ctx).getCollection(sb.toString());
			CoreBaseInfo existInfo = null;

			// Only the first match is used when several records share the same key values.
			if (coll != null && coll.size() > 0) {
				existInfo = (CoreBaseInfo) coll.get(0);
			}

			// An id already present on info is kept, so an explicit id wins over key matching.
			if ((existInfo != null) && (info.getId() == null)) {
				info.setId(existInfo.getId());

				return existInfo.getId().toString();
			}

			return null;
		} catch (Exception e) {
			// Any lookup failure is swallowed and treated the same as no match.
			return null;
		}       
	}

	/**
	 * Renders the current row's value for a key field as an OQL literal, typed by the last
	 * $-separated segment of the property class name.
	 */
	private String getOqlValue(String className, String key) {
	    String lastPropClass = getLastPropClass(className);
		return getValueByType(lastPropClass, this.currentData.get(key).toString());
	}    

	private String getLastPropClass(String classStr) {
	    // Example: a$b$C splits into a, b and C and yields C, while a name without $ is returned
	    // whole.
	    String[] astr = classStr.split("\\$");
	    
	    if (astr != null && astr.length > 0) {
	        return astr[astr.length - 1];
	    }
	    
	    return "";
	}
	
	/**
	 * Quotes or converts a raw value by its BOS class. Strings and unrecognised classes are
	 * single-quoted with inner quotes doubled (O'Neil becomes 'O''Neil'). Numbers are trimmed and
	 * must parse as a BigDecimal. Dates are wrapped in braces. Booleans become 1 only for exactly
	 * true. Enums stay bare when numeric and are quoted otherwise.
	 */
	private String getValueByType(String propClassName, String value) {
		if (BaseClassConstants.isStringBOSClass(propClassName)) {
			return "\'" + value.replace("'", "''") + "\'";
		} else if (BaseClassConstants.isNumberBOSClass(propClassName)) {
			return toNumberLiteral(value);
		} else if (BaseClassConstants.isDateBOSClass(propClassName)) {
			// A brace inside the value would end the date literal early, so any value containing
			// one is rejected.
			if (value.indexOf('{') >= 0 || value.indexOf('}') >= 0) {
				throw new IllegalArgumentException("Invalid date value: " + value);
			}
			return "{" + value + "}";
		} else if (BaseClassConstants.isBooleanBOSClass(propClassName)) {
		    // Only the exact lowercase text true maps to 1; TRUE, yes or an empty string all give
		    // 0.
		    value = ("true".equals(value))? "1" : "0";
		    
		    return value;
		} else if (BaseClassConstants.isEnumBOSClass(propClassName)) {
		    // A numeric enum value such as " 3 " is emitted as 3 without quotes.
		    if (isNumber(value)) {
		        return value.trim();
		    }
		    return "\'" + value.replace("'", "''") + "\'";
		}

		return "\'" + value.replace("'", "''") + "\'";
	}

	/**
	 * Accepts anything that BigDecimal can parse after trimming, including 1e3 and -0.5.
	 */
	private boolean isNumber(String value) {
		try {
			new BigDecimal(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Non-numeric text raises NumberFormatException rather than being placed unquoted into the
	 * query.
	 */
	private String toNumberLiteral(String value) {
		if (!isNumber(value)) {
			throw new NumberFormatException("Invalid number value: " + value);
		}
		return value.trim();
	}

    /**
     * Turns a $-separated property path into OQL dot notation, for example entry$material into
     * entry.material; null becomes an empty string.
     */
    private String replaceDollar(String entityPropName)
    {
       if (entityPropName != null) {
           return entityPropName.replace('$', '.');
       }
       
       return "";
    }    
    
    /**提交保存转换好的实体对象
	 * @param coreBaseInfo 
	 * @param ctx 
	 * */
	@Override
	public void submit(com.dornemex.eas.framework.CoreBaseInfo coreBaseInfo, com.dornemex.bos.Context ctx)
			throws TaskExternalException
	{
        try {
        	// A null object is ignored without error.
        	if (coreBaseInfo == null) return;
        	
            // When update-on-import is selected, an existing record with the same key values lends
            // its id to the object, which switches the save below from addnew to updateByCover.
            if ((isSltImportUpdate())){          
                this.initPrimaryKey();   
                this.getIDOfSamePrimaryKey(this.primaryKeys, coreBaseInfo, ctx);
            }
            
            if (eoInfo == null) {
            	IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);
            	eoInfo = loader.getEntity(getBOSObjectType(type));
            }
            
            // A user-defined entity carries its BOS type and metadata PK on the object itself,
            // ahead of the save through the generic controller.
            if (eoInfo.isUserDefined() && coreBaseInfo instanceof ICommonBOSType) {
            	((ICommonBOSType)coreBaseInfo).setBOSType(getBOSObjectType(type));
            	((ICommonBOSType)coreBaseInfo).setPK(MetaDataPK.create(eoInfo.getFullName()));
            }
            
            ICoreBase controller = getController(ctx);
            
            // No id means no existing record was found or bound, so the object is inserted.
            if (coreBaseInfo.getId() == null) {
                controller.addnew(coreBaseInfo);
            }
            else {
                // Existing records are overwritten through the data-task server, which is passed
                // the entries the DataBinder marked for deletion.
                DatataskRunServerFactory.getLocalInstance(ctx).updateByCover(coreBaseInfo,
                        													 controller,
                        													 this.dataBinder.getDelOldEntrys());
            }            
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            // Only the message and the inner cause are rethrown; the caught exception itself is
            // logged just above.
            throw new TaskExternalException(ex.getMessage(), ex.getCause());
        }	        
	}
    
	/**
	 * 获取转化时的目标参考实体对象
	 * @return
	 * @throws TaskExternalException
	 */
	public CoreBaseInfo getDynValueClass() throws TaskExternalException 
	{
        if (eoInfo == null) {
    	    IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);
    	    this.eoInfo = loader.getEntity(getBOSObjectType(type));
        }
        
        // The value class named in the metadata is instantiated through its public no-argument
        // constructor, and any reflection failure is wrapped with an empty message.
        String valueClassName = eoInfo.getObjectValueClass();
        
        CoreBaseInfo info = null;

        try {
            Class clazz = Class.forName(valueClassName);
            Constructor constructor = clazz.getConstructor(null);
            info = (CoreBaseInfo) constructor.newInstance(null);
            return info;
        } catch (Exception e) {
            throw new TaskExternalException("", e);
        }
	}

	/**
	 * 设置模板信息
	 * @param info
	 */
    public void setDIETemplateInfo(DIETemplateInfo info) 
    {   
        this.templateInfo = info;
        // The DataBinder shares this template and the entity type is read from it, so info must
        // not be null.
        this.dataBinder.setTemplateInfo(this.templateInfo);
        this.type = this.templateInfo.getEntityBosType();
    }
    
    public DIETemplateInfo getDIETemplateInfo() 
    {
        return this.templateInfo;
    }
    
    public void setContext(Context ctx) 
    {
        this.ctx = ctx;
        // The DataBinder needs the context as well; the constructor alone never passes it on.
        this.dataBinder.setCtx(this.ctx);
    }
    
    public Context getContext() 
    { 
        return this.ctx;
    }

	/**
	 * 判断是否为相同的数据块
	 * @param firstData 已经转换好的基数据行，至少第一行
	 * @param currentData 当前行的原数据
	 * @return
	 */
	@Override
	public boolean isSameBlock(Map firstData, Map currentData) 
	{
	    boolean result = false;
	    
        // Both maps go through convertMap and are then compared by the Hashtable overload.
        result = isSameBlock(convertMap(firstData), convertMap(currentData));
        
        return result;     
	}

	/**
	 * 判断是否为相同的数据块
	 * @param firstData 已经转换好的基数据行，至少第一行
	 * @param currentData 当前行的原数据
	 * @return
	 */
	@Override
	public boolean isSameBlock(Hashtable firstData, Hashtable currentData) 
	{
        // Two rows belong to the same block only when every primary-key field has equal, non-empty
        // text in both. The first pair that is empty in both rows, or the first mismatch, returns
        // false at once, and a template with no primary keys also yields false. Example: keys K1
        // and K2, first row A,B and current row A,C give true after K1, then false at K2.
        boolean result = false;
        if (firstData == null || currentData == null) return false; 
        
        String firstMainField   = "";    // 主行数据
        String currentMainField = "";    // 主行数据   
                      
        this.initPrimaryKey();
         
        for (int i = 0; i < this.primaryKeys.size(); i++){
            firstMainField   = StringUtil.cnulls(firstData.get(this.primaryKeys.get(i).getNumber()));               
            currentMainField = StringUtil.cnulls(currentData.get(this.primaryKeys.get(i).getNumber()));
            
            if (firstMainField.isEmpty() && currentMainField.isEmpty()){
                result = false;
                
                return result;
            }else if (firstMainField.equals(currentMainField)){
                result = true;   
            }else{
                result = false;
                
                return result;
            }
        }
        
        return result;
	}

	/**     
     * 完成数据的映射
     * @param hsData 当前行的原数据
     * @param oldInfo 已有的实体对象，可为空
     * @return
     * @throws TaskExternalException
     */
    public CoreBaseInfo transmit(Map hsData, CoreBaseInfo oldInfo) throws TaskExternalException
    {
        // The mode must be present in the context parameters under DATATASKMODE as an Integer;
        // mode 8 rejects rows whose keys already exist, and the other modes reuse the matching
        // record.
        int mode = ((Integer)this.getContextParameter().get("DATATASKMODE")).intValue();    // 按数据任务获得当前模式中，主档数据的操作模式
        
        // Kept so that getOqlValue can read key values from this row, both here and later in
        // submit.
        this.currentData = hsData;
        
        try {
            this.initPrimaryKey();

            // Without an object from the caller, the first record whose key fields equal this
            // row's values is loaded and then updated in place.
            if (mode != 8) {
                if (oldInfo == null) {
                    StringBuffer sb = new StringBuffer("select * where  ");
                     
                    // With no primary keys no lookup runs, and a new object is created further
                    // down.
                    if (this.primaryKeys != null && this.primaryKeys.size() > 0){
                        int size = this.primaryKeys.size();
                        
                        for(int i = 0; i < size; i++){
                            DIETemplateFieldEntryInfo entryInfo = this.primaryKeys.get(i);
                            
                            if (i == 0){
                                sb.append(" ").append(replaceDollar(entryInfo.getEntityPropName())).
                                                append("=").
                                                append(getOqlValue(entryInfo.getEntityPropClass(), entryInfo.getNumber()));  
                            }else{
                                sb.append(" and ").append(replaceDollar(entryInfo.getEntityPropName())).
                                                    append("=").
                                                    append(getOqlValue(entryInfo.getEntityPropClass(), entryInfo.getNumber()));                 
                            }
                        }
                         
                        ICoreBase controller = getController(ctx);
                        CoreBaseCollection coll = controller.getCollection(sb.toString());
                        
                        if (coll != null && coll.size() > 0) {
                            oldInfo = (CoreBaseInfo)coll.get(0);
                        }           
                    }
                }
            } else if (oldInfo == null) {
                // 模式8下，已存在相同主键的数据时报错
                StringBuffer sb = new StringBuffer("select id where  ");
                
                // Collects prop = value, pairs for the error message; the trailing comma is cut
                // off before formatting, giving for example number = 'A01',name = 'X'.
                StringBuffer sb1 = new StringBuffer("");
                
                int size = this.primaryKeys.size();
                
                if (size > 0) {
                    for(int i = 0; i < size; i++){
                        DIETemplateFieldEntryInfo entryInfo = this.primaryKeys.get(i);
                       
                        String replaceDollar = replaceDollar(entryInfo.getEntityPropName());           
                        String oqlValue = getOqlValue(entryInfo.getEntityPropClass(), entryInfo.getNumber());
                       
                        sb1.append(replaceDollar).append(" = ").append(oqlValue).append(",");                
                        
                        if (i == 0){
                            sb.append(" ").append(replaceDollar).append("=").
                                            append(oqlValue); 
                        }else{
                            sb.append(" and ").append(replaceDollar).
                                                append("=").
                                                append(oqlValue);                 
                        }
                    }
                    
                    ICoreBase controller = getController(ctx);
                    
                    CoreBaseCollection coll = controller.getCollection(sb.toString());
                    
                    // In this mode any match is an error, reported through the localized existBill
                    // text formatted with the key list.
                    if (coll != null && coll.size() > 0) {
                        String s = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
                                											 "existBill",
                                											 ctx.getLocale());
      
                        MessageFormat mf = new MessageFormat(s);
                        throw new TaskExternalException(mf.format(new Object[]{sb1.substring(0, sb1.length() - 1)}));
                    }
                }
            }    
            
            if (oldInfo == null) {
            	// A new target object comes from the DataBinder's value class.
            	oldInfo = dataBinder.getDynValueClass();
            }
            else { // 对于已有对象，为空的分录属性补上空集合
            	if (eoInfo == null) {
        		    IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);
        		    this.eoInfo = loader.getEntity(getBOSObjectType(type));
            	}
                
            	PropertyCollection properties = this.eoInfo.getProperties();
            	
            	int size = properties.size();
            	
            	for (int i = 0; i < size; i++) {
            		PropertyInfo propertyInfo = properties.get(i);
            		
            		// Configured entry properties that are still null on the existing object get
            		// an empty BillEntryCustomCollection, so binding later finds a collection
            		// rather than null.
            		if (propertyInfo.isConfigured()) {
                		if (oldInfo.get(propertyInfo.getName()) == null && dataBinder.isEntry(propertyInfo)) {
                			oldInfo.put(propertyInfo.getName(), new BillEntryCustomCollection());
                		}
                	}
            	}
            }            
            
            // With entries present, the binder is told which entry row of the block this source
            // row fills.
            if (this.getSubmitType() == 1 || this.getSubmitType() == 2)
            {
                this.dataBinder.setEntryRowIndex(this.getCurrentEntryRowIndex());
            }

            // The flags, the static context on InfoClassValueProvider and the row must all be in
            // place before trans maps hsData into oldInfo.
            dataBinder.setCodeImplementTrans(this.isCodeImplementTrans);
            dataBinder.setUserDefineTrans(this.isUserDefineTrans);
            InfoClassValueProvider.setCtx(this.ctx);
            this.dataBinder.trans(hsData, oldInfo, mode);
        } catch (Exception e){
        	logger.error(e.getMessage(), e);
            throw new TaskExternalException(e.getMessage(), e);
        }
         
        // Returns the object that was looked up or created, now filled in by the binder.
        return oldInfo;
    }

    private BOSObjectType getBOSObjectType(String bosType)
	{
	    return BOSObjectType.create(bosType);
	}

	/**
	 * 获取导入的方式。存在分录时为1，否则为0
	 * */  
	@Override
	public int getSubmitType()
	{
		// Returns 1 when the DataBinder reports entry blocks and 0 otherwise; transmit passes the
		// entry row index only for types 1 and 2.
		if (this.existEntrys()) { return 1; }
		
		return 0;
	}
    
	/**
	 * 为导出功能方便
	 * @param ctx
	 * @return
	 */
    @Override
    public String getExportQueryInfo(Context ctx)
    {
    	// Export runs the query named in the template.
    	return this.templateInfo.getQueryName();
    }				
    
    /*******************
     * 是否存在分录数据块
     * @return
     */
    private boolean existEntrys()
    {			    
	    return this.dataBinder.isExistEntrys();
    }			    
    
    /**
     * Set once queryColInfo has filled the two maps below, which are then reused for every later
     * row.
     */
    private boolean hasQueryColType = false;

    /**
     * Maps each query column name to a ColumnInfo holding its JDBC type, only for columns that
     * some auto-mapped field uses.
     */
    private HashMap queryColTypeMap = new HashMap(5);
    
    /**
     * Maps each template field number to its query column name, for auto-mapped fields with a
     * non-empty query property.
     */
    private  HashMap fieldQuery = new HashMap();
    
    /**
     *得到列的类型
     * @param rs
     * @throws TaskExternalException
     */
    private void queryColInfo(IRowSet rs) throws TaskExternalException
    {
        // Runs only for the first result set; later calls rely on their columns matching those of
        // the first one.
        if (!hasQueryColType) {
            HashSet queryCols = new HashSet();        
            
            DIETemplateFieldEntryCollection coll =  this.templateInfo.getFieldEntries();
            
            try {
                int size = coll.size();
                
                for(int i = 0; i < size; i++) {
                    DIETemplateFieldEntryInfo tmpInfo = coll.get(i);
                
                    // Only auto-mapped fields that name a query property take part in export.
                    if (tmpInfo.isIsAutoMapping() && (tmpInfo.getQueryPropName() != null && !tmpInfo.getQueryPropName().equals(""))) {
                        fieldQuery.put(tmpInfo.getNumber(), tmpInfo.getQueryPropName());
                        queryCols.add(tmpInfo.getQueryPropName());                  
                    }
                }
                                                               
                ResultSetMetaData metaData = rs.getMetaData();
                
                int count = metaData.getColumnCount();
    
                // JDBC columns are numbered from 1, so the loop runs from 1 to count; names must
                // match the query property exactly.
                for (int i = 1; i < count + 1; i++) {
                    String tmp = metaData.getColumnName(i);
                    
                    if (queryCols.contains(tmp)) {                
                        ColumnInfo info = new ColumnInfo();
                        info.setColumnType(metaData.getColumnType(i));
                        info.setQueryName(tmp);
    
                        this.queryColTypeMap.put(tmp, info);
                    }
                }
            } catch (Exception e) {
                throw new TaskExternalException(e.getMessage(), e);
            }
    
            this.hasQueryColType = true;
        }
    }

	/**
	 * 
	 * 描述：数据类型
	 */
	private class ColumnInfo implements Serializable{
	    private String fieldName = null;
	    
	    private String queryName = null;
	    
	    /**
	     * Stays -1 until queryColInfo copies in the column's java.sql.Types code.
	     */
	    private int columnType = -1;
	    
        /**
         * @return Returns the columnType
         */
        public int getColumnType() {
            return columnType;
        }
        /**
         * @param columnType The columnType to set.
         */
        public void setColumnType(int columnType) {
            this.columnType = columnType;
        }
        /**
         * @return Returns the fieldName
         */
        public String getFieldName() {
            return fieldName;
        }
        /**
         * @param fieldName The fieldName to set.
         */
        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }
        /**
         * @return Returns the queryName
         */
        public String getQueryName() {
            return queryName;
        }
        /**
         * @param queryName The queryName to set.
         */
        public void setQueryName(String queryName) {
            this.queryName = queryName;
        }   
	}

	/**
	 * 
	 * @param rs
	 * @param fieldNumber
	 * @return
	 * @throws SQLException
	 * @throws TaskExternalException
	 */
	private Object getResetColValue(IRowSet rs, String fieldNumber) throws SQLException, TaskExternalException {
		// Looks up the query column for a field number and reads it from the current row; a field
		// whose column was missing from the result set raises the localized templateFiled_err
		// message naming that column.
		String queryName = (String) fieldQuery.get(fieldNumber);
		
	    ColumnInfo cInfo = (ColumnInfo) this.queryColTypeMap.get(queryName);       
        
	    if (cInfo == null){
	        String errorMsg = EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource",
	        											   "templateFiled_err",
	        											   new Object[]{queryName});
	    
	        throw new TaskExternalException(errorMsg);
	    }
	    
		// TIME, DATE and TIMESTAMP columns are read with getDate and formatted as text; all other
		// types fall through to getString.
		switch (cInfo.getColumnType()) {
            case Types.TIME:
            case Types.DATE:
            case Types.TIMESTAMP: {
                Date date = rs.getDate(cInfo.getQueryName());
                if(date == null) {
                	// A null date exports as an empty string rather than being dropped.
                	return "";
                }
                logger.error("Debug(CtrlFormatUtilities.getDateTimeFormatString()):"+CtrlFormatUtilities.getDateTimeFormatString());
                String strFormat = CtrlFormatUtilities.getDateTimeFormatString();
                
                SimpleDateFormat sdf = null;
                
                // The configured date-time pattern is used when it is non-empty; otherwise the
                // format falls back to yyyy-MM-dd HH:mm:ss.
                if(StringUtils.isNotEmpty(strFormat)){                	
                	sdf = new SimpleDateFormat(strFormat);
                	logger.error("已获取时间格式："+strFormat);
                }else{              	
					sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					logger.error("使用默认引出时间格式：yyyy-MM-dd HH:mm:ss");
				}
                
                return sdf.format(date);
            }
        }
        
        // getString may return null, and exportTransmit then leaves the field out.
        String v = rs.getString(cInfo.getQueryName());                

        return v;
    }    
	        
    /**
     * 将数据查询取出的结果转换为导出数据
     * @param rs
     * @param ctx
     * @return 用于生成EXCEL的数据
     * @throws TaskExternalException
     * */
    @Override
    public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException
    {
                         
        // Column types are cached on the first call, then each auto-mapped field number is paired
        // with its value from the current row. Null values are omitted, so the returned map may
        // hold fewer keys than fieldQuery.
        queryColInfo(rs);
        
        Map result = new HashMap();
                 
        Iterator it = fieldQuery.keySet().iterator(); 
        
        try {
            while (it.hasNext()) {
                String fieldNumber = (String) it.next();
                
                Object value = this.getResetColValue(rs, fieldNumber);
                
                if (fieldNumber != null && value != null) {
                    result.put(fieldNumber, value);
                }
            }                                 
            
            return result;
        } catch (SQLException e) {
            // SQL errors are wrapped with an empty message.
            throw new TaskExternalException("", e);
        }
    }

	public int getCurrentEntryRowIndex()
	{
		return currentEntryRowIndex;
	}

	public void setCurrentEntryRowIndex(int currentEntryRowIndex)
	{
		// Read by transmit only when the submit type is 1 or 2.
		this.currentEntryRowIndex = currentEntryRowIndex;
	}

	public boolean isUserDefineTrans() {
		return isUserDefineTrans;
	}

	public void setUserDefineTrans(boolean isUserDefineTrans) {
		// Copied into the DataBinder on every transmit call, so a change takes effect from the
		// next row.
		this.isUserDefineTrans = isUserDefineTrans;
	}

	public boolean isCodeImplementTrans() {
		return isCodeImplementTrans;
	}

	public void setCodeImplementTrans(boolean isCodeImplementTrans) {
		// Copied into the DataBinder on every transmit call, so a change takes effect from the
		// next row.
		this.isCodeImplementTrans = isCodeImplementTrans;
	}
}
