/*
 * Loads the interface definitions from te.xml once, when the class is first used, and keeps them
 * in a map keyed by interface name. Each child of the XML root becomes a TeInterface. Each child
 * of that element becomes a VmModule holding its name, alias, type and source attributes.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.util;

import com.dornemex.eas.tm.td.directdeclare.comm.model.TeInterface;
import com.dornemex.eas.tm.td.directdeclare.comm.model.VmModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom2.Element;

/**
 * @Description 解析te.xml
 * 提供接口可以直接获取当前接口全部虚拟模块信息
 */
public class TeDefinition{

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.directdeclare.utils.TeDefinition");
	
	/** 基本文件路径 */
	public static final String BASEPATH = "com/dornemex/eas/tm/td/directdeclare/comm/config/";
	
    /** 接口缓存 key: TeInterface.getName*/
    private Map<String, TeInterface> teMap = new HashMap<String, TeInterface>();
    
    /** 唯一对象 */
    private static TeDefinition _instance = new TeDefinition();
    
    private TeDefinition(){
    	init();
    }
    
    public static TeDefinition getInstance(){
    	return _instance;
    }
    
    /**
     * @Description 初始化操作
     * 解析 te.xml
     */
    private void init(){
    	try{
    		parseXML("te.xml");
    	}catch(Exception e){
    		// Parsing errors do not propagate. Interfaces added before the failure stay in the
    		// map, and an unreadable file leaves it empty.
    		logger.error("directdeclare parse te.xml error!");
    	}	
    }
    
    private void parseXML(String source) throws Exception{
		Element root = new XMLReader().readXML(BASEPATH+source);
		List<Element> eleList = root.getChildren();
		TeInterface te = null;
		for(Element e:eleList){
			te = parserNode(e);
			// Two interfaces with the same name keep only the later one.
			teMap.put(te.getName(), te);
		}
	}
    
	/**
	 * @Description 解析标签
	 */
	private TeInterface parserNode(Element ele){
		TeInterface te = new TeInterface();
		// A missing attribute gives null, as JDOM returns for absent attributes.
		te.setName(ele.getAttributeValue("name"));
		te.setAlias(ele.getAttributeValue("alias"));
		List<Element> eleList = ele.getChildren();
		VmModule vm = null;
		for(Element e:eleList){
			vm = new VmModule();
			vm.setName(e.getAttributeValue("name"));
			vm.setAlias(e.getAttributeValue("alias"));
			vm.setType(e.getAttributeValue("type"));
			vm.setSource(e.getAttributeValue("source"));
			te.getVms().add(vm);
		}
		return te;
	}
    
	/**
	 * @return the teMap
	 */
	public Map<String, TeInterface> getTeMap(){
		return teMap;
	}
}
