/*
 * Holds the settings of a file import or export task: the transmission class name, import and
 * export permission items, the BOS type, the file structure and an optional template. store writes
 * the class name, both permission items, the BOS type and the structure element into the element
 * built by the base class, and load reads them back. load expects a "dataTransmissionClassName"
 * child, keeps the defaults when any of the other three children is absent, and passes the
 * "taskTemplateData" child to the structure object. templateInfo and isHintInTool are not written
 * by store or read by load.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;

import java.awt.Window;

import org.jdom2.Element;

/** Excel、txt文件导入导出任务数据类*/
public class TaskExternalCode extends TaskBase {

	/** 导入文件的结构信息,用来验证文件结构是否正确 */
	private ExternalStructInfo structData = null;

	/** 导入导出中使用的处理实现类名称,(实现的接口为IDataTransmission)*/
	private String dataTransmissionClassName;


	/** 导入权限项名称 */
	private String importPermItemName = "";

	/** 导出权限项名称 */
	private String exportPermItemName = "";

	/** 任务所对应的BosType */
	private String bosType = "";

	/** 模版信息,当通过模版导入时不为空 */
	private DIETemplateInfo templateInfo = null;

	/** 是否在工具中显示提示信息 */
	private boolean isHintInTool=false;

	public boolean isHintInTool()
	{
		return isHintInTool;
	}

	public void setHintInTool(boolean isHintInTool)
	{
	  this.isHintInTool = isHintInTool;
	}


	/** Excel、txt文件导入导出任务数据类的构造方法*/
	public TaskExternalCode(Window parent) {
		// A new empty structure is created, so getExternalStructInfo is non-null until a caller
		// sets null.
		super(parent);
		structData = new ExternalStructInfo();
		taskType = 7;
		dataErrHandleStrategy = 4;
	}

	/** 设置或更新导入导出的文件模版格式信息 */
	public void setExternalStructInfo(ExternalStructInfo sheetData) {
		structData = sheetData;
	}

	/** 获得导入导出的文件模版格式信息 */
	public ExternalStructInfo getExternalStructInfo() {
		return structData;
	}

	/** 获得导入权限项名称 */
	public String getImportPermItemName() {
		return importPermItemName;
	}

	/** 设置导入权限项名称 */
	public void setImportPermItemName(String importPermItemName) {
		this.importPermItemName = importPermItemName;
	}

	/** 获得导出权限项名称 */
	public String getExportPermItemName() {
		return exportPermItemName;
	}

	/** 设置导出权限项名称 */
	public void setExportPermItemName(String exportPermItemName) {
		this.exportPermItemName = exportPermItemName;
	}

	/** 获得导入导出处理类的名称*/
	public String getDataTransmissionClassName() {
		return dataTransmissionClassName;
	}

	/** 设置导入导出处理类的名称,该类必须为IDataTransmission接口的实现类*/
	public void setDataTransmissionClassName(String className) {
		dataTransmissionClassName = className;
	}

	/** 获得任务所对应的BosType */
	public String getBosType() {
		return bosType;
	}

	/** 设置任务所对应的BosType */
	public void setBosType(String bosType) {
		this.bosType = bosType;
	}

	/** 设置模版信息 */
	public void setDIETemplateInfo(DIETemplateInfo info) {
		templateInfo = info;
	}

	/** 获得模版信息 */
	public DIETemplateInfo getDIETemplateInfo() {
		return templateInfo;
	}


	/* 回写存储文件用 */
	public Element store() throws Exception {
		Element elmExternalCode = null;

		elmExternalCode = super.store();
		// 保存处理类名称
		Element elmClassName = new Element("dataTransmissionClassName");
		// Each value is written as the text of its own child element, in the same order in which
		// load reads them.
		elmClassName.addContent(dataTransmissionClassName);
		elmExternalCode.addContent(elmClassName);

		// 保存导入权限项名称
		Element elmImportPermItemName = new Element("importPermItemName");
		elmImportPermItemName.addContent(importPermItemName);
		elmExternalCode.addContent(elmImportPermItemName);

		// 保存导出权限项名称
		Element elmExportPermItemName = new Element("exportPermItemName");
		elmExportPermItemName.addContent(exportPermItemName);
		elmExternalCode.addContent(elmExportPermItemName);

		// 保存bosType
		Element elmBosType = new Element("bosType");
		elmBosType.addContent(bosType);
		elmExternalCode.addContent(elmBosType);

		// 调用ExternalStructInfo的store保存文件结构信息
		elmExternalCode.addContent(getExternalStructInfo().store());

		return elmExternalCode;
	}

	/* 读文件用 */
	public void load(Element elmBase) throws Exception {
		super.load(elmBase);

		dataTransmissionClassName = elmBase.getChild(
				"dataTransmissionClassName").getText(); // 设置对应的类名

		if (elmBase.getChild("importPermItemName") != null) // 获得导入权限项名称
			importPermItemName = elmBase.getChild("importPermItemName")
					.getText();

		if (elmBase.getChild("exportPermItemName") != null) // 获得导出权限项名称
			exportPermItemName = elmBase.getChild("exportPermItemName")
					.getText();

		if (elmBase.getChild("bosType") != null) // 获得bosType
			bosType = elmBase.getChild("bosType").getText();

		// 调用ExternalStructInfo的load读取文件结构信息
		structData.load(elmBase.getChild("taskTemplateData"));
	}

}
