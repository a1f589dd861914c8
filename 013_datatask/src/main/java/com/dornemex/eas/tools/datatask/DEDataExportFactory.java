/*
 * Maps a data-type code to a new export implementation on every call, comparing the code
 * case-insensitively with the value of DEDataTypeEnum. A null type throws NullPointerException.
 */
package com.dornemex.eas.tools.datatask;

public class DEDataExportFactory {
	
	public static IDEDataExport getDataExportImpl(DEDataTypeEnum type) {
		if(type.getValue().equalsIgnoreCase("001")) {
			return new DEForewarnImpl();
		}else if(type.getValue().equalsIgnoreCase("002")) {
			return new DEDIETemplateImpl();
		}else if(type.getValue().equalsIgnoreCase("003")) {
			return new DEParamImpl();
		}else if(type.getValue().equalsIgnoreCase("004")) {
			return new DECodingRuleImpl();
		}else if(type.getValue().equalsIgnoreCase("005")) {
			return new DESysMenuImpl();
		}else if(type.getValue().equalsIgnoreCase("006")) {
			return new DEMainMenuImpl();
		}else if(type.getValue().equalsIgnoreCase("007")) {
			return new DENormalWorkFlowImpl();
		}else if(type.getValue().equalsIgnoreCase("008")) {
			return new DETranWorkFlowImpl();
		}else if(type.getValue().equalsIgnoreCase("009")) {
			return new DEBotpImpl();
		}else if(type.getValue().equalsIgnoreCase("010")) {
			return new DESolutionImpl();
		}else if(type.getValue().equalsIgnoreCase("099")) {
			return new DEOtherImpl();
		}else if(type.getValue().equalsIgnoreCase("100")) {
			return new DEOtherWithClobImpl();
		}
		else if (type.getValue().equalsIgnoreCase("011")) {
            return new DEPDataExportImp();
        }
        else if (type.getValue().equalsIgnoreCase("101")) {
            return new HRStructureConfigSqlImpl();
        }
		
		// Codes that match no branch end here, so callers must check the result for null before
		// using it.
		return null;
	}
}
