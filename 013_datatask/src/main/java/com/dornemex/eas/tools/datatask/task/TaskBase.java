/*
 * Holds the settings every data task shares: code, names in several languages, status,
 * error-handling and rollback strategies, database index and run flags. load fills these fields
 * from the attributes of a JDOM element, and store writes them back to a new "Node" element under
 * the same attribute names, so a stored element can be loaded again. The displayed name is chosen
 * by the static locale, while nameMap keeps the "name_l2" and "name_l3" values that store writes
 * out. run keeps the given runner adapter and starts it, and a task placed in a tree can list the
 * user objects of its sibling nodes.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.ctrl.swing.KDFrame;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tools.datatask.core.TaskType;

import java.awt.Window;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jdom2.Attribute;
import org.jdom2.Element;

public abstract class TaskBase implements ITask,Serializable {
	protected String name = "";
	protected HashMap nameMap = new HashMap();
	protected String number = "";
	/**
	 * Replaced by load from the required "status" attribute, and written back by store.
	 */
	protected int nChecked = 16;
	protected int taskErrHandleStrategy = 0;
	protected int dataErrHandleStrategy = 5;
	protected int rollbackStrategy;
	protected int dbIndex = 1;
	protected int taskType = 0;

	protected Window parent = null;
	protected DefaultKingdeeTreeNode myNode = null;

	protected ITaskRunnerAdapter runner = null;
    protected boolean isServerRunning = false;
    protected boolean isOptimize = false;
    /**
     * Static, so each new instance's constructor replaces it for every task; load and store both
     * read it to pick the name attribute.
     */
    protected static Locale locale = null;
    private String taskUuID;

	public TaskBase(Window parent) {
		this.parent = parent;
		locale = SysContext.getSysContext().getLocale();
	}
	
	public void setTaskUuID(String uuid){
		this.taskUuID = uuid;
	}
	public String getTaskUuID(){
		return taskUuID;
	}

	public void setIsOptimize(boolean isOptimize) {
		this.isOptimize = isOptimize;
	}

	public boolean isOptimize() {
		return isOptimize;
	}

	public void setRollbackStrategy(int rollbackStrategy){
        this.rollbackStrategy  = rollbackStrategy;
    }

    public int getRollbackStrategy(){
        return this.rollbackStrategy;
    }

    public boolean isServerRunning() {
		return isServerRunning;
	}

    /**
     * The key is "name_" plus the lowercased country of the given locale, which hides the static
     * field. For example, a country of "L2" gives key "name_l2" and also sets name; a null locale
     * stores nothing.
     */
    public void addMultiLangName(Locale locale, String value){
    	Locale tmp = locale;
        if(tmp == null){
            return;
        }
        nameMap.put("name_"+tmp.getCountry().toString().toLowerCase(),value);
        if(tmp.getCountry().toString().equalsIgnoreCase("l2")){
        	this.name = value;
        }
    }

    /**
     * Uses the same key rule as addMultiLangName and returns null for a null locale or a key that
     * was never stored.
     */
    public String getMultiLangName(Locale locale){
    	Locale tmp = locale;
        if(tmp == null){
            return null;
        }
        return (String)nameMap.get("name_"+tmp.getCountry().toString().toLowerCase());
    }


	public ITaskRunnerAdapter getRunnerAdapter() {
		return runner;
	}

	public Window getParent() {
		return parent;
	}

	public void setNode(DefaultKingdeeTreeNode myNode) {
		this.myNode = myNode;
	}

	protected DefaultKingdeeTreeNode getNode() {
		return myNode;
	}

	/**
	 * Returns an empty list when the task has no node; otherwise it reads the parent's children,
	 * so an attached node needs a parent.
	 */
	protected ArrayList getSiblings() {
		ArrayList siblings = new ArrayList();
		if (this.myNode == null) {
			return siblings;
		}

		Enumeration emSiblings = this.myNode.getParent().children();

		while(emSiblings.hasMoreElements()) {
			DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode) emSiblings.nextElement();
			// equals skips this task's own node, so only the other children's user objects are
			// collected.
			if (!node.equals(myNode)) {
				siblings.add(node.getUserObject());
			}
		}

		return siblings;
	}

	public void setParent(KDFrame parent) {
		this.parent = parent;
	}

	/**
	 * 设置task编码
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * 得到task编码
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * 设置task名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 得到task名称
	 */
	public String getName() {
		return name;
	}

	public String toString() {

		return name.toString();
	}

	public void setChecked(int nChecked) {
		this.nChecked = nChecked;
	}
	/**
	 * 得到task状态：TaskStatusEnum取值
	 */
	public int getChecked() {
		return nChecked;
	}

	public void setDbIndex(int index){
		this.dbIndex = index;
	}
	public int getDbIndex(){
		return this.dbIndex;
	}

	public int getType() {
		return taskType;
	}

	public int getDataErrHandleStrategy() {
		return dataErrHandleStrategy;
	}

	public int getErrHandStrategy() {
		return this.taskErrHandleStrategy;
	}
	public void setErrHandStrategy(int eht) {
		this.taskErrHandleStrategy = eht;
	}

	/**
	 * 载入数据
	 * @param elmBase 便签
	 */
	public void load(Element elmBase) throws Exception {
		// "number", "isServerRunning", "rollbackStrategy" and "isOptimize" are optional and leave
		// the current value when absent. The other attributes read here are used without a null
		// check, and JDOM's getAttribute returns null when they are missing. getIntValue and
		// getBooleanValue throw when a value cannot be converted.
		if (elmBase.getAttribute("number") != null) {
			this.number = elmBase.getAttribute("number").getValue();
		}

		// The name attribute follows locale.toString(): "l1", "l2" or "l3" read the matching
		// attribute, and a null locale or any other string falls back to "name_l2". For example,
		// under "l3" the name comes from "name_l3".
		if(locale == null){
            this.name = elmBase.getAttribute("name_l2").getValue();
        }else{
            if(locale.toString().equals("l1")){
                this.name = elmBase.getAttribute("name_l1").getValue();
            }else if(locale.toString().equals("l2")){
                this.name = elmBase.getAttribute("name_l2").getValue();
            }else if(locale.toString().equals("l3")){
                this.name= elmBase.getAttribute("name_l3").getValue();
            }else{
                this.name = elmBase.getAttribute("name_l2").getValue();
            }

        }

        // Filled for every locale, so store can write both values back even when the current name
        // came from "name_l1".
        String tmp = elmBase.getAttribute("name_l2").getValue();
        nameMap.put("name_l2", tmp);
        tmp = elmBase.getAttribute("name_l3").getValue();
        nameMap.put("name_l3", tmp);
		this.nChecked = elmBase.getAttribute("status").getIntValue();
		this.taskErrHandleStrategy = elmBase.getAttribute("taskErrHandleType").getIntValue();
		this.dataErrHandleStrategy = elmBase.getAttribute("dataErrHandleType").getIntValue();
		this.dbIndex = elmBase.getAttribute("dbIndex").getIntValue();
		if(elmBase.getAttribute("isServerRunning") != null){
		    this.isServerRunning = elmBase.getAttribute("isServerRunning").getBooleanValue();
		}
		if(elmBase.getAttribute("rollbackStrategy") != null){
		    this.rollbackStrategy = elmBase.getAttribute("rollbackStrategy").getIntValue();
		}
		if(elmBase.getAttribute("isOptimize") != null){
			this.isOptimize = elmBase.getAttribute("isOptimize").getBooleanValue();
		}
	}

	/**
	 * 存储数据
	 * @return 便签
	 */
	public Element store() throws Exception {
		// Writes "type" from getType(), which load does not read back.
		Element elmBase = new Element("Node");
		elmBase.setAttribute(new Attribute("number", this.number));
		// For every locale but "l1", this name_l2 or name_l3 is overwritten just below from
		// nameMap; under "l2" and "l3" nameMap first takes this.name.
		if(locale == null){
            elmBase.setAttribute(new Attribute("name_l2", this.name));
        }else{
            if(locale.toString().equals("l1")){
                elmBase.setAttribute(new Attribute("name_l1", this.name));
            }else if(locale.toString().equals("l2")){
                nameMap.put("name_l2", this.name);
                elmBase.setAttribute(new Attribute("name_l2", this.name));
            }else if(locale.toString().equals("l3")){
                nameMap.put("name_l3", this.name);
                elmBase.setAttribute(new Attribute("name_l3", this.name));
            }else{
                elmBase.setAttribute(new Attribute("name_l2", this.name));
            }
        }

		// A missing map entry is written as an empty string, so both attributes are always present
		// for a later load.
		elmBase.setAttribute(new Attribute("name_l2", nameMap.get("name_l2") == null ? "":(String)nameMap.get(
				"name_l2")));
		elmBase.setAttribute(new Attribute("name_l3", nameMap.get("name_l3") == null ? "":(String)nameMap.get(
				"name_l3")));
		elmBase.setAttribute(new Attribute("type", TaskType.getString(getType())));
		elmBase.setAttribute(new Attribute("status", String.valueOf(getChecked())));
		elmBase.setAttribute(new Attribute("dbIndex", String.valueOf(getDbIndex())));
		elmBase.setAttribute(new Attribute("taskErrHandleType", String.valueOf(getErrHandStrategy())));
		elmBase.setAttribute(new Attribute("dataErrHandleType", String.valueOf(dataErrHandleStrategy)));
		elmBase.setAttribute(new Attribute("rollbackStrategy", String.valueOf(rollbackStrategy)));
		elmBase.setAttribute("isServerRunning", String.valueOf(this.isServerRunning));
		elmBase.setAttribute("isOptimize", String.valueOf(isOptimize));
		return elmBase;
	}

	/**
	 * Keeps the adapter before starting it, so getRunnerAdapter returns it once the run has begun.
	 */
	public void run(ITaskRunnerAdapter runnerProxy) throws Exception {
		// 获得运行器
		runner = runnerProxy;


		// 开始执行任务
		runner.run();
	}

	/**
	 * Holds a single parameter, separate from paramMap; the two are set only through their own
	 * setters.
	 */
	private ITaskParameter _param = null;

    public void setTaskParameter(ITaskParameter param){
        this._param = param;
    }

    public ITaskParameter getTaskParameter(){
        return this._param;
    }

    private Map<String, ITaskParameter> paramMap;
	public void setTaskParameterMap(Map<String, ITaskParameter> paramMap) {
		this.paramMap = paramMap;
	}

	public Map<String, ITaskParameter> getTaskParameterMap() {
		return paramMap;
	}

}
