/*
 * Imports product and service code records from rows of cells and exports stored records back as
 * rows with the same column keys. transmit validates one row and builds a ProductCodeInfo: tax
 * rate, unit, model, tax classification and its parent class, preferential policy rules, number,
 * name, flags, status, customer, vehicle fields and source link. Lookups go through direct SQL via
 * DbUtil or through entity collections. submit then saves that info through the controller from
 * getController: mode 16 updates the row with the same number or inserts, and mode 8 always
 * inserts. exportTransmit turns one query row into those same column keys.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerCollection;
import com.dornemex.eas.basedata.master.cssp.CustomerFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.TreeBaseException;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.UuidException;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductCodeDataImport extends IMBillImportBase
{
    /**
     * Bundle for most error texts in this class; getResource reads a different bundle.
     */
    private static final String resClassName = "com.dornemex.eas.tm.im.app.IMImportResource";
    /** 型号规格的最大长度 */
    private int modelLength = 40;
    
    /**
     * TRUE and FALSE are compared case-insensitively with the hasPreferential cell, next to the
     * localized YES and NO texts.
     */
    private String TRUE = "true";
    private String FALSE = "false";

    /**
     * submit casts this controller to IProductCode; a BOSException is rethrown wrapped, with an
     * empty message.
     */
    protected ICoreBase getController(Context ctx) throws TaskExternalException
    {
        try
        {
            return ProductCodeFactory.getLocalInstance(ctx);
        }
        catch (BOSException bex)
        {
            throw new TaskExternalException("", bex);
        }

    }

    /**
     * Expects a DataToken and parses its trimmed text, so " 0.13 " gives 0.13; null input gives
     * null, and text that is not a number makes the BigDecimal constructor throw.
     */
    protected BigDecimal getValue(Object data) {
        if(data == null){
            return null;
        }

        return new BigDecimal(((DataToken) data).data.toString().trim());
    }

    /**
     * Returns null for null or "" and parses any other text as given, without trimming.
     */
    private BigDecimal string2Decimale(String str) {
        if (str == null || "".equals(str))
        {
            return null;
        }
        return new BigDecimal(str);
    }

    /**
     * 保存导入的数据：16 为覆盖模式，8 为新增模式
     */
    public void submit(CoreBaseInfo info, Context ctx) throws TaskExternalException
    {
        // The controller is fetched before the try, so its TaskExternalException reaches the
        // caller unwrapped.
        IProductCode instance = (IProductCode) getController(ctx);
        try
        {
            // The mode comes from the shared context map; if the key is missing, unboxing fails
            // inside the try and the catch below rewraps it. Any mode other than 16 or 8 saves
            // nothing.
            int dataTaskMode = (Integer) getContextMap().get("DATATASKMODE");
            // Mode 16: only the first row matching the number is used, and its id decides between
            // update and insert.
            if (16 == dataTaskMode)
            {

                String id = null;	// 从查询语句中得到的id
                String sourceType = null;	// 从查询语句中得到的当前的数据源类型
                String sql = " select fid,fsourcetype from t_im_productcode where fnumber = ? ";

                // The number here is the one transmit set on the info.
                IRowSet rs = (IRowSet) DbUtil.executeQuery(ctx, sql, new Object[]{info.get("number")});

                if(rs.next())
                {
                    id = rs.getString("fid");
                    sourceType = rs.getString("fsourcetype");

                    // Putting the stored id on the info makes impUpdate write over the existing
                    // record rather than create one.
                    info.setId(BOSUuid.read(id));
                    instance.impUpdate(new ObjectUuidPK(id), info);

                }
                else
                {
                    // 如果没有找到可以替换的产品和服务编码，就新增数据

                    info.put("sourceType", "2");

                    instance.save(info);
                }
            }
            else if (8 == dataTaskMode)
            {
                // 新增,直接作为新数据保存
                info.put("sourceType", "2");
                instance.save(info);
            }

        }
        catch (Exception ex)
        {
            // Rewrapped with the original message and its cause, not the caught exception itself.
            throw new TaskExternalException(ex.getMessage(),ex.getCause());
        }
    }

    /**
     * 将导入的一行数据转换为产品和服务编码
     */
    public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException
    {
        //更新模式下校验已有数据的状态
        checkStatus(ctx, getString(hsData, "FNumber"));
		
    	// checkStatus has already run, so in update-import mode a row whose stored record has
    	// status 0 fails before any cell is read.
    	ProductCodeInfo billInfo = new ProductCodeInfo();

		/*****************设置公司*****************/
		CompanyOrgUnitInfo companyInfo = getCompanyInfo(ctx,hsData);
		// The company is null when FCompany_number is blank, and also when its lookup hits a
		// logged database error.
		billInfo.setCompany(companyInfo);
		
		/*****************设置税率*****************/
		//取导入的税率
	     BigDecimal taxRate = BigDecimal.ZERO;
	     
	     // A blank cell leaves taxRate at zero here. It is later set to the stored rate, which
	     // may come from the classification, before the policy checks below compare against it.
	     if(hsData.get("FTaxRate") != null && !hsData.get("FTaxRate").toString().equals("")){
	     	taxRate = getValue(hsData.get("FTaxRate"));
	     	if(taxRate == null){
	     		taxRate = BigDecimal.ZERO;
	     	}
			// Accepts only fractions in [0, 1): 0.13 passes, while 1, 13 or -0.01 are rejected.
			if (taxRate.compareTo(new BigDecimal(1)) >= 0 || taxRate.compareTo(new BigDecimal(0)) < 0)
			{
				throw new TaskExternalException(IMUtils.getString(resClassName, "TaxRateRangeError1", ctx.getLocale()));
			}
			// The rate is set on the info only for a filled cell, so the null check below tells
			// whether the row gave one.
			billInfo.setTaxRate(taxRate);
	     }
		/******************设置基本信息******************/
		//计量单位
		MeasureUnitInfo unitInfo = getUnit(ctx,hsData);
		// The unit may still be null here; a MATERIAL source can fill it later from the material's
		// base unit.
		billInfo.setUnit(unitInfo);
		
		//型号规格
		String model = ((DataToken)hsData.get("FModel")).data.toString();
        // FModel must be present in the row, because its DataToken is dereferenced without a null
        // check.
        if (IMUtils.getStringlength(model) > modelLength)
        {
            throw new TaskExternalException(IMUtils.getResource(resClassName,"model_overlength", ctx));
        }
		// An empty model can later be replaced by the linked material's model.
		billInfo.setModel(model);

		// 获取标准产品和服务分类编码,相关
		TaxClassificationCodeInfo taxClassInfo = getTaxClassificationCode(ctx, hsData);
		// getTaxClassificationCode throws when no detail code matches, but returns null after
		// logging a database error.
		billInfo.setTaxClassificationCode(taxClassInfo);
		
		// Precedence of the rate: imported cell, then the classification's rate, then zero. A
		// blank cell with a classification at 0.06 gives 0.06; a cell of 0.13 stays 0.13.
		if (billInfo.getTaxRate() == null && taxClassInfo != null)
		{
			billInfo.setTaxRate(taxClassInfo.getTaxRate());
		}
		if (billInfo.getTaxRate() == null)
		{
			billInfo.setTaxRate(taxRate);
		}
		// The final rate is reread so that every policy check below compares against the stored
		// value.
		taxRate = billInfo.getTaxRate();
		
		// The parent class is looked up by the classification's ParentNum and is null when nothing
		// matches.
		if (taxClassInfo != null)
		{
			//设置大类
			TaxClassificationCodeInfo taxClass = getTaxClass(ctx, taxClassInfo.getParentNum());
			billInfo.setTaxClass(taxClass);
		}
		
		String hasPreferential = null;
		String preferentialPolicies = null;
		if (hsData.get("FHasPreferential") != null)
		{
			hasPreferential = hsData.get("FHasPreferential").toString();
		}
		
		
        String yes = IMUtils.getResource(resClassName,"YES", ctx);
        String no = IMUtils.getResource(resClassName,"NO", ctx);
        
		boolean hasPrefer = false;
		
		// A non-empty localized YES or "true" in any case means true; blank, localized NO or
		// "false" means false; any other text rejects the row.
		if (!StringUtils.isEmpty(hasPreferential)&& (yes.equals(hasPreferential)||TRUE.equalsIgnoreCase(hasPreferential)))
		{
			hasPrefer = true;
		}
		else if (StringUtils.isEmpty(hasPreferential)||no.equals(hasPreferential)||FALSE.equalsIgnoreCase(hasPreferential))
		{
			hasPrefer = false;
		}
		else
		{
			throw new TaskExternalException(IMUtils.getResource(resClassName,"hasPreferential_error", ctx));
		}
	
		if (hsData.get("FPreferentialPolicies") != null)
		{
			preferentialPolicies = hsData.get("FPreferentialPolicies").toString();
		}
		
		PreferentialPoliciesEnum preferPolicies = null;
		
		// A policy is matched by exact alias; a blank or unknown cell leaves preferPolicies null.
		for(Iterator iterator = PreferentialPoliciesEnum.iterator(); iterator.hasNext(); )
		{
			PreferentialPoliciesEnum temp = (PreferentialPoliciesEnum)iterator.next();
			if (!StringUtils.isEmpty(temp.getAlias()) && temp.getAlias().equals(preferentialPolicies))
			{
				preferPolicies = temp;
				break;
			}
			
		}
		// With no match, the stored policy becomes PreferentialPoliciesEnum.Null, while the local
		// variable stays null for the checks below.
		billInfo.setHasPreferential(hasPrefer);
		if (preferPolicies == null)
		{
			billInfo.setPreferentialPolicies(PreferentialPoliciesEnum.Null);
		}
		else
		{
			billInfo.setPreferentialPolicies(preferPolicies);
		}
		
		// Non-blank policy text that matches no alias is rejected; blank text is allowed.
		if(!StringUtils.isEmpty(preferentialPolicies) && preferPolicies == null)
			throw new TaskExternalException(IMUtils.getResource(resClassName,"PREFER_NOT_RIGHT", ctx));
				
		// taxClassInfo and its merge code must be non-null here.
		String mergeCode = taxClassInfo.getMergeCode();
		// Codes that do not start with "6", or that start with "614", follow the general rules:
		// "1010" and "6141" take this branch, while "6100" takes the restricted branch below.
		if(!mergeCode.startsWith("6", 0) || mergeCode.startsWith("614", 0))
		{
			
			// Policies whose only check is that the classification supports them; their tax rate
			// is not checked.
			Set containPreferPolicySet = new HashSet();
			containPreferPolicySet.add(PreferentialPoliciesEnum.Simple);
			containPreferPolicySet.add(PreferentialPoliciesEnum.CollectRefund100Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.CollectRefund50Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.CollectRefund);
			containPreferPolicySet.add(PreferentialPoliciesEnum.RefundOver3Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.RefundOver8Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.RefundOver12Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.Refund100Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.Refund30Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.Refund50Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.Refund70Per);
			containPreferPolicySet.add(PreferentialPoliciesEnum.RareEarth);
			
			// Without a preference, a matched policy is rejected; with one, a policy is required.
			if(!hasPrefer)
			{
				if (preferPolicies != null)
				{
					throw new TaskExternalException(IMUtils.getResource(resClassName,"PREFER_CANNOT_HAS_NULL", ctx));
				}
				
			}
			else if(hasPrefer)
			{
				if(preferPolicies==null)
					throw new TaskExternalException(IMUtils.getResource(resClassName,"PREFER_CANNOT_NULL", ctx));
				else if(PreferentialPoliciesEnum.NoTaxation.equals(preferPolicies) || PreferentialPoliciesEnum.DutyFree.equals(preferPolicies))
				{
					// NoTaxation and DutyFree need a final rate of zero, so a blank cell under a
					// classification rate of 0.13 fails.
					if(taxRate.compareTo(BigDecimal.ZERO)!=0)//不征税或免税,税率应该为0
					{
						throw new TaskExternalException(IMUtils.getResource(resClassName,"TAXTATE_NOTRIGHT", ctx));
					}
						
				}
				else if(PreferentialPoliciesEnum.Simple3Per.equals(preferPolicies))
				{
					// The classification must support the policy, and the rate must equal 0.03 by
					// compareTo, so 0.030 also passes.
					isContainPreferPolicies(PreferentialPoliciesEnum.Simple3Per.getAlias(),
															taxClassInfo.getVATSpecialManagement(),ctx);
					if(new BigDecimal("0.03").compareTo(taxRate)!=0)
					{
						throw new TaskExternalException(IMUtils.getResource(resClassName,"TAXTATE_NOTRIGHT", ctx));
					}
					
				}
				else if(PreferentialPoliciesEnum.Simple5Per.equals(preferPolicies))
				{
					// Same rule as above with 0.05.
					isContainPreferPolicies(PreferentialPoliciesEnum.Simple5Per.getAlias(),
													taxClassInfo.getVATSpecialManagement(),ctx);
					if(new BigDecimal("0.05").compareTo(taxRate)!=0)
					{
						throw new TaskExternalException(IMUtils.getResource(resClassName,"TAXTATE_NOTRIGHT", ctx));
					}
				}
				else if(PreferentialPoliciesEnum.Simple5Per15.equals(preferPolicies))
				{
					// Same rule as above with 0.015.
					isContainPreferPolicies(PreferentialPoliciesEnum.Simple5Per15.getAlias(),
																taxClassInfo.getVATSpecialManagement(),ctx);
					if(new BigDecimal("0.015").compareTo(taxRate)!=0)
					{
						throw new TaskExternalException(IMUtils.getResource(resClassName,"TAXTATE_NOTRIGHT", ctx));
					}
				}
				else if (containPreferPolicySet.contains(preferPolicies))
				{
					// isContainPreferPolicies returns true or throws, so only its exception
					// matters here.
					isContainPreferPolicies(preferPolicies.getAlias(), 
										taxClassInfo.getVATSpecialManagement(), ctx);
				}
			}
		}
		else 
		{
			if(!hasPrefer)
			{
				// Restricted codes need a preference, the NoTaxation policy and a rate of zero;
				// anything else is rejected.
				throw new TaskExternalException(IMUtils.getResource(resClassName,"TAXCLASS_HASPREFER", ctx));
			}
			else if(hasPrefer)
			{
				if(preferPolicies==null)
					throw new TaskExternalException(IMUtils.getResource(resClassName,"PREFER_CANNOT_NULL", ctx));
				else if(!PreferentialPoliciesEnum.NoTaxation.equals(preferPolicies))
				{
					throw new TaskExternalException(IMUtils.getResource(resClassName,"TAXCLASS_HASPREFER", ctx));
				}
				else if(taxRate.compareTo(BigDecimal.ZERO)!=0)
					throw new TaskExternalException(IMUtils.getResource(resClassName,"TAXTATE_NOTRIGHT", ctx));
					
			}
		}
		
		//编 码
		String number = getString(hsData, "FNumber");
		// The number is required; outside update import, a number that already exists is rejected
		// as a duplicate.
		if (null != number && number.length() > 0)
		{
			// 非更新导入时，判断编码是否已经存在
			if(!isSltImportUpdate()){
				String sql = " select top 1 fid from t_im_productcode where fnumber = ? ";
				IRowSet rs = null;
				try{
					rs = DbUtil.executeQuery(ctx, sql, new Object[]{number});
					if (null != rs && rs.next())
					{
						// This exception is thrown inside the try, so the catch below turns it
						// into a TaskExternalException with its message.
						throw new TreeBaseException(TreeBaseException.CHECKNUMBERDUPLICATED, new Object[] {number});
					}
				}catch (Exception e) {
					throw new TaskExternalException(e.getMessage(),e.getCause());
				}
			}
		}
		else
		{
			throw new TaskExternalException(IMUtils.getResource(resClassName,"PRODUCT_NUMBER_NOT_NULL", ctx));
		}
		// 设置产品、服务编码相关
		billInfo.setNumber(number);

		//名 称
		String name = getString(hsData, "FName_l2");
		if (null != name && name.length() > 0)
		{
			// The name is trimmed, while the number is stored exactly as getString returned it.
			billInfo.setName(name.trim());
		}
		else
		{
			try
			{
				// Throwing and catching here turns the IMException code into a
				// TaskExternalException carrying its message.
				throw new IMException(IMException.CODE_NAME_NULL);
			}
			catch (IMException e)
			{
				throw new TaskExternalException(e.getMessage(),e.getCause());
			}
		}

		//助记码
		String simpleCode = getString(hsData,"FSimpleCode");
		billInfo.setSimpleCode(simpleCode);

		//含税单价，存在时设置
		BigDecimal price = BigDecimal.ZERO;

		// A blank price becomes zero rather than null; filled cells are parsed like the tax rate.
		if(hsData.get("FPrice") != null && !hsData.get("FPrice").toString().equals(""))
		{
			price = getValue(hsData.get("FPrice"));
		}
		billInfo.setPrice(price);

		//应税劳务
		Boolean isTax = false;
		String isTaxString = getString(hsData, "FIsTax");

		// "true" in any case or localized YES means true; anything else, blank included, gives
		// false without an error.
		if("true".equalsIgnoreCase(isTaxString) || IMUtils.getResource(resClassName,"YES", ctx).equals(isTaxString))
		{
			isTax = true;
		}
		billInfo.setIsTax(isTax);

		//差额征税
		Boolean isDiffTax = false;
		String isDiffTaxString= getString(hsData,"FIsDiffTax");
		
		// Matched case-sensitively, so "TRUE" gives false here, unlike FIsTax.
		if(isDiffTaxString.equals("true") || isDiffTaxString.equals(IMUtils.getResource(resClassName,"YES", ctx)))
		{
			isDiffTax = true;
		}
		billInfo.setIsDiffTax(isDiffTax);

		//状  态
		ProductCodeStatusEnum statusEnum = ProductCodeStatusEnum.USING ;
		String status = getString(hsData,"FStatus");
		// Trimmed localized FORBIDDEN or "1" means FORBIDDEN, localized USING or "0" means USING,
		// and any other value, blank included, is rejected.
		if (IMUtils.getResource(resClassName,"FORBIDDEN", ctx).equals(status.trim()) || "1".equals(status.trim()))
		{
			statusEnum = ProductCodeStatusEnum.FORBIDDEN;
		}
		else if (IMUtils.getResource(resClassName,"USING", ctx).equals(status.trim())|| "0".equals(status.trim()))
		{
			statusEnum = ProductCodeStatusEnum.USING;
		}
		else
		{
			throw new TaskExternalException(IMUtils.getResource(resClassName,"STATUS_ERROR", ctx));
		}
		billInfo.setStatus(statusEnum);

		//备  注
		String FRemark = getString(hsData,"FRemark");
		// The same remark text fills both description and remark.
		billInfo.setDescription(FRemark);
		billInfo.setRemark(FRemark);

		// 客户
		String customerNumber = getString(hsData,"FCustomer_number");
		// An empty customer number leaves no customer; any other number must exist, or
		// getCustomerByNumber throws.
		if ("".equals(customerNumber))
		{
			billInfo.setCustomer(null);
		}
		else
		{
			CustomerInfo customer = getCustomerByNumber(ctx, customerNumber);
			billInfo.setCustomer(customer);
		}
		
		//来源编码
		String srcNumber = getString(hsData, "FSrcNumber");
		//来源类型
		String srcType = getString(hsData,"FSrcType");
		billInfo.setSrcType(srcType);
		billInfo.setSrcNumber(srcNumber);
		
		/** 是否机动车*/
		String vehicleChinese = IMUtils.getResource("com.dornemex.eas.tm.im.IMResource", "Vehicle", ctx);
		Boolean isVehicle = false;
		String isVehicleString = getString(hsData, "FIsVehicle");

		// Besides "true" and YES, the vehicle flag also accepts "1".
		if("1".equals(isVehicleString) || "true".equalsIgnoreCase(isVehicleString) 
				|| (IMUtils.getResource(resClassName,"YES", ctx).equals(isVehicleString)))
		{
			isVehicle = true;
		}
		billInfo.setIsVehicle(isVehicle);
			//车辆信息
        String vehicleType = getString(hsData,"FVehicleType");
        String facPlateModel = getString(hsData,"FFacPlateModel");
        String origin = getString(hsData,"FOrigin");
        String tonnage = getString(hsData,"FTonnage");
        String limitPopulation = getString(hsData,"FLimitPopulation");
        String productionEnterprise = getString(hsData,"FProductionEnterprise");
        billInfo.setVehicleType(vehicleType);
        billInfo.setFacPlateModel(facPlateModel);
        billInfo.setOrigin(origin);
        billInfo.setTonnage(tonnage);
        billInfo.setLimitPopulation(limitPopulation);
        billInfo.setProductionEnterprise(productionEnterprise);
        //校验车辆信息
        if(isVehicle)
		{
			//关联的分类编码必须是机动车
        	if (!vehicleChinese.equals(taxClassInfo.getSimpleName()))
			{
				// A vehicle row must use a classification whose simple name equals the localized
				// vehicle text.
				throw new TaskExternalException(IMUtils.getResource(resClassName,"TaxClass_notVehicle", ctx));
			}
		}
		else 
		{
			// A non-vehicle row must leave all six vehicle fields empty.
			if(!StringUtils.isEmpty(vehicleType)
					|| !StringUtils.isEmpty(facPlateModel)
					|| !StringUtils.isEmpty(origin)
					|| !StringUtils.isEmpty(tonnage)
					|| !StringUtils.isEmpty(limitPopulation)
					|| !StringUtils.isEmpty(productionEnterprise))
			{
				throw new TaskExternalException(IMUtils.getResource(resClassName,"VehicleFieldsNeedEmpty", ctx));
			}
		}
		

		//来源编码不为空，则来源类型不能为空
		//来源类型的值应该是PRODUCTRELATIONENUM中的一个
		if(srcNumber != null && srcNumber.length() > 0)
		{
			// A source number needs a source type.
			if(srcType == null || srcType.length() == 0)
			{
				try
				{
					throw new TaskExternalException(IMUtils.getResource(resClassName,"SOURCETYPE_NOT_NULL", ctx));
				}
				catch (TaskExternalException e)
				{
					throw new TaskExternalException(e.getMessage(),e.getCause());
				}
			}
			
			//来源类型判断,赋予相应属性值
			boolean isProductRelationEnum = false;
			ProductRelationEnum relationEnum = null;
			List proRelationList = ProductRelationEnum.getEnumList();
			// The type passes if it equals any ProductRelationEnum value or alias. Only the
			// literal strings "EXPENSEITEM" and "MATERIAL" link a record below; any other accepted
			// type leaves both links unset.
			for(int i = 0,size = proRelationList.size();i < size;i++)
			{
				relationEnum = (ProductRelationEnum)proRelationList.get(i);
				if(relationEnum.getValue().equals(srcType) || relationEnum.getAlias().equals(srcType))
				{
					isProductRelationEnum = true;
					break;
				}
			}
			if(!isProductRelationEnum)
			{
				try
				{
					throw new IMException(IMException.SRCTYPEERROR);
				}
				catch (IMException e)
				{
					throw new TaskExternalException(e.getMessage(),e.getCause());
				}
			}
			
			if("EXPENSEITEM".equals(srcType))
			{
                // checkChargeItem throws when the expense type number is not found.
                ExpenseTypeInfo expense = checkChargeItem(ctx,srcNumber);       
                billInfo.setExpenseItem(expense);
			}
			else if("MATERIAL".equals(srcType))
			{
				//判断物料是否存在
                MaterialInfo material = checkMaterial(ctx,srcNumber);
                // A missing material rejects the row. Its model is copied only when the imported
                // model is empty, and still has to fit modelLength. Its base unit is copied only
                // when no unit was imported.
                billInfo.setMaterial(material);
                if(material == null){
                	throw new TaskExternalException(ResourceBase.getString(resClassName, "Material_NOT_Exists", ctx.getLocale()));
				}
                if(IMUtils.isEmpty(billInfo.getModel())){
                	// 型号规格过长的校验
                	if (IMUtils.getStringlength(material.getModel())> modelLength)
                	{
                		throw new TaskExternalException(ResourceBase.getString(resClassName, "materModel_overLength", ctx.getLocale(), new Object[]{material.getNumber()}));
                	}
                	billInfo.setModel(material.getModel());
                }
                
                if(billInfo.getUnit() == null){
                	billInfo.setUnit(material.getBaseUnit());
                }
			}
		}
		
		//来源类型不为空时，来源编码不能为空
		if(srcType.length() > 0 && srcNumber != null && srcNumber.length() == 0)
		{
			// A non-empty type with an empty source number is rejected; the check above covers the
			// opposite case.
			throw new TaskExternalException(IMUtils.getResource(resClassName,"SOURCE_NUMBER_NOT_NULL", ctx));
		}
		
		// The control unit always comes from the current context, never from the row.
		CtrlUnitInfo cu = ContextUtil.getCurrentCtrlUnit(ctx);
		//当前管理单元
		billInfo.setCU(cu);
         
        return billInfo;

    }
	/**
	 * Allowed policies are NoTaxation, DutyFree and each entry of the classification's VAT special
	 * management text split on "、"; "A、B" allows A and B as well. Returns true when the alias is
	 * allowed and otherwise throws, so it never returns false.
	 */
	public boolean isContainPreferPolicies(String PreferentialPolicies,String taxVATSpecialManage,Context ctx)
																					throws TaskExternalException
	{
		Set  preferPoliciesSet = new HashSet();
		preferPoliciesSet.add(PreferentialPoliciesEnum.NoTaxation.getAlias());
		preferPoliciesSet.add(PreferentialPoliciesEnum.DutyFree.getAlias());
		String[]  taxVATSpecManage = taxVATSpecialManage.split("、");
		for(int i=0;i<taxVATSpecManage.length;i++)
		{
			preferPoliciesSet.add(taxVATSpecManage[i]);
		}
		if(preferPoliciesSet.contains(PreferentialPolicies))
			return true;
		throw new TaskExternalException(IMUtils.getResource(resClassName,
				"TAXCLASS_NOT_SUPPORT_POLICY", ctx));
	}
	/**
	 * Every export value goes through DataImportTools.putToHashtable rather than straight into the
	 * table.
	 */
	private void putTable(Hashtable htable, Object key, Object value) {
        DataImportTools.putToHashtable(htable, key, value);
    }
	
	/**
	 * A blank number gives null and a number that is not found throws. Database, UUID and SQL
	 * errors are logged and give null. Only the id and name are filled in.
	 */
	private CompanyOrgUnitInfo getCompanyInfo(Context ctx,Hashtable hsData) throws TaskExternalException
	{
		CompanyOrgUnitInfo companyInfo = null;
		String FCompanyNumber = getString(hsData, "FCompany_number");
		String sql = "select top 1 fid,fnumber,fname_l2 from T_ORG_COMPANY where fnumber = ?";
		if (FCompanyNumber != null && FCompanyNumber.length() > 0)
	    {
            try
            {
                IRowSet rs = DbUtil.executeQuery(ctx, sql , new Object[]{FCompanyNumber});
                if(rs == null || !rs.next())
                {
                    throw new TaskExternalException(getResource(ctx, "Company_NOT_Exists"));
                }
                else
                {
                	companyInfo = new CompanyOrgUnitInfo();
        			companyInfo.setId(BOSUuid.read(rs.getString("fid")));
        			companyInfo.setName(rs.getString("fname_l2"));
                }
                    
            }
            catch (BOSException e)
            {
                Logger.error(e);
            }
            catch (UuidException e)
            {
                Logger.error(e);
            }
            catch (SQLException e)
            {
                Logger.error(e);
            }
	    }
		return companyInfo;
	}
	/**
	 * Reads the ProductCodeResource bundle, not resClassName.
	 */
	private String getResource(Context ctx,String key){
    	return ResourceBase.getString("com.dornemex.eas.tm.im.ProductCodeResource", key, ctx.getLocale());
    }
	/**
	 * Entity query by number; the first match wins, no match gives null, and a BOSException is
	 * rewrapped with its message and cause.
	 */
	private TaxClassificationCodeInfo getTaxClass(Context ctx, String number)
			throws TaskExternalException
	{
		try
		{
			TaxClassificationCodeInfo taxClass = null;

			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			view.setFilter(filter);
			filter.getFilterItems().add(new FilterItemInfo("number", number,
					CompareType.EQUALS));
			TaxClassificationCodeCollection taxClassCollection = TaxClassificationCodeFactory
					.getLocalInstance(ctx).getTaxClassificationCodeCollection(
							view);

			if (taxClassCollection != null && taxClassCollection.size() > 0)
			{
				taxClass = taxClassCollection.get(0);
			}
			return taxClass;
		}
		catch (BOSException e)
		{
			throw new TaskExternalException(e.getMessage(), e.getCause());
		}
	}
    /**
     * 将查询结果的一行转换为导出数据
     */
    public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException
    {
        // Fills the same column keys that transmit reads, plus the FFieldStr and FFieldDecimal
        // columns, which transmit does not read.
        Hashtable result = new Hashtable();

		try
		{
			putTable(result, "FNumber", rs.getString("number"));
			putTable(result, "FName_l2", rs.getString("name"));
			putTable(result, "FSimpleCode", rs.getString("simpleCode"));
			putTable(result, "FModel", rs.getString("model"));
			
			putTable(result, "FTaxClassificationCode_number", rs.getString("taxClassificationCode.number"));
			// Flags become localized Data_true or Data_false texts; parseBoolean makes null or
			// anything but "true" (any case) false.
			putTable(result, "FHasPreferential",Boolean.parseBoolean(rs.getString("hasPreferential"))?
					IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","Data_true",ctx.getLocale())
					:IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","Data_false",ctx.getLocale()));
			// The policy is exported as the enum from getEnum, which may be null.
			putTable(result, "FPreferentialPolicies", PreferentialPoliciesEnum.getEnum(rs.getString("preferentialPolicies")));
			
			
			putTable(result, "FUnit_number", rs.getString("unit.number"));
			putTable(result, "FPrice", rs.getString("price"));
			
			putTable(result, "FIsTax", Boolean.parseBoolean(rs.getString("isTax"))?
					IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","Data_true",ctx.getLocale())
					:IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","Data_false",ctx.getLocale()));
			putTable(result, "FIsDiffTax", Boolean.parseBoolean(rs.getString("isDiffTax"))?
					IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","Data_true",ctx.getLocale())
					:IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","Data_false",ctx.getLocale()));
			// The status is read as an int and exported as its enum.
			putTable(result, "FStatus", ProductCodeStatusEnum.getEnum(rs.getInt("status")));
			putTable(result, "FRemark", rs.getString("remark"));
			
			String materialNumber = rs.getString("material.number");
			if (null != materialNumber && !materialNumber.equals("")) {
				putTable(result, "FSrcNumber", materialNumber);
				putTable(result, "FSrcType","MATERIAL");
			}
			// The expense item is written after the material, so if both numbers are set, the
			// expense item wins for FSrcNumber and FSrcType.
			String expenseItemNumbe = rs.getString("expenseItem.number");
			if (null != expenseItemNumbe && !expenseItemNumbe.equals("")) {
				putTable(result, "FSrcNumber", expenseItemNumbe);
				putTable(result, "FSrcType","EXPENSEITEM");
			}
			
			putTable(result, "FCustomer_number", rs.getString("customer.number"));
			// FSourceType is written only when the stored value resolves to an enum.
			ProductCodeSourceTypeEnum sourceType = ProductCodeSourceTypeEnum.getEnum(rs.getString("sourceType"));
			if (sourceType != null)
			{
				putTable(result, "FSourceType", sourceType.getAlias());
			}
			putTable(result, "FIsVehicle", Boolean.parseBoolean(rs
					.getString("isVehicle"))?
					IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","Data_true",ctx.getLocale())
					:IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","Data_false",ctx.getLocale()));
			putTable(result, "FVehicleType", rs.getString("vehicleType"));
			putTable(result, "FFacPlateModel", rs.getString("facPlateModel"));
			putTable(result, "FOrigin", rs.getString("origin"));
			putTable(result, "FTonnage", rs.getString("tonnage"));
			putTable(result, "FLimitPopulation", rs.getString("limitPopulation"));
			putTable(result, "FProductionEnterprise",rs.getString("productionEnterprise"));
			putTable(result, "FFieldStr1", rs.getString("fieldStr1"));
			putTable(result, "FFieldStr2", rs.getString("fieldStr2"));
			putTable(result, "FFieldStr3", rs.getString("fieldStr3"));
			putTable(result, "FFieldStr4", rs.getString("fieldStr4"));
			putTable(result, "FFieldDecimal5", rs.getString("fieldDecimal5"));
			putTable(result, "FFieldDecimal6", rs.getString("fieldDecimal6"));
			putTable(result, "FFieldDecimal7", rs.getString("fieldDecimal7"));
			putTable(result, "FFieldDecimal8", rs.getString("fieldDecimal8"));
			putTable(result, "FCompany_number", rs.getString("company.number"));
			putTable(result, "FTaxRate", rs.getString("taxRate"));

		} catch (SQLException e) {
			Logger.error(e, "export error");
			// Logged, then rethrown with the SQLException as its cause.
			throw new TaskExternalException("SQLException:", e);
		}
        return result;

    }
    /**
     * 通过客户编码获取客户信息
     * @param ctx ctx
     * @param number 客户编码
     * @throws TaskExternalException TaskExternalException
     */
    private CustomerInfo getCustomerByNumber(Context ctx, String number) throws TaskExternalException
    {
        // The first customer whose number matches is used; no match throws, and a BOSException is
        // rewrapped.
        CustomerInfo customer = null;
        try
        {
            EntityViewInfo viewInfo = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("number",number, CompareType.EQUALS));
            viewInfo.setFilter(filter);
            CustomerCollection collection = CustomerFactory.getLocalInstance(ctx).getCustomerCollection(viewInfo);
            if(collection != null && collection.size() > 0)
            {
                customer = collection.get(0);
            }
            else
            {
                throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "CustomerNotExists", ctx
						.getLocale()));
            }
        }
        catch (BOSException e)
        {
            throw new TaskExternalException(e.getMessage(),e.getCause());
        }
        return customer;
    }
    
    /**
     * A blank number gives null and a number that is not found throws. Database errors are logged
     * and give null. The number is taken from the row, not the query.
     */
    private MeasureUnitInfo getUnit(Context ctx, Hashtable hsData) throws TaskExternalException
	{
		MeasureUnitInfo unitInfo = null;
		String FUnitNumber = getString(hsData, "FUnit_number");
		String sqlToGetUnit = " select top 1 fid, fname_l2, fnumber from T_BD_MEASUREUNIT where fnumber = ? ";

		IRowSet rsToGetUnit = null;
		if (null != FUnitNumber && FUnitNumber.length() > 0)
		{
			try
			{
				rsToGetUnit = DbUtil.executeQuery(ctx, sqlToGetUnit, new Object[]
				{ FUnitNumber });
				if (rsToGetUnit == null || !rsToGetUnit.next())
				{
					try
					{
						throw new IMException(IMException.MEASUREUNIT_ERROR);
					}
					catch (IMException e)
					{
						throw new TaskExternalException(e.getMessage(),e.getCause());
					}
				}
				else
				{
					unitInfo = new MeasureUnitInfo();
					unitInfo.setId(BOSUuid.read(rsToGetUnit.getString("fid")));
					unitInfo.setName(rsToGetUnit.getString("fname_l2"));
					unitInfo.setNumber(FUnitNumber);
				}
			}
			catch (BOSException e)
			{
				Logger.error(e);
			}
			catch (UuidException e)
			{
				Logger.error(e);
			}
			catch (SQLException e)
			{
				Logger.error(e);
			}
		}
		return unitInfo;
	}
    
    /**
     * There is no blank check, so a blank code runs the query and fails as not found. Database
     * errors are logged and give null, which the caller then dereferences. The rate may be null
     * when the column is null.
     */
    private TaxClassificationCodeInfo getTaxClassificationCode(Context ctx,Hashtable hsData) throws TaskExternalException
	{
		TaxClassificationCodeInfo taxClassficationInfo = null;
		String fTaxClassification = getString(hsData,
				"FTaxClassificationCode_number");
		String sql = " select top 1 fnumber, fid, fname_l2, ftaxrate,"
				+ "FParentNum,FSIMPLENAME,FVATSpecialManagement,fmergeCode "
				+ " from T_IM_TaxClassificationCode where fnumber = ? and FSumItem = ?";
		try
		{
			IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]
			{ fTaxClassification, "N" });// 只查明细编码，过滤掉汇总项（大类）
			if (rs != null && rs.next())
			{
				taxClassficationInfo = new TaxClassificationCodeInfo();
				taxClassficationInfo.setId(BOSUuid.read(rs.getString("fid")));
				taxClassficationInfo.setName(rs.getString("fname_l2"));
				taxClassficationInfo.setTaxRate(rs.getBigDecimal("ftaxRate"));
				taxClassficationInfo.setParentNum(rs.getString("FParentNum"));
				taxClassficationInfo.setSimpleName(rs.getString("FSIMPLENAME"));
				taxClassficationInfo.setVATSpecialManagement(rs.getString("FVATSpecialManagement"));
				taxClassficationInfo.setMergeCode(rs.getString("fmergeCode"));
				taxClassficationInfo.setNumber(fTaxClassification);
			}
			else
			{
				try
				{
					throw new IMException(
							IMException.TAXCLASSIFICATION_ERROR);
				}
				catch (IMException e)
				{
					throw new TaskExternalException(e.getMessage(),e.getCause());
				}
			}

		}
		catch (BOSException e)
		{
			Logger.error(e);
		}
		catch (UuidException e)
		{
			Logger.error(e);
		}
		catch (SQLException e)
		{
			Logger.error(e);
		}
		return taxClassficationInfo;
	}
    
    /**
     * A blank or unknown number gives null, and transmit raises the error. The base unit is filled
     * with its id only, and only when FBaseUnit is non-empty. BOS and SQL errors are logged and
     * also give null.
     */
    private MaterialInfo checkMaterial(Context ctx, String srcNumber) throws TaskExternalException
	{
		MaterialInfo materialInfo = null;
		String materialNumber = srcNumber;

		if (materialNumber != null && materialNumber.length() > 0)
		{
			String sql = " select top 1 fid, fname_l2, fnumber,FModel,FBaseUnit from t_bd_material where fnumber = ? ";
			IRowSet rs = null;
			try
			{
				rs = DbUtil.executeQuery(ctx, sql, new Object[]
				{ materialNumber });

				if (null != rs && rs.next())
				{
					materialInfo = new MaterialInfo();
					materialInfo.setId(BOSUuid.read(rs.getString("fid")));
					materialInfo.setNumber(rs.getString("fnumber"));
					materialInfo.setName(rs.getString("fname_l2"));
					materialInfo.setModel(rs.getString("FModel"));
					// 单位
					if(!IMUtils.isEmpty(rs.getString("FBaseUnit")))
					{
						MeasureUnitInfo measureUnit = new MeasureUnitInfo();
						measureUnit.setId(BOSUuid.read(rs.getString("FBaseUnit")));
						materialInfo.setBaseUnit(measureUnit);
					}
					
				}
			}
			catch (BOSException e)
			{
				Logger.error(e);
			}
			catch (SQLException e)
			{
				Logger.error(e);
			}
		}

		return materialInfo;
	}
    
    /**
     * Returns a new empty ExpenseTypeInfo when the number is blank or after a logged SQLException.
     * A number that is not found throws, and a BOSException is rewrapped.
     */
    private ExpenseTypeInfo checkChargeItem(Context ctx, String srcNumber) throws TaskExternalException
	{
    	String chargeItemNumber = srcNumber;
    	ExpenseTypeInfo expense = new ExpenseTypeInfo();
		if (chargeItemNumber !=null && chargeItemNumber.length() > 0)
		{
			String sql = " select top 1 fid, fname_l2, fnumber from T_BC_ExpenseType where fnumber = ? ";
			IRowSet rs = null;
	        
			try
			{
				rs = DbUtil.executeQuery(ctx, sql, new Object[]
				{ chargeItemNumber });

				if (rs != null && rs.next())
		        {
					expense.setId(BOSUuid.read(rs.getString("fid")));
		            expense.setNumber(rs.getString("fnumber"));
		            expense.setName(rs.getString("fname_l2"));
		        }
	            else
	            {
	                throw new TaskExternalException(IMUtils.getString(resClassName,
	                        "ExpenseItemNotExists", ctx.getLocale()));
	            }
			}
			catch (BOSException e)
			{
				throw new TaskExternalException(e.getMessage(),e.getCause());
			} 
			catch (SQLException e)
			{
				Logger.error(e);
			}
		}

		return expense;
	}
    
    /**
     * Runs the same lookup as checkChargeItem but neither returns a record nor throws on a missing
     * row; query errors are only logged.
     */
    private void checkExpenseType(Context ctx, String srcNumber) throws TaskExternalException
   	{
    	String expenseTypeNumber = srcNumber;

   		if (expenseTypeNumber != null && expenseTypeNumber.length() > 0)
   		{
   			String sql = " select top 1 fid, fname_l2, fnumber from T_BC_ExpenseType where fnumber = ? ";
   			IRowSet rs = null;
			try
			{
				rs = DbUtil.executeQuery(ctx, sql, new Object[]
				{ expenseTypeNumber });

				if (null != rs && rs.next())
				{
				}
			}
			catch (BOSException e)
			{
				Logger.error(e);
			}
			catch (SQLException e)
			{
				Logger.error(e);
			}
   		}
   	}
    
    /**
	 * 更新导入模式下校验已存在数据的状态，状态为 0 时不予更新
	 * @param ctx
	 * @param number
	 */
	protected void checkStatus(Context ctx, String number) throws TaskExternalException
	{
		//非选择更新，不进行状态判断。
		if (!isSltImportUpdate() || StringUtils.isEmpty(number))
		{
			// Runs only in update import with a non-blank number.
			return;
		}
		
		String sql = " select top 1 fid, FStatus  from t_im_productcode where fnumber = ? ";

		IRowSet rs = null;
		try
		{
			rs = DbUtil.executeQuery(ctx, sql, new Object[]
			{ number });
			
			if (null != rs && rs.next())
			{
				// Status 0 rejects the row with the number in the message; a missing row or any
				// other status passes, and database errors are logged and ignored.
				int status = rs.getInt("FStatus");
				if(status == 0)
				{
					throw new TaskExternalException(ResourceBase.getString(resClassName, "ImportPorduct_StatusError", ctx.getLocale(),new Object[]{number}));
				}
			}
		}
		catch (BOSException e)
		{
			Logger.error(e);
		}
		catch (SQLException e)
		{
			Logger.error(e);
		}
	}
    
    /**
     * Names the query whose rows exportTransmit reads through field paths such as "unit.number".
     */
    public String getExportQueryInfo(Context ctx)
    {
        return "com.dornemex.eas.tm.im.app.ProductCodeQuery";
    }
}
