/*
 * Defines a fixed set of status values on top of StringEnum, each one a named instance carrying a
 * two-digit code string. The string constants hold the codes, and the static instances pair each
 * code with a name. The static helpers pass this class to the base class's lookups, so callers can
 * find an instance by its code or get all instances as a map, list or iterator.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TjbbStatusEnum extends StringEnum {

	/**
	 * 未勾选
	 */
	public static final String NOT_GENERATE_VALUE = "01";
	
	/**
	 * 正式勾选
	 */
	public static final String GENERATED_VALUE = "02";
	
	/**
	 * 预勾选已确认
	 */
	public static final String PREGENERATE_VALUE = "03";
	
	/**
	 * 预勾选未确认
	 */
	public static final String PREGENERATENOCONFIRM_VALUE = "04";
	
	public static final String CONFIRM_VALUE = "05";
	
	/**
	 * 勾选中
	 */
	public static final String GENERATING_VALUE = "21";
	
	/**
	 * 未查到
	 */
	public static final String NOT_FIND_VALUE = "22";
	

	/**
	 * Seven instances, one per code constant. The codes are not contiguous: they jump from 05 to
	 * 21, so a lookup has to use the exact string.
	 */
	public static final TjbbStatusEnum NOT_GENERATE = new TjbbStatusEnum("NOT_GENERATE", NOT_GENERATE_VALUE);
	public static final TjbbStatusEnum GENERATED = new TjbbStatusEnum("GENERATED", GENERATED_VALUE);
	public static final TjbbStatusEnum PREGENERATE = new TjbbStatusEnum("PREGENERATE", PREGENERATE_VALUE);
	public static final TjbbStatusEnum PREGENERATENOCONFIRM = new TjbbStatusEnum("PREGENERATENOCONFIRM", PREGENERATENOCONFIRM_VALUE);
	public static final TjbbStatusEnum CONFIRM = new TjbbStatusEnum("CONFIRM", CONFIRM_VALUE);
	public static final TjbbStatusEnum GENERATING = new TjbbStatusEnum("GENERATING", GENERATING_VALUE);
	public static final TjbbStatusEnum NOT_FIND = new TjbbStatusEnum("NOT_FIND", NOT_FIND_VALUE);

    /**
     * Private, so no instances exist beyond the seven declared above.
     */
    private TjbbStatusEnum(String name, String tjbbStatusEnum) {
        super(name, tjbbStatusEnum);
    }

	/**
	 * Finds an instance by its code through the base class's lookup for this class.
	 */
	public static TjbbStatusEnum getEnum(String tjbbStatusEnum) {
		return (TjbbStatusEnum)getEnum(TjbbStatusEnum.class, tjbbStatusEnum);
	}
	
	public static Map getEnumMap(){
		return getEnumMap(TjbbStatusEnum.class);
	}
	
	public static List getEnumList(){
		return getEnumList(TjbbStatusEnum.class);
	}
	
	public static Iterator iterator(){
		return iterator(TjbbStatusEnum.class);
	}

   
}
