/*
 * Maps a check type to one of two processor instances created once at class load: TAXDECLARE to
 * the item processor, TAXINDEX to the index processor, and any other type to null.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.processor;

import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;

public class CheckProcessorFactory {
	private static ICheckProcessor checkItemProcessor = new CheckItemProcessor();
	private static ICheckProcessor checkIndexProcessor = new CheckIndexProcessor();
	
	public static ICheckProcessor getCheckProcessor(CheckTypeEnum checkType) {
		if(CheckTypeEnum.TAXDECLARE.equals(checkType)) {
			return checkItemProcessor;
		}
		else if(CheckTypeEnum.TAXINDEX.equals(checkType)) {
			return checkIndexProcessor;
		}
		return null;
	}
}
