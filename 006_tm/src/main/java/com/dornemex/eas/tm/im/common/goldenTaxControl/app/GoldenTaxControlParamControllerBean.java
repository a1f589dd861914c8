package com.dornemex.eas.tm.im.common.goldenTaxControl.app;

public class GoldenTaxControlParamControllerBean extends AbstractGoldenTaxControlParamControllerBean
{
}
