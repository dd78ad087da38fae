package com.fenronix.khb.bean.data;

import java.io.Serializable;

/**
 * Laser pointer label, shown as a dot at its first point until the next one with the same id.
 */
public class Laser extends Label implements Serializable {
}
