/*
 * Label subclass with no members of its own; it inherits all fields and XML methods.
 */
package com.fenronix.khb.bean.data;

import java.io.Serializable;

public class Ellipse extends Label implements Serializable {
}
