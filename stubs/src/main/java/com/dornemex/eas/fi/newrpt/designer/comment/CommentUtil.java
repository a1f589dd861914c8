// Stand-in for the platform's com.dornemex.eas.fi.newrpt.designer.comment.CommentUtil.
package com.dornemex.eas.fi.newrpt.designer.comment;

public class CommentUtil
{
}
