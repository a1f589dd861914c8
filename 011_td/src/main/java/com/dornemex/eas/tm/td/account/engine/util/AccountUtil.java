/*
 * Translates one account-configuration entry into SQL: a column type and a default-value literal.
 * AccountEngineUtil uses both when building the temporary table. Enum types are resolved through
 * BOS metadata, local when a Context is given and remote when it is not. The file also has small
 * null-or-blank checks for strings and arrays.
 */
package com.dornemex.eas.tm.td.account.engine.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueType;
import com.dornemex.eas.scm.framework.balance.BalanceModelException;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;

public class AccountUtil {
	/**
	 * 取得字段类型定义
	 * 
	 * @param ctx
	 * @param fieldInfo
	 * @return
	 * @throws BalanceModelException
	 */
	public static String getDataTypeStr(Context ctx,
			AccountConfigEntryInfo fieldInfo) throws BalanceModelException {
		String dataType = "";
		// A length of 0 means unspecified, so String columns fall back to Varchar(255); length 50
		// gives Varchar(50).
		int length = fieldInfo.getLength();
		if (fieldInfo.getDataType().equals(DataTypeEnum.String)) {
			dataType = "Varchar(" + (length == 0 ? 255 : length) + ")";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Integer)) {
			dataType = "Int";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Date) || fieldInfo.getDataType().equals(DataTypeEnum.Timestamp)) {
			// Date and Timestamp share one column type; the difference appears only in the TO_CHAR
			// formats used elsewhere.
			dataType = "DateTime";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Boolean)) {
			// Booleans are stored as Int columns.
			dataType = "Int";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Qty)) {
			// Qty and Price use Numeric(21, 8), while Amount uses Numeric(17, 4).
			dataType = "Numeric(21, 8)";	
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Amount)) {
			dataType = "Numeric(17, 4)";	
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Price)) {
			dataType = "Numeric(21, 8)";
		} else if (fieldInfo.getDataType().equals(DataTypeEnum.Enum)) {
			String eClassName = fieldInfo.getBaseDataBOSType();
			IMetaDataLoader loader = null;
			// A null Context selects the remote metadata loader, and otherwise the local loader
			// for that context is used.
			if (ctx == null) {
				loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
			} else {
				loader = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
			}
			BizEnumInfo bizEnum = (BizEnumInfo) loader.get(
					MetaDataTypeList.BIZENUM, MetaDataPK.create(eClassName));
			// An enum type whose metadata cannot be found is rejected with DATATYPEISINVALID.
			if (bizEnum == null) {
				throw new BalanceModelException(
						BalanceModelException.DATATYPEISINVALID);
			}
			// The column type follows the enum's value type. An enum whose value type is neither
			// INTEGER nor STRING leaves the result as "".
			if (BizEnumValueType.INTEGER.equals(bizEnum.getDataType())) {
				dataType = "Int";
			} else if (BizEnumValueType.STRING.equals(bizEnum.getDataType())) {
				dataType = "Varchar(100)";
			}
		} else {
			// Any data type not handled above is rejected, so a new DataTypeEnum value needs a
			// branch here before tables can use it.
			throw new BalanceModelException(
					BalanceModelException.DATATYPEISINVALID);
		}
		return dataType;
	}

	/**
	 * 设置默认值
	 * 
	 * @param entryInfo
	 * @param isCreateSQL
	 *            :true表示用于创建表
	 * @return
	 */
	public static String getDefaultValueSQL(AccountConfigEntryInfo entryInfo,
			boolean isCreateSQL) {
		String defaultValue = "";
		// An empty default returns "" even when isCreateSQL is true, so no bare "default" keyword
		// is produced.
		if (StringUtil.isEmpty(entryInfo.getDefaultValue())) {
			return defaultValue;
		}
		// Strings get single quotes (x gives 'x') and Date and Timestamp get the {ts'...'} escape.
		// Numbers, booleans and enums are used exactly as entered.
		if (entryInfo.getDataType().equals(DataTypeEnum.String)) {
			defaultValue = "'" + entryInfo.getDefaultValue() + "'";
		} else if (entryInfo.getDataType().equals(DataTypeEnum.Date) || entryInfo.getDataType().equals(DataTypeEnum.Timestamp)) {
			defaultValue = "{ts'" + entryInfo.getDefaultValue() + "'}";
		} else if (entryInfo.getDataType().equals(DataTypeEnum.Integer) || 
				entryInfo.getDataType().equals(DataTypeEnum.Boolean) ||
				entryInfo.getDataType().equals(DataTypeEnum.Qty) ||
				entryInfo.getDataType().equals(DataTypeEnum.Price) ||
				entryInfo.getDataType().equals(DataTypeEnum.Amount)) {
			defaultValue = entryInfo.getDefaultValue();
		}else if (entryInfo.getDataType().equals(DataTypeEnum.Enum)) {
			defaultValue = entryInfo.getDefaultValue();
		}
		// For table creation the literal is prefixed, so a String default x gives "default 'x'".
		if (isCreateSQL) {
			return "default " + defaultValue;
		}
		return defaultValue;
	}
	
	public static boolean isEmpty(String str) {
		// Whitespace-only text counts as empty, so "  " returns true.
		return null == str || str.trim().length() == 0;
	}
	
	/**
	 * True for a null array or one with no elements.
	 */
	public static boolean isEmpty(Object[] arr) {
		return null == arr || arr.length == 0;
	}
}
