/*
 * Describes the structure of an import template: file, sheet, product, version, object and its
 * list of fields. Fields are kept twice, in a map keyed by trimmed name for lookup and in a list
 * in insertion order, and both addField and load fill both. isSelfStandard compares these fields
 * with a reference structure, while store and load convert the whole description to and from a
 * JDOM element.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jdom2.Element;

public class ExternalStructInfo implements Serializable {

	private Locale locale = null;
	// sheet的名称******************
	private String _sheetName = "";
	private String _fileName = "";
	private String _fileType = "";
	private String _version = "";
	// 放在hash中方便取值，放在arrayList中存放顺序********
	private Map<String, FieldPropertyInfo> _hashFields = new HashMap<String, FieldPropertyInfo>();
	private List<FieldPropertyInfo> _arrayFields = new ArrayList<FieldPropertyInfo>();

	private String _productName = "";
	private String _objectName = "";
	private String _objectDesc = "";
	private String _comment = "";

	public String getFileName() {
		return _fileName;
	}

	public void setFileName(String fileName) {
		_fileName = fileName;
	}

	public String getSheetName() {
		return _sheetName;
	}

	public void setSheetName(String sheetName) {
		_sheetName = sheetName;
	}

	public String getFileType() {
		return _fileType;
	}

	public String getProductName() {
		return _productName;
	}

	public void setProductName(String productName) {
		_productName = productName;
	}

	public String getVersion() {
		return _version;
	}

	public void setVersion(String version) {
		_version = version;
	}

	public void setObjectName(String objectName) {
		_objectName = objectName;
	}

	public String getObjectName() {
		return _objectName;
	}

	public void setObjectDesc(String objectDesc) {
		_objectDesc = objectDesc;
	}

	public String getObjectDesc() {
		return _objectDesc;
	}

	public void setComment(String comment) {
		_comment = comment;
	}

	public String getComment() {
		return _comment;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Returns the live list rather than a copy, so callers see the stored fields and can change
	 * them.
	 */
	public ArrayList<FieldPropertyInfo> getFieldCollection() {
		return (ArrayList<FieldPropertyInfo>) _arrayFields;
	}

	public Map<String, FieldPropertyInfo> getFields() {
		return _hashFields;
	}

	/**
	 * Fields with a null name are ignored. A later field whose trimmed name repeats an earlier one
	 * replaces it in the map but is still appended to the list.
	 */
	public void addField(FieldPropertyInfo field) {
		if (field == null || field.getFieldName() == null)
			return;
		_hashFields.put(field.getFieldName().trim(), field);
		_arrayFields.add(field);
	}

	/**
	 * 检查本结构的字段与标准结构的字段是否一致，不一致时抛出异常
	 * 
	 * @param standardStructInfo
	 *            标准结构
	 * @return boolean 一致时返回true
	 */
	public boolean isSelfStandard(ExternalStructInfo standardStructInfo)
			throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		// Returns true or throws a FileFormatNotStandardException naming the field that does not
		// match. First, every field here must exist in the reference under its trimmed name. Only
		// when the field counts differ is the reverse checked, and only if this structure has
		// fields. Example: 3 fields here, all found among 4 reference fields, mean the fourth
		// reference field is missing, so the second pass throws with its name.
		int standardSize = standardStructInfo.getFieldCollection().size();
		int sourceFieldsize = _arrayFields.size();
		Map<String, FieldPropertyInfo> fields = standardStructInfo.getFields();
		for (int i = 0; i < sourceFieldsize; i++) {
			FieldPropertyInfo fpInfo = _arrayFields.get(i);
			if (fpInfo != null && fields != null && !fields.containsKey(fpInfo.getFieldName().trim())) {
				String msg = EASResourceJoinUtil.getServerString("file_notExsit_field", new String[] { fpInfo.getFieldName() }, locale);
				throw new FileFormatNotStandardException(msg);
			}
		}
		if (_arrayFields == null || _arrayFields.size() != standardSize) {
			for (int i = 0; i < standardSize; i++) {
				FieldPropertyInfo fpInfo = standardStructInfo.getFieldCollection().get(i);
				if (fpInfo != null && _hashFields != null && _hashFields.size() > 0 && !_hashFields.containsKey(fpInfo.getFieldName().trim())) {
					String msg = EASResourceJoinUtil.getServerString("file_notExsit_field", new String[] { fpInfo.getFieldName() }, locale);
					throw new FileFormatNotStandardException(msg);
				}
			}
		}
		return true;
	}

	/**
	 * Writes the header values as attributes and each field's own element under mapFields, in map
	 * iteration order rather than column order. On an error a warning is shown and the element
	 * built so far is returned.
	 */
	public Element store() {
		Element elmSheetData = new Element("taskTemplateData");
		try {
			elmSheetData.setAttribute("sheetName", _sheetName);
			elmSheetData.setAttribute("productName", _productName);
			elmSheetData.setAttribute("productVersion", _version);
			elmSheetData.setAttribute("fileName", _fileName);
			elmSheetData.setAttribute("objectName", _objectName);
			elmSheetData.setAttribute("objectDesc", _objectDesc);
			Element elmMapExcelFields = new Element("mapFields");
			elmSheetData.addContent(elmMapExcelFields);
			Iterator itExcelFields = _hashFields.values().iterator();
			int size = _hashFields.size();
			for (int i = 0; i < size; i++) {
				FieldPropertyInfo eField = (FieldPropertyInfo) itExcelFields.next();
				elmMapExcelFields.addContent(eField.store());
			}
		} catch (Exception err) {
			MsgBox.showWarning(err.getMessage());
		}
		return elmSheetData;
	}

	/**
	 * The fileName, sheetName, productName and productVersion attributes and the mapFields child
	 * are required. If one is missing, the failure is caught, an error message is shown, and the
	 * values read so far stay in place. The objectName and objectDesc attributes are optional.
	 */
	public void load(Element elmData) {
		_hashFields = new HashMap<String, FieldPropertyInfo>();
		try {
			_fileName = elmData.getAttribute("fileName").getValue();
			_sheetName = elmData.getAttribute("sheetName").getValue();
			_productName = elmData.getAttribute("productName").getValue();
			_version = elmData.getAttribute("productVersion").getValue();
			if (elmData.getAttribute("objectName") != null)
				_objectName = elmData.getAttribute("objectName").getValue();
			if (elmData.getAttribute("objectDesc") != null)
				_objectDesc = elmData.getAttribute("objectDesc").getValue();
			List lsExcelFields = elmData.getChild("mapFields").getChildren("mapField");
			Iterator itExcelFields = lsExcelFields.iterator();
			int size = lsExcelFields.size();
			for (int i = 0; i < size; i++) {
				Element elmExcelField = (Element) itExcelFields.next();
				FieldPropertyInfo eField = new FieldPropertyInfo();
				eField.load(elmExcelField);
				_hashFields.put(eField.getFieldName() == null ? null : eField.getFieldName().trim(), eField);
				_arrayFields.add(eField);
			}

		} catch (Exception err) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "Serializable_error"));
		}
	}

	/**
	 * Copies through ObjectUtils.createCopy; a CloneNotSupportedException from that call becomes
	 * an InternalError.
	 */
	public Object clone() {
		try {
			return ObjectUtils.createCopy(this);
		} catch (CloneNotSupportedException cnse) {
			throw new InternalError();
		}
	}
}
