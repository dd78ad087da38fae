/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenronix.khb.xmlparser;

public class XParser {

}
