/*
 * Server-side controller for product code records. It validates, saves, updates, deletes,
 * activates and deactivates them, and keeps their relation rows (to materials, expense items or
 * other product codes) and company link rows in step. Saves and updates run a shared chain before
 * the superclass persists the record: trimString, checkPopulationAndTonnage, field length checks,
 * and checkBeforeSaveOrUpdate with its uniqueness query. Several write paths open an operation log
 * with LogUtils.beginLog and close it with afterLog. Batch entry points gather a message for each
 * failed record instead of stopping at the first failure. Lookups resolve a product code from a
 * source number through relation rows, following merged products, or pick the best match by tax
 * rate, item, company and customer.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.message.common.util.Uuid;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.RefCheckerFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IProductCode;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.ProductCodeSourceTypeEnum;
import com.dornemex.eas.tm.im.ProductCodeStatusEnum;
import com.dornemex.eas.tm.im.ProductCompanyCollection;
import com.dornemex.eas.tm.im.ProductCompanyFactory;
import com.dornemex.eas.tm.im.ProductCompanyInfo;
import com.dornemex.eas.tm.im.ProductRelationCollection;
import com.dornemex.eas.tm.im.ProductRelationFactory;
import com.dornemex.eas.tm.im.ProductRelationInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.app.service.ProductCodeMatchTccCodeService;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.basedata.MatchTccStrategyEnum;
import com.dornemex.eas.tm.im.basedata.app.transformer.BaseDataTransformerFactory;
import com.dornemex.eas.tm.im.basedata.app.transformer.IBaseDataTransformer;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.BaseException;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 功能:商品编码-服务端控制类
 * 
 *
 */
public class ProductCodeControllerBean extends AbstractProductCodeControllerBean {
	/**
	 * Used by the sync, auto-match and filterExist paths to record errors and elapsed time.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.ProductCodeControllerBean");

	private static final long serialVersionUID = 1L;

	/**
	 * Upper bound on the model text as measured by IMUtils.getStringlength. It is checked in the
	 * update branch of _save, in _update, in checkBeforeSaveOrUpdate and in _setActive.
	 */
	private int modelLength = 40;

	/**
	 * Names written by _batchModify are cut to this many characters with IMUtils.cutStr before the
	 * update runs.
	 */
	private static final int NAME_MAX_LENGTH = 255;

	/**
	 * 描述：重写save(),按id判断商品编码是否存在，存在则更新，否则新增
	 */
	protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		ProductCodeInfo productCodeInfo = (ProductCodeInfo) model;
		// Defaults are filled before the id lookup, so both the update branch and the insert
		// branch below see a non-null price.
		initDefaultProperty(productCodeInfo);
		FilterInfo idFilterInfo = new FilterInfo();
		idFilterInfo.getFilterItems().add(new FilterItemInfo("id", productCodeInfo.getId()));
		// The outcome of this id query alone decides the branch taken further down: update an
		// existing row, or insert a new one and create its relation rows.
		boolean ifIdExist = ProductCodeFactory.getLocalInstance(ctx).exists(idFilterInfo);
		IObjectPK retValue = null;
		// A missing control unit is taken from the current context. The update and insert paths
		// that follow can then rely on getCU() being set.
		if (productCodeInfo.getCU() == null)
		{
			productCodeInfo.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		}
		// Non-vehicle records drop all six vehicle fields, so no leftover vehicle data is stored.
		// checkPopulationAndTonnage also skips these records.
		if (!productCodeInfo.isIsVehicle()) {
			productCodeInfo.setVehicleType(null);
			productCodeInfo.setFacPlateModel(null);
			productCodeInfo.setOrigin(null);
			productCodeInfo.setTonnage(null);
			productCodeInfo.setLimitPopulation(null);
			productCodeInfo.setProductionEnterprise(null);
		}
		// Trimming must come before parsing and length checks. Integer.valueOf(" 5 ") throws
		// NumberFormatException, while "5" parses, so an untrimmed value would be reported as
		// invalid.
		trimString(productCodeInfo);
		checkPopulationAndTonnage(ctx, productCodeInfo);
		String[] stringProperties = { "number", "name_l1", "name_l2", "name_l3", "simpleCode", "model", "vehicleType", "facPlateModel",
				"origin", "tonnage", "limitPopulation", "productionEnterprise", "remark" };
		IMServerUtil.checkLengthFields(ctx, productCodeInfo, stringProperties);
		// The existing-record branch checks the model length here itself. It then calls the
		// superclass _update directly, so the number-uniqueness query and the update log in this
		// class's _update are not run on this path.
		if (ifIdExist) {
			retValue = new ObjectUuidPK(productCodeInfo.getId());
			if(IMUtils.getStringlength(productCodeInfo.getModel()) > modelLength){
				throw new IMException(IMException.ERRORMSG, new Object[] { ResourceBase.getString("com.dornemex.eas.tm.im.ProductCodeResource",
					"model_overLength", ctx.getLocale(), new Object[] { productCodeInfo.getNumber() }) });
			}
			super._update(ctx, retValue, model);
		} else {
			// New records pass the policy, uniqueness and model checks before insertion. The
			// relation rows are written afterwards because they need the primary key returned by
			// the insert.
			checkBeforeSaveOrUpdate(ctx, productCodeInfo, false);
			retValue = super._save(ctx, model);
			// 保存物料/费用项目关联关系
			processRelation(ctx,retValue,productCodeInfo);
		}
		return retValue;
	}

	protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		ProductCodeInfo productCodeInfo = (ProductCodeInfo) model;
		// Any incoming id is replaced by a freshly created one before logging, because the log
		// entry is keyed by that id. The record must carry a control unit, since getCU().getId()
		// is read for the log.
		productCodeInfo.setId(BOSUuid.create("268661B5"));
		IObjectPK logPk = LogUtils.beginLog(ctx, "save", BOSObjectType.create("268661B5"), new ObjectUuidPK(productCodeInfo.getId().toString()),
				productCodeInfo.getNumber(), "im_productcode_add", productCodeInfo.getCU().getId().toString());
		checkBeforeSaveOrUpdate(ctx, productCodeInfo, false);
		FilterInfo filterInfo = new FilterInfo();
		filterInfo.getFilterItems().add(new FilterItemInfo("number", productCodeInfo.getNumber(), CompareType.EQUALS));
		// Numbers are compared exactly. No id is excluded because the id is brand new, so any
		// existing row with this number raises NUMBERDUPLICATED.
		boolean ifExist = ProductCodeFactory.getLocalInstance(ctx).exists(filterInfo);
		if (ifExist) {
			throw new IMException(IMException.NUMBERDUPLICATED);
		}
		// Trimming runs after the duplicate query, so that query sees the number as it was passed
		// in.
		trimString(productCodeInfo);
		checkPopulationAndTonnage(ctx, productCodeInfo);
		String[] stringProperties = { "number", "name_l1", "name_l2", "name_l3", "simpleCode", "model", "vehicleType", "facPlateModel",
				"origin", "tonnage", "limitPopulation", "productionEnterprise", "remark" };
		IMServerUtil.checkLengthFields(ctx, productCodeInfo, stringProperties);
		IObjectPK pk = super._addnew(ctx, productCodeInfo);
		// The log entry is completed only when the insert returns without an exception.
		LogUtils.afterLog(ctx, logPk);
		return pk;
	}

	/***************************************
	 * 描述：去除编码，名称等字符串字段的空格
	 * 
	 * @param productCodeInfo
	 */
	protected void trimString(ProductCodeInfo productCodeInfo) {
		// The same thirteen property names are used by the save paths. Each value is read by name,
		// trimmed and written back with put; for example "  A01 " becomes "A01". Null stays null,
		// and an all-blank value becomes an empty string.
		String[] stringProperties = { "number", "name_l1", "name_l2", "name_l3", "simpleCode", "model", "vehicleType", "facPlateModel",
				"origin", "tonnage", "limitPopulation", "productionEnterprise", "remark" };
		String str = null;
		for (int i = 0, length = stringProperties.length; i < length; i++) {
			str = productCodeInfo.getString(stringProperties[i]) == null ? null : productCodeInfo.getString(stringProperties[i]).trim();
			productCodeInfo.put(stringProperties[i], str);
		}
	}

	/**
	 * @Description 校验准载人数；吨位
	 * @param ctx
	 * @param productCodeInfo
	 * @throws IMException
	 */
	protected void checkPopulationAndTonnage(Context ctx, ProductCodeInfo productCodeInfo) throws IMException {
		// Only vehicle records are checked. Problems in both fields are gathered into one buffer,
		// joined by "、", and thrown as a single IMException. Null or empty values are skipped.
		if (productCodeInfo.isIsVehicle()) {
			StringBuffer errorMsg = new StringBuffer();
			String limitPopulation = productCodeInfo.getLimitPopulation();
			String tonnage = productCodeInfo.getTonnage();
			if (!StringUtils.isEmpty(limitPopulation)) {
				try {
					// The population must parse as an int and be zero or more. Both "-1" and "3.5"
					// add the populationNotNegative message: the first through the sign test, the
					// second through NumberFormatException.
					int intLimitPopulation = Integer.valueOf(limitPopulation);// 准载人数不能为负数
					if (intLimitPopulation < 0) {
						errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.ProductCodeResource", "populationNotNegative", ctx.getOriginLocale()));
					}
				} catch (NumberFormatException e) {
					errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.ProductCodeResource", "populationNotNegative", ctx.getOriginLocale()));
				}
			}
			if (!StringUtils.isEmpty(tonnage)) {
				try {
					BigDecimal numberTonnage = new BigDecimal(tonnage);
					// ZERO.compareTo(x) > 0 holds only when x is below zero, so "0" and "0.5" pass
					// and "-0.5" fails. Text that BigDecimal cannot parse adds the same message
					// through the catch below.
					if (BigDecimal.ZERO.compareTo(numberTonnage) > 0) {
						if (errorMsg.length() > 0) {
							errorMsg.append("、");
						}
						errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.ProductCodeResource", "tonnageNotNegative", ctx.getOriginLocale()));
					}
				} catch (NumberFormatException e) {
					if (errorMsg.length() > 0) {
						errorMsg.append("、");
					}
					errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.ProductCodeResource", "tonnageNotNegative", ctx.getOriginLocale()));
				}
			}
			// With population "-1" and tonnage "abc", both messages end up in one exception,
			// separated by "、".
			if (errorMsg.length() > 0) {
				throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
			}
		}

	}

	/**
	 * 
	 * @Description:新增时初始化默认属性
	 * @param productCodeInfo
	 *            void
	 */
	private void initDefaultProperty(ProductCodeInfo productCodeInfo) {
		if (productCodeInfo.getStatus() == ProductCodeStatusEnum.USING) {
			productCodeInfo.setStatus(ProductCodeStatusEnum.USING);
		}
		if (!productCodeInfo.isIsTax()) {
			productCodeInfo.setIsTax(false);
		}
		// A null price becomes zero, so the saved record and later readers of price never see null
		// here.
		if (productCodeInfo.getPrice() == null) {
			productCodeInfo.setPrice(BigDecimal.ZERO);
		}

	}

	/**
	 * 描述：重写_update()方法，判断商品编码唯一性
	 */
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		TreeBaseInfo treeBaseInfo = (TreeBaseInfo) model;
		treeBaseInfo.setName(treeBaseInfo.getName());
		FilterInfo filterInfo = new FilterInfo();
		ProductCodeInfo productCodeInfo = (ProductCodeInfo) model;
		// The log is opened before any check runs. The record's id and control unit must both be
		// non-null because both are dereferenced here.
		IObjectPK logPk = LogUtils.beginLog(ctx, "update", BOSObjectType.create("268661B5"), new ObjectUuidPK(productCodeInfo.getId()
				.toString()), productCodeInfo.getNumber(), "im_productcode_update",productCodeInfo.getCU().getId().toString());
		// Another row with the same number counts as a duplicate. When the id is null no exclusion
		// is added, so the record's own row, if any, would also count.
		filterInfo.getFilterItems().add(new FilterItemInfo("number", productCodeInfo.getNumber()));
		if (productCodeInfo.getId() != null) {
			filterInfo.getFilterItems().add(new FilterItemInfo("id", productCodeInfo.getId(), CompareType.NOTEQUALS));
		}
		boolean ifExist = ProductCodeFactory.getLocalInstance(ctx).exists(filterInfo);
		if (ifExist) {
			throw new IMException(IMException.NUMBERDUPLICATED);
		}
		
		/* 按新的长度来进行重新校验数据的合规性 */
		if(IMUtils.getStringlength(productCodeInfo.getModel()) > modelLength){
			throw new IMException(IMException.ERRORMSG, new Object[] { ResourceBase.getString("com.dornemex.eas.tm.im.ProductCodeResource",
				"model_overLength", ctx.getLocale(), new Object[] { productCodeInfo.getNumber() }) });
		}
		trimString(productCodeInfo);
		checkPopulationAndTonnage(ctx, productCodeInfo);
		// Only the six vehicle fields are length-checked on this path. The wider property list is
		// checked by _save and _addnew.
		String[] stringProperties = { "vehicleType", "facPlateModel", "origin", "tonnage", "limitPopulation", "productionEnterprise" };
		IMServerUtil.checkLengthFields(ctx, productCodeInfo, stringProperties);
		// The superclass persists the record first; the log is completed only after that call
		// returns.
		super._update(ctx, pk, model);
		LogUtils.afterLog(ctx, logPk);
	}

	/**
	 * @Description 根据商品查找匹配的商品关系
	 * @param ctx
	 * @param info
	 * @return
	 * @throws BOSException
	 *             ProductRelationCollection
	 */
	private ProductRelationCollection getProductCodeRelation(Context ctx, CoreBaseInfo info) throws BOSException {
		// Finds relation rows whose destination is this record and whose source is its material.
		// The rows are narrowed to the record's customer, or to rows with no customer. Only ids
		// are selected. The method returns null when the record has no material, so callers must
		// handle null.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("destId", info.getId().toString()));
		// Properties are read by name, so any CoreBaseInfo carrying "material" and "customer"
		// properties can be passed in.
		if (info.get("material") != null) {
			MaterialInfo material = (MaterialInfo) info.get("material");
			filter.getFilterItems().add(new FilterItemInfo("srcId", material.getId().toString()));
			if (info.get("customer") != null) {
				CustomerInfo customer = (CustomerInfo) info.get("customer");
				filter.getFilterItems().add(new FilterItemInfo("customerId", customer.getId().toString()));
			} else {// 如果单据的客户字段为null 也要查询客户为空的匹配关系
				filter.getFilterItems().add(new FilterItemInfo("customerId", null));
			}
			view.setFilter(filter);
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add("id");
			view.setSelector(selector);
			return ProductRelationFactory.getLocalInstance(ctx).getCollection(view);
		}
		return null;
	}

	/**
	 * 描述：根据一组id批量删除商品编码
	 * 
	 * @param ctx
	 * @param pks
	 * @return errorList(商品编码号集合)
	 */
	protected ArrayList _batchDelete(Context ctx, ArrayList pks) throws BOSException, EASBizException {
		// Each id is handled on its own and the first failing rule wins: in use gives
		// CANNOTDELETE_USING, non-leaf gives CANNOTDELETE_NOTLEVEL, referenced elsewhere gives
		// CANNOTDELETE_USED. Otherwise the relation row and the record are deleted. The returned
		// list holds one message per refused id and is empty when all were deleted.
		ArrayList errors = new ArrayList();
		for (int i = 0; i < pks.size(); i++) {
			TreeBaseInfo info = null;
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(pks.get(i).toString()));
			// Loads the record whose number, control unit and leaf flag feed the log and the
			// messages below.
			info = getValueWithParent(ctx, pk);
			// 删除前先插入日志
			IObjectPK logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("268661B5"), new ObjectUuidPK(info.getId().toString()), info.getNumber(),
					"im_productcode_delete", info.getCU().getId().toString());
			// Status is read from a second load of the same key.
			if (ProductCodeStatusEnum.USING.equals(this.getProductCodeInfo(ctx, pk).getStatus())) {
				errors.add(IMUtils.getIMResource(ctx, "CANNOTDELETE_USING", info.getNumber()));
			} else {
				if (!info.isIsLeaf()) {
					errors.add(IMUtils.getIMResource(ctx, "CANNOTDELETE_NOTLEVEL", info.getNumber()));
				} else {
					// 判断商品编码是否被引用
					Boolean isReference = RefCheckerFactory.getLocalInstance(ctx).isReferenced(info.getId());
					if (isReference) {
						errors.add(IMUtils.getIMResource(ctx, "CANNOTDELETE_USED", info.getNumber()));
					} else {
						// The relation row is removed before the record itself, while the record's
						// id and material can still be read.
						deleteProductRelation(ctx, info);
						// Goes through this class's _delete, so the function permission check runs
						// for every record actually deleted.
						_delete(ctx, pk);
					}
				}

				// 日志结束
				LogUtils.afterLog(ctx, logPk);
			}
		}
		return errors;
	}
	
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException{
		
		this.getProductCodeInfo(ctx, pk);
		// Permission is checked against the current control unit before the superclass deletes the
		// row.
		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(ContextUtil.getCurrentCtrlUnit(ctx).getId().toString(), "im_productcode_delete");
		
		super._delete(ctx, pk);
		
	}

	/**
	 * @Description 删除商品对应的唯一一条商品关系
	 * @param ctx
	 * @param info
	 *            void
	 */
	private void deleteProductRelation(Context ctx, TreeBaseInfo info) throws BOSException {
		// The relation row is removed only when exactly one matches. With zero matches, several
		// matches, or a null result for a record without material, relation rows are left as they
		// are.
		ProductRelationCollection collection = getProductCodeRelation(ctx, info);
		if (collection != null && collection.size() == 1) {
			ProductRelationFactory.getLocalInstance(ctx).delete(new ObjectUuidPK(collection.get(0).getId()));
		}
	}

	private String getRandomTempId() {
		// The random id's hyphens are removed before it is placed into SQL as a temporary key.
		return Uuid.create().toString().replace("-", "");
	}

	/**
	 * Exchanges the ids of a child record and its parent while keeping the child under the parent.
	 * Example: parent P with id A and child C with id B. P moves to a temporary id; C is saved and
	 * its key K is returned; C's row takes A; P's row takes K. C is then updated under A with
	 * parent id K and its leaf flag set. P's company links are copied to K.
	 */
	protected void _exchangId(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		ProductCodeInfo productCodeInfo = (ProductCodeInfo) model;

		String middle = getRandomTempId();
		String parentId = productCodeInfo.getParent().getId().toString();
		ProductCodeInfo parent = productCodeInfo.getParent();
		// The parent row is moved to the temporary id first, and no two rows hold the same id at
		// any later step. The same statement marks the parent as non-leaf.
		String middleSql = new StringBuilder().append("update T_IM_PRODUCTCODE set fid = '").append(middle).append("',fisleaf = '").append(0)
				.append("' where fnumber = ?").toString();

		DbUtil.execute(ctx, middleSql, new Object[] { parent.getNumber() });

		// The parent link is cleared before saving, because the parent's row no longer carries the
		// id that link holds.
		productCodeInfo.setParent(null);

		// 子节点迁移到父节点
		IObjectPK productId = ProductCodeFactory.getLocalInstance(ctx).save(productCodeInfo);

		// 原子节点使用父节点的id
		String productSql = "update T_IM_PRODUCTCODE set fid = ? where fnumber = ?";
		DbUtil.execute(ctx, productSql, new Object[] { parentId, productCodeInfo.getNumber() });
		// 将父节点的id 设为 product的id
		String parentSql = "update T_IM_PRODUCTCODE set fid = ? where fnumber = ?";
		// The parent row now takes the key returned by the save. That key must differ from
		// parentId, which the child row has just taken.
		DbUtil.execute(ctx, parentSql, new Object[] { productId.toString(), parent.getNumber() });
		// 设置原来的父节点为子节点
		parent.setId(BOSUuid.read(productId.toString()));
		productCodeInfo.setId(BOSUuid.read(parentId));
		productCodeInfo.setParent(parent);
		productCodeInfo.setIsLeaf(true);
		// Rewrites the child under parentId with the parent reference and leaf flag built just
		// above.
		ProductCodeFactory.getLocalInstance(ctx).update(new ObjectUuidPK(parentId), productCodeInfo);

		// 处理关联公司数据
		EntityViewInfo view = new EntityViewInfo();
		SelectorItemCollection coll = new SelectorItemCollection();
		coll.add(new SelectorItemInfo("productid.id"));
		coll.add(new SelectorItemInfo("companyid.id"));
		view.setSelector(coll);
		FilterInfo filter = new FilterInfo();
		// Selects company links still attached to parentId, which were the parent's links before
		// the swap.
		filter.getFilterItems().add(new FilterItemInfo("productid.id", parentId));
		view.setFilter(filter);
		ProductCompanyCollection collection = ProductCompanyFactory.getLocalInstance(ctx).getCollection(view);
		if (collection != null && collection.size() > 0) {
			ProductCodeInfo tempInfo = new ProductCodeInfo();
			tempInfo.setId(BOSUuid.read(productId.toString()));
			for (int i = 0; i < collection.size(); i++) {
				ProductCompanyInfo info = collection.get(i);
				// Clearing the id makes addnew create a new row that points to the parent's new
				// id. The original link rows stay on parentId.
				info.setId(null);
				info.setProductId(tempInfo);
				ProductCompanyFactory.getLocalInstance(ctx).addnew(info);
			}
		}
	}

	/**
	 * 描述：Excel导入修改方法
	 */
	protected void _impUpdate(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {

		ProductCodeInfo updateInfo = (ProductCodeInfo) model;

		// Import updates run the full pre-save checks with isImpCheck set, so the uniqueness query
		// excludes the record's own id. _update then adds the number, length and log steps.
		checkBeforeSaveOrUpdate(ctx, updateInfo, true);

		_update(ctx, pk, model);
	}

	protected void checkBeforeSaveOrUpdate(Context ctx, ProductCodeInfo info, boolean isImpCheck) throws BOSException, EASBizException {

		// A record flagged as preferential must name a policy. Both null and the Null enum value
		// count as missing.
		if (info.isHasPreferential() && (info.getPreferentialPolicies() == null || PreferentialPoliciesEnum.Null.equals(info.getPreferentialPolicies()))) {
			throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getResource("com.dornemex.eas.tm.im.ProductCodeResource",
					"ERRORPOLICIES", ctx) });
		}

		// Uniqueness is enforced only for records in USING status. Other statuses skip the query.
		if (ProductCodeStatusEnum.USING == info.getStatus() && !checkUnique(ctx, info, isImpCheck)) {
			throw new IMException(IMException.EXISTS_PRODUCT);
		}
		
		/* 按新的长度来进行重新校验数据的合规性 */
		if(IMUtils.getStringlength(info.getModel()) > modelLength){
			throw new IMException(IMException.ERRORMSG, new Object[] { ResourceBase.getString("com.dornemex.eas.tm.im.ProductCodeResource",
				"model_overLength", ctx.getLocale(), new Object[] { info.getNumber() }) });
		}
	}

	/**
	 * Looks for another row with status "0" that matches exactly on company, material, expense
	 * item, customer, tax rate, the different-tax flag and eight custom fields. Null fields match
	 * only null. The method returns false when any such row exists and true when none does.
	 */
	protected boolean checkUnique(Context ctx, ProductCodeInfo info, boolean isImpCheck) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if (info.getCompany() != null) {
			filter.getFilterItems().add(new FilterItemInfo("company.id", info.getCompany().getId()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("company.id", null));
		}
		boolean hasMaterial = true;
		if (info.getMaterial() != null) {
			filter.getFilterItems().add(new FilterItemInfo("material.id", info.getMaterial().getId()));
		} else {
			hasMaterial = false;
		}
		if (info.getExpenseItem() != null) {
			filter.getFilterItems().add(new FilterItemInfo("expenseItem.id", info.getExpenseItem().getId()));
		} else if(!hasMaterial){//费用项目与物料字段都为空则不作判断
			return true;
		}
		if (info.getCustomer() != null) {
			filter.getFilterItems().add(new FilterItemInfo("customer.id", info.getCustomer().getId()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("customer.id", null));
		}
		filter.getFilterItems().add(new FilterItemInfo("taxRate", info.getTaxRate()));
		// Status "0" is the value _setActive writes, so only active rows are compared, whatever
		// the checked record's own status is.
		filter.getFilterItems().add(new FilterItemInfo("status", "0"));
		filter.getFilterItems().add(new FilterItemInfo("isDiffTax", info.isIsDiffTax()));

		if (info.getFieldStr1() != null) {
			filter.getFilterItems().add(new FilterItemInfo("fieldStr1", info.getFieldStr1()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("fieldStr1", null));
		}
		if (info.getFieldStr2() != null) {
			filter.getFilterItems().add(new FilterItemInfo("fieldStr2", info.getFieldStr2()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("fieldStr2", null));
		}
		if (info.getFieldStr3() != null) {
			filter.getFilterItems().add(new FilterItemInfo("fieldStr3", info.getFieldStr3()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("fieldStr3", null));
		}
		if (info.getFieldStr4() != null) {
			filter.getFilterItems().add(new FilterItemInfo("fieldStr4", info.getFieldStr4()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("fieldStr4", null));
		}

		if (info.getFieldDecimal5() != null) {
			filter.getFilterItems().add(new FilterItemInfo("fieldDecimal5", info.getFieldDecimal5()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("fieldDecimal5", null));
		}
		if (info.getFieldDecimal6() != null) {
			filter.getFilterItems().add(new FilterItemInfo("fieldDecimal6", info.getFieldDecimal6()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("fieldDecimal6", null));
		}
		if (info.getFieldDecimal7() != null) {
			filter.getFilterItems().add(new FilterItemInfo("fieldDecimal7", info.getFieldDecimal7()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("fieldDecimal7", null));
		}
		if (info.getFieldDecimal8() != null) {
			filter.getFilterItems().add(new FilterItemInfo("fieldDecimal8", info.getFieldDecimal8()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("fieldDecimal8", null));
		}
		// When set, the record's own row is left out. The id must then be non-null because
		// toString is called on it.
		if (isImpCheck) {
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
		}

		view.setFilter(filter);
		@SuppressWarnings("deprecation")
		ProductCodeCollection collection = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
		if (collection != null && collection.size() > 0) {
			return false;
		}
		return true;
	}

	private ProductCodeCollection getProductCodeColl(Context ctx, List pks) throws BOSException {
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Duplicate ids collapse in the HashSet. Ids with no row are simply absent from the
		// returned collection.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(pks), CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		viewInfo.getSelector().add(new SelectorItemInfo("*"));
		return this.getProductCodeCollection(ctx, viewInfo);
	}

	/**
	 * For each loaded record the first failing rule adds a message, in this order: no tax
	 * classification code, model too long, preferential without a policy, not unique, already
	 * active, no tax rate. Records that pass every rule get status 0 through direct SQL. SQL
	 * errors are wrapped in BOSException, and the statement and connection are released in
	 * finally.
	 */
	protected ArrayList _setActive(Context ctx, ArrayList pks) throws BOSException, EASBizException {
		ProductCodeCollection coll = null;
		coll = getProductCodeColl(ctx, pks);
		ProductCodeInfo info = null;
		ArrayList errors = new ArrayList();
		Connection conn = null;
		PreparedStatement updateSql = null;
		try {
			// The duplicate message is built once from a throwaway exception and reused for every
			// non-unique record.
			String uniqueMsg = new IMException(IMException.EXISTS_PRODUCT).getMessage();
			conn = EJBFactory.getConnection(ctx);
			updateSql = conn.prepareStatement("update t_im_productCode set FStatus = 0 where FID = ? ");

			for (int i = 0; i < coll.size(); i++) {
				info = coll.get(i);
				IObjectPK logPk = LogUtils.beginLog(ctx, "active", BOSObjectType.create("268661B5"), new ObjectUuidPK(info.getId().toString()),
						info.getNumber(), "im_productcode_active",info.getCU().getId().toString());
				if (info.getTaxClassificationCode() == null) {
					errors.add(IMUtils.getIMResource(ctx, "TCCNULL", info.getNumber()));
				} else if(IMUtils.getStringlength(info.getModel()) > modelLength){
					errors.add(IMUtils.getIMResource(ctx, "model_overLength", info.getNumber()));
				} else if (info.isHasPreferential()
						&& (info.getPreferentialPolicies() == null || PreferentialPoliciesEnum.Null.equals(info.getPreferentialPolicies()))) {
					errors.add(IMUtils.getResource("com.dornemex.eas.tm.im.ProductCodeResource", "ERRORPOLICIES", ctx));
				} else if (!checkUnique(ctx, info, true)) {
					errors.add(info.getNumber() + ":" + uniqueMsg);
				} else if (info.getStatus() == ProductCodeStatusEnum.USING) {
					errors.add(IMUtils.getIMResource(ctx, "CANNOTACTIVE_ACTIVED", info.getNumber()));
				} else if (info.getTaxRate() == null) {
					errors.add(info.getNumber() + "：" + IMUtils.getIMResource(ctx, "TAXRATEISNULL", info.getNumber()));
				} else {
					// The direct statement changes only the status column and bypasses the
					// superclass update and its checks. One prepared statement is reused for each
					// record.
					updateSql.setString(1, info.getId().toString());
					updateSql.execute();
					LogUtils.afterLog(ctx, logPk);
				}

			}
		} catch (SQLException e) {
			throw new BOSException(e);
		} finally {
			SQLUtils.cleanup(updateSql);
			SQLUtils.cleanup(conn);
		}
		return errors;

	}

	/**
	 * Only records in USING status are switched to status 1 through direct SQL. Any other status
	 * adds CANNOTUNACTIVE_NOTACTIVED. Connection and statement handling match _setActive.
	 */
	protected ArrayList _setUnActive(Context ctx, ArrayList pks) throws BOSException, EASBizException {
		ProductCodeCollection coll = getProductCodeColl(ctx, pks);
		ProductCodeInfo info = null;
		ArrayList errors = new ArrayList();
		Connection conn = null;
		PreparedStatement updateSql = null;
		try {

			conn = EJBFactory.getConnection(ctx);
			updateSql = conn.prepareStatement("update t_im_productCode set FStatus = 1 where FID = ? ");

			for (int i = 0; i < coll.size(); i++) {
				info = coll.get(i);
				IObjectPK logPk = LogUtils.beginLog(ctx, "unactive", BOSObjectType.create("268661B5"), new ObjectUuidPK(info.getId().toString()),
						info.getNumber(), "im_productcode_unavtive",info.getCU().getId().toString());
				if (info.getStatus() != ProductCodeStatusEnum.USING) {
					errors.add(IMUtils.getIMResource(ctx, "CANNOTUNACTIVE_NOTACTIVED", info.getNumber()));
				} else {
					updateSql.setString(1, info.getId().toString());
					updateSql.execute();
					LogUtils.afterLog(ctx, logPk);
				}

			}
		} catch (SQLException e) {
			throw new BOSException(e);
		} finally {
			SQLUtils.cleanup(updateSql);
			SQLUtils.cleanup(conn);
		}
		return errors;
	}

	/**
	 * Builds a template for a merged product from the first id only. Id, number and material are
	 * cleared so the caller supplies them. An empty array throws ArrayIndexOutOfBoundsException at
	 * billIds[0].
	 */
	protected IObjectValue _combin(Context ctx, String[] billIds) throws BOSException, EASBizException {
		ProductCodeInfo productCodeInfo = getFirstProductInfo(ctx, billIds);
		productCodeInfo.setId(null);
		productCodeInfo.setNumber(null);
		productCodeInfo.setMaterial(null);
		return productCodeInfo;
	}

	private ProductCodeInfo getFirstProductInfo(Context ctx, String[] billIds) throws BOSException {
		EntityViewInfo ev = new EntityViewInfo();
		SelectorItemCollection selector = getSelector();
		FilterInfo filter = new FilterInfo();
		String id = billIds[0];
		filter.getFilterItems().add(new FilterItemInfo("id", id));
		ev.setSelector(selector);
		ev.setFilter(filter);
		ProductCodeCollection coll = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(ev);
		// Exactly one row is required. Zero rows throw BOSException with "id not exist".
		if (coll != null && coll.size() == 1) {
			return coll.get(0);
		} else {
			throw new BOSException("id not exist");
		}
	}

	/**
	 * Fields not listed here are absent from the template that _combin returns.
	 */
	private SelectorItemCollection getSelector() {
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add("id");
		selector.add("number");
		selector.add("name");
		selector.add("company.id");
		selector.add("company.name");
		selector.add("company.number");
		selector.add("unit.id");
		selector.add("unit.name");
		selector.add("superiorProductName");
		selector.add("simpleCode");
		selector.add("model");
		selector.add("taxRate");
		selector.add("price");
		selector.add("isTax");
		selector.add("status");
		selector.add("remark");
		selector.add("isLeaf");
		selector.add("level");
		selector.add("longNumber");
		selector.add("parent.id");
		selector.add("parent.name");
		selector.add("material.id");
		selector.add("material.name");
		selector.add("material.number");
		selector.add("expenseItem.id");
		selector.add("expenseItem.name");
		selector.add("expenseItem.number");
		selector.add("customer.id");
		selector.add("customer.name");
		selector.add("customer.number");
		selector.add("taxClassificationCode.id");
		selector.add("taxClassificationCode.name");
		selector.add("taxClassificationCode.number");
		selector.add("taxClassificationCode.taxRate");
		return selector;
	}

	protected IObjectPK _saveCombin(Context ctx, IObjectValue model, String[] billIds) throws BOSException, EASBizException {
		// A template without an id goes through the insert branch of _save, which also writes its
		// material or expense relation. Only then are the source records marked as merged and
		// linked.
		IObjectPK retValue = _save(ctx, model);
		reverseProductRelation(ctx, retValue, billIds);
		return retValue;
	}

	private void reverseProductRelation(Context ctx, IObjectPK retValue, String[] billIds) throws BOSException {
		// 调用sql更新关联的商品的是否合并字段为已合并
		StringBuffer sb = new StringBuffer();
		// Builds one placeholder per id. Three ids give "?,?,?", which becomes the IN list bound
		// to billIds.
		for (String id : billIds) {
			sb.append("?,");
		}
		String updateIds = null;
		if (sb.length() > 0) {
			updateIds = sb.substring(0, sb.length() - 1);
		}
		updateProductIsCombinStatus(ctx, 1, updateIds, billIds);

		// 生成商品关系
		ProductRelationInfo relation = null;
		List<String> idList = Arrays.asList(billIds);
		// One PRODUCTCODE relation row is written per source record found, with the new record as
		// destination. Ids with no row get no relation.
		ProductCodeCollection productCodeColl = getProductCodeColl(ctx, idList);
		for (int i = 0; i < productCodeColl.size(); i++) {
			ProductCodeInfo productCodeInfo = productCodeColl.get(i);
			relation = new ProductRelationInfo();
			// 设置目标id
			relation.setDestId(retValue.toString());
			// 设置源id
			relation.setSrcId(productCodeInfo.getId().toString());
			relation.setType("PRODUCTCODE");
			ProductRelationFactory.getLocalInstance(ctx).addnew(relation);
		}
	}

	private void updateProductIsCombinStatus(Context ctx, int bool, String updateIds, String[] ids) throws BOSException {
		// The flag value is inlined as a number while ids are bound to the placeholders. The
		// placeholder count must equal the length of ids.
		String updateSql = "update t_im_productCode set FIsCombin = " + bool + " where fid in (" + updateIds + ")";
		DbUtil.execute(ctx, updateSql, ids);
	}

	/**
	 * @Description 保存关联的物料件品目信息
	 * @param ctx
	 * @param objectPk
	 * @param productInfo
	 *            void
	 */
	private void processRelation(Context ctx, IObjectPK objectPk, ProductCodeInfo productInfo) throws BOSException {
		//保存时判断关联是物料还是费用项目
		MaterialInfo material = productInfo.getMaterial();
		// Writes a MATERIAL row when a material is set and an EXPENSEITEM row when an expense item
		// is set. Nothing is written when neither is set.
		ExpenseTypeInfo expenseItem = productInfo.getExpenseItem();
		CustomerInfo customer = productInfo.getCustomer();
		ProductRelationInfo relation = new ProductRelationInfo();
		relation.setDestId(objectPk.toString());
		relation.setDestNumber(productInfo.getNumber());
		// The customer id is set once on the shared relation object, so both rows below carry it.
		if(customer != null){
			relation.setCustomerId(customer.getId().toString());
		}
		if(material != null){
			relation.setType("MATERIAL");
			relation.setSrcId(material.getId().toString());
			relation.setSrcNumber(material.getNumber());
			ProductRelationFactory.getLocalInstance(ctx).addnew(relation);
		}
		if(expenseItem != null){
			// The same relation object is reused for the second row: only type and source fields
			// are overwritten, while destination and customer stay.
			relation.setType("EXPENSEITEM");
			relation.setSrcId(expenseItem.getId().toString());
			relation.setSrcNumber(expenseItem.getNumber());
			ProductRelationFactory.getLocalInstance(ctx).addnew(relation);
		}
	}

	/**
	 * Follows a merge chain. With exactly one relation row whose source is this record, it loads
	 * the destination and recurses while that destination is itself merged. Example: A merged into
	 * B and B into C returns C when C is not merged. Zero or several relation rows end the chain
	 * with null.
	 */
	private IObjectValue getnotCombinProductCodeInfo(Context ctx, ProductCodeInfo productCodeInfo) throws BOSException, EASBizException {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("srcId", productCodeInfo.getId().toString()));
		ev.setFilter(filter);
		SelectorItemCollection select = new SelectorItemCollection();
		select.add("destId");
		select.add("destNumber");
		select.add("type");
		select.add("srcId");
		ev.setSelector(select);
		ProductRelationCollection collection = ProductRelationFactory.getLocalInstance(ctx).getCollection(ev);
		// Unlike getProductCodeRelation, this assumes the relation query never returns null.
		if (collection.size() == 1) {
			ProductRelationInfo productRelationInfo = collection.get(0);
			String destId = productRelationInfo.getDestId();
			ProductCodeInfo product = ProductCodeFactory.getLocalInstance(ctx).getProductCodeInfo(new ObjectUuidPK(destId));
			if (!product.isIsCombin()) {
				return product;
			} else {
				return getnotCombinProductCodeInfo(ctx, product);
			}
		} else {
			return null;
		}
	}

	/**
	 * Looks up by source number and relation type, such as the MATERIAL and EXPENSEITEM values
	 * written by processRelation. A merged result is resolved through getnotCombinProductCodeInfo
	 * to the record that finally holds it.
	 */
	protected IObjectValue _getProductCodeInfoBySrcNumber(Context ctx, String srcNumber, String srcType) throws BOSException, EASBizException {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("srcNumber", srcNumber));
		filter.getFilterItems().add(new FilterItemInfo("type", srcType));
		ev.setFilter(filter);
		SelectorItemCollection select = new SelectorItemCollection();
		select.add("destId");
		select.add("destNumber");
		select.add("type");
		select.add("srcId");
		select.add("model");
		select.add("*");
		ev.setSelector(select);
		ProductRelationCollection collection = ProductRelationFactory.getLocalInstance(ctx).getCollection(ev);
		// 只有唯一一条关联数据时才返回商品，否则返回null
		if (collection.size() == 1) {
			ProductRelationInfo productRelationInfo = collection.get(0);
			String destId = productRelationInfo.getDestId();
			ProductCodeInfo productCodeInfo = ProductCodeFactory.getLocalInstance(ctx).getProductCodeInfo(new ObjectUuidPK(destId));
			if (!productCodeInfo.isIsCombin()) {
				return productCodeInfo;
			} else {
				return getnotCombinProductCodeInfo(ctx, productCodeInfo);
			}
		} else {
			return null;
		}
	}

	@Override
	protected String _batchModify(Context ctx, Set idSet, Map param) throws BOSException, EASBizException {
		// A non-null productName selects rename-only mode. Otherwise the tax classification, tax
		// class, rate and preferential fields are all copied from param, null values included.
		String productName = (String) param.get("productName");
		TaxClassificationCodeInfo taxClassificationCode = (TaxClassificationCodeInfo) param.get("taxClassificationCode");
		TaxClassificationCodeInfo taxClass = (TaxClassificationCodeInfo) param.get("taxClass");
		BigDecimal taxRate = (BigDecimal) param.get("taxRate");
		Boolean hasPreferential = (Boolean) param.get("hasPreferential");
		PreferentialPoliciesEnum preferentialPolicies = (PreferentialPoliciesEnum) param.get("preferentialPolicies");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		StringBuffer errorBuffer = new StringBuffer();
		ProductCodeCollection collection = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
		Iterator iter = collection.iterator();
		while (iter.hasNext()) {
			ProductCodeInfo productInfo = (ProductCodeInfo) iter.next();
			if (productName != null) {
				String productNameStr = IMUtils.cutStr(productName, NAME_MAX_LENGTH);
				productInfo.setName(productNameStr);
			} else {
				//新增修改件品目
				productInfo.setTaxClassificationCode(taxClassificationCode);
				productInfo.setTaxClass(taxClass);
				productInfo.setTaxRate(taxRate);
				productInfo.setHasPreferential(hasPreferential);
				productInfo.setPreferentialPolicies(preferentialPolicies);
			}
			IObjectPK retValue = new ObjectUuidPK(productInfo.getId());
			try {
				// Each record runs through this class's _update, so number, length and log
				// handling apply. An EASBizException adds "number:message<br/>" and the loop
				// continues. A BOSException ends the whole batch. An empty string means every
				// update succeeded.
				this._update(ctx, retValue, productInfo);
			} catch (EASBizException e) {
				errorBuffer.append(productInfo.getNumber() + ":" + e.getMessage() + "<br/>");
			}
		}
		return errorBuffer.toString();
	}

	@Override
	protected Map _batchSave(Context ctx, ProductCodeInfo[] model) throws BOSException, EASBizException {
		StringBuffer errorMsg = new StringBuffer();
		Map result = new HashMap();
		int success = 0;
		int error = 0;
		// Each record is checked for a duplicate number, validated, inserted through the
		// superclass, given its relation rows, and then passed to the factory's save. Any
		// exception, checked or not, counts that record as an error with "number:message\r\n". The
		// map holds integer success and error counts and the joined messages.
		for (int i = 0; i < model.length; i++) {
			try {
				FilterInfo filterInfo = new FilterInfo();
				filterInfo.getFilterItems().add(new FilterItemInfo("number", model[i].getNumber()));
				boolean ifExist = ProductCodeFactory.getLocalInstance(ctx).exists(filterInfo);
				if (ifExist) {
					throw new IMException(IMException.NUMBERDUPLICATED);
				}
				checkBeforeSaveOrUpdate(ctx, model[i], false);
				IObjectPK retValue = super._save(ctx, model[i]);//新增保存关联的物料件品目
				processRelation(ctx,retValue,model[i]);

				ProductCodeFactory.getLocalInstance(ctx).save(model[i]);
				success++;
			} catch (Exception e) {
				errorMsg.append(model[i].getNumber()).append(":").append((e).getMessage()).append("\r\n");
				error++;
			}
		}

		result.put("success", success);
		result.put("error", error);
		result.put("errorMsg", errorMsg.toString());
		return result;
	}

	@Override
	protected Map _addByTaxRate(Context ctx, Map rateMap) throws BOSException, EASBizException {
		CtrlUnitInfo currentCtrlUnit = ContextUtil.getCurrentCtrlUnit(ctx);
		UserInfo currentUserInfo = ContextUtil.getCurrentUserInfo(ctx);
		StringBuffer instanceDeatil = new StringBuffer();
		Set keySet = rateMap.keySet();
		HashSet rateSet = new HashSet();
		Iterator iterator = keySet.iterator();
		while (iterator.hasNext()) {
			Object o = iterator.next();
			if (!"suffix".equals(o.toString())) {// 后缀单独处理
				rateSet.add(o);
				// Builds the log detail text, for example "0.1300->0.0900\t" for each rate pair.
				instanceDeatil.append(o.toString()).append("->").append(rateMap.get(o).toString()).append("\t");
			}
		}
		// A "suffix" entry is required; without it toString is called on null.
		String suffix = rateMap.get("suffix").toString();

		IObjectPK logPk = LogUtils.beginLog(ctx, "addByTaxRate", BOSObjectType.create("268661B5"), null,
				instanceDeatil.toString(), "im_productcode_addByTaxRate", currentCtrlUnit.getId().toString());
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("taxRate", rateSet, CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("status", 0));
		view.setFilter(filter);
		ProductCodeCollection productCodeCollection = getProductCodeCollection(ctx, view);
		ProductCodeInfo[] newProducts = new ProductCodeInfo[productCodeCollection.size()];
		Timestamp nowTs = new Timestamp(System.currentTimeMillis());
		for (int i = 0; i < productCodeCollection.size(); i++) {

			ProductCodeInfo productCodeInfo = productCodeCollection.get(i);
			// The stored rate is scaled to four places with HALF_UP before the lookup, so keys
			// must carry that scale. A stored 0.13 is looked up as 0.1300 and, with key 0.1300
			// mapped to 0.0900, the copy gets 0.0900. BigDecimal equality includes scale, so a key
			// written as 0.13 would not be found and the copy would get a null rate.
			productCodeInfo.setTaxRate((BigDecimal) (rateMap.get(productCodeInfo.getTaxRate().setScale(4, RoundingMode.HALF_UP))));
			productCodeInfo.setId(BOSUuid.create("268661B5"));
			productCodeInfo.setNumber(productCodeInfo.getNumber() + suffix);
			// A zero new rate clears the preferential flag and sets the policy to Null, so
			// checkBeforeSaveOrUpdate does not reject the copy for a missing policy.
			if (productCodeInfo.getTaxRate() != null && productCodeInfo.getTaxRate().signum() == 0) {
				productCodeInfo.setHasPreferential(false);
				productCodeInfo.setPreferentialPolicies(PreferentialPoliciesEnum.Null);
			}
			// Each copy is stamped as manually sourced and owned by the current unit and user. All
			// copies share one timestamp.
			productCodeInfo.setSourceType(ProductCodeSourceTypeEnum.MANUAL);
			productCodeInfo.setCU(currentCtrlUnit);
			productCodeInfo.setCreateTime(nowTs);
			productCodeInfo.setCreator(currentUserInfo);
			productCodeInfo.setLastUpdateTime(nowTs);
			productCodeInfo.setLastUpdateUser(currentUserInfo);

			newProducts[i] = productCodeInfo;
		}

		Map result = _batchSave(ctx, newProducts);
		LogUtils.afterLog(ctx, logPk);
		return result;
	}

	@Override
	protected Map _syncProductCode(Context ctx, String bosType, Map param) throws BOSException, EASBizException {
		LowTimer timer = new LowTimer();
		Map result = new HashMap();
		try {
			IProductCode iProductCode = ProductCodeFactory.getLocalInstance(ctx);
			Set srcIdSet = new HashSet();
			// A single "info" object wins over "idList". When neither key is present an
			// IMException is thrown.
			if (param.containsKey("info")) {
				IObjectValue info = (IObjectValue) param.get("info");
				srcIdSet.add(info.get("id"));
			} else if (param.containsKey("idList")) {
				List idList = (List) param.get("idList");
				srcIdSet.addAll(idList);
			} else {
				throw new IMException(IMException.ERRORMSG, new Object[] {"param Error !"});
			}
			// The transformer converts source records of the given type into product code values.
			// Those values are auto-matched, then saved one by one through saveRequiresNew. The
			// returned map is always empty.
			IBaseDataTransformer transformer = BaseDataTransformerFactory.getTransformer(ctx, bosType, "268661B5");
			IObjectCollection values = transformer.transform(srcIdSet, param);
			autoMatchTccCode(ctx, values);
			int size = values.size();
			for (int i = 0; i < size; i++) {
				iProductCode.saveRequiresNew(values.getObject(i));
			}
		} catch (EASBizException e) {
			// Checked exceptions are logged and rethrown unchanged. Anything else is logged and
			// wrapped in BOSException.
			logger.error(e.getMessage(), e);
			throw e;
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
			throw e;
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {

			// The elapsed time is logged at error level whether the sync succeeded or failed.
			logger.error("[syncProductCode]：Total Time :" + timer.msValue());
		}
		return result;
	}

	protected void autoMatchTccCode(Context ctx, IObjectCollection productCodes) throws EASBizException, BOSException {

		try {
			IObjectCollection newColls = new ProductCodeCollection();
			ProductCodeInfo info = null;
			int size = productCodes.size();
			for (int i = 0; i < size; i++) {
				info = (ProductCodeInfo) productCodes.getObject(i);
				// Only records flagged for automatic matching are passed on. These are the same
				// objects held in the caller's collection, so any change the service makes to them
				// is seen by the save loop in _syncProductCode.
				if (info.isAutoMatchTccCode()) {
					newColls.addObject(info);
				}
			}
			if (newColls.size() == 0) {
				return;
			}
			ProductCodeMatchTccCodeService service = new ProductCodeMatchTccCodeService();
			// Uses the first-match strategy and passes true for ignoreMatched.
			service.match(ctx, newColls, MatchTccStrategyEnum.firstMatch, true);
		} catch (Exception e) {// 自动匹配税收分类编码时发生异常，不应该影响主流程
			logger.error("【autoMatchTccCode】error:" + e.getMessage(), e);
		}

	}

	/**
	 * Removes from the caller's idSet every id that already has a product code, then returns true
	 * if any id is left. Example: {a,b,c} with a already linked leaves {b,c} and returns true. The
	 * idSet argument is changed in place.
	 */
	protected boolean filterExist(Context ctx, String bosType, Set idSet) throws BOSException, SQLException {
		StringBuffer sql = new StringBuffer();
		String fieldName = "FMaterialID";
		// The expense item column is used only for that one type code. Every other type checks the
		// material column.
		if ("78E4BC94".equals(bosType)) {// 费用项目
			fieldName = "FExpenseItemID";
		}
		sql.append(" select ").append(fieldName).append(" from T_IM_ProductCode where ").append(fieldName).append(" in ").append(IMUtils.getInStringFromSet(idSet));
		IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString());
		while (rowSet.next()) {
			String id = rowSet.getString(1);
			idSet.remove(id);
			logger.error("[syncProductCode] filterExist id : " + id);
		}
		return idSet.size() > 0;
	}

	/**
	 * 获取匹配商品
	 */
	protected IObjectValue _getMatchProduct(Context ctx, String customerID, String companyID, String materialID, String expenseTypeID, BigDecimal taxRate,
			boolean isVehicle, boolean isDiffTax) throws BOSException, EASBizException {

		ProductCodeInfo product = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// A null rate returns null before any query runs.
		if (taxRate == null) {
			return product;
		}
		filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
		// The rate comes in as a percentage. 13 becomes 0.13, then 0.1300 with rounding mode
		// HALF_UP, to match the stored scale.
		filter.getFilterItems().add(new FilterItemInfo("taxRate", taxRate.divide(new BigDecimal(100)).setScale(4, RoundingMode.HALF_UP)));
		// A material id takes precedence, and the expense item id is ignored when both are given.
		// With neither, no item condition is added and any active row at that rate can match.
		if (!StringUtils.isEmpty(materialID)) {
			filter.getFilterItems().add(new FilterItemInfo("material", materialID));
		} else if (!StringUtils.isEmpty(expenseTypeID)) {
			filter.getFilterItems().add(new FilterItemInfo("expenseItem", expenseTypeID));
		}
		

		FilterInfo filterForBool = new FilterInfo();
		// When isDiffTax is false, rows whose flag is false or null both match. The mask ORs the
		// two items, and the result is ANDed into the main filter.
		if (!isDiffTax) {
			filterForBool.getFilterItems().add(new FilterItemInfo("isDiffTax", false, CompareType.EQUALS));
			filterForBool.getFilterItems().add(new FilterItemInfo("isDiffTax", null, CompareType.EQUALS));
			filterForBool.setMaskString("(#0 or #1)");
		} else {
			filterForBool.getFilterItems().add(new FilterItemInfo("isDiffTax", true, CompareType.EQUALS));
		}
		if (isVehicle) {
			// Vehicle lookups also require the tax classification code's simple name to equal this
			// fixed literal.
			filter.getFilterItems().add(new FilterItemInfo("taxClassificationCode.simpleName", "机动车", CompareType.EQUALS));
		}
		filter.mergeFilter(filterForBool, "AND");

		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("model"));
		sic.add(new SelectorItemInfo("customer.id"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("hasPreferential"));
		sic.add(new SelectorItemInfo("preferentialPolicies"));
		sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
		sic.add(new SelectorItemInfo("taxClassificationCode.simpleName"));
		// 对客户排序
		SorterItemCollection sort = new SorterItemCollection();
		// Sorting by customer id fixes which row comes first inside each priority group below.
		sort.add(new SorterItemInfo("customer.id"));
		view.setSorter(sort);
		view.setFilter(filter);
		view.setSelector(sic);
		ProductCodeCollection coll = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
		if (coll != null && coll.size() > 0) {
			ProductCodeCollection sameCustomer = new ProductCodeCollection();
			ProductCodeCollection sameCompany = new ProductCodeCollection();
			ProductCodeCollection allNull = new ProductCodeCollection();
			for (int i = 0; i < coll.size(); i++) {// 优先级：客户+公司  >  公司  >  客户  >  客户公司全空
				ProductCodeInfo info = coll.get(i);
				// A row with both customer and company is returned at once, but only when both
				// equal the given ids. Otherwise it falls into no group. Example: with company X
				// and customer Y, a company-only row for X is chosen over a customer-only row for
				// Y.
				if (info.getCustomer() != null && info.getCompany() != null) {
					if (info.getCustomer().getId().toString().equals(customerID) && info.getCompany().getId().toString().equals(companyID)) {
						return info;
					} 
				} else if (info.getCompany() != null) {
					if(info.getCompany().getId().toString().equals(companyID)){
						sameCompany.add(info);
					}
				} else if (info.getCustomer() != null) {
					if(info.getCustomer().getId().toString().equals(customerID)){
						sameCustomer.add(info);
					}
				} else {
					allNull.add(info);
				}
			}
			if(sameCompany.size() > 0){
				product = sameCompany.get(0);
			}else if(sameCustomer.size() > 0){
				product = sameCustomer.get(0);
			}else if(allNull.size() > 0){
				product = allNull.get(0);
			}
		}
		return product;
	}

	@Override
	protected Map _matchTccCode(Context ctx, Map params) throws BOSException, EASBizException {

		IObjectCollection productCodes = (IObjectCollection) params.get("productCodes");
		MatchTccStrategyEnum matchTccStrategy = (MatchTccStrategyEnum) params.get("matchTccStrategy");
		// The ignoreMatched entry must be present; unboxing a missing value throws
		// NullPointerException.
		boolean ignoreMatched = (Boolean) params.get("ignoreMatched");
		ProductCodeMatchTccCodeService service = new ProductCodeMatchTccCodeService();
		service.match(ctx, productCodes, matchTccStrategy, ignoreMatched);
		Map result = new HashMap();
		// The returned map holds the same collection object that was passed in, along with the
		// service's tccInfoMap.
		result.put("productCodes", productCodes);
		result.put("tccInfoMap", service.getTccInfoMap());
		return result;
	}

	@Override
	protected Map _batchSave(Context ctx, IObjectCollection productCodes) throws BOSException, EASBizException {
		// Runs "save" on every object through the platform's batch execution. The result map maps
		// each failed record's number to its message and adds ERROR_COUNT and SUCCESS_COUNT as
		// strings. Example: five records with two failures give "2" and "3".
		IBizCtrl bizCtrl = (IBizCtrl) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create("268661B5"));
		Map<String, Object> result = new HashMap<String, Object>();
		// 构建批量参数
		BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[productCodes.size()];
		BatchExecuteParamsEntry entry = null;
		Class[] paramTypes = new Class[] { CoreBaseInfo.class };
		int size = productCodes.size();
		for (int i = 0; i < size; i++) {
			entry = new BatchExecuteParamsEntry(paramTypes);
			entry.add(0, productCodes.getObject(i));
			paramEntries[i] = entry;
		}
		// 批量执行save
		BatchExecuteResult exeResult = null;
		try {
			// Services are enabled for the next call and for the current state before the batch
			// call.
			ServiceStateManager.getInstance().enableNextCallServices();
			ServiceStateManager.getInstance().getServiceState().enableServices();
			exeResult = bizCtrl.batchExecute("save", new Class[] { CoreBaseInfo.class }, paramEntries);
		} catch (BaseException e) {
			// BOSException and EASBizException are rethrown as they are; any other BaseException
			// is wrapped in BOSException.
			if (e instanceof BOSException) {
				throw (BOSException) e;
			}
			if (e instanceof EASBizException) {
				throw (EASBizException) e;
			}
			throw new BOSException(e);
		}

		int errorCount = 0;
		// Without a batch result, failures are read from the exceptions array, which lines up with
		// paramEntries by index. A non-null entry at index i marks record i as failed.
		if (exeResult.getBatchResult() == null) { // 无批量结果时从异常数组中解析失败记录
			Throwable[] exps = exeResult.getExceptions();
			// 开始解析结果
			errorCount = result.size();
			for (int i = 0; i < exps.length; i++) {
				if (exps[i] != null) {
					errorCount++;
					IObjectValue value = (IObjectValue) paramEntries[i].get(0);
					result.put(value.getString("number"), exps[i].getMessage());
				}
			}
			result.put("ERROR_COUNT", String.valueOf(errorCount));
		} else {
			errorCount = result.size();
			BatchActionResults actionResults = (BatchActionResults) exeResult.getBatchResult();
			IObjectValue value = null;
			ActionResult actionResult = null;

			for (int i = 0; i < paramEntries.length; i++) {
				value = (IObjectValue) paramEntries[i].get(0);
				// Each record's outcome is looked up by its id, so the objects must carry ids by
				// the time the batch finishes.
				actionResult = actionResults.getActionResult(value.get("id"));
				if (!actionResult.getResult().equals(ActionResultEnum.SUCCESS)) {
					result.put(value.getString("number"), actionResult.getMessage());
					errorCount++;
				}
			}
			result.put("ERROR_COUNT", String.valueOf(errorCount));
		}
		result.put("SUCCESS_COUNT", String.valueOf(productCodes.size() - errorCount));
		return result;
	}

	@Override
	protected IObjectPK _saveRequiresNew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		// Delegates to _save, so the same update-or-insert logic applies. This body does nothing
		// of its own about transactions.
		return this._save(ctx, model);
	}
}
