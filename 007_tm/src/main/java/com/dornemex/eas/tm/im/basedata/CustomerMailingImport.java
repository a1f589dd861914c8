/*
 * Converts spreadsheet rows into customer mailing records with their address entries and saves
 * them, and turns queried records back into row tables for export. transmit receives the rows of
 * one record keyed 0 to n-1. Row 0 supplies the head, which is looked up by number and checked
 * against the task mode, and each row supplies one entry, matched by its sequence. submit then
 * adjusts the default flags and either updates the stored record or adds a new one. isSameBlock
 * decides whether a row continues the previous record and remembers that row in a field. Customer,
 * company and contact user are resolved by number with direct SQL queries.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.UuidException;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

public class CustomerMailingImport extends IMBillImportBase {
	/**
	 * The last row passed to isSameBlock as current. Once set, it replaces the caller's firstData
	 * in the next comparison, so one instance must see the rows in order.
	 */
	private Hashtable firstData = null;

	/**
	 * 获取业务逻辑与UI绑定的远程接口
	 */
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		try {
			// A BOSException is logged and rethrown as TaskExternalException with only its
			// message.
			return CustomerMailingFactory.getLocalInstance(ctx);
		} catch (BOSException ex) {
			Logger.error(ex);
			throw new TaskExternalException(ex.getMessage());
		}
	}

	/**
	 * 提交应用
	 */
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException {
		// A null record is ignored rather than reported.
		if (coreBaseInfo == null)
			return;

		// 提交DATA功能
		ICoreBase iCoreBase = getController(ctx);

		try {
			// Default flags are adjusted before saving, so the stored entries reflect the change.
			setEntryDefault((CustomerMailingInfo) coreBaseInfo);
			// A head built for a new number has no id and goes to addnew. A head whose id is set
			// but is no longer found in the store also goes to addnew instead of update.
			if (coreBaseInfo.getId() != null && iCoreBase.exists(new ObjectUuidPK(coreBaseInfo.getId()))) {
				iCoreBase.update(new ObjectUuidPK(coreBaseInfo.getId()), coreBaseInfo);
			} else {
				iCoreBase.addnew(coreBaseInfo);
			}
		} catch (Exception ex) {
			// Any failure, including rejection by the store, surfaces with its message only; the
			// cause is not attached.
			throw new TaskExternalException(ex.getMessage());
		}

	}

	private void setEntryDefault(CustomerMailingInfo head) {
		// Walks the entries once and remembers the index of the latest entry flagged default.
		// Every later entry that is not flagged is set to false explicitly. For flags
		// false,true,false,true, index 1 becomes the reference, index 2 is set false, and index 3
		// becomes the next reference and keeps its flag. Entries before the first flagged one are
		// untouched.
		boolean isDefault = false;
		int defaultIndex = 0;
		// 只保留一个默认地址
		for (int i = 0; i < head.getEntries().size(); i++) {
			if (head.getEntries().get(i).isIsDefault()) {
				defaultIndex = i;
				isDefault = true;
			}
			if (isDefault && defaultIndex != i) {
				head.getEntries().get(i).setIsDefault(false);
			}
		}
		if (!isDefault && head.getMailType().equals(MailTypeEnum.ReceiveMail)) {
			head.getEntries().get(0).setIsDefault(false);
		}
	}

	/**
	 * 解析EXCEL每行数据
	 */
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException {
		// With an empty hsData, this blank head is returned carrying only the current control
		// unit.
		CustomerMailingInfo head = new CustomerMailingInfo();
		// 增，改，删
		Integer datataskMode = (Integer) this.getContextParameter().get("DATATASKMODE");
		// DATATASKMODE must be present as an Integer, or unboxing fails. getHeadInfo and
		// getEntryInfo treat 8 as the add mode.
		int mode = datataskMode.intValue();
		boolean hasDefault = false;
		// Rows are read by Integer keys 0 to size-1, so the keys must run contiguously from 0. A
		// gap yields a null row and fails on the first token read.
		for (int i = 0; i < hsData.size(); i++) {
			Hashtable lineData = (Hashtable) hsData.get(new Integer(i));

			// Only row 0 supplies the head; head columns on later rows are not read.
			if (i == 0) {
				try {
					DataToken token = (DataToken) lineData.get("FNumber");
					String number = token.data.toString();
					// The trimmed number must be 1 to 88 characters; a value made only of spaces
					// counts as empty.
					if (null == number || number.trim().length() == 0) {
						throw new TaskExternalException(getResource(ctx, "Number_NOT_NULL"));
					} else if (number.trim().length() > 88) {
						throw new TaskExternalException(getResource(ctx, "NUMBER_LARGER"));
					}
					// getHeadInfo applies the mode rules and may return a stored record. parseHead
					// then overwrites its type, customer or company, status and control unit.
					head = getHeadInfo(ctx, mode, number);
					head = this.parseHead(lineData, ctx, head);
				} catch (BOSException e) {
					// Both checked exceptions are rewrapped with their message and the cause of
					// the caught exception.
					throw new TaskExternalException(e.getMessage(), e.getCause());
				} catch (EASBizException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				}
			}
			CustomerMailingEntryInfo entryInfo = null;
			// 根据明细序号和主表ID查找明细
			DataToken tokenSeq = (DataToken) lineData.get("FEntries_seq");
			String fseq = tokenSeq.data.toString();
			// In add mode, or when the head has no id, the entry is always new. Otherwise a stored
			// entry with the same parent and sequence is reused.
			entryInfo = getEntryInfo(ctx, mode, head, fseq);

			// 转入明细数据
			entryInfo = this.parseEntry(lineData, ctx, head, entryInfo);
			// 最多有一个默认地址
			if (hasDefault && entryInfo.isIsDefault()) {
				throw new TaskExternalException(getResource(ctx, "MULTIPLEDEFAULT"));
			}
			// The flag latches on the first flagged entry, so later entries are checked against
			// it.
			if (!hasDefault) {
				hasDefault = entryInfo.isIsDefault();
			}

			// 设置分录序号并加入分录
			afterBuildEntry(head, entryInfo);
		}

		// 没有默认地址的话，把第一个地址设置为默认地址
		if (head.getEntries().size() >= 1 && !hasDefault && head.getMailType().equals(MailTypeEnum.ReceiveMail)) {
			for (int j = 0; j < head.getEntries().size(); j++) {
				CustomerMailingEntryInfo entryInfo = head.getEntries().get(j);
				if (entryInfo.getSeq() == 1) {
					entryInfo.setIsDefault(true);
				}
			}
		}
		// The control unit is set again from the current context, as parseHead also does.
		CtrlUnitInfo cu = ContextUtil.getCurrentCtrlUnit(ctx);
		head.setCU(cu);
		return head;
	}

	private void afterBuildEntry(CustomerMailingInfo head, CustomerMailingEntryInfo entryInfo) {
		// Numbers from 1 in insertion order: with two entries already in the list, the next one
		// gets 3. The parent link is set before the entry is added, so it refers back to this
		// head.
		int seq = head.getEntries().size() + 1;
		entryInfo.setSeq(seq);
		entryInfo.setParent(head);
		head.getEntries().add(entryInfo);
	}

	/**
	 * 解析导出EXCEL每行数据
	 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		// Localized yes and no texts for the default flag column.
		String yes = IMUtils.getResource("com.dornemex.eas.tm.im.app.IMImportResource", "YES", ctx);
		String no = IMUtils.getResource("com.dornemex.eas.tm.im.app.IMImportResource", "NO", ctx);
		Hashtable result = new Hashtable();
		String value;
		// Column keys are those that transmit and parseEntry read, so an exported sheet has the
		// import layout. Any read failure aborts the row and keeps only the message.
		try {
			value = rs.getString("number");
			DataImportTools.putToHashtable(result, "FNumber", value);  //number
			value = rs.getString("mailType");
			// The stored type and status values are turned into enum objects before they are
			// placed.
			DataImportTools.putToHashtable(result, "FMailType", MailTypeEnum.getEnum(value));   //类型
			value = rs.getString("customer.number");
			DataImportTools.putToHashtable(result, "FCustomer_number", value);    //客户
			value = rs.getString("company.number");
			DataImportTools.putToHashtable(result, "FCompany_number", value);    //组织
			value = rs.getString("status");
			DataImportTools.putToHashtable(result, "FStatus", CustomerMailingStatusEnum.getEnum(value));   //状态
			value = rs.getString("entries.companyName");
			DataImportTools.putToHashtable(result, "FEntries_companyName", value);    //公司名称
			value = rs.getString("entries.address");
			DataImportTools.putToHashtable(result, "FEntries_address", value);   //地址
			value = rs.getString("entries.postalcode");
			DataImportTools.putToHashtable(result, "FEntries_postalcode", value);   //邮政编码
			value = rs.getString("entries.mailbox");
			DataImportTools.putToHashtable(result, "FEntries_mailbox", value);   //常规邮箱
			value = rs.getString("entries.express");
			DataImportTools.putToHashtable(result, "FEntries_express", value);   //快递地址
			value = rs.getString("contactsUser.number");
			DataImportTools.putToHashtable(result, "FEntries$contactsUser_number", value);    //联系人
			value = rs.getString("entries.contacts");
			DataImportTools.putToHashtable(result, "FEntries_contacts", value);    //联系人
			value = rs.getString("entries.telephone");
			DataImportTools.putToHashtable(result, "FEntries_telephone", value);    //电话
			value = rs.getString("entries.isDefault");
			// Boolean.parseBoolean ignores case and gives false for null, so only a stored "true"
			// in any case becomes yes.
			DataImportTools.putToHashtable(result, "FEntries_isDefault", Boolean.parseBoolean(value) ? yes : no);    //默认地址
			value = rs.getString("entries.seq");
			DataImportTools.putToHashtable(result, "FEntries_seq", value);    //分录号
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
		return result;
	}

	public String getExportQueryInfo(Context ctx) {
		// Names the query whose rows feed exportTransmit; its field names must match the getString
		// keys used there.
		return "com.dornemex.eas.tm.im.basedata.CustomerMailingImportQuery";
	}

	/**
	 * 根据EXCEL中填写的number从数据库获取单据信息 EXCEL中不填写Number不能修改，删除数据 注意：新增信息的时候，该FID必须返回空
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 * @throws TaskExternalException
	 */
	private CustomerMailingInfo getHeadInfo(Context ctx, int mode, String number) throws BOSException, EASBizException, TaskExternalException {
		CustomerMailingInfo mailInfo = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Exact match on the number. If several records match, the first one returned is used.
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		CustomerMailingCollection mailColl = CustomerMailingFactory.getLocalInstance(ctx).getCustomerMailingCollection(view);
		if (mailColl.size() > 0) {
			mailInfo = mailColl.get(0);
		}

		// In add mode an existing number is refused, and a fresh head carrying only the number is
		// returned.
		if (mode == 8) { // 新增
			if (mailInfo != null) {
				throw new TaskExternalException(getResource(ctx, "Record_HasExists"));
			} else {
				mailInfo = new CustomerMailingInfo();
				mailInfo.setNumber(number);
				return mailInfo;
			}
		} else {
			// In other modes an unknown number still yields a new head without an id, so submit
			// adds it instead of updating.
			if (mailInfo == null) {
				mailInfo = new CustomerMailingInfo();
				mailInfo.setNumber(number);
			} else if (CustomerMailingStatusEnum.Active == mailInfo.getStatus()) { // UPDATE,DELETE
				throw new TaskExternalException(getResource(ctx, "CANT_UPDATE_USING"));
			}
		}
		return mailInfo;
	}

	private CustomerMailingInfo parseHead(Hashtable hsData, Context ctx, CustomerMailingInfo head) throws TaskExternalException, BOSException, EASBizException {
		DataToken token = (DataToken) hsData.get("FMailType");
		String mailType = token.data.toString();
		MailTypeEnum mailTypeEnum = null;
		// The type is matched by the alias of SendMail or ReceiveMail, and otherwise by getEnum. A
		// null result or a lookup error both become MAILTYPEERROR.
		if (mailType.equals(MailTypeEnum.SendMail.getAlias())) {
			mailTypeEnum = MailTypeEnum.SendMail;
		} else if (mailType.equals(MailTypeEnum.ReceiveMail.getAlias())) {
			mailTypeEnum = MailTypeEnum.ReceiveMail;
		} else {
			try {
				mailTypeEnum = MailTypeEnum.getEnum(mailType);
				if (mailTypeEnum == null) {
					throw new CustomerMailingException(CustomerMailingException.MAILTYPEERROR);
				}
			} catch (Exception e) {
				throw new CustomerMailingException(CustomerMailingException.MAILTYPEERROR);
			}
		}
		head.setMailType(mailTypeEnum);
		// set customer or company
		if (mailTypeEnum.equals(MailTypeEnum.SendMail)) {
			CompanyOrgUnitInfo companyInfo = getCompanyInfo(ctx, hsData);
			if (companyInfo == null) {
				throw new TaskExternalException(getResource(ctx, "Company_NOT_NULL"));
			}
			head.setCompany(companyInfo);
		} else if (mailTypeEnum.equals(MailTypeEnum.ReceiveMail)) {
			CustomerInfo customerInfo = getCustomer(ctx, hsData);
			CompanyOrgUnitInfo companyInfo = getCompanyInfo(ctx, hsData);
			if (companyInfo != null) {
				head.setCompany(companyInfo);
			}
			if (customerInfo == null) {
				throw new TaskExternalException(getResource(ctx, "Customer_NOT_NULL"));
			}
			head.setCustomer(customerInfo);
		}

		// Status is required. It is matched by the alias of Active or InActive, and otherwise
		// resolved by getEnum and accepted only if that gives one of those two.
		token = (DataToken) hsData.get("FStatus");
		String status = token.data.toString();
		if (null != status && status.length() > 0) {
			CustomerMailingStatusEnum mailingStatus = null;
			if (status.equals(CustomerMailingStatusEnum.Active.getAlias())) {
				mailingStatus = CustomerMailingStatusEnum.Active;
			} else if (status.equals(CustomerMailingStatusEnum.InActive.getAlias())) {
				mailingStatus = CustomerMailingStatusEnum.InActive;
			} else {
				mailingStatus = CustomerMailingStatusEnum.getEnum(status);
				if (mailingStatus != CustomerMailingStatusEnum.Active && mailingStatus != CustomerMailingStatusEnum.InActive) {
					throw new CustomerMailingException(CustomerMailingException.STATEERROR);
				}
			}
			head.setStatus(mailingStatus);
			head.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		} else {
			throw new TaskExternalException(getResource(ctx, "Status_NOT_NULL"));
		}

		return head;
	}

	private CustomerMailingEntryInfo getEntryInfo(Context ctx, int mode, CustomerMailingInfo head, String FSeq) throws TaskExternalException {

		// Modes 16 and 128 look up the stored entry by parent id and sequence text. A head without
		// an id, or a missing sequence, gives a new entry.
		if (mode == 16 || mode == 128) {
			if (head.getId() == null || FSeq == null) {
				return new CustomerMailingEntryInfo();
			}
			try {
				ICustomerMailingEntry iCustomerMailingEntry = CustomerMailingEntryFactory.getLocalInstance(ctx);
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("parent.id", head.getId().toString(), CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("seq", FSeq, CompareType.EQUALS));
				view.setFilter(filter);
				CustomerMailingEntryCollection coll = iCustomerMailingEntry.getCustomerMailingEntryCollection(view);
				// When no stored entry matches, a new entry is returned instead.
				if (coll != null && coll.size() > 0) {
					return coll.get(0);
				} else {
					return new CustomerMailingEntryInfo();
				}
			} catch (Exception ex) {
				// Lookup failures keep only their message.
				throw new TaskExternalException(ex.getMessage());
			}
		} else {
			// Mode 8 and every other mode get a new entry.
			if (mode == 8) { // 新增
				return new CustomerMailingEntryInfo();
			}
		}
		return new CustomerMailingEntryInfo();
	}

	private CustomerMailingEntryInfo parseEntry(Hashtable hsData, Context ctx, CustomerMailingInfo head, CustomerMailingEntryInfo entry) throws TaskExternalException {
		DataToken token;
		String companyName;
		String address, postalcode, mailbox, express, contacts, telephone;

		// Each text column is optional, and an empty value leaves the field as it is. Otherwise
		// the trimmed length is checked and the untrimmed text is stored. The limit is 255 for
		// company name, address and express, 88 for mailbox and 44 for postal code, contacts and
		// telephone. For example, " 12 " passes as 2 characters and is stored with its spaces.
		token = (DataToken) hsData.get("FEntries_companyName");
		companyName = token.data.toString();
		if (companyName != null && companyName.length() > 0) {
			if (companyName.trim().length() > 255) {
				throw new TaskExternalException(getResource(ctx, "COMPANYNAME_LARGER"));
			} else {
				entry.setCompanyName(companyName);
			}
		}

		token = (DataToken) hsData.get("FEntries_address");
		address = token.data.toString();
		if (address != null && address.length() != 0) {
			if (address.trim().length() > 255) {
				throw new TaskExternalException(getResource(ctx, "ADDRESS_LARGER"));
			} else {
				entry.setAddress(address);
			}
		}

		token = (DataToken) hsData.get("FEntries_postalcode");
		postalcode = token.data.toString();
		if (postalcode != null && postalcode.length() > 0) {
			if (postalcode.trim().length() > 44) {
				throw new TaskExternalException(getResource(ctx, "POSTALCODE_LARGER"));
			} else {
				entry.setPostalcode(postalcode);
			}
		}

		token = (DataToken) hsData.get("FEntries_mailbox");
		mailbox = token.data.toString();
		if (mailbox != null && mailbox.length() > 0) {
			if (mailbox.trim().length() > 88) {
				throw new TaskExternalException(getResource(ctx, "MAILBOX_LARGER"));
			} else {
				entry.setMailbox(mailbox);
			}
		}

		token = (DataToken) hsData.get("FEntries_express");
		express = token.data.toString();
		if (express != null && express.length() > 0) {
			if (express.trim().length() > 255) {
				throw new TaskExternalException(getResource(ctx, "EXPRESS_LARGER"));
			} else {
				entry.setExpress(express);
			}
		}

		// A known contact user fills both the user link and the contact name. A non-empty contacts
		// column read next replaces that name.
		UserInfo contactsUser = getContactsUserInfo(ctx, hsData);
		if (contactsUser != null) {
			entry.setContactsUser(contactsUser);
			entry.setContacts(contactsUser.getName());
		}

		token = (DataToken) hsData.get("FEntries_contacts");
		contacts = token.data.toString();
		if (contacts != null && contacts.length() > 0) {
			if (contacts.trim().length() > 44) {
				throw new TaskExternalException(getResource(ctx, "CONTACTS_LARGER"));
			} else {
				entry.setContacts(contacts);
			}
		}

		token = (DataToken) hsData.get("FEntries_telephone");
		telephone = token.data.toString();
		if (telephone != null && telephone.length() > 0) {
			if (telephone.trim().length() > 44) {
				throw new TaskExternalException(getResource(ctx, "TELEPHONE_LARGER"));
			} else {
				entry.setTelephone(telephone);
			}
		}

		// 类型为接入邮箱时，才可设置默认地址
		if (head.getMailType().equals(MailTypeEnum.ReceiveMail)) {
			token = (DataToken) hsData.get("FEntries_isDefault");
			String isDefault = token.data.toString();
			if (isDefault != null && isDefault.length() > 0) {
				entry.setIsDefault(getBooleanValue(ctx, "FIsHidden", isDefault));
			}
		} else {
			entry.put("isDefault", null);
		}
		return entry;
	}

	private boolean getBooleanValue(Context ctx, String colName, Object value) throws TaskExternalException {

		// Gives true only for the localized True_Alias text, "1" or "true". equals is
		// case-sensitive, so any other text, null or empty gives false.
		if (value == null || value.equals("")) {
			return false;
		} else if (value.equals(getResource(ctx, "True_Alias")) || value.equals("1")
				|| value.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取客户对象信息
	 * 
	 * @throws TaskExternalException
	 */
	private CustomerInfo getCustomer(Context ctx, Hashtable hsData) throws TaskExternalException {
		CustomerInfo customerInfo = null;
		// The customer number cell must be present. An empty number returns null without a query.
		String FCustomerNumber = ((DataToken) hsData.get("FCustomer_number")).data.toString();
		String sql = "select top 1 fid,fnumber,fname_l2 from T_BD_Customer where fnumber = ?";
		if (FCustomerNumber != null && FCustomerNumber.length() > 0) {
			try {

				// 不能超过customer.number字段的长度
				if (FCustomerNumber.trim().length() > 80) {
					throw new TaskExternalException(getResource(ctx, "CUSTOMERNUMBER_LARGER"));
				}

				IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { FCustomerNumber });
				if (rs != null && rs.next()) {
					// Only the id and name are filled; the selected number is not copied.
					customerInfo = new CustomerInfo();
					customerInfo.setId(BOSUuid.read(rs.getString("fid")));
					customerInfo.setName(rs.getString("fname_l2"));
				} else {
					throw new TaskExternalException(getResource(ctx, "Customer_NOT_Exists"));
				}
			} catch (BOSException e) {
				Logger.error(e);
			} catch (UuidException e) {
				Logger.error(e);
			} catch (SQLException e) {
				Logger.error(e);
			}
		}
		return customerInfo;
	}

	/**
	 * 获取组织对象信息
	 * 
	 * @throws TaskExternalException
	 */
	private CompanyOrgUnitInfo getCompanyInfo(Context ctx, Hashtable hsData) throws TaskExternalException {
		CompanyOrgUnitInfo companyInfo = null;
		// Same lookup as getCustomer, against the company table. An empty number gives null, more
		// than 80 trimmed characters throws, and no matching row raises Company_NOT_Exists.
		String FCompanyNumber = ((DataToken) hsData.get("FCompany_number")).data.toString();
		String sql = "select top 1 fid,fnumber,fname_l2 from T_ORG_COMPANY where fnumber = ?";
		if (FCompanyNumber != null && FCompanyNumber.length() > 0) {

			if (FCompanyNumber.trim().length() > 80) {
				throw new TaskExternalException(getResource(ctx, "COMPANYNUMBER_LARGER"));
			}

			try {
				IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { FCompanyNumber });
				if (rs != null && rs.next()) {
					companyInfo = new CompanyOrgUnitInfo();
					companyInfo.setId(BOSUuid.read(rs.getString("fid")));
					companyInfo.setName(rs.getString("fname_l2"));
				} else {
					throw new TaskExternalException(getResource(ctx, "Company_NOT_Exists"));
				}
			} catch (BOSException e) {
				Logger.error(e);
			} catch (UuidException e) {
				Logger.error(e);
			} catch (SQLException e) {
				Logger.error(e);
			}
		}
		return companyInfo;
	}

	/**
	 * 取联系人用户信息
	 * 
	 * @throws TaskExternalException
	 */
	private UserInfo getContactsUserInfo(Context ctx, Hashtable hsData) throws TaskExternalException {
		UserInfo userInfo = null;
		String FUserNumber = ((DataToken) hsData.get("FEntries$contactsUser_number")).data.toString();
		// Unlike customer and company, an unknown user number yields null without an error, so
		// parseEntry leaves the link unset. The limit here is 255 trimmed characters.
		if (FUserNumber != null && FUserNumber.length() > 0) {

			if (FUserNumber.trim().length() > 255) {
				throw new TaskExternalException(getResource(ctx, "USERNUMBER_LARGER"));
			}

			String sql = "select top 1 fid,fnumber,fname_l2  from T_PM_USER where fnumber = ?";
			try {
				IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { FUserNumber });
				if (rs != null && rs.next()) {
					userInfo = new UserInfo();
					userInfo.setId(BOSUuid.read(rs.getString("fid")));
					// Unlike the customer and company lookups, the number is copied along with the
					// id and name.
					userInfo.setNumber(rs.getString("fnumber"));
					userInfo.setName(rs.getString("fname_l2"));
				}
			} catch (BOSException e) {
				Logger.error(e);
			} catch (UuidException e) {
				Logger.error(e);
			} catch (SQLException e) {
				Logger.error(e);
			}
		}

		return userInfo;
	}

	public int getSubmitType() {
		return 1;
	}

	public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
		// A null table on either side means a new block, and the remembered row is not updated in
		// that case.
		if (firstData == null || currentData == null)
			return false;
		// Number相同
		DataToken firstNumber = (DataToken) firstData.get(getMainField());
		// After the first call, the remembered previous row is compared instead of the caller's
		// firstData. For rows A, A, B, the second row joins the first, then the third is compared
		// with the second and starts a new block.
		if (this.firstData != null)
			firstNumber = (DataToken) this.firstData.get(getMainField());

		DataToken currentNumber = (DataToken) currentData.get(getMainField());
		this.firstData = currentData;
		// Both main-field tokens must hold non-empty data before DataToken.equals decides, so a
		// row with an empty main field never joins a block.
		if (firstNumber != null && currentNumber != null && firstNumber.data != null && !"".equals(firstNumber.data) && currentNumber.data != null && !"".equals(currentNumber.data)) {
			if (firstNumber.equals(currentNumber)) {
				return true;
			}
		}
		return false;
	}

	private String getResource(Context ctx, String key) {
		// Messages come from the CustomerMailingResource bundle in the context's locale.
		return ResourceBase.getString("com.dornemex.eas.tm.im.basedata.CustomerMailingResource", key, ctx.getLocale());
	}
}
