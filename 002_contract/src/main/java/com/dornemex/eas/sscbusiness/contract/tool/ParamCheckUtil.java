/*
 * Validates request parameters by throwing IllegalArgumentException when a non-empty value is not
 * a valid BOSUuid or not a parsable int; null or empty values always pass.
 */
package com.dornemex.eas.sscbusiness.contract.tool;

import com.dornemex.bos.util.BOSUuid;

import org.apache.commons.lang3.StringUtils;

/**
 * EAS 参数校验
 * 
 */
public class ParamCheckUtil {
	// 校验BOSUuid
	public static void checkBOSUuid(String bosid,boolean trim) {
		if(StringUtils.isNotEmpty(bosid)){
			if (!BOSUuid.isValid(bosid, trim)) {
				throw new IllegalArgumentException("id is not valid:" + bosid);
			}
		}
	}
	
	public static void checkBOSUuid(String bosid) {
		checkBOSUuid(bosid,false);
	}
	
	public static void checkBOSUuids(String... bosid) {
		for(int i = 0; i< bosid.length; i++){
			String use = bosid[i];
			if(StringUtils.isEmpty(use)){
				continue;
			}
			// A comma-separated value is checked item by item with trim off, and empty items are
			// skipped, so "a,,b" checks only "a" and "b"; a leading comma (index 0) falls through
			// to a whole-string check.
			if(use.indexOf(",") > 0){
				String []bosids = use.split(",");
				if(bosids.length > 0 ){
					if(StringUtils.isNotEmpty(bosids[0])){
						for(int k = 0 ; k < bosids.length; k++){
							checkBOSUuid(bosids[k],false);
						}
					}
					continue;
				}
			}
			
			checkBOSUuid(use);
		}
	}
	
	public static void checkInteger(String integer) {
		if(StringUtils.isNotEmpty(integer)){
			try{
				Integer.parseInt(integer);
			}catch(Exception e){
				throw new IllegalArgumentException("id is not valid:" + integer);
			}
			
		}
	}
}
