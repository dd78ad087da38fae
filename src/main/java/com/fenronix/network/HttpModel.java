/*
 * Public, mutable static strings for a base URL and request paths; callers join them, e.g. url
 * plus goodsvalueUrl.
 */
package com.fenronix.network;

public class HttpModel {
    public static String url = "http://www.demo-site.example/School_Sky/";
    public static String sinaUrl = "sina.php?";
    public static String imgurl = "http://www.demo-site.example/School_Sky/Img/a2.jpg";
    public static String goodsvalueUrl = "goodsvalue.php";
}
