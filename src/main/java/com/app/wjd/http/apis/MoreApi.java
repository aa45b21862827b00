/*
 * Information page URLs on HttpOutboundGateway.HOST; only the warrant page URL ends with "?" for
 * appended parameters.
 */
package com.app.wjd.http.apis;

import com.app.wjd.http.HttpOutboundGateway;

public interface MoreApi {
    public static final String HTML_MORE_ABOUT_UST = HttpOutboundGateway.HOST + "/aboutUs.jhtml";
    public static final String HTML_NEWS = HttpOutboundGateway.HOST + "/news.jhtml";
    public static final String HTML_MORE_HELP = HttpOutboundGateway.HOST + "/help.jhtml";
    public static final String HTML_MORE_WARRANT = HttpOutboundGateway.HOST + "/warrant.jhtml?";

}
