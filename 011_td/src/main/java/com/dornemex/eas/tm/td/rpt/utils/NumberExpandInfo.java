/*
 * Holds one node of a coded tree for display: its identifiers and names plus flags for level,
 * leaf, enabled, expanded, summary, fold data and hidden state. Every field is a plain mutable
 * value set through setters with no checks, so callers must keep related fields consistent
 * themselves, such as isLeaf and level. A new instance starts with null strings, both levels at 0,
 * isEffective true and every other flag false. clone gives a separate instance whose fields can
 * change without touching the source.
 */
package com.dornemex.eas.tm.td.rpt.utils;

/**
 * 编码字段信息
 */
public class NumberExpandInfo {
    /** 审计信息Id	*/
    private String id = null;
    /** 编码信息名称	*/
    private String name = null;
    /** 编码信息编码	*/
    private String number = null;
    /** 编码信息长编码	*/
    private String longNumber = null;
    /** 编码信息层级	*/
    private int level = 0;
    /** 是否是叶子节点	*/
    private boolean isLeaf = false;
    /** 用于若按照长编码的第一位相同，但其实两个节点并无相应的父子结构关系的
     * 临时处理方案	*/
    private int showLevel = 0;
    /** 是否启用	*/
    private boolean isEffective = true;
    /** 展开状态 	*/
    private boolean isExpandStatus = false;
    /** 是否为汇总节点	*/
    private boolean isCollect = false;
    /** 是否含有折展数据	*/
    private boolean isHasExpendData = false;
   /** 是否被隐藏	*/
    private boolean ishided = false;
    /**
     * 得到是否被隐藏
     */
    public boolean isIshided() {
 	   return ishided;
    }
    /**
     * 设置是否被隐藏
     */
    public void setIshided(boolean ishided) {
    	this.ishided = ishided;
 	 
    }
    /**
     * 得到审计信息Id	
     */
    public String getId() {
        return id;
    }
    /**
     * 设置审计信息Id	
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * 得到展开状态 	
     */
    public boolean isExpandStatus() {
        return isExpandStatus;
    }
    /**
     * 设置展开状态 	
     */
    public void setExpandStatus(boolean isExpandStatus) {
        this.isExpandStatus = isExpandStatus;
    }
    /**
     * 得到是否是叶子节点	
     */
    public boolean isLeaf() {
        return isLeaf;
    }
    /**
     * 设置是否是叶子节点	
     */
    public void setLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
    }
    /**
     * 得到是否启用	
     */
    public boolean isEffective() {
        return isEffective;
    }
    /**
     * 设置是否启用	
     */
    public void setEffective(boolean isEffective) {
        // Accepts any value; since the field starts true, a node stays enabled until this is
        // called with false.
        this.isEffective = isEffective;
    }
    /**
     * 得到编码信息层级	
     */
    public int getLevel() {
        return level;
    }
    /**
     * 设置编码信息层级	
     */
    public void setLevel(int level) {
        // No range check: zero, negative or any other int is stored as given, and nothing here
        // ties it to showLevel or to the depth of longNumber.
        this.level = level;
    }
    /**
     * 得到编码信息长编码	
     */
    public String getLongNumber() {
        return longNumber;
    }
    /**
     * 设置编码信息长编码	
     */
    public void setLongNumber(String longNumber) {
        this.longNumber = longNumber;
    }
    /**
     * 得到编码信息编码	
     */
    public String getNumber() {
        return number;
    }
    /**
     * 设置编码信息编码	
     */
    public void setNumber(String number) {
        this.number = number;
    }
    /**
     * 得到编码信息名称	
     */
    public String getName() {
        return name;
    }
    /**
     * 设置编码信息名称	
     */
    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        // Returns name unchanged, so a node whose name was never set yields null, and string
        // concatenation prints it as the text null.
        return this.name;
    }
    
    /**
     * 得到是否为汇总节点	
     */
    public boolean isCollect() {
		return isCollect;
	}
    /**
     *设置是否为汇总节点	
     */
	public void setCollect(boolean isCollect) {
		this.isCollect = isCollect;
	}
	/**
     * 得到是否含有折展数据	
     */
	public boolean isHasExpendData() {
		return isHasExpendData;
	}
	/**
     * 设置是否含有折展数据	
     */
	public void setHasExpendData(boolean isHasExpendData) {
		this.isHasExpendData = isHasExpendData;
	}
	/**
	 * Builds the copy with the no-arg constructor and setters instead of Object.clone, so no
	 * Cloneable marker is needed and no CloneNotSupportedException can arise. All twelve fields
	 * are copied; a field added later must be copied here too, or copies will quietly revert to
	 * its default.
	 */
	public NumberExpandInfo clone(){
    	NumberExpandInfo s = new NumberExpandInfo();
		s.setId(this.getId());
		s.setName(this.getName());
		s.setNumber(this.getNumber());
		s.setLongNumber(this.getLongNumber());
		s.setLevel(this.getLevel());
		s.setLeaf(this.isLeaf());
		s.setEffective(this.isEffective());
		s.setExpandStatus(this.isExpandStatus());
		s.setCollect(this.isCollect());
		s.setHasExpendData(this.isHasExpendData());
		s.setIshided(this.isIshided());
		s.setShowLevel(this.getShowLevel());
    	return s;
    }
	/**
     * 设置临时处理方案	
     */
	public void setShowLevel(int showLevel) {
		// Stored separately from level and never derived from it, so a caller that changes one
		// must update the other itself.
		this.showLevel = showLevel;
	}
	/**
     * 得到临时处理方案	
     */
	public int getShowLevel() {
		return showLevel;
	}
}
