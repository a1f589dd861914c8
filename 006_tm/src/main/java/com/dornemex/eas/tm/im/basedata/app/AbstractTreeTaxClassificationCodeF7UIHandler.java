package com.dornemex.eas.tm.im.basedata.app;

/**
 * Extends NewCustomF7UIHandler without adding members of its own.
 */
public abstract class AbstractTreeTaxClassificationCodeF7UIHandler extends NewCustomF7UIHandler
{
}
