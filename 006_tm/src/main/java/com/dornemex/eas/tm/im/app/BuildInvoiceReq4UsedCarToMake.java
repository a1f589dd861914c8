/*
 * Turns the used-car invoice request bills a user selected into one invoice request, filling in
 * the used-car steps of the AbstractBuildInvoiceReq flow. initParam keeps the selected bill ids,
 * and beforeCheckMakeInvoice sends them to a facade check that returns the valid bill and entry
 * ids plus error maps. combinBizBillByRule loads only the valid bills and merges heads and entries
 * by rule keys. splitBizBillByRule breaks merged bills into extra clones by entry key. The bill
 * and entry conversion methods then map the ordered bills into BillReqInfo and BillEntryReqInfo,
 * while getFailBills and buildErrorBillMsg read the error maps or the isException flag.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceForDepFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFacadeFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.app.util.UsedCarServerUtil;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 二手车发票请求单开发票
 */
public class BuildInvoiceReq4UsedCarToMake extends AbstractBuildInvoiceReq {
	/**
	 * 选择的二手车发票请求单id集合
	 */
	private List<String> selectBillIds = null;

	/**
	 * 选择的二手车发票请求单分录id集合
	 */
	private List<String> selectEntryIds = null;

	/**
	 * 检查通过的二手车发票请求单id集合
	 */
	private Set<String> volidBillIds = null;

	/**
	 * 检查通过的二手车发票请求单分录id集合
	 */
	private Set<String> volidEntryIds = null;

	/**
	 * 是否为异常
	 */
	private boolean isException = false;

	/**
	 * 初始二手车发票开发票构造器
	 * 
	 * @param params
	 */
	public BuildInvoiceReq4UsedCarToMake(Context ctx, MakeInvoiceParam params) {
		setParams(params);
		setCtx(ctx);
	}

	@Override
	/**
	 * 二手车发票合并构造发票请求的方法
	 */
	public InvoiceReqInfo getInvoiceReqInfo() throws BOSException,
			EASBizException {
		// Either exception sets isException before it is rethrown unchanged, so getFailBills then
		// reports the stored selection instead of reading the per-entry error map.
		try {
			return super.getInvoiceReqInfo();
		} catch (EASBizException e) {
			isException = true;
			throw e;
		} catch (BOSException ex) {
			isException = true;
			throw ex;
		}
	}

	/**
	 * 初始化参数
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 *             void
	 */
	@Override
	protected void initParam() throws BOSException, EASBizException {
		super.initParam();
		selectBillIds = new ArrayList<String>();
		selectEntryIds = new ArrayList<String>();
		volidBillIds = new HashSet<String>();
		volidEntryIds = new HashSet<String>();

		// The bill ids arrive as one comma-separated string and are kept in order, without
		// trimming or removing duplicates; for example "a,b,a" gives [a, b, a].
		String[] ids = params.getBilBillIds().split(",");
		for (int i = 0; i < ids.length; i++) {
			selectBillIds.add(ids[i]);
		}

	}

	/**
	 * 检查二手车发票请求单
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 *             void
	 */
	@Override
	public void beforeCheckMakeInvoice() throws BOSException, EASBizException {

		// 检查开票条件
		Map param = new HashMap();
		param.put("billIds", selectBillIds);
		param.put("entryIds", selectEntryIds);
		param.put("isReq", params.isReq());
		param.put("invoiceType", params.getInvoiceType());
		// The check's answer replaces all four result fields; each cast is unchecked, and a key
		// missing from the returned map leaves that field null.
		Map checkResult = UsedCarInvoiceReqFacadeFactory.getLocalInstance(
				getCtx()).checkBeforeInvoice(param);

		volidBillIds = (Set<String>) checkResult.get("volidBillIds");
		volidEntryIds = (Set<String>) checkResult.get("volidEntryIds");
		errorMsgMap = (Map) checkResult.get("billErrMap");
		errorMsgEntryMap = (Map) checkResult
				.get("billEntryErrMap");
	}

	@Override
	protected void combinBizBillByRule(String ruleID) throws BOSException,
			EASBizException {
		ArrayList<String> headProp = new ArrayList<String>();
		ArrayList<String> entryProp = new ArrayList<String>();
		// buildCombinRule fills headProp and entryProp with the property names that make up the
		// head merge key and the entry merge key.
		buildCombinRule(ruleID, headProp, entryProp);

		UsedCarInvoiceReqCollection bizColl = UsedCarServerUtil
				.getUsedCarInvoiceReqCollection(this.getCtx(), volidBillIds,
						volidEntryIds);

		UsedCarInvoiceReqInfo billInfo = null;
		String key = "";
		int abstractNameMode = 0; // 0 全部聚合,1 去重聚合,2 都置空
		if (bizColl.size() > 0) {
			// The remark mode is read once, from the company of the first loaded bill, and applies
			// to every bill in this batch; with no loaded bills it stays 0.
			Map<String, String> paramMap = IMUtils.getParam(ctx, bizColl.get(0)
					.getCompany().getId().toString(),
					new String[] { "VATM018" });
			// 单据合并时摘要的处理参数
			abstractNameMode = IMUtils.getIntegerValue(paramMap.get("VATM018"));
		}
		Map<String, Set<String>> remarkSets = new HashMap<String, Set<String>>();
		for (int i = 0; i < bizColl.size(); i++) {
			billInfo = bizColl.get(i);

			// 对表头备注进行处理
			billInfo.put("remark", billInfo.getRemark());
			// Bills whose head properties give the same key fold into the first bill loaded with
			// that key, which stays in getCombinBill as the merged bill.
			key = IMUtils.buildKey(headProp, billInfo);
			UsedCarInvoiceReqInfo value = (UsedCarInvoiceReqInfo) this
					.getCombinBill().get(key);

			if (value == null) {
				// Description and billNumber collect the merged bills' ids and numbers joined by
				// "_"; getBillReqInfo later splits billNumber on "_" again.
				billInfo.setDescription(billInfo.getId().toString()); // 记录合并的单据的Id
				if (abstractNameMode == 2) {
					billInfo.setRemark(null);
				}
				getCombinBill().put(key, billInfo);
				billInfo.put("billNumber", billInfo.getNumber());
				Set<String> remarkSet = new HashSet<String>();
				remarkSet.add(billInfo.getRemark());
				remarkSets.put(key, remarkSet);
			} else {
				// All entries of a later bill move under the first bill; they are merged with each
				// other in the entry pass below.
				value.getEntries().addObjectCollection(billInfo.getEntries());
				value.setDescription(value.getDescription() + "_"
						+ billInfo.getId().toString());
				value.put("billNumber", value.get("billNumber") + "_"
						+ billInfo.getNumber());
				if (abstractNameMode != 2) { // 不为都置空
					if (billInfo.getRemark() == null
							|| billInfo.getRemark().isEmpty()) {
						// Only the remark handling is skipped here; the entries, ids and numbers
						// of this bill have already been merged.
						continue;
					}
					// 表头备注不为空的情况下
					if (value.getRemark() == null || value.getRemark().isEmpty()) {
						// 如果目标表头备注为空，则直接赋值。
						value.setRemark(billInfo.getRemark());
						remarkSets.get(key).add(billInfo.getRemark());
					} else {
						// Mode 0 appends every non-empty remark in order. Mode 1 appends a remark
						// only the first time it is seen. Each combined bill keeps its own
						// remark set, so a remark is not appended twice to the same combined
						// bill.
						if (abstractNameMode == 0) { // 所有摘要按顺序聚合
							// Example with remarks "A", "B", "A": mode 0 gives "A;B;A", and mode 1
							// gives "A;B" because the set refuses the second "A".
							value.setRemark(value.getRemark() + ";"
									+ billInfo.getRemark());
						} else if (remarkSets.get(key).add(billInfo.getRemark())) {
							// 重复的摘要只取一次
							value.setRemark(value.getRemark() + ";"
									+ billInfo.getRemark());
						}
					}
				} else {
					value.setRemark(null);
				}

			}
		}
		// 分录合并规则为空时，将分录的srcId都置为null
		if (entryProp.size() == 0) {
			// With no entry merge rule, source entry ids are cleared on every loaded bill.
			this.clearEntrySrcId(bizColl);
		}

		/******************** 分录处理 ********************/
		String key1;
		Map<String, UsedCarInvoiceReqEntryInfo> combinBillEntry = new HashMap<String, UsedCarInvoiceReqEntryInfo>();
		UsedCarInvoiceReqEntryCollection entrys = null;
		UsedCarInvoiceReqEntryInfo entry = null;
		// The entry map is shared by all merged bills, so the group number is appended to each
		// key; for example entry key "X" becomes "X1" in the first bill and "X2" in the second,
		// which keeps entries of different bills apart.
		int groupFalg = 1; // 合并分组标示
		Iterator iterator = getCombinBill().keySet().iterator();
		UsedCarInvoiceReqInfo info;
		while (iterator.hasNext()) {
			key1 = iterator.next().toString();
			info = (UsedCarInvoiceReqInfo) this.getCombinBill().get(key1);
			entrys = info.getEntries();
			UsedCarInvoiceReqEntryCollection newEntrys = new UsedCarInvoiceReqEntryCollection();
			for (int i = 0; i < entrys.size(); i++) {
				entry = entrys.get(i);
				entry.setSourceBillEntryId(null);// 源分录id直接置空

				// 分录合并键，加上分组标示使分录只在同一合并单据内合并
				key = IMUtils.buildKey(entryProp, entry) + groupFalg;
				UsedCarInvoiceReqEntryInfo obj = combinBillEntry.get(key);
				if (obj == null) {
					// The first entry with a key becomes the kept entry; later entries with that
					// key are added into it and left out of newEntrys.
					combinBillEntry.put(key, entry);
					newEntrys.add(entry);
					// 记录源分录所在表头的编号和id，供后续汇总
					entry.put("parentNumber", entry
							.getParent().getNumber());
					entry.put("parentIds", entry
							.getParent().getId().toString());

				} else {
					// Quantity and both amounts are summed, and the unit prices are then derived
					// from the sums. For example, quantities 1 and 2 with tax-inclusive amounts
					// 100 and 300 give 3 and 400, and the price becomes 400/3 = 133.33 at a
					// precision of two places.
					obj.setQuantity(obj.getQuantity().add(entry.getQuantity()));
					obj.setPriceExcludingTax((obj.getPriceExcludingTax().add(entry
							.getPriceExcludingTax())));
					obj.setPriceIncludingTax((obj.getPriceIncludingTax().add(entry
							.getPriceIncludingTax())));

					// 数量不大于零时价格不做除法运算
					if (obj.getQuantity().compareTo(BigDecimal.ZERO) <= 0) {
						obj.setPrice(BigDecimal.ZERO);
						obj.setNoTaxPrice(BigDecimal.ZERO);
					} else {
						obj.setPrice(obj.getPriceIncludingTax().divide(
								obj.getQuantity(), this.combinePricePrecision,
								RoundingMode.HALF_UP));
						obj.setNoTaxPrice(obj.getPriceExcludingTax().divide(
								obj.getQuantity(), this.combinePricePrecision,
								RoundingMode.HALF_UP));
					}
					// This flag tells getBillEntryReqInfo to derive the actual prices from amount
					// divided by quantity instead of copying the stored prices.
					obj.setBoolean("KEY_IS_COMBIN", true);
					// 记录源分录所在表头的编号和id，供后续汇总
					obj.put("parentNumber", obj.get("parentNumber") + "_"
							+ entry.getParent()
									.getNumber());
					obj.put("parentIds", obj.get("parentIds") + "_"
							+ entry.getParent()
									.getId().toString());
				}
			}

			// The merged bill's entries are replaced by the kept entries only, in their first-seen
			// order.
			info.getEntries().clear();
			info.getEntries().addCollection(newEntrys);

			// 合并分组+1
			groupFalg++;
		}
	}

	@Override
	protected void splitBizBillByRule(String ruleID) throws BOSException,
			EASBizException {
		// 按拆分规则对分录进行拆分
		ArrayList<String> entryProp = this.buildSplitRule(ruleID);
		// With no split rule, every merged bill keeps all its entries.
		if (entryProp == null || entryProp.size() == 0) {
			// 不启用拆分
			return;
		}

		UsedCarInvoiceReqInfo info;
		UsedCarInvoiceReqEntryCollection entrys = null;
		UsedCarInvoiceReqCollection splitBillColl;
		UsedCarInvoiceReqInfo tempBill;
		UsedCarInvoiceReqEntryCollection newEntrys = null;
		String key;
		UsedCarInvoiceReqEntryInfo entry;
		UsedCarInvoiceReqEntryCollection entryColl;
		boolean isFirstValue;

		// 对聚合后的单据分录进行拆分
		Collection c = super.getCombinBill().values();
		Map<String, UsedCarInvoiceReqEntryCollection> splitBillEntryMap;
		for (Object o : c) {
			info = (UsedCarInvoiceReqInfo) o;
			entrys = info.getEntries();
			splitBillEntryMap = new HashMap<String, UsedCarInvoiceReqEntryCollection>();

			for (int i = 0; i < entrys.size(); i++) {
				entry = entrys.get(i);
				// Entries of one merged bill are grouped by their split key; one group means the
				// bill stays as it is.
				key = IMUtils.buildKey(entryProp, entry);
				entryColl = splitBillEntryMap.get(key);
				if (entryColl == null) {
					newEntrys = new UsedCarInvoiceReqEntryCollection();
					newEntrys.add(entry);
					splitBillEntryMap.put(key, newEntrys);
				} else {
					entryColl.add(entry);
				}
			}

			if (splitBillEntryMap.size() <= 1) {
				// 如果分录没有拆分，直接使用原分录
			} else {
				// 进行拆分
				isFirstValue = true;
				splitBillColl = new UsedCarInvoiceReqCollection();
				for (UsedCarInvoiceReqEntryCollection value : splitBillEntryMap
						.values()) {
					// The first group stays in the original bill and each other group goes into a
					// clone; HashMap iteration order is not defined, so which group stays with the
					// original is not fixed.
					if (isFirstValue) {
						info.getEntries().clear();
						info.getEntries().addCollection(value);
						isFirstValue = false;
						// Each part now holds only some source entries, so its description and
						// billNumber are rebuilt from those entries.
						this.updateInfoDescription(info);
					} else {
						tempBill = (UsedCarInvoiceReqInfo) info.clone();
						// The clone gets a new id, and tempID records the id of the bill it was
						// split from.
						tempBill.setId(BOSUuid.create("0CADF79B"));
						tempBill.setString("tempID", info.getId().toString());
						// 清空分录后再添加
						tempBill.getEntries().clear();
						tempBill.getEntries().addCollection(value);
						this.updateInfoDescription(tempBill);
						splitBillColl.add(tempBill);

					}
				}

				// The extra clones are attached to the original bill under "splitBillColl"; they
				// are not added to getCombinBill.
				info.put("splitBillColl", splitBillColl);
			}
		}

	}

	@Override
	protected void doEntryDiscount() throws EASBizException, BOSException {
		// 二手车不需要处理折扣

	}

	@Override
	protected void doEntryDiscount(IObjectValue obj) throws EASBizException,
			BOSException {
		// 二手车不需要处理折扣

	}

	/**
	 * Collects the "_"-joined parent ids and numbers from all entries into sets, which removes
	 * duplicates, and rejoins them with "_". Order follows HashSet iteration, so entries with
	 * parentIds "a_b" and "b" give "a_b" or "b_a". Entries without these properties add nothing;
	 * if no entry has any, both values become "".
	 */
	protected void updateInfoDescription(UsedCarInvoiceReqInfo info) {

		UsedCarInvoiceReqEntryCollection entrys = info.getEntries();
		UsedCarInvoiceReqEntryInfo entry = null;
		Set<String> parentIdSet = new HashSet<String>();
		Set<String> parentNumberSet = new HashSet<String>();
		String parentIds = null;
		String parentNumber = null;
		for (int i = 0; i < entrys.size(); i++) {
			entry = entrys.get(i);
			parentIds = (String) entry.get("parentIds");
			parentNumber = (String) entry.get("parentNumber");

			if (parentIds != null) {
				parentIdSet.addAll(Arrays.asList(parentIds.split("_")));
			}
			if (parentNumber != null) {
				parentNumberSet.addAll(Arrays.asList(parentNumber.split("_")));
			}
		}

		Iterator iter = parentIdSet.iterator();
		info.setDescription("");
		while (iter.hasNext()) {
			if (info.getDescription().equals("")) {
				info.setDescription((String) iter.next());
			} else {
				info.setDescription(info.getDescription() + "_" + iter.next());
			}
		}

		iter = parentNumberSet.iterator();
		info.put("billNumber", "");
		while (iter.hasNext()) {
			if (info.get("billNumber").equals("")) {
				info.put("billNumber", (String) iter.next());
			} else {
				info.put("billNumber", info.get("billNumber") + "_"
						+ iter.next());
			}
		}

	}

	/**
	 * 将分录的源分录ID置为null
	 * 
	 * @param coll
	 */
	@Override
	protected void clearEntrySrcId(IObjectCollection coll) {

		UsedCarInvoiceReqEntryInfo entry = null;
		UsedCarInvoiceReqInfo info = null;
		// The collection must be a UsedCarInvoiceReqCollection, or the cast throws
		// ClassCastException.
		UsedCarInvoiceReqCollection UsedCarInvoiceReqBillColl = (UsedCarInvoiceReqCollection) coll;
		for (int k = 0; k < UsedCarInvoiceReqBillColl.size(); k++) {
			info = UsedCarInvoiceReqBillColl.get(k);
			int size = info.getEntries().size();
			for (int i = 0; i < size; i++) {
				entry = info.getEntries().get(i);
				entry.setSourceBillEntryId(null);
			}
		}

	}

	@Override
	protected void setBills(InvoiceReqInfo req, Map combinBill)
			throws EASBizException, BOSException {
		UsedCarInvoiceReqInfo info;
		// The combinBill argument is not read; bills come from getOrderBiz, and each one gives one
		// BillReqInfo in that order.
		ArrayList billList = this.getOrderBiz();

		for (int i = 0; i < billList.size(); i++) {
			info = (UsedCarInvoiceReqInfo) billList.get(i);
			req.getBills().add(this.getBillReqInfo(info));

		}
	}

	@Override
	protected BillReqInfo getBillReqInfo(IObjectValue objectValue)
			throws EASBizException, BOSException {
		UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo) objectValue;

		BillReqInfo billReq = new BillReqInfo();
		// The "_"-joined numbers are rejoined with ";" after the last separator is dropped; for
		// example "N1_N2" becomes "N1;N2". billNumber must already be set, which the combine and
		// split steps do.
		String[] billNumbers = ((String) info.get("billNumber")).split("_");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < billNumbers.length; i++) {
			sb.append(billNumbers[i]).append(";");
		}
		billReq.setBillNumber(sb.substring(0, sb.length() - 1));
		billReq.setSplit(info.getBoolean("KEY_IS_SPLIT"));

		// The facade receives both the partly filled billReq and the source bill.
		MakeInvoiceForDepFacadeFactory
				.getLocalInstance(getCtx())
				.getBillReqInfoForDep(
						billReq,
						objectValue);

		int size = 0;
		int idx = 0; // 循环索引，记录单据分录
		UsedCarInvoiceReqEntryCollection taxBillEntries = info.getEntries();

		size = taxBillEntries.size();

		for (idx = 0; idx < size; idx++) {
			// Each remaining entry, whether merged or split, becomes one BillEntryReqInfo.
			billReq.getEntrys().add(
					this.getBillEntryReqInfo(taxBillEntries.get(idx)));

		}

		// 设置源单据对象
		billReq.setObjectValue(objectValue);
		return billReq;
	}

	@Override
	protected BillEntryReqInfo getBillEntryReqInfo(IObjectValue objectValue)
			throws EASBizException, BOSException {

		BillEntryReqInfo billEntryReq = new BillEntryReqInfo();
		UsedCarInvoiceReqEntryInfo reqEntry = (UsedCarInvoiceReqEntryInfo) objectValue;

		if (reqEntry.getProductCode() != null) {
			billEntryReq.setProductCode(reqEntry.getProductCode());
		}
		billEntryReq.setBillEntryID(reqEntry.getId().toString());
		billEntryReq.put("parentNumber", reqEntry
				.getParent().getNumber());
		// 只记录源分录的Id
		billEntryReq.setSrcEntryID(reqEntry.getSourceBillEntryId());
		billEntryReq.setProductName(reqEntry.getProductName());
		// 规格型号
		billEntryReq.setModel(reqEntry.getSpecs());
		// 基本计量单位
		if (reqEntry.getUnit() != null) {
			billEntryReq.setMeasureUnitID(reqEntry.getUnit().getId().toString());
			billEntryReq.setMakeInvoiceUnit(reqEntry.getUnit().getName());
		}
		// 存在计量单位名称时优先使用该名称
		if (!IMUtils.isEmpty(reqEntry.getUnitName())) {
			billEntryReq.setMakeInvoiceUnit(reqEntry.getUnitName()); // 开票单位
		}

		// The entry's tax-exclusive amount is used as the entry amount, the invoice amount and the
		// untaxed amount, and nothing is counted as already invoiced.
		billEntryReq.setEntryAmount(reqEntry.getPriceExcludingTax());

		billEntryReq.setInvoiceAmount(reqEntry.getPriceExcludingTax());
		// 已开票金额为零
		billEntryReq.setUsedAmount(BigDecimal.ZERO);
		// 源分录数量
		billEntryReq.setQty(reqEntry.getQuantity());
		// 设置开票数量
		billEntryReq.setInvoiceQty(reqEntry.getQuantity());

		billEntryReq.setUsedQuantity(BigDecimal.ZERO);

		// 含税单价
		billEntryReq.setTaxPrice(reqEntry.getPrice());
		// 未税金额
		billEntryReq.setNoTaxAmount(reqEntry.getPriceExcludingTax());
		billEntryReq.setNoTaxPrice(reqEntry.getNoTaxPrice());
		// The tax rate is stored as a percentage and converted to a fraction; for example 13
		// becomes 0.13.
		billEntryReq.setTaxRate(reqEntry.getTaxRate().divide(new BigDecimal(100)));
		// 税额
		billEntryReq.setTax(reqEntry.getTax());
		// 价税合计
		billEntryReq.setTaxAmount(reqEntry.getPriceIncludingTax());
		billEntryReq.setSeq(reqEntry.getSeq());

		// 数量为空时置为零
		if (reqEntry.getQuantity() == null) {
			reqEntry.setQuantity(BigDecimal.ZERO);
		}
		// 如果不等于0做除法是没问题 否则需要置为0
		if (BigDecimal.ZERO.compareTo(reqEntry.getQuantity()) != 0) {

			// Merged entries get their prices recomputed from the summed amounts with the same
			// precision and rounding as the merge step, while unmerged entries copy their stored
			// prices.
			if (reqEntry.getBoolean("KEY_IS_COMBIN")) {
				// 合并后的分录按金额除以数量重新计算实际单价
				BigDecimal actualPrice = reqEntry.getPriceIncludingTax().divide(
						reqEntry.getQuantity(), this.combinePricePrecision,
						BigDecimal.ROUND_HALF_UP);
				BigDecimal realPrice = reqEntry.getPriceExcludingTax().divide(
						reqEntry.getQuantity(), this.combinePricePrecision,
						BigDecimal.ROUND_HALF_UP);
				billEntryReq.setActualPrice(actualPrice);
				billEntryReq.setRealPrice(realPrice);
			} else {
				billEntryReq.setActualPrice(reqEntry.getPrice());// 实际含税单价
				billEntryReq.setRealPrice(reqEntry.getNoTaxPrice());
			}
		} else {
			billEntryReq.setActualPrice(BigDecimal.ZERO);
			billEntryReq.setRealPrice(BigDecimal.ZERO);
		}
		
		billEntryReq.setTaxClassificationCode(reqEntry.getTaxClassificationCode());
		return billEntryReq;

	}

	/**
	 * 批量开票，错误单据信息汇总返回
	 * 
	 * @throws BOSException
	 */
	@Override
	public String buildErrorBillMsg() throws BOSException {
		StringBuffer errorMsg = new StringBuffer();
		// The message is built from errorMsgMap, the bill-level errors returned by the check.
		UsedCarServerUtil.buildBillErrorMsg(this.ctx, errorMsgMap, errorMsg,
				null, null);
		return errorMsg.toString();
	}

	/**
	 * 获取检查不通过的单据id集合
	 * 
	 * @return ArrayList
	 */
	@Override
	protected ArrayList getFailBills() {
		ArrayList failBills = new ArrayList();
		// After a failed build, the stored entry id list is returned as the failures. Otherwise
		// the keys of the entry error map from the check are returned.
		if (isException) {
			failBills = (ArrayList) selectEntryIds;
		} else {
			Iterator iterator = errorMsgEntryMap.keySet().iterator();
			while (iterator.hasNext()) {
				String billid = iterator.next().toString();
				failBills.add(billid);
			}
		}
		return failBills;

	}

	@Override
	protected String getSrcTable() {
		// Table name of the used-car invoice request bills, given to the base class as the source
		// table.
		return "T_IM_UsedCarInvoiceReq";
	}

}
