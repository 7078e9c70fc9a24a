/*
 * Deep link entry holding only a URL string.
 */
package com.welreto.app.entity.http;

public class DpLink {

    public String url;
}
