package com.fenronix.khb.bean.data;

import java.io.Serializable;

/**
 * Straight line label from its first point to its second.
 */
public class Beeline extends Label implements Serializable {
}
