// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.export.ExporterParameter.
package com.dornemex.bos.ctrl.kdf.export;

public class ExporterParameter
{
/** Export options. */
    public static final String EXPORT_FORMULA = "EXPORT_FORMULA", EXPORT_FORMULA_VALUE = "EXPORT_FORMULA_VALUE", EXPORT_CUSTOM_FORMULA = "EXPORT_CUSTOM_FORMULA";
    public static final String BOOLEAN_VALUE_TRUE = "true", BOOLEAN_VALUE_FALSE = "false";
}
