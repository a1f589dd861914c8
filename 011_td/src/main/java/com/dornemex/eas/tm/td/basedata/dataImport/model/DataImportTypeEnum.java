/*
 * Names the two kinds of import: draft items and accounts.
 */
package com.dornemex.eas.tm.td.basedata.dataImport.model;

public enum DataImportTypeEnum {
	DRAFTITEM, ACCOUNT
}
