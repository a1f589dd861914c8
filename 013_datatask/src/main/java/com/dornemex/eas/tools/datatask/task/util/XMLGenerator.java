/*
 * Streams an XML document with StAX into a temporary file encoded in GB18030, rather than building
 * a dom4j tree in memory. The constructor opens the file and stacks a BufferedWriter, an
 * EnhancedXMLStreamWriter and an XMLStreamWriterDelegate, so every write goes straight to disk. A
 * subclass's generate first calls initHeadAndFileName, then startElement, the add*Element methods
 * and endElement in document order, and finally close. A stack of DummyElement placeholders
 * mirrors the open elements so that a write aimed at any parent other than the innermost open one
 * is rejected. Errors can be collected with addException and read back through getException.
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.client.EASResource;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 *   初始化时会自动创建临时文件，由系统在退出后删除，不需要调用方操作。
 */
public abstract class XMLGenerator {
	
	private static Logger logger= Logger.getLogger("com.dornemex.eas.tools.datatask.task.util.XMLGenerator");
	
	/**
	 * Default namespace written on the root element; it is also the first half of the
	 * schemaLocation value.
	 */
	private final String XMLNS = "http://sxbw.audit.gov.cn/AccountingSoftwareDataInterfaceStandard/2010/SOE/XMLSchema";
	
	private final String INSTANCE = "http://www.w3.org/2001/XMLSchema-instance";
	
	/**
	 * 512 * 1024 = 524288 characters of write buffer, so output reaches the file in large chunks.
	 */
	private final int BUFFER_SIZE = 512*1024;
	
	protected File file;
	
	protected String fileName="";
	
	protected BufferedWriter bufferedWriter ;
	
	private XMLStreamWriterDelegate xmlWriter;
	
	/**
	 * Mirrors the elements that are open in the stream; only the top entry, compared by identity,
	 * is accepted as the parent by the add*Element methods.
	 */
	private Stack<Element> elements = new Stack<Element>();
	
	/**
	 * 创建临时文件 初始化xml设置
	 */
	public XMLGenerator(){
		try{
			file = File.createTempFile("generatedXml", ".xml");
			// The file is removed when the JVM exits, so callers must read or copy it before then.
			file.deleteOnExit();
			// The charset here has to match the encoding declared by writeStartDocument in
			// initHeadAndFileName, or the declaration would not describe the bytes on disk.
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),"GB18030"),BUFFER_SIZE);
			XMLStreamWriter xmlStreamWriter  = XMLOutputFactory.newInstance().createXMLStreamWriter(bufferedWriter);
			xmlStreamWriter = new EnhancedXMLStreamWriter(xmlStreamWriter);
			// The delegate turns checked XMLStreamExceptions into RuntimeExceptions, so the write
			// methods below need no try/catch.
			xmlWriter = new XMLStreamWriterDelegate(xmlStreamWriter);
		}
		catch(Exception e){
			// Any failure to create or open the file surfaces to the caller as an unchecked
			// exception.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 生成xml文档
	 * 
	 * */
	public abstract File generate(Context ctx,CompanyOrgUnitInfo companyInfo, PeriodInfo periodInfo);
	
	/**
	 * 生成xml文档
	 *  批量生成用这个方法
	 */
	public File generate(Context ctx,CompanyOrgUnitInfo companyInfo, List<PeriodInfo> periodInfo){
		return file;
	}
	
	
	
	/**
	 * 不再使用，生成xml文档
	 */
	public Document generateXML(Context ctx,CompanyOrgUnitInfo companyInfo, List<PeriodInfo> periodInfo){
		return null;
	}
	
	
	/**
	 *出错误时，添加到错误列表，外面方法调用 getException()获得 
	 */
	private List exceptionList=new ArrayList();
	
	/**
	 * 添加异常到列表
	 * @param e
	 */
	public void addException(Exception e){
		this.exceptionList.add(e);
	}	
	
	/**
	 * 获取处理过程中的异常，包括导出xml时产生的各种异常
	 * @return
	 */
	public List getException(){
		return exceptionList;
	}
	

	
	/**
	 * Must be the first write and be made only once. It emits the XML declaration, a root element
	 * named after type with the xmlns and xsi namespaces, and schemaLocation set to XMLNS + " " +
	 * type + ".xsd" (type "X" ends in " X.xsd"). The returned placeholder is the root that callers
	 * pass to the add methods.
	 */
	protected Element initHeadAndFileName(Context ctx,CompanyOrgUnitInfo companyInfo,String type){
		xmlWriter.writeStartDocument("GB18030", "1.0");
		xmlWriter.writeStartElement(type);
		xmlWriter.writeNamespace("xmlns",XMLNS);
		xmlWriter.writeNamespace("xsi",INSTANCE);
		xmlWriter.writeAttribute(INSTANCE,"schemaLocation",XMLNS + " " + type + ".xsd");
		// The attribute name comes from the resource bundle entry and its value is XMLNS.
		xmlWriter.writeAttribute(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "150_XMLGenerator"),XMLNS);
		Element element=new DummyElement(type);
		elements.push(element);
		return element;
	}
	
	private String getBlankByLength(int length){
		StringBuffer str = new StringBuffer("");
		for(int i=0;i<length;i++){
			str.append(" ");
		}
		return str.toString();
	}
	
	
	protected Element startElement(String localName)
	{
		Element element=new DummyElement(localName);
		// The start tag is written at once, so every child must be written before the matching
		// endElement.
		xmlWriter.writeStartElement(localName);
		elements.push(element);
		return element;
	}
	
	/**
	 * Closes the innermost open element; if there were more endElement than startElement calls,
	 * pop throws EmptyStackException.
	 */
	protected void endElement(){
		xmlWriter.writeEndElement();
		elements.pop();
	}

	
	/**
   	 * 添加日期类型的元素，格式为yyyyMMdd，固定长度8
   	 * @param root        父元素
   	 * @param pName       属性名
   	 * @param value       属性值
   	 */
	protected void addDateElement(Element root, String pName, Date value) {
		if(value==null){
			// A null date becomes eight spaces, because the fixed-length path pads null to max.
			addStringElement(root, pName,null,8,true);
		}else{
			String date = new SimpleDateFormat("yyyyMMdd").format(value);
	    	addStringElement(root, pName,date,8,true); 
		}
	}
	
	protected void addNumberElement(Element root,String pName,String value)
	{
		// Identity check against the innermost open element; a stale or outer parent would put the
		// child in the wrong place, so it is refused.
		if(root!=elements.peek())
		{
			throw new IllegalArgumentException("Reordering writing was not supported!");
		}
		
		// A null number is written as "0". Other values are trimmed and have no practical length
		// limit.
		addStringElement(root,pName,value==null?"0":value,Integer.MAX_VALUE, false);
	}
	
	protected void addStringElement(Element root,String pName,String value)
	{
		addStringElement(root, pName, value, Integer.MAX_VALUE, false);
	}
	
	/**
	 * fixedlength 为 true 时用空格补齐到 max 长度，超过 max 时截取
	 */
	protected void addStringElement(Element root,String pName,String value,int max,boolean fixedlength)
	{
		// The check runs before anything is written, so a rejected call leaves the stream
		// untouched.
		if(root!=elements.peek())
		{
			throw new IllegalArgumentException("Reordering writing was not supported!");
		}
		
		if(!fixedlength){
	    	// In variable-length mode null gives an empty element such as <pName/>, and text is
	    	// trimmed before any truncation.
	    	if(value==null){
	    		xmlWriter.writeEmptyElement(pName);
				return;
			}
			value = value.trim();
		}
		else{
			// Fixed-length values are padded on the right but not trimmed, so with max 5, "AB"
			// becomes "AB   " and leading spaces are kept.
			if(value==null){ value=getBlankByLength(max);}
			if(value.length()<max){value =value+getBlankByLength(max-value.length());}
		}
		// With max 8, "ABCDEFGHIJ" is cut to "ABCDEFGH". The Integer.MAX_VALUE callers never reach
		// this.
		if(value.length()>max){ //在属性超长时给与截取处理
			value = value.substring(0, max);
		}
		xmlWriter.writeStartElement(pName);
		xmlWriter.writeCharacters(value);
		xmlWriter.writeEndElement();
    }
	    
	/**
	 * 获取公司所属的管理单元
	 * @param companyInfo
	 * @param ctx
	 * @return
	 */
	public CtrlUnitInfo getCtrlUnit(CompanyOrgUnitInfo companyInfo,Context ctx){
		// Returns null when the company has no CU or when the lookup fails (failures are only
		// logged), so callers must handle null.
		if(companyInfo.getCU()!=null){
			IObjectPK pk = new ObjectUuidPK(companyInfo.getCU().getId());
			try {
				return CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitInfo(pk);
			} catch (EASBizException e) {
				logger.error(e.getMessage(), e);
			} catch (BOSException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return null;
	}
	
	protected void close(){
		// The StAX writer is closed first so its pending output reaches bufferedWriter. Closing an
		// XMLStreamWriter does not close the underlying stream, so bufferedWriter is closed
		// separately.
		if(xmlWriter!=null){
			xmlWriter.close();
		}	
		closeIfNotNull(bufferedWriter);
	}
	
	private void closeIfNotNull(Closeable closeable){
		if(closeable==null) return;
		// Errors on close are swallowed, so close itself never throws from this step.
		try {
			closeable.close();
		} catch (Exception e) {}
	}
}
