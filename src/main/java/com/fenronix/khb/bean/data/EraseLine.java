package com.fenronix.khb.bean.data;

import java.io.Serializable;

/**
 * Eraser label; the stroke through its points is cleared with the pen width.
 */
public class EraseLine extends Label implements Serializable {
}
