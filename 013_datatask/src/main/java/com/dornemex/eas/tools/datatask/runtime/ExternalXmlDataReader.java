/*
 * Parses a whole XML file into a JDOM tree, with external entities and external DTD loading turned
 * off, and reads it as an import source. The root's attributes give product, version and object,
 * the root's first child lists the field definitions, and its second child holds one element per
 * data record. getExternalStructInfo builds and caches the field list, hasNext moves a record
 * index, and getNext maps the current record's children to DataToken values keyed by their name
 * attribute. getNext relies on the cached structure, so getExternalStructInfo must run before the
 * first getNext.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class ExternalXmlDataReader extends AbstractExternalDataReader
{

	public void openFile(String fileName) throws FileFormatNotStandardException
	{
		File f = new File(fileName);
		openFile(f);
	}

	/**
	 * The tree is fully built before this returns, so the stream can be closed right away; any
	 * open or parse failure becomes openFileFail.
	 */
	public void openFile(File file) throws FileFormatNotStandardException
	{
		InputStream is = null;
		try
		{
			is = new FileInputStream(file);
			openFile(is);
		}
		catch (IOException e)
		{
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", this.locale));
		}
		finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public void openFile(InputStream file) throws FileFormatNotStandardException
	{
		// 打开XML 文件
		SAXBuilder builder = new SAXBuilder();
		// 不解析外部实体
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		builder.setExpandEntities(false);
		Document doc = null;
		try
		{
			doc = builder.build(file);
		}
		catch (JDOMException e)
		{
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", this.locale));
		}
		catch (IOException ioe)
		{
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", this.locale));
		}
		rootElement = doc.getRootElement();
		List children = rootElement.getChildren();
		if (children.size() == 0)
		{
			struct = (Element) children.get(0);
		}
		else if (children.size() >= 1)
		{
			struct = (Element) children.get(0);
			records = (Element) children.get(1);
		}
		// rowCount is the number of child elements under records, whatever their element names.
		rowCount = records.getChildren().size();
	}

	private Element rootElement = null;

	private Element struct = null;

	private Element records = null;

	private ExternalStructInfo	structInfo	= null;

	/**
	 * 由根节点和结构节点初始化外部文件的结构信息
	 * 
	 * @return 结构信息
	 */
	public ExternalStructInfo getExternalStructInfo()
	{
		// Built once and cached. Boolean.valueOf makes a field required only when isNeed is
		// "true", ignoring case, and a missing attribute leaves the matching value null.
		if (structInfo != null)
			return structInfo;
		structInfo = new ExternalStructInfo();
		structInfo.setProductName(rootElement.getAttributeValue("product"));
		structInfo.setVersion(rootElement.getAttributeValue("version"));
		structInfo.setObjectDesc(rootElement.getAttributeValue("objectDesc"));
		structInfo.setObjectName(rootElement.getAttributeValue("objectName"));
		List fields = struct.getChildren();
		FieldPropertyInfo fpi;
		Element tableEl;
		int size = fields.size();
		for (int i = 0; i < size; i++)
		{
			tableEl = (Element) fields.get(i);
			fpi = new FieldPropertyInfo();
			fpi.setFieldName(tableEl.getAttributeValue("name"));
			fpi.setFieldDesc(tableEl.getAttributeValue("desc"));
			fpi.setIsNecessary(Boolean.valueOf(tableEl.getAttributeValue("isNeed")));
			fpi.setFiledMemo(tableEl.getAttributeValue("memo"));
			structInfo.addField(fpi);
		}
		return structInfo;
	}

	/**
	 * 获得表体数据起始行、注释开始行和结束行
	 * 
	 * @return 获得表行信息
	 */
	public ExternalDataRowInfo getExternalDataRowInfo()
	{
		return rowInfo;
	}

	/**
	 * Index of the current record element, -1 before the first hasNext.
	 */
	private int	curRowNumber	= -1;

	private int	rowCount		= -1;

	/**
	 * 测试是否有下一个数据记录
	 * 
	 * @return 是返回 true；否则，返回false
	 */
	public boolean hasNext() throws TaskRunnerException
	{
		// Every call after the first moves forward, so calling hasNext twice without getNext skips
		// a record. Example with three records: true at index 0, true at 1, true at 2, then false.
		if (curRowNumber == -1)
		{
			curRowNumber = 0;
			if (curRowNumber <= rowCount - 1)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			if (curRowNumber < rowCount - 1)
			{
				curRowNumber++;
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * 得到一个map结构
	 * 
	 * @return 返回map
	 */
	public Map getNext() throws TaskRunnerException
	{
		List recs = records.getChildren();

		// Each child's name attribute is the key and its text is the value; a repeated name keeps
		// the last child, and a structure field the record lacks gets an empty value.
		Element curElement = (Element) recs.get(curRowNumber);
		List fields = curElement.getChildren();

		Map hsData = new HashMap();
		Element tmpEle;
		String fieldName, fieldValue;
		int size = fields.size();
		for (int i = 0; i < size; i++)
		{
			tmpEle = (Element) fields.get(i);
			fieldName = tmpEle.getAttributeValue("name");
			fieldValue = tmpEle.getText();
			DataToken dt = new DataToken();
			dt.name = fieldName;
			dt.data = fieldValue;
			hsData.put(fieldName, dt);
		}
		FieldPropertyInfo fpi;
		ArrayList fieldProp = structInfo.getFieldCollection();
		for (int i = 0; i < fieldProp.size(); i++)
		{
			fpi = (FieldPropertyInfo) fieldProp.get(i);
			if ((fpi != null) && hsData.get(fpi.getFieldName()) == null)
			{
				DataToken dt = new DataToken();
				dt.data = "";
				dt.name = fpi.getFieldName();
				hsData.put(fpi.getFieldName(), dt);
			}
		}
		return hsData;
	}

	/**
	 * 获得当前行
	 * 
	 * @return 返回当前行号
	 */
	public int getCurrentRow()
	{
		return curRowNumber;
	}

	/**
	 * 获得当前数据所在行
	 * 
	 * @return 始终返回0
	 */
	public int getRowOfCurrentData()
	{
		return 0;
	}

	/**
	 * Nothing needs releasing here: openFile(File) closes its stream after parsing, and the tree
	 * stays in memory.
	 */
	public void close()
	{

	}

}
