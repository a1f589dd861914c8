package com.dornemex.eas.tm.im.basedata.app;

/**
 * Adds no behaviour. Every operation is inherited from the abstract base.
 */
public class QrGenerateRecordControllerBean extends AbstractQrGenerateRecordControllerBean
{
}
