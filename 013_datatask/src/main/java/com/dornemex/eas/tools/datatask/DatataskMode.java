/*
 * Holds the int codes for task modes and helpers that classify or split combined codes. Every
 * nonzero code is a power of two, and judgeMixed* treat a mixed code as a sum that includes INSERT
 * or UPDATE.
 */
package com.dornemex.eas.tools.datatask;

public class DatataskMode {
    // 导入任务
    public final static int ImpMode = 0;
    public final static int ImpTemplateMode = 32;
    
    public final static int ExpTemplateMode = 64;
    // 导出任务
    public final static int ExpMode = 1;
    // 升级模式
    public final static int UpgradeMode = 2;
    public final static int TxtMode = 4;
    // 插入模式
    public final static int INSERT = 8;
    // 更新模式
    public final static int UPDATE = 16;
    // 部分成功
    public final static int PARTIAL = 128;
    
    //下面是导入任务的三种模式
    public final static int ImpMode_INSERT = 8;
    public final static int ImpMode_UPDATE = 16;
    public final static int ImpMode_PARTIAL = 128;
    
	/**
	 * True only for the exact values 0, 8, 16 and 128, so a summed code such as 9 yields false.
	 */
	public final static boolean isImpMode(int mode){
    	if(mode == INSERT || mode == UPDATE || mode == PARTIAL || mode == ImpMode){
    		return true;
    	}
    	else{
    		return false;
    	}
    }
    
    /**
     * A null argument throws NullPointerException, because each comparison unboxes mode.
     */
    public final static boolean isImpMode(Integer mode){
    	if(mode == INSERT || mode == UPDATE || mode == PARTIAL || mode == ImpMode){
    		return true;
    	}
    	else{
    		return false;
    	}
    }
    
	/**
	 * Any code of 16 or more, including 128, maps to UPDATE, and everything below, even 0, maps to
	 * INSERT.
	 */
	public final static int judgeMixedSolutionMode(int mixedMode) {
		int pureMode;
		if(mixedMode >= UPDATE){
			pureMode = UPDATE;
		}
		else{
			pureMode = INSERT;
		}
		
		return pureMode ;
	}
	
	/**
	 * Strips the insert/update part: 17 becomes 1 and 9 becomes 1, while codes under 8 go
	 * negative, for example 4 gives -4.
	 */
	public final static int judgeMixedTaskMode(int mixedMode) {
		int pureMode = mixedMode;
		
		if(pureMode >= UPDATE){
			pureMode = mixedMode - UPDATE;
		}
		else{
			 pureMode = mixedMode - 8;
		}
		
		return pureMode ;
		
	}
	
}
